/*
 * Lists saved recordings. initData sends an optional analytics event and observes the view model's
 * recordList, initView builds the adapter and the list, and initListener wires back, the Microsoft
 * text, adapter item actions and the record button. Every onResume queues a task on
 * RecordManager's executor with a callback bound to the same view model. The view model survives
 * configuration changes, and recordList is created only when absent, so a recreated screen
 * observes the existing stream.
 */
package com.selviro.ai.ui;
import androidx.lifecycle.c0_2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.n_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.x0_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.dispatch2.ActionDispatcher;

import app.callback2.RecordListClickListener;
import app.callback2.RecordListCallback;

import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.manager.PlaybackStrategy;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.RecordManager;
import com.selviro.ai.manager.RecordManagerHolder;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.dialog.InputDialog;
import com.selviro.ai.ui.dialog.LanguageSelectDialog;
import com.selviro.ai.ui.dialog.ProgressDialogFragment;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import com.selviro.ai.viewmodel.AudioRecordCallback;
import com.selviro.ai.viewmodel.AudioRecordViewModel;

import app.chat.adapter.MultiTypeListAdapter;
import app.chat.adapter.ItemDiffCallback;

import java.util.HashMap;
import java.util.Map;

import config.AnalyticsConfig;

import app.picture.ViewFinder;

import databinding.RecordListBinding;

public class RecordListActivity extends BaseActivity<RecordListBinding> {
    
    public String language;
    
    /**
     * Set from ViewModelProvider in initData, and onResume relies on it already being set.
     */
    public AudioRecordViewModel viewModel;
    
    public final ConfirmDialogFragment loadingDialog = new ConfirmDialogFragment();
    
    public final ProgressDialogFragment confirmDialog = new ProgressDialogFragment();
    // Names the helper callbacks use (same dialog objects; the screen's own names have the
    // two types the other way round).
    public final ProgressDialogFragment progressDialog = confirmDialog;
    public final ConfirmDialogFragment retryDialog = loadingDialog;
    public final ConfirmDialogFragment messageDialog = loadingDialog;

    /**
     * Works through progressDialog, the same ProgressDialogFragment object as confirmDialog.
     */
    public final void hideLoadingDialog() {
        try {
            progressDialog.dismiss();
        } catch (IllegalStateException e) {
            // dismiss after the state is saved: the dialog stays until the screen closes.
        }
    }
    
    public final InputDialog pickerDialog = new InputDialog();
    
    public final LanguageSelectDialog shareDialog = new LanguageSelectDialog();
    
    /**
     * Registered in a field initializer, so registration happens before the activity is started,
     * as the result API requires. RecordListCallback mode 1 receives the returned result.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(new x0_2(9), new RecordListCallback(this, 1));
    
    /**
     * Created in initView and read in initListener, so initView must run first or the payload
     * assignment throws.
     */
    public MultiTypeListAdapter recordAdapter;
    
    @Override
    public final RecordListBinding getViewBinding() {
        // Uses the same ID chain: i1 names the first missing child, and some required children are
        // checked but not stored.
        View view = getLayoutInflater().inflate(2131427421, null, false);
        int i1 = 2131230900;
        if ((ConstraintLayout) ViewFinder.findChildViewById(view, 2131230900) != null) {
            i1 = 2131231099;
            ImageView view1 = (ImageView) ViewFinder.findChildViewById(view, 2131231099);
            if (view1 != null) {
                i1 = 2131231261;
                if ((LinearLayout) ViewFinder.findChildViewById(view, 2131231261) != null) {
                    i1 = 2131231322;
                    LinearLayout layout = (LinearLayout) ViewFinder.findChildViewById(view, 2131231322);
                    if (layout != null) {
                        i1 = 2131231565;
                        RecyclerView view2 = (RecyclerView) ViewFinder.findChildViewById(view, 2131231565);
                        if (view2 != null) {
                            i1 = 2131231880;
                            TextView view3 = (TextView) ViewFinder.findChildViewById(view, 2131231880);
                            if (view3 != null) {
                                i1 = 2131231965;
                                TextView view4 = (TextView) ViewFinder.findChildViewById(view, 2131231965);
                                if (view4 != null) {
                                    i1 = 2131231982;
                                    if ((TextView) ViewFinder.findChildViewById(view, 2131231982) != null) {
                                        return new RecordListBinding((ConstraintLayout) view, view1, layout, view2, view3, view4);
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
        
        AnalyticsConfig config = PlaybackStrategy.HIGH_PRIORITY;
        
        // When analytics is disabled, no event is sent at all.
        if (config.enabled) {
            
            // The flag only chooses between two event names; when it is set, the name gets the
            // microsoft suffix.
            boolean boolValue = AppConfigHolder.appConfig.featureEnabled;
            
            Map<String, Object> params = new HashMap<>();
    
            params.put("count", 1);
    
            // The event context comes from the config object, not from this activity.
            MobclickAgent.onEventObject((Context) config.context, (boolValue ? "recording_summary_enter_microsoft" : "recording_summary_enter"), params);
        }
    
        viewModel = new ViewModelProvider(this).get(AudioRecordViewModel.class);
    
        // Created only if absent, so after a configuration change the retained view model keeps
        // its stream and its current value.
        if (viewModel.recordList == null) {
            viewModel.recordList = new c0_2<>();
        }
        // RecordListCallback mode 0 receives list updates, while mode 1 handles the activity
        // result above.
        viewModel.recordList.observe(this, new RecordListCallback(this, 0));
    }
    
    @Override
    public final void initListener() {
        
        // 返回
        binding.ivBack.setOnClickListener(new RecordListClickListener(this, 0));
        
        // msoft
        binding.tvMicrosoft.setOnClickListener(new RecordListClickListener(this, 1));
        
        // Item actions from the list go to ActionDispatcher mode 27 with this activity; this needs
        // recordAdapter from initView.
        recordAdapter.payload = new ActionDispatcher(27, this);
        
        // 录音
        binding.tvRecord.setOnClickListener(new RecordListClickListener(this, 2));
    }
    
    @Override
    public final void initView() {
        
        // Assigned first, because both the list setup below and initListener read it.
        recordAdapter = new MultiTypeListAdapter(new ItemDiffCallback(3), 1);
        
        // 设置布局管理器
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        
        binding.recyclerView.setHasFixedSize(true);
        
        binding.recyclerView.setAdapter(recordAdapter);
    
        // 是否隐藏
        binding.tvMicrosoft.setVisibility((AppConfigHolder.appConfig.microsoftHidden ? View.GONE : View.VISIBLE));
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        // 交给录音管理器的线程池执行
        RecordManager manager = RecordManagerHolder.instance;
        AudioRecordCallback callback = new AudioRecordCallback(viewModel, 0);
        // A new task and callback are created on every resume, so returning from another screen
        // runs it again, and nothing here waits for it to finish.
        RecordManager.executor.execute(new n_2(manager, 17, callback));
    }
}
