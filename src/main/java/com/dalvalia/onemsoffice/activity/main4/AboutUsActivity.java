/*
 * Builds the about page once in onCreate: the header title, a version line formatted from the
 * installed package's version name, and a back button. No state is kept between calls.
 */
package com.dalvalia.onemsoffice.activity.main4;

import android.os.Bundle;
import android.widget.TextView;

import com.dalvalia.onemsoffice.R;
import com.dalvalia.onemsoffice.base.BaseActivity;
import com.dalvalia.onemsoffice.utils.PackageUtils;

/**
 * "About us" page of the settings screen: the app's name, its version and a short description.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);
        setContentView(R.layout.activity_about);
        ((TextView) findViewById(R.id.head_title)).setText(getString(R.string.about_us));
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.about_version, PackageUtils.getVersionName(this)));
        // Leaves through removeFromActivityStack, the same exit the settings pages here use.
        findViewById(R.id.head_back).setOnClickListener(v -> removeFromActivityStack());
    }
}
