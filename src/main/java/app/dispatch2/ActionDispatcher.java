package app.dispatch2;

import android.app.Activity;
import android.util.Log;

import com.selviro.ai.ui.dialog.DialogCallback;

import java.util.LinkedList;

import app.picture.SignUtils;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * One small action told apart by kind, holding its target (usually the screen that made it):
 * kind 8 is the shared instance that posts the app's signed requests to its own backend and keeps
 * the open media selections; the dialog kinds act when their dialog is confirmed.
 */
public final class ActionDispatcher implements DialogCallback {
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

    @Override
    public void onCancel() {
    }

    /** Kind 24: leaving free talk is confirmed, so the screen closes. */
    @Override
    public void onConfirm() {
        switch (kind) {
            case 24:
                ((Activity) target).finish();
                break;
            default:
                break;
        }
    }
}
