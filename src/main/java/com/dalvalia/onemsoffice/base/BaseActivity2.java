package com.dalvalia.onemsoffice.base;

/**
 * Base of the promotion screens; the same implementation as BaseActivity.
 */
public class BaseActivity2 extends BaseActivity {
}
