/*
 * Shows white noise tracks in a two-column grid and opens MusicPlayActivity for a tapped track.
 * initData gets a WhiteNoiseListViewModel from the activity's store, passes updateListAdapter as
 * the callback for its list data and asks it to load the music list. Each delivered list is then
 * submitted to the adapter. listAdapter is created in initView, so it must exist before
 * initListener runs and before any list reaches updateListAdapter.
 */
package com.dalravik.shesheng.ui.fragment;

import app.dispatch.x_2;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dalravik.shesheng.data.WhiteNoiseListItem;
import com.dalravik.shesheng.databinding.FragmentWhiteNoiseListBinding;
import com.dalravik.shesheng.ui.MusicPlayActivity;
import com.dalravik.shesheng.ui.adapter.WhiteNoiseMusicListAdapter;
import com.dalravik.shesheng.ui.base.BaseFragment;
import com.dalravik.shesheng.viewmodel.WhiteNoiseListViewModel;

import java.util.List;

import logging.AppLogger;
import ph.h;
import ph.o_2;

/**
 * 白噪音界面 - 音乐列表
 */
public class WhiteNoiseListFragment extends BaseFragment<FragmentWhiteNoiseListBinding> {

    // --- 视图成员 UI ---
    private WhiteNoiseMusicListAdapter listAdapter = null;

    // --- 数据源 Data ---
    private WhiteNoiseListViewModel listViewModel;


    @Override
    public FragmentWhiteNoiseListBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentWhiteNoiseListBinding.inflate(inflater, container, false);
    }

    @Override
    public void initData() {
        // 初始化 ViewModel
        FragmentActivity activity = requireActivity();
        h.e(activity, "owner");
        ViewModelStore viewModelStore = activity.getViewModelStore();
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        androidx.lifecycle.viewmodel.CreationExtras creationExtras = activity.getDefaultViewModelCreationExtras();
        h.e(viewModelStore, "store");
        h.e(factory, "factory");
        // The provider is built from the activity's store, default factory and creation extras, so
        // the view model lives with the activity rather than with this fragment.
        x_2 provider = a0.f_2.e(creationExtras, "defaultCreationExtras", viewModelStore,
                factory, creationExtras);
        ph.d_2 modelClass = o_2.a(WhiteNoiseListViewModel.class);
        String className = modelClass.b();
        // Without a class name no key can be built, so the lookup is refused with an
        // IllegalArgumentException.
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key joins the same prefix ViewModelProvider uses for its default key with the class
        // name, so every lookup for this class in the activity's store uses one key.
        listViewModel = (WhiteNoiseListViewModel) provider.A(modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
        AppLogger.log("listViewModel = " + listViewModel);
        listViewModel.getWhiteNoiseListLiveData().e(this, this::updateListAdapter);
        // 获取 白噪音音乐 数据
        listViewModel.getMusicList();
    }


    /**
     * 更新 列表适配器的 数据
     *
     * @param data 数据
     */
    void updateListAdapter(List<WhiteNoiseListItem> data) {
        // listAdapter is null until initView runs, so this must only be reached afterwards.
        listAdapter.submitList(data);
    }

    @Override
    public void initListener() {
        // Relies on listAdapter having been created in initView.
        listAdapter.setOnItemClickListener(this::openPlayer);
    }

    /**
     * 打开音乐播放执行
     *
     * @param item 音乐数据
     */
    void openPlayer(WhiteNoiseListItem item) {
        Intent intent = new Intent(getContext(), MusicPlayActivity.class);
        // The track id goes to the player under "song_id"; the item's getMusicData must not return
        // null.
        intent.putExtra("song_id", item.getMusicData().getId());
        startActivity(intent);
    }


    @Override
    public void initView() {
        // 设置 RecyclerView
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        binding.recyclerView.setLayoutManager(layoutManager);
        listAdapter = new WhiteNoiseMusicListAdapter();
        binding.recyclerView.setAdapter(listAdapter);
    }
}
