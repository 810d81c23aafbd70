/*
 * Lists the supported products in a three-column grid. When one is tapped, it checks in order that
 * Bluetooth is on, location is on and the scan permissions are granted, showing a settings or
 * permission dialog at the first check that fails. Once all pass it opens DeviceAddActivity with
 * the product id under request code 1. A result code of 1 from that screen is passed back, and
 * this screen closes.
 */
package com.dalravik.shesheng.ui;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dalravik.shesheng.R;
import com.dalravik.shesheng.constant.Constant;
import com.dalravik.shesheng.constant.Product;
import com.dalravik.shesheng.databinding.ActivityDeviceSelectBinding;
import com.dalravik.shesheng.ui.adapter.ProductListAdapter;
import com.dalravik.shesheng.ui.base.BaseActivity;
import com.dalravik.shesheng.ui.dialog.MsgDialogFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.hjq.permissions.XXPermissions;
import app.picture.PromptTemplates;

public class DeviceSelectActivity extends BaseActivity<ActivityDeviceSelectBinding> {
    private final ProductListAdapter productListAdapter = new ProductListAdapter();
    /**
     * Shared by the three dialogs: the isAdded guards keep only one visible, and each show sets
     * its own title, text and click handler.
     */
    private final MsgDialogFragment msgDialogFragment = new MsgDialogFragment();

    @Override
    public ActivityDeviceSelectBinding getViewBinding() {
        return ActivityDeviceSelectBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // The click listener is set here; the adapter itself is attached to the list in initView.
        productListAdapter.setOnItemClickListener(this::handleProductSelected);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        binding.rvBtEarphone.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvBtEarphone.setAdapter(productListAdapter);

        // Only products whose isSupport is true are listed, in the enum's declaration order.
        Product[] values = Product.values();
        List<Product> products = new ArrayList<>();
        for (Product product : values) {
            if (product.isSupport()) {
                products.add(product);
            }
        }
        productListAdapter.submitList(products);
    }

    /**
     * Returns the permissions not yet granted, checking each one on its own; SDK levels above 30
     * (Android 12 and later) use PERMISSIONS_V31. The set drops duplicates but not order-safe, and
     * an empty array means there is nothing to ask.
     */
    private String[] getNeedGrantPermission() {
        Set<String> set = new HashSet<>();

        if (Build.VERSION.SDK_INT > 30) {
            for (String permission : Constant.PERMISSIONS_V31) {
                if (!XXPermissions.isGranted(this, new String[]{permission})) {
                    set.add(permission);

                }
            }
        } else {
            for (String permission : Constant.PERMISSIONS) {
                if (!XXPermissions.isGranted(this, new String[]{permission})) {
                    set.add(permission);

                }
            }
        }
        String[] array = set.toArray(new String[0]);
        return array;
    }

    private void jumpScanActivity(int productId) {
        Intent intent = new Intent(this, DeviceAddActivity.class);
        intent.putExtra("filter_pid", productId);
        // Request code 1 matches the check in onActivityResult.
        startActivityForResult(intent, 1);
    }

    /**
     * Static entry used by DeviceSelectActivity$1 so the permission callback can reach the private
     * jumpScanActivity.
     */
    public static void startScan(DeviceSelectActivity activity, int productId) {
        activity.jumpScanActivity(productId);
    }

    void handleProductSelected(Product productInfo) {
        // A device with no Bluetooth adapter (null) gets the same prompt as one with Bluetooth
        // turned off.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            showOpenBluetoothTip();
            return;
        }

        boolean gpsEnabled = PromptTemplates.isGpsEnabled(this);
        if (!gpsEnabled) {
            showOpenLocationTip();
            return;
        }

        String[] permissions = getNeedGrantPermission();

        // For example, with two permissions missing the dialog is shown, and scanning waits for
        // the user's confirm and a full grant.
        if (permissions.length > 0) {
            showPermissionDialog(getString(R.string.scanning_permission_prompt),
                    new DeviceSelectActivity$1(this, permissions, productInfo));
        } else {
            jumpScanActivity(productInfo.getProductId());
        }
    }

    private void showOpenBluetoothTip() {
        if (msgDialogFragment.isAdded()) {
            return;
        }
        // Icon and cancel button are set again because the shared dialog may still hold settings
        // from an earlier prompt.
        msgDialogFragment.setIconResId(0);
        msgDialogFragment.setShowCancel(true);
        msgDialogFragment.setTitle(getString(R.string.please_open_bluetooth));
        msgDialogFragment.setMsg(getString(R.string.open_bluetooth_tip));
        msgDialogFragment.setOnDialogClick(new MsgDialogFragment.OnDialogClick() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                // Only opens system settings; after returning, the user must tap the product
                // again.
                Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                startActivity(intent);
            }
        });
        msgDialogFragment.show(getSupportFragmentManager(), TAG);
    }

    private void showOpenLocationTip() {
        if (msgDialogFragment.isAdded()) {
            return;
        }
        msgDialogFragment.setIconResId(0);
        msgDialogFragment.setShowCancel(true);
        msgDialogFragment.setTitle(getString(R.string.location_disable));
        msgDialogFragment.setMsg(getString(R.string.location_open_tip));
        msgDialogFragment.setOnDialogClick(new MsgDialogFragment.OnDialogClick() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });
        msgDialogFragment.show(getSupportFragmentManager(), TAG);
    }

    private void showPermissionDialog(String message, MsgDialogFragment.OnDialogClick onDialogClick) {
        if (msgDialogFragment.isAdded()) {
            return;
        }
        msgDialogFragment.setTitle(getString(R.string.tips));
        msgDialogFragment.setShowCancel(true);
        msgDialogFragment.setMsg(message);
        msgDialogFragment.setOnDialogClick(onDialogClick);
        msgDialogFragment.show(getSupportFragmentManager(), TAG);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with result 1 closes this screen; any other result keeps the list open.
        if (requestCode == 1 && resultCode == 1) {
            setResult(1);
            finish();
        }
    }
}
