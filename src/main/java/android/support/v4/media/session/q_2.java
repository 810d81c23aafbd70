/*
 * Bundles many unrelated small roles into one final class: the int a chooses the role, and the two
 * Object slots b and c hold whatever that role needs. Each constructor fixes a and fills b and c.
 * Kind 0 builds a framework media session with its media-button receiver, kind 9 links a
 * data-binding field to LiveData, and kind 14 collects name=value entries for toString. The
 * owner/kind/value constructor carries an activity plus a payload for dialog, permission and auth
 * callbacks. Methods cast b and c to the types their role expects, so calling a method on an
 * instance built for another role throws ClassCastException.
 */
package android.support.v4.media.session;
import androidx.lifecycle.LiveData;

import helper.ViewModelProviderHelper;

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

import androidx.databinding.ViewDataBinding;
import androidx.databinding.WeakListener;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;
import androidx.media.session.MediaButtonReceiver;
import androidx.room.r0_2;

import app.audio.DefaultListenerHolder;
import app.picture.ToastUtils2;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.PermissionBuilder;
import app.audio.LogUtil;
import app.callback.CallbackDispatcher;
import app.callback.CallbackDispatcher2;
import app.callback2.AIHomeRecordCardRunnable;
import app.callback2.HomeActivityRunnable;
import app.callback2.MultiCallback;
import app.callback2.RunnableCallback;
import app.callback2.SuccessCallback;
import app.callback2.SuccessCallback3;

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

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Implements five callback interfaces at once. Where more than one role uses a callback, it
 * switches on a, and the default branch covers every kind not listed, so an unexpected kind falls
 * through to the last role's casts.
 */
public final class q_2 implements OnCompleteListener, Observer, androidx.databinding.ObservableReference, DialogCallback, StatusCallback {
    // 320dp converted to pixels, computed once
    public static int d;
    // selects which of the behaviours below this instance performs
    public final int a;
    /**
     * Role-dependent first slot: the media session wrapper (kind 0), the WeakListener (9), the
     * described object (14), the database (11), or the weak pending-flag map (single-int default).
     * For the callback kinds it holds a payload such as an Intent, String, Runnable, chat item or
     * chained q_2.
     */
    public Object b;
    /**
     * Role-dependent second slot: usually the owning activity, a CallbackDispatcher2 or a parent
     * q_2. It is the weak lifecycle-owner reference for kind 9, the entry list for kinds 0 and 14,
     * the identity set for kind 11, or the completion-source map.
     */
    public Object c;

    /**
     * Records only the kind; b and c stay null until a caller assigns them.
     */
    public q_2(int kind, boolean flag) {
        this.a = kind;
    }

    /**
     * Used by the callback roles: c is what the callbacks act on (an activity, a
     * CallbackDispatcher2 or a parent q_2), and b is the extra value they need.
     */
    public q_2(Object owner, int kind, Object value) {
        this.a = kind;
        this.c = owner;
        this.b = value;
    }

    public q_2(int kind) {
        this.a = kind;
        // Kind 15 keeps a SparseIntArray beside the Play services availability singleton. Every
        // other kind gets two synchronized weak-keyed maps, whose entries vanish once nothing else
        // holds their keys. The wrappers serialise single calls but not iteration, which is why A
        // copies the maps under their locks.
        switch (kind) {
            case 15:
                GoogleApiAvailability defaultInstance = GoogleApiAvailability.getInstance();
                this.b = new SparseIntArray();
                this.c = defaultInstance;
                break;
            default:
                this.b = Collections.synchronizedMap(new WeakHashMap());
                this.c = Collections.synchronizedMap(new WeakHashMap());
                break;
        }
    }

    public q_2(Object instance) {
        this.a = 14;
        // Fails fast with NullPointerException on a null instance, since toString later calls
        // getClass on it.
        java.util.Objects.requireNonNull(instance);
        this.b = instance;
        this.c = new ArrayList();
    }

    public q_2(r0_2 database) {
        this.a = 11;
        this.b = database;
        // An identity-backed set compares members by reference, so two equal but distinct objects
        // are both kept.
        Set set = Collections.newSetFromMap(new IdentityHashMap());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(set, "newSetFromMap(...)");
        this.c = set;
    }

    public q_2(EditText editText) {
        this.a = 13;
        this.b = editText;
        // The emoji helper installs its text watcher on the EditText and sets the shared emoji
        // editable factory, which is created once.
        this.c = new androidx.emoji2.viewsintegration.EmojiEditTextHelper(editText);
    }

    /**
     * A null context throws IllegalArgumentException from the else branch, before b is set.
     */
    public q_2(Context context) {
        this.a = 0;
        this.c = new ArrayList();
        if (context != null) {
            if (TextUtils.isEmpty("MediaSessionManager")) {
                throw new IllegalArgumentException("tag must not be null or empty");
            }
            ComponentName componentName = null;
            // From API 31 a PendingIntent must state its mutability, so FLAG_MUTABLE is passed
            // there and no flag on older releases.
            int receiverFlag = Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0;
            Intent intent = new Intent("android.intent.action.MEDIA_BUTTON");
            intent.setPackage(context.getPackageName());
            // Only receivers in this package answering MEDIA_BUTTON count. Exactly one gives a
            // component; zero or several leave componentName null, and the session then gets no
            // media-button PendingIntent.
            List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
            int size = receivers.size();
            if (size == 1) {
                ResolveInfo resolveInfo = receivers.get(0);
                componentName = new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
            } else if (receivers.size() > 1) {
                Log.w("MediaButtonReceiver", "More than one BroadcastReceiver that handles android.intent.action.MEDIA_BUTTON was found, returning null.");
            }
            // Reached in both the zero and the many case, so with several receivers both warnings
            // are logged.
            if (componentName == null) {
                Log.w("MediaSessionCompat", "Couldn't find a unique registered media button receiver in the given context.");
            }
            PendingIntent pendingIntent = componentName != null ? PendingIntent.getBroadcast(context, 0, new Intent("android.intent.action.MEDIA_BUTTON").setComponent(componentName), receiverFlag) : null;
            int sdkInt = Build.VERSION.SDK_INT;
            // From API 29 the g_2 helper supplies the session; below that it is built directly
            // with the tag.
            MediaSession session = sdkInt >= 29 ? g_2.a(context) : new MediaSession(context, "MediaSessionManager");
            // API levels are checked from highest to lowest, so API 30 gets o_2, API 28 gets n_2
            // and API 27 gets m_2.
            if (sdkInt >= 29) {
                this.b = new o_2(session);
            } else if (sdkInt >= 28) {
                this.b = new n_2(session);
            } else {
                this.b = new m_2(session);
            }
            // Session callbacks go to the current thread's looper when it has one, otherwise to
            // the main looper, so construction on a looper-less thread still has a handler.
            Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
            h callback = new h();
            // The cast succeeds only if the chosen wrapper is an m_2; its field a is the framework
            // MediaSession, which y also uses.
            m_2 impl = (m_2) this.b;
            impl.d(callback, handler);
            impl.a.setMediaButtonReceiver(pendingIntent);
            ConcurrentHashMap callbacks = new ConcurrentHashMap();
            MediaSessionCompat.Token token = ((m_2) this.b).b;
            new f_2(context, token);
            // d is static, so only the first construction measures it and later instances return
            // here, keeping the first context's display density.
            if (d != 0) {
                return;
            }
            // Unit 1 is density-independent pixels, and adding 0.5 before the int cast rounds to
            // nearest. For example, density 2.625 gives 840.0 + 0.5 = 840.5, cast to 840; density
            // 1.5 gives 480.5, cast to 480.
            d = (int) (TypedValue.applyDimension(1, 320.0f, context.getResources().getDisplayMetrics()) + 0.5f);
        } else {
            throw new IllegalArgumentException("context must not be null");
        }
    }

    /**
     * The WeakListener holds the binding weakly and reports to this instance; c stays null until
     * setLifecycleOwner stores a weak owner reference.
     */
    public q_2(ViewDataBinding binding, int localFieldId, ReferenceQueue referenceQueue) {
        this.a = 9;
        this.c = null;
        this.b = new WeakListener(binding, localFieldId, this, referenceQueue);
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

    /**
     * Sets this class's loader on the bundle so that Parcelable values of app classes can be found
     * when it is unparcelled; a null bundle is ignored.
     */
    public static void o(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        bundle.setClassLoader(q_2.class.getClassLoader());
    }

    /**
     * Returns null for a null bundle or one whose content cannot be unparcelled; otherwise returns
     * the same bundle.
     */
    public static Bundle z(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        o(bundle);
        try {
            // isEmpty forces the lazy unparcel, so a bad Parcelable surfaces here as
            // BadParcelableException rather than later in a caller.
            bundle.isEmpty();
            return bundle;
        } catch (BadParcelableException e) {
            Log.e("MediaSessionCompat", "Could not unparcel the data.");
            return null;
        }
    }

    public void A(boolean includeAll, Status status) {
        HashMap pending;
        // Each map is copied inside its own synchronized block, so iteration runs on a private
        // snapshot that concurrent puts or removes cannot disturb.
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
        // This loop fails each recorded completion source whose flag is true, or all of them when
        // includeAll is set, with an ApiException carrying status. trySetException leaves an
        // already finished source as it is.
        for (Map.Entry entry : (Set<Map.Entry>) completionSources.entrySet()) {
            if (includeAll || ((Boolean) entry.getValue()).booleanValue()) {
                ((TaskCompletionSource) entry.getKey()).trySetException(new ApiException(status));
            }
        }
    }

    @Override
    public void onError(int code, String message) {
        // Kind 20 reports to AIHomeActivity and every other kind to AIHomeRecordCardActivity; both
        // hide the loading dialog before showing the error with the given code and message.
        switch (this.a) {
            case 20: {
                AIHomeActivity activity = (AIHomeActivity) this.c;
                int initFlag = AIHomeActivity.initFlag;
                activity.hideLoadingDialog();
                AIHomeActivity.showErrorDialog(activity, code, message);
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

    @Override
    public void addListener(Object listener) {
        a0_2 liveData = (a0_2) listener;
        LifecycleOwner owner = null;
        Reference ownerRef = (WeakReference) this.c;
        if (ownerRef == null) {
            owner = null;
        } else {
            owner = (LifecycleOwner) ownerRef.get();
        }
        if (owner != null) {
            liveData.e(owner, this);
        }
    }

    @Override
    public void onComplete(Task task) {
        ((Map) ((q_2) this.c).c).remove((TaskCompletionSource) this.b);
    }

    /**
     * Appends one name=value entry to the list read by toString; entries keep insertion order, and
     * duplicate names are all kept.
     */
    public void d(Object value, String name) {
        String entry = ViewModelProviderHelper.concat(name, "=", String.valueOf(value));
        ((ArrayList) this.c).add(entry);
    }

    @Override
    public void onStart() {
        // Both activities follow the same flow: hide the loading dialog, then show the card-switch
        // confirmation unless that dialog is already added, since showing an added DialogFragment
        // again throws.
        switch (this.a) {
            case 20: {
                AIHomeActivity activity = (AIHomeActivity) this.c;
                int initFlag = AIHomeActivity.initFlag;
                activity.hideLoadingDialog();
                ConfirmDialogFragment dialog = activity.messageDialog;
                if (dialog.isAdded()) {
                    return;
                }
                dialog.iconResId = 0;
                // Back press and outside touches do not dismiss it, so the user leaves only
                // through confirm or the cancel button enabled by showCancel.
                dialog.setCancelable(false);
                dialog.showCancel = true;
                dialog.title = activity.getString(R.string.AI_AUTH_TITLE_INFORMATION);
                dialog.message = activity.getString(R.string.au_switch_credit_card);
                dialog.confirmText = activity.getString(R.string.Confirm);
                dialog.callback = new app.callbacks.CallbackDispatcher(14, activity);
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
                dialog.iconResId = 0;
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
     * Moves the LiveData link from the old owner to the new one. j is called only if an old owner
     * is still reachable, and e only for a non-null new owner. With no LiveData target yet, only
     * the reference is stored.
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
        LifecycleOwner previousOwner = null;
        Reference ownerRef = (WeakReference) this.c;
        if (ownerRef != null) {
            previousOwner = (LifecycleOwner) ownerRef.get();
        }
        a0_2 liveData = (a0_2) ((WeakListener) this.b).getTarget();
        if (liveData != null) {
            if (previousOwner != null) {
                liveData.j(this);
            }
            if (owner != null) {
                liveData.e(owner, this);
            }
        }
        // A null owner leaves c as it was, so the previous weak reference stays in place.
        if (owner != null) {
            this.c = new WeakReference(owner);
        }
    }

    @Override
    public void onAuthorized() {
        // Feature flags are refreshed before SDK start. The MultiCallback kind, 1 for the home
        // screen and 5 for the record card screen, carries the caller's success callback held in
        // b.
        switch (this.a) {
            case 20: {
                AIHomeActivity activity = (AIHomeActivity) this.c;
                SuccessCallback3 callback = (SuccessCallback3) this.b;
                int initFlag = AIHomeActivity.initFlag;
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

    @Override
    public void onComplete() {
        // When not logged in, the user gets a cancel toast and nothing else; otherwise
        // AuthPayActivity is started with device details taken from AppConfig and the auth
        // manager.
        switch (this.a) {
            case 20: {
                AIHomeActivity activity = (AIHomeActivity) this.c;
                int initFlag = AIHomeActivity.initFlag;
                activity.hideLoadingDialog();
                if (!PlaybackStrategy.LOW_PRIORITY.loggedIn) {
                    ToastUtils2.show(activity, activity.getString(R.string.sbp_cancel_operation));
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
                if (!PlaybackStrategy.LOW_PRIORITY.loggedIn) {
                    ToastUtils2.show(activity, activity.getString(R.string.sbp_cancel_operation));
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
     * Drops both references so this instance no longer keeps its owner or payload reachable; any
     * later callback that casts b or c then meets null.
     */
    public void m() {
        this.b = null;
        this.c = null;
    }

    @Override
    public void onCancel() {
        // Kinds 16, 18, 19, 24 and 25 ignore cancel; every other kind, 22 included, hands on to v
        // of the chained q_2 in b.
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

    @Override
    public void onChanged(Object value) {
        // When the binding has been collected, the listener unregisters itself. Otherwise the
        // change is forwarded with the local field id, the current target and 0.
        WeakListener reference = (WeakListener) this.b;
        ViewDataBinding binding = (ViewDataBinding) reference.get();
        if (binding == null) {
            reference.unregister();
        }
        if (binding != null) {
            binding.handleFieldChange(reference.getLocalFieldId(), reference.getTarget(), 0);
        }
    }

    @Override
    public void onConfirm() {
        switch (this.a) {
            // Kind 16: c is a CallbackDispatcher2 whose target is the AIDrawActivity. The saving
            // dialog is shown unless already added, then storage write permission is requested,
            // with the result going to MultiCallback kind 0 along with the chat item from b.
            case 16: {
                CallbackDispatcher2 dispatcher = (CallbackDispatcher2) this.c;
                AIDrawActivity activity = (AIDrawActivity) dispatcher.target;
                String saving = activity.getString(R.string.ai_dialog_saving);
                LoadingDialog tipDialog = activity.tipDialog;
                if (!tipDialog.isAdded()) {
                    tipDialog.title = activity.getString(R.string.ai_dialog_waiting);
                    tipDialog.message = saving;
                    tipDialog.show(activity.getSupportFragmentManager(), activity.tag);
                }
                PermissionBuilder request = PermissionX.init((AIDrawActivity) dispatcher.target).permissions("android.permission.WRITE_EXTERNAL_STORAGE");
                AIChatListItem item = (AIChatListItem) this.b;
                request.request(new MultiCallback(this, 0, item));
                return;
            }
            // Kinds 18 and 24 show the permission tip, ask for CAMERA through PermissionX, and
            // pass the Intent from b to MultiCallback kinds 2 and 6, which receive the result.
            case 18: {
                AIHomeActivity activity = (AIHomeActivity) this.c;
                AIHomeActivity.showTipDialog(activity, activity.getString(R.string.tip_apply_permision));
                PermissionBuilder request = PermissionX.init(activity).permissions("android.permission.CAMERA");
                Intent intent = (Intent) this.b;
                request.request(new MultiCallback(this, 2, intent));
                return;
            }
            // Kind 19 shows loading and sends the String in b to the auth manager; the result
            // returns to this instance through CallbackDispatcher kind 13.
            case 19: {
                AIHomeActivity activity = (AIHomeActivity) this.c;
                int initFlag = AIHomeActivity.initFlag;
                activity.showLoadingDialog();
                AuthManagerHolder.instance.request((String) this.b, new app.callbacks.CallbackDispatcher(13, this));
                return;
            }
            // Kind 22 and the default branch explain and request notification permission, passing
            // the chained q_2 from b to MultiCallback kinds 4 and 8.
            case 22: {
                AIHomeActivity activity = (AIHomeActivity) this.c;
                AIHomeActivity.showTipDialog(activity, activity.getString(R.string.ai_mem_enable_notification));
                PermissionBuilder request = PermissionX.init(activity).permissions("android.permission.POST_NOTIFICATIONS");
                q_2 next = (q_2) this.b;
                request.request(new MultiCallback(this, 4, next));
                return;
            }
            case 24: {
                AIHomeRecordCardActivity activity = (AIHomeRecordCardActivity) this.c;
                AIHomeRecordCardActivity.showTipDialog(activity, activity.getString(R.string.tip_apply_permision));
                PermissionBuilder request = PermissionX.init(activity).permissions("android.permission.CAMERA");
                Intent intent = (Intent) this.b;
                request.request(new MultiCallback(this, 6, intent));
                return;
            }
            case 25: {
                AIHomeRecordCardActivity activity = (AIHomeRecordCardActivity) this.c;
                int initFlag = AIHomeRecordCardActivity.initFlag;
                String tag = activity.tag;
                ProgressDialogFragment loadingDialog = activity.loadingDialog;
                if (!loadingDialog.isAdded()) {
                    loadingDialog.setCancelable(false);
                    // show throws IllegalStateException once the activity's state is saved;
                    // catching and logging it lets the auth request below still run.
                    try {
                        loadingDialog.show(activity.getSupportFragmentManager(), tag);
                    } catch (IllegalStateException e) {
                        LogUtil.logError(tag, "showLoadingDialog error");
                    }
                }
                // The result returns to this instance through CallbackDispatcher2 kind 16.
                AuthManagerHolder.instance.request((String) this.b, new CallbackDispatcher2(16, this));
                return;
            }
            default: {
                AIHomeRecordCardActivity activity = (AIHomeRecordCardActivity) this.c;
                AIHomeRecordCardActivity.showTipDialog(activity, activity.getString(R.string.ai_mem_enable_notification));
                PermissionBuilder request = PermissionX.init(activity).permissions("android.permission.POST_NOTIFICATIONS");
                q_2 next = (q_2) this.b;
                request.request(new MultiCallback(this, 8, next));
                return;
            }
        }
    }

    @Override
    public void removeListener(Object listener) {
        ((a0_2) listener).j(this);
    }

    @Override
    public String toString() {
        // Only kind 14 builds the summary. For example, entries "x=1" and "y=2" on an object of
        // class Foo give "Foo{x=1, y=2}", and no entries give "Foo{}"; other kinds use Object's
        // default.
        switch (this.a) {
            case 14:
                StringBuilder sb = new StringBuilder(100);
                sb.append(this.b.getClass().getSimpleName());
                sb.append('{');
                int size = ((ArrayList) this.c).size();
                for (int index = 0; index < size; index++) {
                    sb.append((String) ((ArrayList) this.c).get(index));
                    // The separator goes between entries only, never after the last one.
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
     * Posts through DefaultListenerHolder's click listener with a 100 ms delay. Kind 21 posts the
     * home-screen runnable and every other kind the record-card runnable, each built with variant
     * 0 and the chained q_2 in b.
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
     * Kinds 17 and 23 stop when their check returns true; otherwise they wrap the Runnable in b
     * and hand it on. Kind 21 and the default branch post like v, but with variant 1.
     */
    public void w() {
        switch (this.a) {
            case 17: {
                AIHomeActivity activity = (AIHomeActivity) this.c;
                if (activity.checkAuthAndNetwork()) {
                    return;
                }
                activity.checkAuthThen(new RunnableCallback((Runnable) this.b, 0));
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
     * Sends one pooled message with the given code, data and reply Messenger through the Messenger
     * in b. arg1 is always 1, and a dead remote raises RemoteException to the caller.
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
     * Keeps the compat metadata on the wrapper and pushes its framework form to the session; a
     * null argument clears both.
     */
    public void y(MediaMetadataCompat metadataCompat) {
        MediaMetadata mediaMetadata;
        m_2 impl = (m_2) this.b;
        impl.f = metadataCompat;
        MediaSession session = impl.a;
        if (metadataCompat == null) {
            mediaMetadata = null;
        } else {
            // getMediaMetadata builds the framework MediaMetadata once (through a rewound
            // parcel) and caches it on metadataCompat.
            mediaMetadata = (MediaMetadata) metadataCompat.getMediaMetadata();
        }
        session.setMetadata(mediaMetadata);
    }
}
