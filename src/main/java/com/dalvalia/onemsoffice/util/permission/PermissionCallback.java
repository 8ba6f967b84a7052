package com.dalvalia.onemsoffice.util.permission;

public class PermissionCallback {
}
