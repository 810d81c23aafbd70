/*
 * Bundles many unrelated roles: the constructor used decides what payload, source and holder hold,
 * and kind records that choice. The role with a HashSet of ActivityHolder entries tracks the
 * connected Bluetooth device. In that role, updateDeviceInfo scans bonded devices through
 * getConnectedDevices, notifyConnectionChanged shows or hides each screen's device layout, and
 * onDeviceChanged starts auth and writes the device name. Other roles wrap a Room insert, a
 * rewindable image stream, an object pool, persisted text spans, a feedback review callback,
 * constraint layout measurement and a name-and-values printer. Each method casts the fields to its
 * own role's types, so it only works on an instance built by the matching constructor.
 */
package feature.usage;

import java.io.InputStream;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.os.Build;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.o0;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.room.RoomDatabase;

import binding.AIHomeBinding;
import databinding.AIHomeRecordCardBinding;

import app.callback2.ActivityHolder;
import app.callback2.FeedbackDialogRunnable;

import com.bumptech.glide.load.ImageHeaderParser;
import com.luck.picture.lib.entity.LocalMedia;
import com.selviro.ai.data.DeviceInfo;
import com.selviro.ai.data.response.CommonResponse;
import com.selviro.ai.data.response.TextReviewData;
import com.selviro.ai.database.FeatureAiDatabase;
import com.selviro.ai.database.entity.CallTransInfoEntity;
import com.selviro.ai.manager.AppConfig;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.AuthManager;
import com.selviro.ai.manager.AuthManagerHolder;
import com.selviro.ai.manager.UsageConfigHolder;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.AIHomeRecordCardActivity;
import com.selviro.ai.ui.FeedbackActivity;
import com.selviro.ai.ui.base.BaseActivity;

import app.dispatch.DispatchRunnable;

import app.audio.LogUtil;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import n5.v;

import app.translate.r_2;
import app.translate.u_2;

import retrofit2.Response;

import app.picture.AboutNavigator;
import app.picture.AppContext;
import app.picture.LoginUtils;

import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.Preconditions;
import com.luck.picture.lib.utils.SdkVersionUtils;

public final class DeviceManager2 implements p1.c_2, retrofit2.Callback, ke.b_2, v, t6.b_2, androidx.viewbinding.ViewBinding {
    public static DeviceManager2 instance;
    /**
     * Role tag from the constructor; only toString reads it, printing the name-and-values form for
     * 13 and Object's default text for anything else.
     */
    public final int kind;
    /**
     * Role-dependent slot whose type is whatever the chosen constructor stored; a method of
     * another role fails on it with ClassCastException.
     */
    public Object payload;
    public Object source;
    public Object holder;

    /**
     * Printer role: source and holder begin as the same head node, toString walks the chain
     * starting at that head's c link, and payload is the name printed before the braces.
     */
    public DeviceManager2(String name) {
        this.kind = 13;
        this.source = this.holder = new uj.a_2();
        this.payload = name;
    }

    /**
     * Snapshot of the spans already in text, grouped by class, keeping only classes that are keys
     * of classFilter. Example: text holding two StyleSpan and one URLSpan with only StyleSpan
     * registered gives source {StyleSpan: [first, second]}, and takeSpan later hands them out in
     * that order.
     */
    public DeviceManager2(Editable text, HashMap classFilter) {
        this.kind = 11;
        this.payload = text;
        this.holder = classFilter;
        Collection types = classFilter.keySet();
        // Classes are matched exactly through getClass, so a subclass of a registered class is not
        // collected.
        Object[] tags = text.getSpans(0, text.length(), Object.class);
        HashMap map = new HashMap(3);
        for (Object tag : tags) {
            Class type = tag.getClass();
            if (!types.contains(type)) continue;
            List arr = (List) map.get(type);
            if (arr == null) {
                arr = new ArrayList(3);
                map.put(type, arr);
            }
            arr.add(tag);
        }
        this.source = map;
    }

    public DeviceManager2(int offset, String charset, ArrayList arr, byte[] image) {
        this.kind = 10;
        this.payload = charset;
        // A null list becomes an empty list; otherwise holder is a read-only view of arr.
        this.holder = arr == null ? Collections.emptyList() : Collections.unmodifiableList(arr);
        this.source = image;
    }

    /**
     * Image source role: both arguments are null-checked before anything is stored, and the stream
     * is wrapped so c, d and g can each reread it from the start.
     */
    public DeviceManager2(InputStream stream, ArrayList parsers, ArrayPool arrayPool) {
        this.kind = 8;
        Preconditions.checkNotNull(arrayPool, "Argument must not be null");
        this.holder = arrayPool;
        Preconditions.checkNotNull(parsers, "Argument must not be null");
        this.source = parsers;
        this.payload = new InputStreamRewinder(stream, arrayPool);
    }

    public DeviceManager2(n5.b_2 device) {
        this.kind = 9;
        this.source = device;
        this.holder = new AtomicBoolean(false);
        // Schedules a task built from this instance to run once after 2000 ms on the scheduler
        // reached through device.c; payload keeps the returned future and holder starts as a false
        // flag.
        this.payload = ((u_2) device.c).d.schedule(new r_2(0, this), 2000, TimeUnit.MILLISECONDS);
    }

    /**
     * Argument order differs from field order: counter goes to payload, bytes to holder, seconds
     * to source, and id becomes kind; get builds instances through this constructor with id 12.
     */
    public DeviceManager2(Object counter, Object bytes, Object seconds, int id, boolean flag) {
        this.kind = id;
        this.payload = counter;
        this.holder = bytes;
        this.source = seconds;
    }

    public DeviceManager2(int kind, Object source, Object payload, Object holder) {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
        this.holder = holder;
    }

    public DeviceManager2(int kind) {
        this.kind = kind;
        // Kind 6 leaves all three slots null, and kind 7 falls through to set payload and holder
        // to the same empty list. Every other kind gets an empty listener set in holder plus a
        // UsageConfigHolder wrapping this in source; onDeviceChanged and notifyConnectionChanged
        // iterate that set.
        switch (kind) {
            default: {
                this.holder = new HashSet();
                this.source = new UsageConfigHolder(this);
                return;
            }
            case 6: {
                return;
            }
            case 7:
        }
        this.payload = this.holder = Collections.emptyList();
    }

    public DeviceManager2(Context context, LocationManager handler) {
        this.kind = 1;
        this.source = new o0();
        this.payload = context;
        this.holder = handler;
    }

    public DeviceManager2(FeatureAiDatabase db) {
        // Room role: insertCallTrans uses payload as the database and holder as the insert
        // adapter, and both are built on the same db.
        this.kind = 0;
        this.payload = db;
        this.holder = new EntityInsertAdapter(db, 0);
        this.source = new EntityDeleteAdapter(db, 0);
    }

    public DeviceManager2(w0.e_2 layout) {
        this.kind = 14;
        // Layout role: payload is a reused child list for collectMatchingChildren, holder is a
        // reused measure record for measureChild, and source is the root layout that
        // setChildMeasure updates.
        this.payload = new ArrayList();
        this.holder = new x0.b_2();
        this.source = layout;
    }

    /**
     * Returns a DeviceInfo for each bonded device that passes both reflective connection checks.
     * The list is empty when the connect permission is missing on API 31 and above, when there is
     * no default adapter, or when no device passes.
     */
    public static ArrayList getConnectedDevices() {
        ArrayList devices = new ArrayList();
        // Up to API 30 no runtime permission is checked here; above that BLUETOOTH_CONNECT must be
        // granted (result 0) or the scan is skipped.
        if (Build.VERSION.SDK_INT <= 30 || androidx.core.content.ContextCompat.checkSelfPermission(AppContext.context, "android.permission.BLUETOOTH_CONNECT") == 0) {
            Set<BluetoothDevice> bondedDevices = new HashSet<BluetoothDevice>();
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // A null default adapter iterates the empty set instead of throwing.
            for (BluetoothDevice device : bluetoothAdapter != null ? bluetoothAdapter.getBondedDevices() : bondedDevices) {
                String address = device.getAddress();
                boolean connected = false;
                if (LoginUtils.isValidAddress(address)) {
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    try {
                        // getConnectionState is called on the adapter, not on the device, so it
                        // gives the same answer for every device in this loop; only isConnected
                        // tells devices apart.
                        Method getConnectionState = BluetoothAdapter.class.getDeclaredMethod("getConnectionState", (Class<?>[]) null);
                        getConnectionState.setAccessible(true);
                        // 2 is the connected state
                        if (((Integer) getConnectionState.invoke(adapter, (Object[]) null)).intValue() == 2) {
                            BluetoothDevice remoteDevice;
                            BluetoothAdapter remoteAdapter;
                            if (LoginUtils.isValidAddress(address) && (remoteAdapter = BluetoothAdapter.getDefaultAdapter()) != null) {
                                // The device is looked up again by address so that isConnected
                                // runs on the remote-device object.
                                remoteDevice = remoteAdapter.getRemoteDevice(address);
                            } else {
                                remoteDevice = null;
                            }
                            if (remoteDevice != null) {
                                Method isConnected = BluetoothDevice.class.getDeclaredMethod("isConnected", (Class<?>[]) null);
                                getConnectionState.setAccessible(true);
                                connected = (Boolean) isConnected.invoke(remoteDevice, (Object[]) null);
                            }
                        }
                    }
                    catch (Exception exception) {
                        // Any reflection failure leaves connected false, so that device is dropped
                        // without aborting the scan of the others.
                        exception.printStackTrace();
                    }
                }
                if (!connected) continue;
                DeviceInfo info = new DeviceInfo();
                info.setMac(device.getAddress());
                info.setDeviceName(device.getName());
                // Only connected devices reach this point, so the flag is always true.
                info.setConnected(true);
                devices.add(info);
            }
        }
        return devices;
    }

    @Override
    public final boolean a(Object object) {
        if (object instanceof b6.b_2) {
            ((b6.b_2)object).a().a = true;
        }
        ((b6.c_2)this.holder).L(object);
        return ((p1.d_2)this.source).a(object);
    }

    @Override
    public final Object b() {
        Object object;
        // Takes a pooled object first and only creates one through payload's e when the pool is
        // empty; creation is logged when verbose logging (level 2) is enabled for the FactoryPools
        // tag.
        Object pooled = ((p1.d_2)this.source).b();
        if (pooled == null) {
            object = ((b6.a_2)this.payload).e();
            if (Log.isLoggable("FactoryPools", 2)) {
                // pooled is reused here to hold the new object's class for the log text.
                pooled = object.getClass();
                Log.v("FactoryPools", "Created new " + String.valueOf(pooled));
            }
        } else {
            object = pooled;
        }
        // Clears the flag that a sets to true, so a handed-out b6.b_2 starts with it false.
        if (object instanceof b6.b_2) {
            ((b6.b_2)object).a().a = false;
        }
        return object;
    }

    @Override
    public final int c() throws IOException {
        // Rewinds to the start before parsing because earlier reads of the same stream have moved
        // its position; the parser list and array pool come from the kind 8 constructor.
        List list = (List)this.source;
        InputStream stream = ((InputStreamRewinder)this.payload).rewindAndGet();
        return ImageHeaderParserUtils.getOrientation(list, stream, (ArrayPool)this.holder);
    }

    @Override
    public final Bitmap d(BitmapFactory.Options options) throws IOException {
        // Decoding also starts from a rewound stream, so it can follow c or g on the same
        // instance.
        InputStream stream = ((InputStreamRewinder)this.payload).rewindAndGet();
        return BitmapFactory.decodeStream(stream, null, options);
    }

    @Override
    public final void e(String item, String path) {
        ArrayList<LocalMedia> result = (ArrayList<LocalMedia>)this.payload;
        de.c_2 target = (de.c_2)this.source;
        ConcurrentHashMap<String, LocalMedia> media = (ConcurrentHashMap<String, LocalMedia>)this.holder;
        if (TextUtils.isEmpty(item)) {
            target.A(result);
            return;
        }
        LocalMedia localMedia = media.get(item);
        if (localMedia != null) {
            // On Android Q and later only paths inside app-specific storage are stored; on older
            // versions any path is set, even an empty or null one.
            if (SdkVersionUtils.isQ()) {
                if (!TextUtils.isEmpty(path) && (path.contains("Android/data/") || path.contains("data/user/"))) {
                    // LocalMedia derives its to-sandbox flag and available path from the sandbox path.
                    localMedia.setSandboxPath(path);
                }
            } else {
                localMedia.setSandboxPath(path);
            }
            // The item is removed even when its path was rejected, so a rejected path still counts
            // toward completion.
            media.remove(item);
        }
        if (media.size() == 0) {
            target.A(result);
        }
    }

    @Override
    public final void f() {
        ((InputStreamRewinder)this.payload).fixMarkLimits();
    }

    @Override
    public ImageHeaderParser.ImageType g() throws IOException {
        List list = (List)this.source;
        InputStream stream = ((InputStreamRewinder)this.payload).rewindAndGet();
        return ImageHeaderParserUtils.getType(list, stream, (ArrayPool)this.holder);
    }

    @Override
    public final Object get() {
        // Each call asks the three providers for fresh values and builds a new HomeHolder through
        // the five-argument constructor with kind 12.
        Context context = (Context)((zg.a_2)this.payload).get();
        Object secondArg = ((zg.a_2)this.holder).get();
        Object thirdArg = ((cc.a_2)this.source).get();
        return new HomeHolder(context, secondArg, thirdArg, 12, false);
    }

    @Override
    public final View getRoot() {
        // View-binding role: payload must hold the root ConstraintLayout.
        return (ConstraintLayout)this.payload;
    }

    public final long insertCallTrans(CallTransInfoEntity entity) {
        // The insert runs inside a Room transaction and is marked successful only after j returns.
        // endTransaction in finally then commits or rolls back, and an exception from j propagates
        // after the rollback. Returns the id the adapter reports for the new row.
        RoomDatabase db = (RoomDatabase)this.payload;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        long id;
        try {
            id = ((EntityInsertAdapter)this.holder).j(entity);
            db.setTransactionSuccessful();
        }
        finally {
            db.endTransaction();
        }
        return id;
    }

    public void onDeviceChanged(DeviceInfo deviceInfo) {
        // deviceInfo must be non-null, because getMac is called on it before any null check below.
        // When auth is enabled, the MAC is sent with its colons removed and its letters
        // lower-cased.
        AuthManager authManager = AuthManagerHolder.instance;
        authManager.setDeviceId(deviceInfo.getMac());
        String mac = deviceInfo.getMac();
        if (AppConfigHolder.appConfig.authEnabled) {
            authManager.startAuth("39", "1", mac.replace(":", "").toLowerCase(Locale.ROOT), new cc.a_2(6));
        }
        // payload keeps the current device for this role.
        this.payload = deviceInfo;
        LogUtil.logInfo("DeviceManager", "notifyCurrentDeviceChange = " + deviceInfo);
        Iterator iterator = ((HashSet)this.holder).iterator();
        while (iterator.hasNext()) {
            ActivityHolder activityHolder = (ActivityHolder)iterator.next();
            // Action 0 breaks out of the switch to the AIHomeActivity update below; every other
            // action updates an AIHomeRecordCardActivity inside default and continues.
            switch (activityHolder.action) {
                default: {
                    if (!AppConfigHolder.appConfig.deviceFeatureEnabled) continue;
                    if (deviceInfo == null) continue;
                    BaseActivity activity = (AIHomeRecordCardActivity)activityHolder.activity;
                    ((AIHomeRecordCardBinding)activity.binding).tvDeviceName.setText(deviceInfo.getDeviceName());
                    continue;
                }
                case 0: 
            }
            if (!AppConfigHolder.appConfig.deviceFeatureEnabled) continue;
            if (deviceInfo == null) continue;
            BaseActivity activity = (AIHomeActivity)activityHolder.activity;
            ((AIHomeBinding)activity.binding).tvDeviceName.setText(deviceInfo.getDeviceName());
        }
    }

    /** Re-reads the connected devices after a Bluetooth connection change. */
    public void refresh() {
        updateDeviceInfo();
    }

    /**
     * Refreshes connection state only when the device feature is on and Bluetooth access is
     * allowed. With no connected device, every screen's device layout is hidden and payload is
     * cleared. Otherwise the layouts are shown and, when not yet authorized, the first connected
     * device becomes current through onDeviceChanged.
     */
    public void updateDeviceInfo() {
        AppConfig appConfig = AppConfigHolder.appConfig;
        if (appConfig.deviceFeatureEnabled && (Build.VERSION.SDK_INT <= 30 || androidx.core.content.ContextCompat.checkSelfPermission(AppContext.context, "android.permission.BLUETOOTH_CONNECT") == 0)) {
            // getConnectedDevices runs here and again below, so the second result is checked for
            // emptiness again before get(0).
            if (getConnectedDevices().isEmpty()) {
                this.notifyConnectionChanged(false);
                this.payload = null;
                return;
            }
            this.notifyConnectionChanged(true);
            if (appConfig.deviceFeatureEnabled) {
                AuthManager authManager = AuthManagerHolder.instance;
                // The whole condition holds exactly when isAuth is false, whatever the device id.
                if ((!authManager.deviceId.equals(AboutNavigator.getLocalDeviceId(AppContext.context)) || !authManager.isAuth()) && !authManager.isAuth()) {
                    ArrayList list = DeviceManager2.getConnectedDevices();
                    if (!list.isEmpty()) {
                        DeviceInfo deviceInfo = (DeviceInfo)list.get(0);
                        LogUtil.logDebug("DeviceManager", "updateDeviceInfo deviceInfo = " + deviceInfo);
                        this.onDeviceChanged(deviceInfo);
                    }
                }
            }
        }
    }

    /**
     * Hands out the spans captured at construction per class, first to last. Once a registered
     * class runs out, a new tg.c_2 is returned; an unregistered class throws. Example: with two
     * stored spans of a class, calls one and two return them and call three returns a new object.
     */
    public Object takeSpan(Class type) {
        List spans = (List)((HashMap)this.source).get(type);
        if (spans != null && spans.size() > 0) {
            return spans.remove(0);
        }
        if (((Map)this.holder).get(type) == null) {
            throw new IllegalStateException("Requested type `" + type.getName() + "` was not registered, use PersistedSpans.Builder#persistSpan method to register");
        }
        return new tg.c_2();
    }

    /**
     * Copies the widget's two behaviors and current sizes into the reused measure record in holder
     * and lets measurer fill in results. It then applies them back to the widget and returns the
     * record's i flag.
     */
    public boolean measureChild(int type, w0.d_2 widget, z0.d_2 measurer) {
        x0.b_2 measure = (x0.b_2)this.holder;
        int[] behaviors = widget.p0;
        int[] matchDefaults = widget.s;
        measure.a = behaviors[0];
        measure.b = behaviors[1];
        measure.c = widget.n();
        measure.d = widget.k();
        measure.i = false;
        measure.j = type;
        int horizontalMatch = measure.a == 3 ? 1 : 0;
        int verticalMatch = measure.b == 3 ? 1 : 0;
        int horizontalRatio = horizontalMatch != 0 && widget.W > 0.0f ? 1 : 0;
        int verticalRatio = verticalMatch != 0 && widget.W > 0.0f ? 1 : 0;
        // A dimension whose behavior is 3, with W above 0 and matching default 4, is passed to
        // measurer as behavior 1; the same W is tested for both axes.
        if (horizontalRatio != 0 && matchDefaults[0] == 4) {
            measure.a = 1;
        }
        if (verticalRatio != 0 && matchDefaults[1] == 4) {
            measure.b = 1;
        }
        measurer.b(widget, measure);
        // Results come back in e, f, h and g and are written to the widget in that order.
        widget.J(measure.e);
        widget.G(measure.f);
        widget.D = measure.h;
        widget.D(measure.g);
        // j is reset so the shared record does not carry this call's type into the next call.
        measure.j = 0;
        return measure.i;
    }

    /**
     * Shows (VISIBLE, 0) or hides (GONE, 8) the device layout on each registered screen; action 0
     * means AIHomeActivity and any other action means AIHomeRecordCardActivity. A screen is left
     * alone when the device feature is off or when auth is held for the local device id.
     */
    public void notifyConnectionChanged(boolean connected) {
        LogUtil.logInfo("DeviceManager", "notifyHaveDeviceConnected = " + connected);
        Iterator iterator = ((HashSet)this.holder).iterator();
        while (iterator.hasNext()) {
            int visibility;
            ActivityHolder activityHolder = (ActivityHolder)iterator.next();
            switch (activityHolder.action) {
                default: {
                    if (!AppConfigHolder.appConfig.deviceFeatureEnabled) continue;
                    AuthManager authManager = AuthManagerHolder.instance;
                    if (authManager.deviceId.equals(AboutNavigator.getLocalDeviceId(AppContext.context)) && authManager.isAuth()) continue;
                    BaseActivity activity = (AIHomeRecordCardActivity)activityHolder.activity;
                    View view = ((AIHomeRecordCardBinding)activity.binding).layoutDevice;
                    visibility = connected ? 0 : 8;
                    view.setVisibility(visibility);
                    continue;
                }
                case 0: 
            }
            if (!AppConfigHolder.appConfig.deviceFeatureEnabled) continue;
            AuthManager authManager = AuthManagerHolder.instance;
            if (authManager.deviceId.equals(AboutNavigator.getLocalDeviceId(AppContext.context)) && authManager.isAuth()) continue;
            BaseActivity activity = (AIHomeActivity)activityHolder.activity;
            View view = ((AIHomeBinding)activity.binding).layoutDevice;
            visibility = connected ? 0 : 8;
            view.setVisibility(visibility);
        }
    }

    /**
     * Removes every captured span from the text in payload; the lists in source are not emptied,
     * so takeSpan can still hand out spans removed here.
     */
    public void removeAllSpans() {
        for (Map.Entry entry : (Set<Map.Entry>)((HashMap)this.source).entrySet()) {
            List list = (List)entry.getValue();
            if (list == null || list.size() <= 0) continue;
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Object span = iterator.next();
                ((Spannable)this.payload).removeSpan(span);
            }
        }
    }

    @Override
    public final void onFailure(retrofit2.Call call, Throwable throwable) {
        FeedbackActivity activity = (FeedbackActivity)this.source;
        String firstText = (String)this.payload;
        String secondText = (String)this.holder;
        activity.runOnUiThread(new DispatchRunnable(3, activity, firstText, secondText));
    }

    @Override
    public final void onResponse(retrofit2.Call call, Response httpResponse) {
        FeedbackActivity activity = (FeedbackActivity)this.source;
        Object body;
        CommonResponse response;
        boolean through;
        if (httpResponse.isSuccessful() && (body = httpResponse.body()) != null && (response = (CommonResponse)body).getErrorCode() == 0 && response.getData() != null) {
            through = ((TextReviewData)response.getData()).isThrough();
        } else {
            through = true;
        }
        if (through) {
            String firstText = (String)this.payload;
            String secondText = (String)this.holder;
            activity.runOnUiThread(new DispatchRunnable(3, activity, firstText, secondText));
        } else {
            activity.runOnUiThread(new FeedbackDialogRunnable(activity, 1));
            activity.showToast(activity.getString(2131821341));
        }
    }

    /**
     * Applies width and height to cl with its minimums b0 and c0 set to 0 during the change, then
     * restores them with negatives clamped to 0. cl is then reassigned to the root layout in
     * source, so t0 and P apply to that root, not to the argument.
     */
    public void setChildMeasure(w0.e_2 cl, int level, int width, int height) {
        int minWidth = cl.b0;
        int minHeight = cl.c0;
        cl.b0 = 0;
        cl.c0 = 0;
        cl.J(width);
        cl.G(height);
        cl.b0 = minWidth < 0 ? 0 : minWidth;
        cl.c0 = minHeight < 0 ? 0 : minHeight;
        cl = (w0.e_2)this.source;
        cl.t0 = level;
        cl.P();
    }

    /**
     * Refills the reused list in payload with children of cl whose first or second behavior is 3,
     * then sets cl.s0.b to true.
     */
    public void collectMatchingChildren(w0.e_2 cl) {
        ArrayList<w0.d_2> children = (ArrayList<w0.d_2>)this.payload;
        children.clear();
        int count = cl.q0.size();
        for (int index = 0; index < count; ++index) {
            w0.d_2 child = (w0.d_2)cl.q0.get(index);
            int[] behaviors = child.p0;
            if (behaviors[0] != 3 && behaviors[1] != 3) continue;
            children.add(child);
        }
        cl.s0.b = true;
    }

    /**
     * Kind 13 prints name{n1=v1, v2}, where an entry with a null name prints only its value. An
     * array value is wrapped in a one-element array and deepToString's outer brackets are cut off,
     * so int[]{1, 2} prints as [1, 2] instead of its identity text.
     */
    public String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 13: 
        }
        StringBuilder builder = new StringBuilder(32);
        builder.append((String)this.payload);
        builder.append('{');
        uj.a_2 valueHolder = (uj.a_2)((uj.a_2)this.holder).c;
        String separator = "";
        while (valueHolder != null) {
            Object value = valueHolder.b;
            builder.append(separator);
            String name = (String)valueHolder.a;
            if (name != null) {
                builder.append(name);
                builder.append('=');
            }
            if (value != null && value.getClass().isArray()) {
                String text = Arrays.deepToString(new Object[]{value});
                builder.append(text, 1, text.length() - 1);
            } else {
                builder.append(value);
            }
            valueHolder = (uj.a_2)valueHolder.c;
            separator = ", ";
        }
        builder.append('}');
        return builder.toString();
    }
}
