/*
 * Builds one TextView in code, filled with the name from DeviceUtils and the package's
 * versionName, and makes it the whole content.
 */
package com.android.xiaojieyx.app.SecondActivity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.android.xiaojieyx.BaseActivity;
import com.android.xiaojieyx.app.utils.DeviceUtils;

/**
 * Shows the app's name and version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        // If the package lookup throws, the text stays empty, but the view is still set as
        // content.
        try {
            textView.setText(DeviceUtils.getAppName(this) + "\n版本 "
                    + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        setContentView(textView);
    }
}
