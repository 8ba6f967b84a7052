package com.dalvalia.onemsoffice.mode;

/**
 * Posted when another course has been chosen.
 */
public class SelectTopMode {
}
