/*
 * Fragment base tied to the view lifecycle. The subclass binding is created in onCreateView and
 * dropped in onDestroyView, and the three init hooks run in onViewCreated once the view exists.
 */
package com.dalravik.shesheng.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBinding;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment {

    protected final String TAG = getClass().getSimpleName();
    protected T binding;

    public abstract T getViewBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void initListener();

    public abstract void initView();

    public abstract void initData();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = getViewBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment holds no views after they are destroyed. binding is null outside
        // the span from onCreateView to onDestroyView.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initListener();
    }
}
