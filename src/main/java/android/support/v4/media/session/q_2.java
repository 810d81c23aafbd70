package android.support.v4.media.session;

import app.dispatch.b0_2;
import app.dispatch.e0_2;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.s_2;
import androidx.databinding.y_2;
import androidx.databinding.z_2;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.t_2;
import androidx.media.session.MediaButtonReceiver;
import androidx.room.i0_2;
import androidx.room.l0_2;
import androidx.room.r0_2;

import app.audio.DefaultListenerHolder;
import app.audio.LogUtil;
import app.callback.CallbackDispatcher;
import app.callback.CallbackDispatcher2;
import app.callback2.AIHomeRecordCardRunnable;
import app.callback2.HomeActivityRunnable;
import app.callback2.MultiCallback;
import app.callback2.RunnableCallback;
import app.callback2.SuccessCallback;
import app.callback2.SuccessCallback3;
import app.callbacks.ActionCallback;

import com.dalravik.shesheng.App;
import com.dalravik.shesheng.R;
import com.google.android.gms.common.api.Status;
import com.selviro.ai.data.AIChatListItem;
import com.selviro.ai.manager.AppConfig;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.AuthManagerHolder;
import com.selviro.ai.manager.PlaybackStrategy;
import com.selviro.ai.manager.SdkInitHolder;
import com.selviro.ai.manager.StatusCallback;
import com.selviro.ai.ui.AIDrawActivity;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.AIHomeRecordCardActivity;
import com.selviro.ai.ui.AuthPayActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogFragment;
import com.selviro.ai.ui.dialog.DialogCallback;
import com.selviro.ai.ui.dialog.LoadingDialog;
import com.selviro.ai.ui.dialog.ProgressDialogFragment;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import q1.c1_2;
import q1.h0_2;
import q1.v0_2;

/**
 * One class covers many unrelated roles. The final field a picks the role, and b and c hold
 * different objects for each role, so every cast below depends on a.
 */
public final class q_2 implements a2.r_2, ea.a_2, j.a_2, d0_2, androidx.databinding.o_2, v2.b_2, DialogCallback, StatusCallback {
    // 320dp converted to pixels, computed once
    public static int d;
    // selects which of the behaviours below this instance performs
    public final int a;
    public Object b;
    public Object c;

    public q_2(int kind, boolean flag) {
        this.a = kind;
    }

    public q_2(Object owner, int kind, Object value) {
        this.a = kind;
        this.c = owner;
        this.b = value;
    }

    public q_2(t8.n_2 owner, a2.f_2 value, int unused) {
        this.a = 4;
        this.c = owner;
        this.b = value;
    }

    public q_2(int kind) {
        this.a = kind;
        switch (kind) {
            case 15:
                y8.b_2 defaultInstance = y8.b_2.d;
                this.b = new SparseIntArray();
                this.c = defaultInstance;
                break;
            default:
                // Both maps hold their keys weakly, so entries vanish once a key is no longer
                // referenced. They are synchronized for access across threads.
                this.b = Collections.synchronizedMap(new WeakHashMap());
                this.c = Collections.synchronizedMap(new WeakHashMap());
                break;
        }
    }

    public q_2(Object instance) {
        this.a = 14;
        c9.n_2.f(instance);
        this.b = instance;
        this.c = new ArrayList();
    }

    public q_2(App app) {
        this.a = 6;
        this.c = app;
    }

    public q_2(r0_2 database) {
        this.a = 11;
        this.b = database;
        // Identity-based set, so membership is by reference rather than equals.
        Set set = Collections.newSetFromMap(new IdentityHashMap());
        ph.h.d(set, "newSetFromMap(...)");
        this.c = set;
    }

    public q_2(i0_2 helper, v2.b_2 actual) {
        this.a = 10;
        ph.h.e(actual, "actual");
        this.c = helper;
        this.b = actual;
    }

    /**
     * Installs a text watcher on the EditText and a shared editable factory.
     */
    public q_2(EditText editText) {
        this.a = 13;
        this.b = editText;
        c2.i watcher = new c2.i(editText);
        this.c = watcher;
        editText.addTextChangedListener(watcher);
        // Double-checked locking creates the factory once. A failed reflective lookup is ignored
        // and the factory is still published.
        if (c2.a_2.b == null) {
            synchronized (c2.a_2.a) {
                if (c2.a_2.b == null) {
                    c2.a_2 factory = new c2.a_2();
                    try {
                        c2.a_2.c = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, c2.a_2.class.getClassLoader());
                    } catch (Throwable ignored) {
                    }
                    c2.a_2.b = factory;
                }
            }
        }
        editText.setEditableFactory(c2.a_2.b);
    }

    public q_2(Context context) {
        this.a = 0;
        this.c = new ArrayList();
        if (context != null) {
            if (TextUtils.isEmpty("MediaSessionManager")) {
                throw new IllegalArgumentException("tag must not be null or empty");
            }
            ComponentName componentName = null;
            int receiverFlag = MediaButtonReceiver.a;
            Intent intent = new Intent("android.intent.action.MEDIA_BUTTON");
            intent.setPackage(context.getPackageName());
            List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
            int size = receivers.size();
            // A receiver is used only when exactly one matches. With zero or several,
            // componentName stays null and no media-button PendingIntent is set.
            if (size == 1) {
                ResolveInfo resolveInfo = receivers.get(0);
                componentName = new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
            } else if (receivers.size() > 1) {
                Log.w("MediaButtonReceiver", "More than one BroadcastReceiver that handles android.intent.action.MEDIA_BUTTON was found, returning null.");
            }
            if (componentName == null) {
                Log.w("MediaSessionCompat", "Couldn't find a unique registered media button receiver in the given context.");
            }
            PendingIntent pendingIntent = componentName != null ? PendingIntent.getBroadcast(context, 0, new Intent("android.intent.action.MEDIA_BUTTON").setComponent(componentName), 0) : null;
            int sdkInt = Build.VERSION.SDK_INT;
            // The wrapper class is chosen by SDK level. The cast to m_2 below requires every
            // branch to produce an m_2.
            MediaSession session = sdkInt >= 29 ? g_2.a(context) : new MediaSession(context, "MediaSessionManager");
            if (sdkInt >= 29) {
                this.b = new o_2(session);
            } else if (sdkInt >= 28) {
                this.b = new n_2(session);
            } else {
                this.b = new m_2(session);
            }
            // Callbacks run on the constructing thread's looper, or on the main looper when that
            // thread has none.
            Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
            h callback = new h();
            m_2 impl = (m_2) this.b;
            impl.d(callback, handler);
            impl.a.setMediaButtonReceiver(pendingIntent);
            ConcurrentHashMap callbacks = new ConcurrentHashMap();
            MediaSessionCompat$Token token = ((m_2) this.b).b;
            new f_2(context, token);
            // Only the first context that reaches here sets d. Later instances keep its display
            // metrics even if theirs differ.
            if (d != 0) {
                return;
            }
            // The +0.5 before truncation rounds to the nearest pixel. At density 1.5 that is 480.0
            // + 0.5, giving 480; at 2.625 it is 840.0 + 0.5, giving 840.
            d = (int) (TypedValue.applyDimension(1, 320.0f, context.getResources().getDisplayMetrics()) + 0.5f);
        } else {
            throw new IllegalArgumentException("context must not be null");
        }
    }

    public q_2(e0_2 spannable, cc.a_2 spanFactory) {
        this.a = 1;
        this.b = spannable;
        this.c = spanFactory;
    }

    public q_2(y_2 binding, int localFieldId, ReferenceQueue referenceQueue) {
        this.a = 9;
        this.c = null;
        this.b = new z_2(binding, localFieldId, this, referenceQueue);
    }

    private final void p() {
    }

    private final void r() {
    }

    private final void s() {
    }

    private final void t() {
    }

    private final void u() {
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static void o(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        bundle.setClassLoader(q_2.class.getClassLoader());
    }

    /**
     * Sets the class loader, then calls isEmpty to force unparcelling. A BadParcelableException
     * therefore surfaces here and yields null instead of failing later. Null input also gives
     * null.
     */
    public static Bundle z(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        o(bundle);
        try {
            bundle.isEmpty();
            return bundle;
        } catch (BadParcelableException e) {
            Log.e("MediaSessionCompat", "Could not unparcel the data.");
            return null;
        }
    }

    /**
     * Each map is copied under its own lock. The loops then run on the copies, so no lock is held
     * while callbacks run or entries are removed.
     */
    public void A(boolean includeAll, Status status) {
        HashMap pending;
        synchronized ((Map) this.b) {
            pending = new HashMap((Map) this.b);
        }
        HashMap completionSources;
        synchronized ((Map) this.c) {
            completionSources = new HashMap((Map) this.c);
        }
        for (Map.Entry entry : (Set<Map.Entry>) pending.entrySet()) {
            if (includeAll || ((Boolean) entry.getValue()).booleanValue()) {
                entry.getKey().getClass();
                throw new ClassCastException();
            }
        }
        // Completes each source with the given status when includeAll is set or its flag is true.
        for (Map.Entry entry : (Set<Map.Entry>) completionSources.entrySet()) {
            if (includeAll || ((Boolean) entry.getValue()).booleanValue()) {
                ((ea.f_2) entry.getKey()).b(new z8.d_2(status));
            }
        }
    }

    @Override
    public void onError(int code, String message) {
        switch (this.a) {
            case 20: {
                AIHomeActivity activity = (AIHomeActivity) this.c;
                int initFlag = AIHomeActivity.initFlag;
                activity.hideLoadingDialog();
                AIHomeActivity.showErrorMessage(activity, code, message);
                return;
            }
            default: {
                AIHomeRecordCardActivity activity = (AIHomeRecordCardActivity) this.c;
                int initFlag = AIHomeRecordCardActivity.initFlag;
                activity.hideLoadingDialog();
                AIHomeRecordCardActivity.showErrorMessage(activity, code, message);
                return;
            }
        }
    }

    /**
     * Observes only while the weakly held owner is still reachable. Otherwise nothing is
     * registered.
     */
    @Override
    public void addListener(Object listener) {
        a0_2 liveData = (a0_2) listener;
        t_2 owner = null;
        Reference ownerRef = (WeakReference) this.c;
        if (ownerRef == null) {
            owner = null;
        } else {
            owner = (t_2) ownerRef.get();
        }
        if (owner != null) {
            liveData.e(owner, this);
        }
    }

    /**
     * Once the task completes, its source is dropped from the owner's map so A does not complete
     * it again.
     */
    @Override
    public void b(ea.e_2 task) {
        ((Map) ((q_2) this.c).c).remove((ea.f_2) this.b);
    }

    @Override
    public boolean c(j.b_2 mode, Menu menu) {
        return ((j.a_2) this.b).c(mode, menu);
    }

    /**
     * Appends "name=value". String.valueOf turns a null value into "null".
     */
    public void d(Object value, String name) {
        String entry = a0.f_2.l(name, "=", String.valueOf(value));
        ((ArrayList) this.c).add(entry);
    }

    /**
     * Opens the database behind a per-file thread lock and, for file databases, a cross-process
     * file lock. ":memory:" is never resolved to a path and never file-locked.
     */
    @Override
    public v2.a_2 e(String fileName) {
        try {
            ph.h.e(fileName, "fileName");
            i0_2 helper = (i0_2) this.c;
            if (!fileName.equals(":memory:")) {
                fileName = helper.c.a.getDatabasePath(fileName).getAbsolutePath();
                ph.h.b(fileName);
            }
            // The file lock is requested only when neither helper flag is set and the name is not
            // ":memory:".
            o2.b_2 exclusiveLock = new o2.b_2(fileName, !helper.a && !helper.b && !fileName.equals(":memory:"));
            ReentrantLock threadLock = exclusiveLock.a;
            threadLock.lock();
            try {
                n5.b_2 fileLock = exclusiveLock.b;
                if (fileLock != null) {
                    try {
                        fileLock.H();
                    } catch (Throwable lockError) {
                        // only a failure to take the file lock is reported as a bad database path
                        throw new IllegalStateException("Unable to open database '" + fileName + "'. Was a proper path / name used in Room's database builder?", lockError);
                    }
                }
                v2.a_2 database;
                try {
                    // helper.b is true only while i0_2.a runs below. Reaching this point with it
                    // set means the open re-entered itself.
                    if (helper.b) {
                        throw new IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?");
                    }
                    database = ((v2.b_2) this.b).e(fileName);
                    if (!helper.a) {
                        try {
                            // The finally block resets the flag even when initialization throws,
                            // so a later open is not rejected as recursive.
                            helper.b = true;
                            i0_2.a(helper, database);
                        } finally {
                            helper.b = false;
                        }
                    } else {
                        // Write-ahead logging gets synchronous NORMAL, and every other journal
                        // mode gets FULL.
                        if (helper.c.g == l0_2.WRITE_AHEAD_LOGGING) {
                            w9.t7_2.a("PRAGMA synchronous = NORMAL", database);
                        } else {
                            w9.t7_2.a("PRAGMA synchronous = FULL", database);
                        }
                        i0_2.b(database);
                        helper.d.onOpen(database);
                    }
                } catch (Throwable error) {
                    // On failure the file channel is closed and cleared before rethrowing, so the
                    // file lock is not held by a half-opened database.
                    if (fileLock != null) {
                        FileChannel channel = (FileChannel) fileLock.c;
                        if (channel != null) {
                            try {
                                channel.close();
                            } finally {
                                fileLock.c = null;
                            }
                        }
                    }
                    throw error;
                }
                // On success the channel is closed too, so the file lock covers only opening and
                // initialization, not the life of the database.
                if (fileLock != null) {
                    FileChannel channel = (FileChannel) fileLock.c;
                    if (channel != null) {
                        try {
                            channel.close();
                        } finally {
                            fileLock.c = null;
                        }
                    }
                }
                return database;
            } finally {
                // The thread lock is released on every path, including the rethrow above.
                threadLock.unlock();
            }
        } catch (Throwable thrown) {
            // Checked throwables pass through unwrapped, because the generic cast lets them escape
            // a method that declares none.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void onStart() {
        switch (this.a) {
            case 20: {
                AIHomeActivity activity = (AIHomeActivity) this.c;
                int initFlag = AIHomeActivity.initFlag;
                activity.hideLoadingDialog();
                ConfirmDialogFragment dialog = activity.messageDialog;
                // Returns without changes if the dialog is already showing, so its fields are not
                // reset while visible.
                if (dialog.isAdded()) {
                    return;
                }
                dialog.iconRes = 0;
                dialog.setCancelable(false);
                dialog.showCancel = true;
                dialog.title = activity.getString(R.string.AI_AUTH_TITLE_INFORMATION);
                dialog.message = activity.getString(R.string.au_switch_credit_card);
                dialog.confirmText = activity.getString(R.string.Confirm);
                dialog.callback = new ActionCallback(14, activity);
                dialog.show(activity.getSupportFragmentManager(), activity.tag);
                return;
            }
            default: {
                AIHomeRecordCardActivity activity = (AIHomeRecordCardActivity) this.c;
                int initFlag = AIHomeRecordCardActivity.initFlag;
                activity.hideLoadingDialog();
                ConfirmDialogFragment dialog = activity.messageDialog;
                if (dialog.isAdded()) {
                    return;
                }
                dialog.iconRes = 0;
                dialog.setCancelable(false);
                dialog.showCancel = true;
                dialog.title = activity.getString(R.string.AI_AUTH_TITLE_INFORMATION);
                dialog.message = activity.getString(R.string.au_switch_credit_card);
                dialog.confirmText = activity.getString(R.string.Confirm);
                dialog.callback = new CallbackDispatcher(14, activity);
                dialog.show(activity.getSupportFragmentManager(), activity.tag);
                return;
            }
        }
    }

    /**
     * Any pending animator is cancelled before a new fade to alpha 0 starts, so two animations
     * never drive the view at once.
     */
    @Override
    public void g(j.b_2 mode) {
        ((j.a_2) this.b).g(mode);
        androidx.appcompat.app.e0_2 delegate = (androidx.appcompat.app.e0_2) this.c;
        if (delegate.w != null) {
            delegate.l.getDecorView().removeCallbacks(delegate.x);
        }
        if (delegate.v_2 != null) {
            c1_2 previous = delegate.y;
            if (previous != null) {
                previous.b();
            }
            c1_2 animator = v0_2.a(delegate.v_2);
            animator.a(0.0f);
            delegate.y = animator;
            animator.d(new s_2(2, this));
        }
        ((androidx.appcompat.app.j_2) delegate.n).onSupportActionModeFinished(delegate.u);
        delegate.u = null;
        ViewGroup subDecor = delegate.A;
        WeakHashMap viewProperties = v0_2.a;
        h0_2.c(subDecor);
        delegate.K();
    }

    @Override
    public Object getResult() {
        return (e0_2) this.b;
    }

    /**
     * Moves observation to the new owner. It stops observing only if the previous owner is still
     * reachable, and re-observes only when an owner is given.
     */
    @Override
    public void h(t_2 owner) {
        t_2 previousOwner = null;
        Reference ownerRef = (WeakReference) this.c;
        if (ownerRef != null) {
            previousOwner = (t_2) ownerRef.get();
        }
        a0_2 liveData = (a0_2) ((z_2) this.b).c;
        if (liveData != null) {
            if (previousOwner != null) {
                liveData.j(this);
            }
            if (owner != null) {
                liveData.e(owner, this);
            }
        }
        // A null owner leaves the old weak reference in place even though observation was removed
        // above.
        if (owner != null) {
            this.c = new WeakReference(owner);
        }
    }

    @Override
    public boolean i(j.b_2 mode, MenuItem item) {
        return ((j.a_2) this.b).i(mode, item);
    }

    @Override
    public void onAuthorized() {
        switch (this.a) {
            case 20: {
                AIHomeActivity activity = (AIHomeActivity) this.c;
                SuccessCallback3 callback = (SuccessCallback3) this.b;
                int initFlag = AIHomeActivity.initFlag;
                // Feature flags are refreshed before SDK start, so start sees the updated flags.
                AppConfigHolder.appConfig.refreshFeatureFlags();
                SdkInitHolder.sdkInitManager.start(new MultiCallback(activity, 1, callback));
                return;
            }
            default: {
                AIHomeRecordCardActivity activity = (AIHomeRecordCardActivity) this.c;
                SuccessCallback callback = (SuccessCallback) this.b;
                int initFlag = AIHomeRecordCardActivity.initFlag;
                AppConfigHolder.appConfig.refreshFeatureFlags();
                SdkInitHolder.sdkInitManager.start(new MultiCallback(activity, 5, callback));
                return;
            }
        }
    }

    /**
     * Returns true whether or not a span is added. When bit 4 of metadata.c is set, nothing is
     * added.
     */
    @Override
    public boolean k(CharSequence text, int start, int end, a2.a0_2 metadata) {
        if ((metadata.c & 4) <= 0) {
            // The spannable copy is made lazily on the first span only. Plain CharSequences are
            // wrapped in a new SpannableString, and Spannable input is wrapped directly.
            if (((e0_2) this.b) == null) {
                if (text instanceof Spannable) {
                    this.b = new e0_2((Spannable) text);
                } else {
                    this.b = new e0_2(new SpannableString(text));
                }
            }
            ((cc.a_2) this.c).getClass();
            ((e0_2) this.b).setSpan(new b0_2(metadata), start, end, 33);
            return true;
        }
        return true;
    }

    @Override
    public void onComplete() {
        switch (this.a) {
            case 20: {
                AIHomeActivity activity = (AIHomeActivity) this.c;
                int initFlag = AIHomeActivity.initFlag;
                activity.hideLoadingDialog();
                // When LOW_PRIORITY is disabled, only a toast-style message is shown and the
                // payment screen is not opened.
                if (!PlaybackStrategy.LOW_PRIORITY.enabled) {
                    w9.y6_2.a(activity, activity.getString(R.string.sbp_cancel_operation));
                    return;
                }
                Intent intent = new Intent(activity, AuthPayActivity.class);
                AppConfig appConfig = AppConfigHolder.appConfig;
                intent.putExtra("device_name", appConfig.languageTag);
                intent.putExtra("device_mac", AuthManagerHolder.instance.deviceMac);
                intent.putExtra("device_bid", appConfig.deviceId);
                intent.putExtra("device_pid", appConfig.accessKey);
                activity.startActivity(intent);
                return;
            }
            default: {
                AIHomeRecordCardActivity activity = (AIHomeRecordCardActivity) this.c;
                int initFlag = AIHomeRecordCardActivity.initFlag;
                activity.hideLoadingDialog();
                if (!PlaybackStrategy.LOW_PRIORITY.enabled) {
                    w9.y6_2.a(activity, activity.getString(R.string.sbp_cancel_operation));
                    return;
                }
                Intent intent = new Intent(activity, AuthPayActivity.class);
                AppConfig appConfig = AppConfigHolder.appConfig;
                intent.putExtra("device_name", appConfig.languageTag);
                intent.putExtra("device_mac", AuthManagerHolder.instance.deviceMac);
                intent.putExtra("device_bid", appConfig.deviceId);
                intent.putExtra("device_pid", appConfig.accessKey);
                activity.startActivity(intent);
                return;
            }
        }
    }

    /**
     * Drops both references so the held objects can be collected.
     */
    public void m() {
        this.b = null;
        this.c = null;
    }

    @Override
    public boolean n(j.b_2 mode, Menu menu) {
        ViewGroup subDecor = ((androidx.appcompat.app.e0_2) this.c).A;
        WeakHashMap viewProperties = v0_2.a;
        h0_2.c(subDecor);
        return ((j.a_2) this.b).n(mode, menu);
    }

    /**
     * Kinds 16, 18, 19, 24 and 25 ignore cancel. Every other kind hands off to the q_2 held in b.
     */
    @Override
    public void onCancel() {
        switch (this.a) {
            case 16:
            case 18:
            case 19:
            case 24:
            case 25:
                return;
            case 22:
                ((q_2) this.b).v();
                return;
            default:
                ((q_2) this.b).v();
                return;
        }
    }

    /**
     * A collected binding clears its weak reference. A live one gets the field change forwarded.
     */
    @Override
    public void onChanged(Object value) {
        z_2 reference = (z_2) this.b;
        y_2 binding = (y_2) reference.get();
        if (binding == null) {
            reference.a();
        }
        if (binding != null) {
            binding.handleFieldChange(reference.b, reference.c, 0);
        }
    }

    /**
     * Each kind shows a tip, requests one runtime permission and continues through a MultiCallback
     * carrying b. Kinds 19 and 25 instead send an auth request with b as its string.
     */
    @Override
    public void onConfirm() {
        switch (this.a) {
            case 16: {
                CallbackDispatcher2 dispatcher = (CallbackDispatcher2) this.c;
                AIDrawActivity activity = (AIDrawActivity) dispatcher.target;
                String saving = activity.getString(R.string.ai_dialog_saving);
                LoadingDialog tipDialog = activity.tipDialog;
                // The tip dialog is shown only if not already added, so repeated confirms do not
                // add it twice.
                if (!tipDialog.isAdded()) {
                    tipDialog.title = activity.getString(R.string.ai_dialog_waiting);
                    tipDialog.message = saving;
                    tipDialog.show(activity.getSupportFragmentManager(), activity.tag);
                }
                androidx.room.w_2 request = w9.w_2.b((AIDrawActivity) dispatcher.target).t("android.permission.WRITE_EXTERNAL_STORAGE");
                AIChatListItem item = (AIChatListItem) this.b;
                request.e(new MultiCallback(this, 0, item));
                return;
            }
            case 18: {
                AIHomeActivity activity = (AIHomeActivity) this.c;
                AIHomeActivity.showTipDialog(activity, activity.getString(R.string.tip_apply_permision));
                androidx.room.w_2 request = w9.w_2.b(activity).t("android.permission.CAMERA");
                Intent intent = (Intent) this.b;
                request.e(new MultiCallback(this, 2, intent));
                return;
            }
            case 19: {
                AIHomeActivity activity = (AIHomeActivity) this.c;
                int initFlag = AIHomeActivity.initFlag;
                activity.showLoadingDialog();
                AuthManagerHolder.instance.request((String) this.b, new ActionCallback(13, this));
                return;
            }
            case 22: {
                AIHomeActivity activity = (AIHomeActivity) this.c;
                AIHomeActivity.showTipDialog(activity, activity.getString(R.string.ai_mem_enable_notification));
                androidx.room.w_2 request = w9.w_2.b(activity).t("android.permission.POST_NOTIFICATIONS");
                q_2 next = (q_2) this.b;
                request.e(new MultiCallback(this, 4, next));
                return;
            }
            case 24: {
                AIHomeRecordCardActivity activity = (AIHomeRecordCardActivity) this.c;
                AIHomeRecordCardActivity.showTipDialog(activity, activity.getString(R.string.tip_apply_permision));
                androidx.room.w_2 request = w9.w_2.b(activity).t("android.permission.CAMERA");
                Intent intent = (Intent) this.b;
                request.e(new MultiCallback(this, 6, intent));
                return;
            }
            case 25: {
                AIHomeRecordCardActivity activity = (AIHomeRecordCardActivity) this.c;
                int initFlag = AIHomeRecordCardActivity.initFlag;
                String tag = activity.tag;
                ProgressDialogFragment loadingDialog = activity.loadingDialog;
                if (!loadingDialog.isAdded()) {
                    loadingDialog.setCancelable(false);
                    // An IllegalStateException from showing the dialog is only logged, and the
                    // auth request below is still sent.
                    try {
                        loadingDialog.show(activity.getSupportFragmentManager(), tag);
                    } catch (IllegalStateException e) {
                        LogUtil.logError(tag, "showLoadingDialog error");
                    }
                }
                AuthManagerHolder.instance.request((String) this.b, new CallbackDispatcher2(16, this));
                return;
            }
            default: {
                AIHomeRecordCardActivity activity = (AIHomeRecordCardActivity) this.c;
                AIHomeRecordCardActivity.showTipDialog(activity, activity.getString(R.string.ai_mem_enable_notification));
                androidx.room.w_2 request = w9.w_2.b(activity).t("android.permission.POST_NOTIFICATIONS");
                q_2 next = (q_2) this.b;
                request.e(new MultiCallback(this, 8, next));
                return;
            }
        }
    }

    @Override
    public boolean q() {
        return ((v2.b_2) this.b).q();
    }

    @Override
    public void removeListener(Object listener) {
        ((a0_2) listener).j(this);
    }

    @Override
    public String toString() {
        switch (this.a) {
            case 14:
                // With entries "a=1" and "b=2" this yields "SimpleName{a=1, b=2}". No entries give
                // "SimpleName{}".
                StringBuilder sb = new StringBuilder(100);
                sb.append(this.b.getClass().getSimpleName());
                sb.append('{');
                int size = ((ArrayList) this.c).size();
                for (int index = 0; index < size; index++) {
                    sb.append((String) ((ArrayList) this.c).get(index));
                    // No separator is added after the last entry.
                    if (index < size - 1) {
                        sb.append(", ");
                    }
                }
                sb.append('}');
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * The follow-up is posted with a 100 ms delay, not run inline.
     */
    public void v() {
        switch (this.a) {
            case 21:
                DefaultListenerHolder.defaultClickListener.postDelayedTask(new HomeActivityRunnable(this, (q_2) this.b, 0), 100L);
                return;
            default:
                DefaultListenerHolder.defaultClickListener.postDelayedTask(new AIHomeRecordCardRunnable(this, (q_2) this.b, 0), 100L);
                return;
        }
    }

    /**
     * Kinds 17 and 23 do nothing when checkLoginState returns true. Otherwise b runs behind the
     * loading dialog.
     */
    public void w() {
        switch (this.a) {
            case 17: {
                AIHomeActivity activity = (AIHomeActivity) this.c;
                int initFlag = AIHomeActivity.initFlag;
                if (activity.checkLoginState()) {
                    return;
                }
                activity.showLoadingAndRun(new RunnableCallback((Runnable) this.b, 0));
                return;
            }
            case 21:
                DefaultListenerHolder.defaultClickListener.postDelayedTask(new HomeActivityRunnable(this, (q_2) this.b, 1), 100L);
                return;
            case 23: {
                AIHomeRecordCardActivity activity = (AIHomeRecordCardActivity) this.c;
                int initFlag = AIHomeRecordCardActivity.initFlag;
                if (activity.checkLoginState()) {
                    return;
                }
                activity.showLoadingAndRun(new RunnableCallback((Runnable) this.b, 1));
                return;
            }
            default:
                DefaultListenerHolder.defaultClickListener.postDelayedTask(new AIHomeRecordCardRunnable(this, (q_2) this.b, 1), 100L);
                return;
        }
    }

    /**
     * The Message comes from the shared pool. send throws RemoteException when the target process
     * is gone.
     */
    public void x(int what, Bundle data, Messenger replyTo) throws RemoteException {
        Message message = Message.obtain();
        message.what = what;
        message.arg1 = 1;
        message.setData(data);
        message.replyTo = replyTo;
        ((Messenger) this.b).send(message);
    }

    /**
     * Null metadata clears the session's metadata. Otherwise the framework MediaMetadata is built
     * once and cached on metadataCompat.b.
     */
    public void y(MediaMetadataCompat metadataCompat) {
        MediaMetadata mediaMetadata;
        m_2 impl = (m_2) this.b;
        impl.f = metadataCompat;
        MediaSession session = impl.a;
        if (metadataCompat == null) {
            mediaMetadata = null;
        } else {
            if (metadataCompat.b == null) {
                Parcel parcel = Parcel.obtain();
                metadataCompat.writeToParcel(parcel, 0);
                // The parcel must be rewound to position 0 before reading back what was just
                // written.
                parcel.setDataPosition(0);
                metadataCompat.b = MediaMetadata.CREATOR.createFromParcel(parcel);
                parcel.recycle();
            }
            mediaMetadata = metadataCompat.b;
        }
        session.setMetadata(mediaMetadata);
    }
}
