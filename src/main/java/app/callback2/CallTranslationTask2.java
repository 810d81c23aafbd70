/*
 * Handles throttled clicks on the call translation screen, choosing the action by a mode fixed at
 * construction. Mode 0 stops capture and translation. Modes 1 and 2 flip two boolean LiveData
 * toggles on the screen's CacheViewModel. Mode 3 opens the call record list, and mode 4 manages
 * the overlay permission and the floating window service. Any other mode checks the current source
 * and target language codes: it either shows a toast explaining why they are unusable, or sends
 * request 9 through RecyclerHolder. The constructor used decides the throttle value.
 */
package app.callback2;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selviro.ai.R;
import com.selviro.ai.manager.AppCompatHolder;
import com.selviro.ai.manager.RecyclerHolder;
import com.selviro.ai.manager.UsageStatisticsManagerHolder;
import com.selviro.ai.service.CallTransFloatWindowService;
import com.selviro.ai.ui.CallTransInfoListActivity;
import com.selviro.ai.ui.CallTranslationActivity;
import com.selviro.ai.viewmodel.CacheViewModel;
import app.audio.LogUtil;
import app.audio.ThrottledClickListener;
import databinding.ActivityTranslationBinding;
import app.picture.ActivityLauncher;
import app.picture.StringUtils2;
import app.picture.ToastUtils2;

/**
 * 通话翻译界面点击监听器
 *
 * 用途：处理CallTranslationActivity中的点击事件
 * - mode 3：打开通话记录列表
 * - mode 4：申请悬浮窗权限或切换悬浮窗服务
 * - 其他：校验语言后发起请求
 *
 * 继承自ThrottledClickListener（防抖点击）
 */
public final class CallTranslationTask2 extends ThrottledClickListener
{
    public final int mode; public final CallTranslationActivity activity;

    public CallTranslationTask2(CallTranslationActivity activity, int i) {
        // This two-argument constructor passes 1000 to ThrottledClickListener as the throttle
        // value.
        super(1000);
        this.mode = i;
        this.activity = activity;
    }

    public CallTranslationTask2(CallTranslationActivity activity, int i, boolean z) {
        // The boolean argument only selects this overload, which passes 300 instead of 1000. The
        // mode is still taken from i.
        super(300);
        this.mode = i;
        this.activity = activity;
    }

    public CallTranslationTask2(CallTranslationActivity activity) {
        // Uses ThrottledClickListener's default throttle and fixes mode 3, so a listener built
        // this way always opens the call record list.
        super();
        this.mode = 3;
        this.activity = activity;
    }

    @Override
    public final void onThrottledClick() {
        CallTranslationActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                // Stops the call translation, which saves it to the history.
                int i = CallTranslationActivity.DEFAULT_VALUE;
                // Capture stops first. Then the view model is stopped with the current language
                // pair, and finally usage tracking for feature 9 ends.
                AppCompatHolder.instance.stopCapture();
                activity.cacheViewModel.stop(activity.sourceCode, activity.targetCode);
                UsageStatisticsManagerHolder.usageStatisticsManager.endFeature(9);
                return;
            case 1:
                Boolean isSmartRecord;
                CacheViewModel viewModel = activity.cacheViewModel;
                LiveData pendingData = viewModel.pendingData;
                // pendingData is created on first use. A fresh MutableLiveData holds null, and the
                // toggle below treats null as false, so the first click sets true.
                if (pendingData == null) {
                    viewModel.pendingData = new MutableLiveData();
                    pendingData = viewModel.pendingData;
                }
                isSmartRecord = (Boolean) pendingData.getValue();
                CacheViewModel viewModel1 = activity.cacheViewModel;
                // Boolean.TRUE.equals maps null or false to true and true to false. The value
                // always ends as a non-null Boolean.
                viewModel1.pendingData.setValue(!Boolean.TRUE.equals(isSmartRecord));
                return;
            case 2:
                Boolean booleanValue;
                CacheViewModel viewModel2 = activity.cacheViewModel;
                LiveData statusData = viewModel2.statusData;
                // statusData is created on first use, the same way as pendingData, so its first
                // toggle also moves from null to true.
                if (statusData == null) {
                    viewModel2.statusData = new MutableLiveData();
                    statusData = viewModel2.statusData;
                }
                booleanValue = (Boolean) statusData.getValue();
                CacheViewModel viewModel3 = activity.cacheViewModel;
                viewModel3.statusData.setValue(!Boolean.TRUE.equals(booleanValue));
                return;
            case 3:
                ActivityLauncher.start(activity, CallTransInfoListActivity.class);
                return;
            case 4:
                // Without overlay permission, this click only opens the system overlay settings
                // for this app's package. The result returns to the activity with request code
                // 1001, and no service is started or stopped on this click.
                if (!Settings.canDrawOverlays(activity)) {
                    Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivityForResult(intent, 1001);
                } else {
                    // 悬浮窗视图已附加到窗口即视为服务运行中
                    CallTransFloatWindowService service = CallTransFloatWindowService.instance;
                    // The service counts as running only when its static instance exists and its
                    // root view is attached to a window. If the instance exists but its view is
                    // detached, this click starts the service.
                    boolean isRunningService = false;
                    if (service != null) {
                        View floatView = service.rootView;
                        if (floatView != null && floatView.isAttachedToWindow()) {
                            isRunningService = true;
                        }
                    }
                    // The icon is changed before the service call and shows the state the click
                    // moves to: off when stopping, on when starting.
                    if (isRunningService) {
                        ((ActivityTranslationBinding) activity.viewBinding).floatWindowImage.setImageResource(R.mipmap.ic_call_float_off);
                        LogUtil.logDebug("CallTransFloatWindowService", "stopService");
                        activity.stopService(new Intent(activity, CallTransFloatWindowService.class));
                    } else {
                        ((ActivityTranslationBinding) activity.viewBinding).floatWindowImage.setImageResource(R.mipmap.ic_call_float_on);
                        LogUtil.logDebug("CallTransFloatWindowService", "startService");
                        activity.startService(new Intent(activity, CallTransFloatWindowService.class));
                    }
                }
                return;
            default:
                // The checks run in order. A pair rejected by isInvalid shows the
                // unrecognized-language toast. A pair that passes both excludes checks sends the
                // request. Any other pair shows the bilingual toast.
                if (StringUtils2.isInvalid(activity.sourceCode, activity.targetCode)) {
                    ToastUtils2.show(activity, activity.getString(
                            R.string.str_unrecognized_lang_text
                    ));
                } else if (StringUtils2.excludes(activity.sourceCode, activity.targetCode, "cn_tibetan") && StringUtils2.excludes(activity.sourceCode, activity.targetCode, "cn_uyghur")) {
                    CacheViewModel viewModel4 = activity.cacheViewModel;
                    ActivityActionTask eventListener = new ActivityActionTask(2, activity);
                    viewModel4.getClass();
                    // The request carries code 9 and an ActivityActionTask in mode 2 bound to this
                    // activity. The getClass call above has no effect beyond throwing if
                    // cacheViewModel is null.
                    RecyclerHolder.instance.request(9, eventListener);
                } else {
                    ToastUtils2.show(activity, activity.getString(
                            R.string.str_unrecognized_lang_bilingual
                    ));
                }
        }
    }

}
