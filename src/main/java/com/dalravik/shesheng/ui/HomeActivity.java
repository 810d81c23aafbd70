/*
 * Hosts the main screen, where a bottom navigation bar drives a ViewPager2 that cannot be swiped.
 * Its pages are the device list, white noise list and mine fragments, held in fragmentList in that
 * order. Tapping a bar item looks up that fragment's index in fragmentList and jumps there. The
 * store item needs a login and opens an in-app web page with the user name and token as query
 * parameters. isSelectedStore records that store visit so that onResume selects the device tab
 * again, and each resume also reinitializes the SDK and asks the view model for a fresh device
 * list.
 */
package com.dalravik.shesheng.ui;

import android.net.Uri;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import picture.WindowUtils;
import app.picture.ToastUtils;

import com.dalravik.shesheng.App;
import com.dalravik.shesheng.R;
import com.dalravik.shesheng.databinding.ActivityHomeBinding;
import com.dalravik.shesheng.manager.LoginManager;
import com.dalravik.shesheng.ui.adapter.FragmentListAdapter;
import com.dalravik.shesheng.ui.base.BaseActivity;
import com.dalravik.shesheng.ui.fragment.DeviceFragment;
import com.dalravik.shesheng.ui.fragment.DeviceListFragment;
import com.dalravik.shesheng.ui.fragment.MineFragment;
import com.dalravik.shesheng.ui.fragment.StoreFragment;
import com.dalravik.shesheng.ui.fragment.WhiteNoiseListFragment;
import com.dalravik.shesheng.util.AppUtil;
import com.dalravik.shesheng.viewmodel.DeviceListViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 主界面
 */
public class HomeActivity extends BaseActivity<ActivityHomeBinding> {

    /**
     * Navigation finds pages with indexOf on these instances, so the objects added to fragmentList
     * must be these same fields.
     */
    private final DeviceListFragment deviceListFragment = new DeviceListFragment();
    private final StoreFragment storeFragment = new StoreFragment();
    private final WhiteNoiseListFragment whiteNoiseListFragment = new WhiteNoiseListFragment();
    private final MineFragment mineFragment = new MineFragment();
    private final List<Fragment> fragmentList = new ArrayList<>();
    private DeviceListViewModel viewModel;
    /**
     * Set once the store page has been opened, so that the next onResume moves the selection back
     * to the device tab.
     */
    private boolean isSelectedStore = false;

    @Override
    public ActivityHomeBinding getViewBinding() {
        return ActivityHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        WindowUtils.setStatusBarTransparent(getWindow());
        // A null tint list shows the menu icons in their own drawable colors instead of tinting
        // them.
        binding.bottomNavigationView.setItemIconTintList(null);
        // Insertion order fixes the page indices: device list is 0, white noise is 1 and mine is
        // 2.
        fragmentList.add(deviceListFragment);
        fragmentList.add(whiteNoiseListFragment);
        fragmentList.add(mineFragment);
        //滑动
        binding.vpHome.setUserInputEnabled(false);
        // A limit of 5 is larger than the three pages, so every page stays attached once created
        // and keeps its state while off screen.
        binding.vpHome.setOffscreenPageLimit(5);
        binding.vpHome.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), getLifecycle(), fragmentList));
    }

    @Override
    public void initData() {

        viewModel = new ViewModelProvider(this).get(DeviceListViewModel.class);
        //View观察同一个ViewModel中的LiveData
        viewModel.getDeviceListLiveData().observe(this, deviceBeans -> {

        });
    }

    @Override
    public void initListener() {
        binding.bottomNavigationView.setOnItemSelectedListener(this::onNavigationItemSelected);
    }

    /**
     * The bottom bar's tap: shows that tab's page; the store tab needs a login.
     */
    boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_device) {
            // Passing false skips the scroll animation, so the page changes at once.
            binding.vpHome.setCurrentItem(fragmentList.indexOf(deviceListFragment), false);
        } else if (item.getItemId() == R.id.menu_white_noise) {
            binding.vpHome.setCurrentItem(fragmentList.indexOf(whiteNoiseListFragment), false);
        } else if (item.getItemId() == R.id.menu_store) {
            //判断是否登录
            if (LoginManager.getInstance().isLogin()) {
                binding.vpHome.setCurrentItem(fragmentList.indexOf(storeFragment), false);
                // The user name and token are URI-encoded so that characters such as & or # cannot
                // break the query string.
                AppUtil.jumpInnerWeb(this, null, "https://shop.example/#/?userId=" + Uri.encode(LoginManager.getInstance().getUserInfo().getUserName()) + "&token=" + Uri.encode(LoginManager.getInstance().getUserToken()));
            } else {
                ToastUtils.show(this, getString(R.string.please_login));
                // Reselecting the device tab and returning false keep the store item from showing
                // as selected when nobody is logged in.
                binding.bottomNavigationView.setSelectedItemId(R.id.menu_device);
                return false;
            }
            isSelectedStore = true;
        } else if (item.getItemId() == R.id.menu_mine) {
            binding.vpHome.setCurrentItem(fragmentList.indexOf(mineFragment), false);
        }
        return true;
    }

    /** The bottom bar's tap, for listeners that hold the activity. */
    public static boolean handleNavigationItemSelected(HomeActivity activity, MenuItem item) {
        return activity.onNavigationItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        App.initSDK();
        // This call relies on initData having set viewModel before the first resume, and it
        // refreshes the device list each time the screen comes back.
        viewModel.getDeviceList();
        Fragment fragment = fragmentList.get(binding.vpHome.getCurrentItem());
        if (isSelectedStore) {
            // Coming back from the store web page lands on the device tab, and clearing the flag
            // stops this from repeating on later resumes.
            binding.bottomNavigationView.setSelectedItemId(R.id.menu_device);
            isSelectedStore = false;
        }
    }

    public void changeToDeviceListPage() {
        Fragment fragment = fragmentList.get(binding.vpHome.getCurrentItem());
        // The page switches only when the current page is a DeviceFragment, and this call uses the
        // smooth-scroll default of setCurrentItem.
        if (fragment instanceof DeviceFragment) {
            binding.vpHome.setCurrentItem(this.fragmentList.indexOf(this.deviceListFragment));
        }
    }

}
