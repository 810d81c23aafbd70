/*
 * Runs a recording screen backed by RecordViewModel, which survives configuration changes and owns
 * the recorder, the result map and several LiveData streams. initData prepares the recorder and
 * creates each LiveData only if it is absent. It registers recorder listeners only at that moment,
 * then attaches a RecordLiveDataObserver with its own index per stream, so a recreated screen
 * observes the same streams without duplicate recorder callbacks. Clicks and back presses go to
 * helper objects that call back into this screen, for example through updateRecordingViews and
 * showLoadingDialog. onDestroy decides whether an in-progress recording is saved or its record
 * deleted, unless the finishing or destroyed flag is set or the screen is being recreated.
 */
package com.selviro.ai.ui;
import androidx.lifecycle.c0_2;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.s0_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.callback.CallbackDispatcher;

import app.callback2.RecordLiveDataObserver;
import app.callback2.RecordActivityTask;

import app.click.ClickHandler;

import com.selviro.ai.R;
import com.selviro.ai.manager.RecordManagerHolder;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.dialog.InputDialog;
import com.selviro.ai.ui.dialog.ProgressDialogFragment;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import com.selviro.ai.viewmodel.LiveDataCallback;
import com.selviro.ai.viewmodel.RecordCallback;
import com.selviro.ai.viewmodel.RecordViewModel;

import app.chat.adapter.RecordPartAdapter;

import app.audio.LogUtil;

import app.picture.ViewFinder;

import app.databinding.RecordBinding;

public class RecordActivity extends BaseActivity<RecordBinding> {
    
    /**
     * Obtained from ViewModelProvider in initData, so after a rotation the new screen gets the
     * same instance with its recorder still in place.
     */
    public RecordViewModel recordViewModel;
    
    public final ProgressDialogFragment loadingDialog = new ProgressDialogFragment();
    
    public final InputDialog pickerDialog = new InputDialog();
    
    public final ConfirmDialogFragment confirmDialog = new ConfirmDialogFragment();
    
    /**
     * Taken from the lang extra in initData; it is null when the extra is absent and is only
     * logged in this file.
     */
    public String language;
    
    public long recordId;
    
    public RecordPartAdapter adapter;
    
    /**
     * When true, onDestroy leaves the recorder and the record untouched.
     */
    public boolean finishing = false;
    
    /**
     * Registered with the back-press dispatcher in initListener, bound to this activity's
     * lifecycle.
     */
    public final s0_2 backCallback = new s0_2(this, 8);
    
    /**
     * Like finishing, a true value makes onDestroy skip the save-or-delete step and the recorder
     * release.
     */
    public boolean destroyed = false;
    
    @Override
    public final RecordBinding getViewBinding() {
        // Follows the same lookup chain as the other screens: i1 tracks the ID being checked so
        // the exception names the first missing child. Several children are required but not
        // stored in RecordBinding.
        View view = getLayoutInflater().inflate(2131427420, null, false);
        int i1 = 2131230900;
        if ((ConstraintLayout) ViewFinder.findChildViewById(view, 2131230900) != null) {
            i1 = 2131231099;
            ImageView view1 = (ImageView) ViewFinder.findChildViewById(view, 2131231099);
            if (view1 != null) {
                i1 = 2131231114;
                ImageView view2 = (ImageView) ViewFinder.findChildViewById(view, 2131231114);
                if (view2 != null) {
                    i1 = 2131231160;
                    if ((ImageView) ViewFinder.findChildViewById(view, 2131231160) != null) {
                        i1 = 2131231186;
                        ImageView view3 = (ImageView) ViewFinder.findChildViewById(view, 2131231186);
                        if (view3 != null) {
                            i1 = 2131231261;
                            if ((LinearLayout) ViewFinder.findChildViewById(view, 2131231261) != null) {
                                i1 = 2131231274;
                                LinearLayout layout = (LinearLayout) ViewFinder.findChildViewById(view, 2131231274);
                                if (layout != null) {
                                    i1 = 2131231322;
                                    LinearLayout layout1 = (LinearLayout) ViewFinder.findChildViewById(view, 2131231322);
                                    if (layout1 != null) {
                                        i1 = 2131231335;
                                        if ((LinearLayout) ViewFinder.findChildViewById(view, 2131231335) != null) {
                                            i1 = 2131231339;
                                            LinearLayout layout2 = (LinearLayout) ViewFinder.findChildViewById(view, 2131231339);
                                            if (layout2 != null) {
                                                i1 = 2131231565;
                                                RecyclerView view4 = (RecyclerView) ViewFinder.findChildViewById(view, 2131231565);
                                                if (view4 != null) {
                                                    i1 = 2131231830;
                                                    TextView view5 = (TextView) ViewFinder.findChildViewById(view, 2131231830);
                                                    if (view5 != null) {
                                                        i1 = 2131231948;
                                                        TextView view6 = (TextView) ViewFinder.findChildViewById(view, 2131231948);
                                                        if (view6 != null) {
                                                            i1 = 2131231949;
                                                            TextView view7 = (TextView) ViewFinder.findChildViewById(view, 2131231949);
                                                            if (view7 != null) {
                                                                i1 = 2131231957;
                                                                if ((TextView) ViewFinder.findChildViewById(view, 2131231957) != null) {
                                                                    i1 = 2131231982;
                                                                    if ((TextView) ViewFinder.findChildViewById(view, 2131231982) != null) {
                                                                        return new RecordBinding((ConstraintLayout) view, view1,
                                                                                view2, view3, layout, layout1, layout2,
                                                                                view4, view5, view6, view7);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i1);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public final void initData() {
        
        Intent intent = getIntent();
        
        // getStringExtra returns null when lang is absent, and the log line then prints lang:null.
        language = intent.getStringExtra("lang");
        
        // 显示调试信息
        LogUtil.logInfo(tag, "lang:" + language);
        
        // 获取录音模块
        recordViewModel = new ViewModelProvider(this).get(RecordViewModel.class);
        
        // 初始化录音器
        recordViewModel.recorder.prepare();
        
        // Observer index 0 handles the status stream; indices 1 to 4 below handle id, progress,
        // error and loading.
        recordViewModel.getStatusLiveData().observe(this, new RecordLiveDataObserver(this, 0));
        
        // 按需创建 LiveData 并注册录音器回调
        if (recordViewModel.idLiveData == null) {
            // The LiveData and the recorder listener are set up together, so the listener is
            // attached only once per view model, even when the activity is recreated.
            recordViewModel.idLiveData = new c0_2<>();
            recordViewModel.recorder.setOnIdListener(new RecordCallback(recordViewModel, 1));
        }
        // Observers are added on every initData with this activity as owner, so a destroyed
        // screen's observers are dropped with its lifecycle instead of piling up.
        recordViewModel.idLiveData.observe(this, new RecordLiveDataObserver(this, 1));
        
        if (recordViewModel.progressLiveData == null) {
            recordViewModel.progressLiveData = new c0_2<>();
            // Progress events go through RecordCallback mode 2, the same class the id listener
            // uses with mode 1.
            recordViewModel.recorder.setOnProgressListener(new RecordCallback(recordViewModel, 2));
        }
        recordViewModel.progressLiveData.observe(this, new RecordLiveDataObserver(this, 2));
        
        if (recordViewModel.errorLiveData == null) {
            recordViewModel.errorLiveData = new c0_2<>();
            // LiveDataCallback is given the errorLiveData itself instead of the view model.
            recordViewModel.recorder.setOnErrorListener(new LiveDataCallback(recordViewModel.errorLiveData, 2));
        }
        recordViewModel.errorLiveData.observe(this, new RecordLiveDataObserver(this, 3));
        
        if (recordViewModel.loadingLiveData == null) {
            // The loading stream starts at Boolean.FALSE and, unlike the three streams above, gets
            // no recorder listener here.
            recordViewModel.loadingLiveData = new c0_2<>(Boolean.FALSE);
        }
        recordViewModel.loadingLiveData.observe(this, new RecordLiveDataObserver(this, 4));
    }
    
    @Override
    public final void initListener() {
        
        // Passing this activity as owner ties the callback to its lifecycle, so it is removed when
        // the screen is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        
        // 取消
        binding.ivBack.setOnClickListener(new ClickHandler(9, this));
        
        // 录音开始按钮
        binding.ivRecord.setOnClickListener(new RecordActivityTask(this, 0));
        
        // 查询录音文本
        binding.llText.setOnClickListener(new RecordActivityTask(this, 1));
    }
    
    @Override
    public final void initView() {
        
        // 禁止锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        // 创建识别结果适配器
        adapter = new RecordPartAdapter();
        
        // 设置布局管理器
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        
        // 设置适配器
        binding.recyclerView.setAdapter(adapter);
        
        // Declares that adapter changes do not alter the RecyclerView's own size, so item updates
        // do not force a relayout around it.
        binding.recyclerView.setHasFixedSize(true);
    }

    @Override
    public final void onDestroy() {
        
        // 录音中退出时：有识别结果则保存，否则删除该记录，并释放录音器
        // A configuration change (rotation) keeps the view model and its recording for the new screen.
        if (!finishing && !destroyed && !isChangingConfigurations()) {
            // Only an active recording is handled; an idle recorder is neither saved, deleted nor
            // released here.
            if (recordViewModel != null && recordViewModel.recorder.isRecording()) {
                // A single recognised segment is enough to keep the record, and saveRecord is
                // called with both arguments null.
                if (!recordViewModel.resultMap.values().isEmpty()) {
                    recordViewModel.saveRecord(null, null);
                } else {
                    // Reads the view model's id, not this activity's recordId field, and -1 means
                    // no record exists. Example: leaving mid-recording with an empty resultMap and
                    // id 42 deletes record 42, while id -1 deletes nothing.
                    long id = recordViewModel.recordId;
                    if (id != -1L) {
                        RecordManagerHolder.instance.deleteRecord(id, new RecordCallback(recordViewModel, 0));
                    }
                }
                // Runs after either branch, whichever of save or delete was chosen.
                recordViewModel.recorder.release();
            }
        }

        // Called last, after the recording has been handled.
        super.onDestroy();
    }

    /**
     * Static and taking the activity as a parameter, so helper observers can switch the screen to
     * its recording state: status text, stop icon and stop label.
     */
    public static void updateRecordingViews(RecordActivity activity) {
        
        activity.binding.tvStatus.setText(R.string.audio_recording);
        
        activity.binding.ivRecord.setImageResource(R.drawable.ic_record_stop);
        
        activity.binding.tvRecord.setText(R.string.stop);
    }
    
    public final void showLoadingDialog() {
        
        // Returning when the dialog is already added avoids showing the same fragment instance
        // twice, which the fragment manager rejects.
        if (confirmDialog.isAdded()) {
            return;
        }
        
        // Shows confirmDialog, not loadingDialog, with the record-not-completed title and the wait
        // message. Both strings are read again on each call, and CallbackDispatcher mode 25 with
        // this activity becomes its callback.
        confirmDialog.title = getString(R.string.record_not_completed);
    
        confirmDialog.message = getString(R.string.wait_understand);
    
        confirmDialog.callback = new CallbackDispatcher(25, this);
    
        confirmDialog.show(getSupportFragmentManager(), tag);
    }
}
