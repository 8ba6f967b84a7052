package com.dalvalia.onemsoffice.util;

public class StringUtils {
}
