/*
 * Shows the app name and the installed version in one text view, under a title bar whose back
 * button closes the screen.
 */
package com.elvifen.tcjzfp.supportpoor;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.elvifen.tcjzfp.base.BaseActivity;
import com.elvifen.tcjzfp.base.TitleBar;

/**
 * 关于软件：应用名称和版本
 */
public class AboutSoftActivity extends BaseActivity {

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_about_soft);
    }

    @Override
    public void initData() {
        new TitleBar(this).setTitle("关于软件").setLeftClickListener(this);
    }

    @Override
    public void initView() {
        // Starts empty so that a failed package lookup still shows the label, as "版本 " with
        // nothing after it.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.about_tv)).setText(getString(R.string.app_name) + "\n版本 " + version);
    }

    @Override
    public void onMyClick(View v) {
        // The title bar's left button is the only view this class sets this activity as listener
        // for, so a click here closes the screen.
        finish();
    }
}
