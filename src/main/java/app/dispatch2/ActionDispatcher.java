package app.dispatch2;

import android.app.Activity;
import android.util.Log;

import com.selviro.ai.R;
import com.selviro.ai.data.response.CommonResponse;
import com.selviro.ai.data.response.LoginResponse;
import com.selviro.ai.manager.AuthCallback;
import com.selviro.ai.ui.BindPhoneActivity;
import com.selviro.ai.ui.EditPasswordActivity;
import com.selviro.ai.ui.LoginActivity;
import com.selviro.ai.ui.RegisterActivity;
import com.selviro.ai.ui.RetrievePasswordActivity;
import com.selviro.ai.ui.SettingsActivity;
import com.selviro.ai.ui.dialog.DialogCallback;

import java.util.LinkedList;

import app.callback2.CallbackDispatcher;
import app.callback2.CodeCountdownTimer;
import app.callback2.UiActionTask;
import app.picture.SignUtils;
import app.picture.ToastUtils2;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * One small action told apart by kind, holding its target (usually the screen that made it):
 * kind 8 is the shared instance that posts the app's signed requests to its own backend and keeps
 * the open media selections; the dialog kinds act when their dialog is confirmed.
 */
public final class ActionDispatcher implements DialogCallback, retrofit2.Callback, AuthCallback, com.selviro.ai.ui.dialog.InputCallback {
    private static final String TAG = "ActionDispatcher";

    public static ActionDispatcher instance;

    public final int kind;
    public final Object target;
    public final Object item;
    /** The media selections started and not yet finished, newest last. */
    public final Object states = new LinkedList<MediaSelectorState>();
    private OkHttpClient client;

    public ActionDispatcher(int kind) {
        this(kind, null);
    }

    public ActionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.item = null;
    }

    public ActionDispatcher(Object target, int kind, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    public static synchronized ActionDispatcher getInstance() {
        if (instance == null) {
            instance = new ActionDispatcher(8);
        }
        return instance;
    }

    /** The selection started last, or null when none is open. */
    public MediaSelectorState getSelectorState() {
        LinkedList<?> list = (LinkedList<?>) states;
        return list.isEmpty() ? null : (MediaSelectorState) list.getLast();
    }

    /**
     * Posts the form to the own backend's index.php/{path} (base URL from the system property
     * shesheng.api.base) with a seconds timestamp and its signature added, and hands the answer
     * to the callback. Without the service key (its native library is absent) the request goes
     * unsigned.
     */
    public void postSignedRequest(String path, FormBody form, Callback callback) {
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        FormBody.Builder builder = new FormBody.Builder();
        for (int i = 0; i < form.size(); i++) {
            builder.addEncoded(form.encodedName(i), form.encodedValue(i));
        }
        builder.add("timestamp", timestamp);
        String sign = null;
        try {
            // Key loads its native library when first touched; looked up by name so this class
            // does not depend on it.
            String key = (String) Class.forName("com.selviro.ai.constant.Key").getMethod("getServiceKey").invoke(null);
            sign = SignUtils.sign(key + timestamp, key);
        } catch (Throwable t) {
            Log.w(TAG, "no service key, request not signed");
        }
        if (sign != null) {
            builder.add("sign", sign);
        }
        String base = System.getProperty("shesheng.api.base", "https://api.example/");
        Request request = new Request.Builder()
                .url(base + (base.endsWith("/") ? "" : "/") + "index.php/" + path)
                .post(builder.build())
                .build();
        synchronized (this) {
            if (client == null) {
                client = new OkHttpClient();
            }
        }
        client.newCall(request).enqueue(callback);
    }

    /**
     * Kinds 18, 21, 28, 29: the answer to a verification code request from bind phone, edit password,
     * register and retrieve password, shown on the sending screen (the target, or the screen of the
     * UiActionTask target); a sent code starts that screen's countdown, a refused or failed send leaves
     * its button as the countdown's end does. Kind 25: the login answer; a
     * successful login closes the login screen, a refused one shows the server's message.
     */
    @Override
    public void onResponse(retrofit2.Call call, retrofit2.Response response) {
        Object body = response.body();
        switch (kind) {
            case 25: {
                LoginActivity activity = (LoginActivity) target;
                if (body instanceof LoginResponse && ((LoginResponse) body).getErrorCode() == 0) {
                    activity.finish();
                } else {
                    String message = body instanceof LoginResponse ? ((LoginResponse) body).getMessage() : null;
                    activity.showMessage(message != null ? message : activity.getString(R.string.label_for_verify_code_error));
                }
                break;
            }
            case 18:
            case 21:
            case 28:
            case 29: {
                Activity activity = screen();
                boolean sent = response.isSuccessful() && body instanceof CommonResponse
                        && ((CommonResponse) body).getErrorCode() == 0;
                if (sent) {
                    countdown(activity).start();
                    ToastUtils2.show(activity, activity.getString(R.string.label_verify_code_tip));
                } else {
                    countdown(activity).onFinish();
                    String message = body instanceof CommonResponse ? ((CommonResponse) body).getMessage() : null;
                    ToastUtils2.show(activity, message != null ? message : activity.getString(R.string.label_for_verify_code_error));
                }
                break;
            }
            default:
                Log.i(TAG, "kind " + kind + " response " + response.code());
                break;
        }
    }

    @Override
    public void onFailure(retrofit2.Call call, Throwable error) {
        Log.e(TAG, "kind " + kind + " request failed", error);
        switch (kind) {
            case 25: {
                LoginActivity activity = (LoginActivity) target;
                activity.showMessage(activity.getString(R.string.label_for_verify_code_error));
                break;
            }
            case 18:
            case 21:
            case 28:
            case 29: {
                Activity activity = screen();
                countdown(activity).onFinish();
                ToastUtils2.show(activity, activity.getString(R.string.label_for_verify_code_error));
                break;
            }
            default:
                break;
        }
    }

    /** Kind 14: activation by code succeeded; the settings screen (secondArg of the target) refreshes. */
    @Override
    public void onSuccess() {
        if (kind == 14) {
            ((SettingsActivity) ((CallbackDispatcher) target).secondArg).updateViews();
        }
    }

    /** Kind 14: activation by code failed; the settings screen shows why. */
    @Override
    public void onFail(int errorCode, String errorMsg) {
        if (kind == 14) {
            SettingsActivity.showErrorMessage((SettingsActivity) ((CallbackDispatcher) target).secondArg, errorCode, errorMsg);
        }
    }

    /** The code countdown of the sending screen (kinds 18, 21, 28, 29). */
    private CodeCountdownTimer countdown(Activity activity) {
        return kind == 18 ? ((BindPhoneActivity) activity).countDownTimer
                : kind == 21 ? ((EditPasswordActivity) activity).mCodeCountdownTimer
                : kind == 28 ? ((RegisterActivity) activity).countDownTimer
                : ((RetrievePasswordActivity) activity).countDownTimer;
    }

    private Activity screen() {
        Activity activity = target instanceof UiActionTask ? (Activity) ((UiActionTask) target).target : (Activity) target;
        // The answer ends the loading dialog the screen put up before sending (BaseActivity.showLoading).
        if (activity instanceof com.selviro.ai.ui.base.BaseActivity) {
            ((com.selviro.ai.ui.base.BaseActivity) activity).hideRequestLoading();
        }
        return activity;
    }

    @Override
    public void onCancel() {
        if (kind == 26) {
            // The name dialog was closed: the scanner looks for codes again.
            app.scan.CameraScanController scan = ((com.selviro.ai.ui.QRCodeScanActivity) target).d;
            if (scan != null) {
                scan.decoding = true;
            }
        }
    }

    /** Kind 26: a device name typed on the scan screen stands for the scan result; the screen closes and returns it. */
    @Override
    public void onConfirm(String text) {
        com.selviro.ai.ui.QRCodeScanActivity activity = (com.selviro.ai.ui.QRCodeScanActivity) target;
        activity.scanResult = text;
        activity.finish();
    }

    /**
     * A confirmed dialog: 24 leaving free talk (the screen closes); 4 and 5 deleting a call
     * transcript or recording (target the list screen, item its row), done as the delete dialog's
     * CallbackDispatcher kinds 4 and 5 do it; 11 the AI chat's spent-quota notice (the usage-pay
     * page opens, as from the other screens' quota notices); 15 clearing the image screen's chat
     * (speech and listening stop, the model forgets the talk and the list empties); 19 the call
     * translation's microphone tip (the app's settings open, as from the other screens' tips).
     * Kind 17 only carries the pay screen to the order poll, and 27 the record list to its rows.
     */
    @Override
    public void onConfirm() {
        switch (kind) {
            case 24:
                ((Activity) target).finish();
                break;
            case 4:
            case 5:
                new CallbackDispatcher(target, kind, item).onConfirm();
                break;
            case 11:
                com.bumptech.glide.d_2.b((Activity) target);
                break;
            case 15: {
                com.selviro.ai.ui.AIImageUnderstandingActivity activity = (com.selviro.ai.ui.AIImageUnderstandingActivity) target;
                com.selviro.ai.viewmodel.ImageUnderstandingViewModel viewModel = activity.viewModel;
                activity.stopAsrUi();
                viewModel.stopPlay(null);
                com.iflytek.sparkchain.core.LLM llm = (com.iflytek.sparkchain.core.LLM) viewModel.imageSession.firstArg;
                if (llm != null) {
                    llm.clearHistory();
                }
                viewModel.itemMap.clear();
                viewModel.notifyItemList();
                break;
            }
            case 19:
                com.blankj.utilcode.util.PermissionUtils.launchAppDetailsSettings();
                break;
            default:
                break;
        }
    }
}
