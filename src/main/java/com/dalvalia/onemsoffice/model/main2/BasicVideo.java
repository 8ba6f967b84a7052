package com.dalvalia.onemsoffice.model.main2;

/**
 * Basic video list answer.
 */
public class BasicVideo {
}
