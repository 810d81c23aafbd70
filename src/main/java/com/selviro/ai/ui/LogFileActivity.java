/*
 * Lists the app's log files in a RecyclerView and shows the log directory path. initView creates
 * the adapter and wires it to the list, and initData then fills it with files from LogUtil,
 * dropping any whose name contains "remote" and sorting the rest with SortComparator(0). Close and
 * clear buttons get their handlers in initListener.
 */
package com.selviro.ai.ui;

import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.CallbackDispatcher2;

import app.click.ClickHandler;

import app.callback2.SortComparator;
import app.callback2.UiActionTask;

import com.selviro.ai.R;
import com.selviro.ai.ui.base.BaseActivity;

import app.chat.adapter.ItemDiffCallback;
import app.chat.adapter.MultiTypeListAdapter;

import androidx.viewbinding.ViewBinding;

import app.audio.LogUtil;

import helper.ViewModelProviderHelper;

import app.picture.ThemeUtils;
import app.picture.ViewFinder;

import databinding.LogFileBinding;

import java.io.File;
import java.util.ArrayList;

public final class LogFileActivity extends BaseActivity<LogFileBinding> {
    // Static ints the helper callbacks read (class-init touches).
    public static final int START_VALUE = 0;
    public static final int STATIC_INIT;
    public MultiTypeListAdapter logAdapter;

    static {
        STATIC_INIT = 0;
    }

    @Override
    public final LogFileBinding getViewBinding(){
        View rootView = getLayoutInflater().inflate(R.layout.activity_log_file, null, false);
        int id = R.id.btn_circular_record;
        if (((ConstraintLayout) ViewFinder.findChildViewById(rootView, R.id.btn_circular_record)) != null) {
            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewFinder.findChildViewById(rootView, R.id.iv_close);
            if (ivClose != null) {
                id = R.id.iv_clear;
                ImageView ivClear = (ImageView) ViewFinder.findChildViewById(rootView, R.id.iv_clear);
                if (ivClear != null) {
                    id = R.id.rv_list;
                    RecyclerView rvList = (RecyclerView) ViewFinder.findChildViewById(rootView, R.id.rv_list);
                    if (rvList != null) {
                        id = R.id.tv_dir;
                        TextView tvDir = (TextView) ViewFinder.findChildViewById(rootView, R.id.tv_dir);
                        if (tvDir != null) {
                            id = R.id.view;
                            if (((TextView) ViewFinder.findChildViewById(rootView, R.id.view)) != null) {
                                return new LogFileBinding((LinearLayout) rootView, ivClose, ivClear, rvList, tvDir);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void initData(){
        // logAdapter is created in initView, so initView must run before this method or submitList
        // below throws a NullPointerException.
        ArrayList allFiles = LogUtil.listLogFiles();
        ((LogFileBinding) this.viewBinding).tvDir.setText("Dir：" + LogUtil.getLogDir());

        // Skip remote log files
        ArrayList filteredList = new ArrayList();
        int size = allFiles.size();
        int i = 0;
        // Index-based copy that builds a new list; allFiles itself is not changed.
        while (i < size) {
            Object obj = allFiles.get(i);
            i++;
            File f = (File) obj;
            // The match is case-sensitive and works on the whole name: for example,
            // "remote_app.log" and "app-remote.txt" are both dropped, while "Remote.log" is kept.
            if (!f.getName().contains("remote")) {
                filteredList.add(f);
            }
        }
        // Sorting happens after filtering, so only the kept files are compared; an empty list is
        // sorted and submitted as empty.
        filteredList.sort(new SortComparator(0));
        this.logAdapter.submitList(filteredList);
    }

    @Override
    public final void initListener(){
        ClickHandler clickHandler = new ClickHandler(7, this);
        ((LogFileBinding) this.viewBinding).ivClose.setOnClickListener(clickHandler);
        UiActionTask actionTask = new UiActionTask(this, 9);
        ((LogFileBinding) this.viewBinding).ivClear.setOnClickListener(actionTask);
    }

    @Override
    public final void initView(){
        Window window = getWindow();
        ThemeUtils.applyImmersive(window);
        ItemDiffCallback diffCallback = new ItemDiffCallback(15);
        // Created and given its payload before it is attached to rvList, so click dispatch is in
        // place before any rows are bound.
        MultiTypeListAdapter localAdapter = new MultiTypeListAdapter(diffCallback, 10);
        this.logAdapter = localAdapter;
        localAdapter.payload = new CallbackDispatcher2(25, this);
        // Called with 1 on the list before the adapter is set, in the same way as in the free talk
        // screen.
        ViewModelProviderHelper.setupLinearLayout(1, ((LogFileBinding) this.viewBinding).rvList);
        ((LogFileBinding) this.viewBinding).rvList.setAdapter(this.logAdapter);
    }
}
