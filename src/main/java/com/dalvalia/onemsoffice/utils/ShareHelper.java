package com.dalvalia.onemsoffice.utils;

public class ShareHelper {
}
