/*
 * Shows an about screen whose version name and code are fixed literals formatted into string
 * resources in initData; it has no view setup and no listeners.
 */
package com.dalravik.shesheng.ui;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.databinding.ActivityAboutBinding;
import com.dalravik.shesheng.ui.base.BaseActivity;

public class AboutActivity extends BaseActivity<ActivityAboutBinding> {

    @Override
    public ActivityAboutBinding getViewBinding() {
        return ActivityAboutBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The values are literals rather than read from the installed package, so they change only
        // by editing these two lines.
        binding.tvVersionName.setText(getString(R.string.app_version_name, "1.0.54"));
        binding.tvVersionCode.setText(getString(R.string.app_version_code, String.valueOf(100054)));
    }

    @Override
    public void initListener() {

    }

}
