/*
 * Shows a first-pairing screen whose start button opens DeviceSelectActivity; initView and
 * initData are empty, so the only behavior is the click listener set in initListener.
 */
package com.dalravik.shesheng.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalravik.shesheng.databinding.FragmentFirstPairBinding;
import com.dalravik.shesheng.ui.DeviceSelectActivity;
import com.dalravik.shesheng.ui.base.BaseFragment;

public class FirstPairFragment extends BaseFragment<FragmentFirstPairBinding> {
    @Override
    public FragmentFirstPairBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentFirstPairBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        binding.tvStartPair.setOnClickListener(this::onStartPairClick);
    }

    void onStartPairClick(View view) {
        jumpDeviceSelectActivity();
    }

    private void jumpDeviceSelectActivity() {
        Intent intent = new Intent(requireActivity(), DeviceSelectActivity.class);
        // requireActivity throws IllegalStateException if the click arrives after the fragment has
        // detached.
        startActivity(intent);
    }
}
