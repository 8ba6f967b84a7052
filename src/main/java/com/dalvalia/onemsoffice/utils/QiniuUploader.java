package com.dalvalia.onemsoffice.utils;

public class QiniuUploader {
}
