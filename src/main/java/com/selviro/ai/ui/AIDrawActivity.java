/*
 * Runs a screen that lists items in a recycler view and wires its buttons to listeners that
 * receive this activity. getViewBinding builds the view binding, initView sets up the list,
 * initListener attaches click handlers and the adapter payload, and initData logs an analytics
 * event, obtains a shared SpeechViewModel and observes its two LiveData fields. State is shared
 * through the public fields, so listeners and tasks built with this activity can reach the
 * dialogs, handler and view model. Stopping the screen ends the model's session and returns the
 * controls to idle through resetUi.
 */
package com.selviro.ai.ui;

import helper.ViewModelProviderHelper;

import app.dispatch.DispatchTask;

import app.player.TaskRunnable;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.c0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.AIDrawClickListener;
import app.callback2.DrawListBinder;
import app.callback2.AIDrawTask;

import app.callback.CallbackDispatcher2;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeEditText;
import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.PlaybackStrategy;
import com.selviro.ai.ui.base.BaseActivity;
import com.selviro.ai.ui.dialog.DialogCallback;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import com.selviro.ai.ui.dialog.LoadingDialog;
import com.selviro.ai.viewmodel.AsrDataCallback;
import com.selviro.ai.viewmodel.SpeechViewModel;

import androidx.viewbinding.ViewBinding;



import java.util.HashMap;

import kotlin.reflect.KClass;



import config.AnalyticsConfig;

import app.picture.ViewFinder;

import app.databinding.AIDrawBinding;

import app.chat.adapter.MultiTypeListAdapter;
import app.chat.adapter.ItemDiffCallback;

import actions.ActionCallback;

public class AIDrawActivity extends BaseActivity<AIDrawBinding> {

    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    public final ConfirmDialogFragment loadingDialog = new ConfirmDialogFragment();
    /**
     * Points at the same object as loadingDialog, so whatever showLoadingDialog sets also applies
     * to confirmDialog.
     */
    public final ConfirmDialogFragment confirmDialog = loadingDialog;
    public final com.selviro.ai.ui.dialog.LoadingDialog tipDialog = new LoadingDialog();

    public MultiTypeListAdapter adapter;
    public SpeechViewModel viewModel;

    /**
     * Bound to the main looper, so anything posted through it, such as hideTipTask, runs on the UI
     * thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final DispatchTask dispatchTask = new DispatchTask(11, this);
    /**
     * Posted work that resetUi cancels, so a pending run cannot happen after the controls are
     * reset.
     */
    public final TaskRunnable hideTipTask = new TaskRunnable(16, this);
    public long enterTime;

    @Override
    public final AIDrawBinding getViewBinding() {
        // Inflates without a parent and without attaching, so the root can become the binding's
        // root view.
        View view = getLayoutInflater().inflate(2131427360, null, false);
        // Id of the first required view that could not be found
        int missingId = 2131230900;
        // Each required view is looked up in a fixed order, and missingId is set to the next id
        // just before its lookup. At the first null the nested checks fall through to the throw
        // with that id. For example, if the edit text is absent, missingId still holds its id.
        // Some views are only checked for presence and are not passed to the binding.
        if ((ConstraintLayout) ViewFinder.findChildViewById(view, 2131230900) != null) {
            missingId = 2131230989;
            ShapeEditText editText = (ShapeEditText) ViewFinder.findChildViewById(view, 2131230989);
            if (editText != null) {
                missingId = 2131231099;
                ImageView speakBar = (ImageView) ViewFinder.findChildViewById(view, 2131231099);
                if (speakBar != null) {
                    missingId = 2131231112;
                    ImageView llBar = (ImageView) ViewFinder.findChildViewById(view, 2131231112);
                    if (llBar != null) {
                        missingId = 2131231135;
                        ImageView startTime = (ImageView) ViewFinder.findChildViewById(view, 2131231135);
                        if (startTime != null) {
                            missingId = 2131231165;
                            ImageView sendSmall = (ImageView) ViewFinder.findChildViewById(view, 2131231165);
                            if (sendSmall != null) {
                                missingId = 2131231196;
                                LottieAnimationView stop = (LottieAnimationView) ViewFinder.findChildViewById(view, 2131231196);
                                if (stop != null) {
                                    missingId = 2131231261;
                                    if ((LinearLayout) ViewFinder.findChildViewById(view, 2131231261) != null) {
                                        missingId = 2131231309;
                                        LinearLayout tvTip = (LinearLayout) ViewFinder.findChildViewById(view, 2131231309);
                                        if (tvTip != null) {
                                            missingId = 2131231566;
                                            RecyclerView smallType = (RecyclerView) ViewFinder.findChildViewById(view, 2131231566);
                                            if (smallType != null) {
                                                missingId = 2131231801;
                                                if ((TextView) ViewFinder.findChildViewById(view, 2131231801) != null) {
                                                    missingId = 2131231977;
                                                    TextView textView = (TextView) ViewFinder.findChildViewById(view, 2131231977);
                                                    if (textView != null) {
                                                        missingId = 2131231982;
                                                        if ((TextView) ViewFinder.findChildViewById(view, 2131231982) != null) {
                                                            return new AIDrawBinding((ConstraintLayout) view, editText, speakBar, llBar,
                                                                    startTime, sendSmall, stop, tvTip, smallType, textView);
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
        // Reached only when a lookup failed; the resource name is built from the id of the lookup
        // that returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        // Uses adapter, so initView has to run before initListener, which sets a payload on it.
        adapter = new MultiTypeListAdapter(new ItemDiffCallback(0), 0);
        ViewModelProviderHelper.setupRecyclerView(1,viewBinding.smallType);
        viewBinding.smallType.setAdapter(adapter);
        viewBinding.smallType.setHasFixedSize(true);
        // A null item animator turns off change animations, so updated rows are redrawn in place
        // without fading.
        viewBinding.smallType.setItemAnimator(null);

    }


    @Override
    public final void initListener() {
        // Both bars share one listener class; the int passed with this activity tells the two
        // instances apart.
        viewBinding.speakBar.setOnClickListener(new AIDrawClickListener(this,0));
        viewBinding.llBar.setOnClickListener(new AIDrawClickListener(this,1));
        viewBinding.sendSmall.setOnClickListener(new AIDrawTask( this,0));
        // Needs the adapter from initView; if it were still null, this line would throw
        // NullPointerException.
        adapter.payload = new CallbackDispatcher2(14,this);
        viewBinding.startTime.setOnClickListener(new AIDrawTask( this,1));
        viewBinding.stop.setOnClickListener(new AIDrawTask( this,2));
    }


    @Override
    public final void initData() {
        AnalyticsConfig analytics = PlaybackStrategy.HIGH_PRIORITY;
        // The event is sent only when analytics is enabled. Its name depends on the app config
        // flag, and it always carries count = 1.
        if (analytics.enabled) {
            boolean microsoft = AppConfigHolder.appConfig.featureEnabled;
            HashMap<String, Object> params = new HashMap<>();
            params.put("count",1);
            String event = microsoft ? "ai_painting_enter_microsoft" : "ai_painting_enter";
            MobclickAgent.onEventObject((Context) analytics.context, event, params);
        }

        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModelStore, "store");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(defaultViewModelProviderFactory, "factory");
        // Built from this activity's own store, so a later lookup with the same key in this store
        // gets the same view model instance back.
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        KClass modelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SpeechViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // A local or anonymous class has no qualified name, so no key could be formed and
        // retrieval stops here.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the default-key prefix followed by the qualified class name. It is the key
        // the provider forms by default, so any other default lookup for SpeechViewModel in this
        // store returns this instance.
        viewModel = (SpeechViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass));

        // The LiveData objects are created on first use and fed by their model's callback
        if (viewModel.stateLiveData == null) {
            viewModel.stateLiveData = new c0_2();
            viewModel.asrModel.setCallback(new AsrDataCallback(viewModel));
        }
        // The observer is registered with this activity as owner and DrawListBinder as the
        // callback.
        viewModel.stateLiveData.e(this,new DrawListBinder(this));

        if (viewModel.asrLiveData == null) {
            viewModel.asrLiveData = new c0_2();
            viewModel.asrModel.setCallback(new AsrDataCallback(viewModel));
        }
        // Registers the second observer with this activity as owner, in the same way as the first.
        viewModel.asrLiveData.e(this,new ActionCallback(4,this));
        // Load the saved list only after both observers are attached, so it has somewhere to go.
        // This is paired with the save in onStop.
        viewModel.asrModel.pause();
    }

    public final void resetUi() {
        viewBinding.startTime.setSelected(false);
        // 8 is View.GONE, so the tip takes no layout space while hidden.
        viewBinding.tvTip.setVisibility(8);
        handler.removeCallbacks(hideTipTask);
    }

    /**
     * Static and given the activity explicitly, so listener objects holding the activity can call
     * it.
     */
    public static void showLoadingDialog(AIDrawActivity aiDrawActivity,String str, DialogCallback dialogCallback) {
        ConfirmDialogFragment confirmDialogFragment = aiDrawActivity.loadingDialog;
        // Returns early while the fragment is already added, so repeated calls keep the current
        // dialog and do not show the same fragment a second time.
        if (confirmDialogFragment.isAdded()) {
            return;
        }
        // Every field is set again on each showing, so values from an earlier call do not carry
        // over.
        confirmDialogFragment.iconResId = 0;
        confirmDialogFragment.showCancel = true;
        confirmDialogFragment.title = aiDrawActivity.getString(2131821777);
        confirmDialogFragment.message = str;
        confirmDialogFragment.callback = dialogCallback;
        confirmDialogFragment.show(aiDrawActivity.getSupportFragmentManager(), aiDrawActivity.tag);
    }

    @Override
    public final void onStop() {
        // Runs the superclass stop first, then ends the model's session, then clears the
        // selection, the tip and its pending hide task.
        super.onStop();
        // Leaving the screen saves the drawing list (reloaded when the screen starts) and returns
        // the controls to their idle state.
        viewModel.asrModel.stopSession();
        resetUi();
    }

}
