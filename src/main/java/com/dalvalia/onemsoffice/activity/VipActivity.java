/*
 * An empty activity whose behaviour all comes from BaseActivity.
 */
package com.dalvalia.onemsoffice.activity;

import com.dalvalia.onemsoffice.base.BaseActivity;

public class VipActivity extends BaseActivity {
}
