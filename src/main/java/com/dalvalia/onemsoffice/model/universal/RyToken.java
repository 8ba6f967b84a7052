package com.dalvalia.onemsoffice.model.universal;

/**
 * Chat token answer.
 */
public class RyToken {
}
