package com.dalvalia.onemsoffice.model.main2;

/**
 * The user's courses answer.
 */
public class MineCourse {
}
