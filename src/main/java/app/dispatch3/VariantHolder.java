/*
 * Wraps one object in value behind many unrelated interfaces, with kind recording which use a
 * constructor set up. Each interface method casts value to the type it needs and mostly ignores
 * kind, so it works only on a holder built for that use; any other holder fails the cast.
 * toString, equals and hashCode give value semantics only for kind 23, and p() branches on kind
 * 10. The uses cover stream reading and skipping, transport-stream reader selection and caption
 * parsing, an SQLite driver, event cleanup, hour labels, permission splitting and camera session
 * failure handling.
 */
package app.dispatch3;
import androidx.lifecycle.c0_2;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Size;
import android.view.GestureDetector;

import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk;
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;
import androidx.fragment.app.FragmentActivity;

import app.callback2.CallbackDispatcher3;

import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.google.android.exoplayer2.Format;
import com.google.android.gms.location.LocationAvailability;
import com.luck.picture.lib.entity.LocalMedia;

import ib.f0_2;
import ib.r0_2;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

import app.translate.k0_2;

import app.picture.n6_2;
import app.picture.r8_2;

public final class VariantHolder implements k5.s_2, k5.c0_2, n6.b_2,
        n5.k_2,
        g8.e_2,
        c0.c_2,
        qj.e_2,
        a9.h,
        y6.b_2, t6.b_2, androidx.sqlite.SQLiteDriver,
        e.a_2 {

    /**
     * Read by the constructors, toString, equals, hashCode and p(). Other methods rely only on the
     * runtime type of value.
     */
    public final int kind;

    public Object value;

    public VariantHolder(int kind) {
        this.kind = kind;

        switch (kind) {
            case 9:
                this.value = new HashMap(3);
                break;

            case 15:
                this.value = f0_2.b;
                this.value = r0_2.e;
                break;

            default:
                // Every kind other than 9 and 15 starts with a k5.o_2 built with 500L.
                this.value = new k5.o_2(500L);
                break;
        }
    }

    public VariantHolder(Context context, c6.b_2 listener) {
        this.kind = 11;
        // A null Handler makes the GestureDetector use the calling thread's looper.
        this.value = new GestureDetector(context, listener, null);
    }

    public VariantHolder(CameraCaptureSession cameraCaptureSession, Handler handler) {
        this.kind = 14;
        // API 28 and newer wrap the session directly. Older versions also wrap the handler in r.h.
        if (Build.VERSION.SDK_INT >= 28) {
            this.value = new r.g_2(cameraCaptureSession, null);
        } else {
            this.value = new n5.b_2(cameraCaptureSession, new r.h(handler));
        }
    }

    public VariantHolder(int format, Rect rect, Size size) {
        this.kind = 23;
        // Kind 23 is compared by the contents of x.g_2 in equals and hashCode, not by identity.
        this.value = new x.g_2(format, rect, size);
    }

    public VariantHolder(ArrayList list) {
        this.kind = 7;
        // An unmodifiable view, so later changes to the list passed in still show through it.
        this.value = Collections.unmodifiableList(list);
    }

    public VariantHolder(androidx.sqlite.db.SupportSQLiteOpenHelper openHelper) {
        this.kind = 25;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(openHelper, "openHelper");
        this.value = openHelper;
    }

    /**
     * Only the kind is set, and value stays null.
     */
    public VariantHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    public VariantHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public VariantHolder(u3.c_2 quirks, int kind) {
        this.kind = kind;
        // Kind 18 stores the quirk itself. Other kinds store the quirk's field a. Either is null
        // when quirks.d finds no such quirk.
        switch (kind) {
            case 18:
                this.value = (CaptureSessionOnClosedNotCalledQuirk) quirks.d(CaptureSessionOnClosedNotCalledQuirk.class);
                return;
            default:
                AeFpsRangeLegacyQuirk aeFpsRangeLegacyQuirk = (AeFpsRangeLegacyQuirk) quirks.d(AeFpsRangeLegacyQuirk.class);
                if (aeFpsRangeLegacyQuirk == null) {
                    this.value = null;
                    return;
                } else {
                    this.value = aeFpsRangeLegacyQuirk.a;
                    return;
                }
        }
    }

    @Override
    public String A(Object obj) {
        Integer hour = (Integer) obj;
        CallbackDispatcher3 callbackDispatcher3 = (CallbackDispatcher3) this.value;
        int intValue = hour.intValue();
        // 12-hour mode: 0 shows as 12, afternoon hours wrap around
        if (((TimeWheelLayout) callbackDispatcher3.target).v()) {
            if (intValue == 0) {
                intValue = 24;
            }
            if (intValue > 12) {
                intValue -= 12;
            }
        }
        // Example in 12-hour mode: 0 becomes 24 and then 12, and 13 becomes 1, which falls below
        // 10 and so takes the "0" argument. In 24-hour mode 9 takes "0" and 15 takes "".
        if (intValue < 10) {
            return com.umeng.analytics.pro.a0_2.e(intValue, "0");
        }
        return com.umeng.analytics.pro.a0_2.e(intValue, "");
    }

    @Override
    public int B(int length, byte[] buffer) throws IOException {
        // Keeps reading until length bytes have arrived or the stream ends, and returns a short
        // count if it ended early. Example: asking for 10 bytes with 4 left returns 4. The
        // exception is thrown only when the stream is already at its end and nothing was read; a
        // length of 0 returns 0.
        int total = 0;
        int read = 0;
        while (total < length) {
            read = ((InputStream) this.value).read(buffer, total, length - total);
            if (read == -1) {
                break;
            }
            total += read;
        }
        if (total == 0 && read == -1) {
            throw new n5.j_2();
        }
        return total;
    }

    @Override
    public int a(long timeUs) {
        // Returns -1 for any time at or after 0 and 0 for negative times. Together with d, j and
        // h, the value list is treated as one entry at time 0.
        if (timeUs >= 0) {
            return -1;
        }
        return 0;
    }

    @Override
    public void b(Object obj) {
        Uri uri = (Uri) obj;
        de.c_2 recordPresenter = (yd.q_2) this.value;
        // A null Uri, or a non-zero result from h, both end in y(). Only a result of 0 leads to
        // j().
        if (uri == null) {
            recordPresenter.y();
            return;
        }

        LocalMedia localMedia = recordPresenter.f(uri.toString());

        // n6_2.e() decides whether the item keeps its own path or takes its real path.
        localMedia.setPath(n6_2.e() ?
                localMedia.getPath() : localMedia.getRealPath());

        int action = recordPresenter.h(localMedia, false);
        if (action == 0) {
            recordPresenter.j();
        } else {
            recordPresenter.y();
        }
    }

    @Override
    public long d(int index) {
        // Only index 0 is valid, which matches the single entry reported by j().
        t8.b_2.e(index == 0);
        return 0L;
    }

    @Override
    public int j() {
        return 1;
    }

    public y8.f_2 getPool() {
        // Creates the pool on first use and returns the same instance afterwards.
        if ((y8.f_2) this.value == null) {
            this.value = new y8.f_2();
        }
        return (y8.f_2) this.value;
    }

    @Override
    public androidx.sqlite.SQLiteConnection open(String fileName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileName, "fileName");
        androidx.sqlite.db.SupportSQLiteOpenHelper openHelper = (androidx.sqlite.db.SupportSQLiteOpenHelper) value;
        String databaseName = openHelper.getDatabaseName();
        // A helper without a database name serves only ":memory:". A named helper accepts the same
        // name, or a name that compares equal once both pass through wh.e_2.C with '/'. Any other
        // request throws IllegalArgumentException.
        if (databaseName == null) {
            if (!fileName.equals(":memory:")) {
                throw new IllegalArgumentException(helper.ViewModelProviderHelper.concat("This driver is configured to open an in-memory database but a file-based named '", fileName, "' was requested."));
            }
        } else if (!databaseName.equals(fileName) && !wh.e_2.C(databaseName, '/').equals(wh.e_2.C(fileName, '/'))) {
            throw new IllegalArgumentException(("This driver is configured to open a database named '" + openHelper.getDatabaseName() + "' but '" + fileName + "' was requested.").toString());
        }
        // Every connection wraps the helper's writable database.
        return new androidx.room.driver.SupportSQLiteConnection(openHelper.getWritableDatabase());
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 23:
                return ((x.g_2) this.value).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public boolean equals(Object object) {
        switch (kind) {
            case 23:
                // The other object must also be a kind-23 holder, which keeps equals consistent
                // with hashCode.
                return object instanceof VariantHolder && ((VariantHolder) object).kind == 23 && ((x.g_2) value).equals(((VariantHolder) object).value);
            default:
                return super.equals(object);
        }
    }

    @Override
    public int hashCode() {
        switch (kind) {
            case 23:
                return ((x.g_2) value).hashCode();
            default:
                return super.hashCode();
        }
    }

    @Override
    public final Object execute() {
        x6.g_2 store = (x6.g_2) (x6.c_2) this.value;
        // Example: if b.a() returns 10000 and d.d is 3000, the cutoff is 7000 and rows with
        // timestamp_ms below 7000 are deleted.
        long cutoff = store.b.a() - store.d.d;
        SQLiteDatabase database = store.a();
        database.beginTransaction();
        try {
            int deleted = database.delete("events", "timestamp_ms < ?", new String[]{String.valueOf(cutoff)});
            database.setTransactionSuccessful();
            return Integer.valueOf(deleted);
        } finally {
            // endTransaction in finally rolls back the delete if it throws before
            // setTransactionSuccessful is reached.
            database.endTransaction();
        }
    }

    @Override
    public Type f() {
        return (Type) this.value;
    }

    @Override
    public com.bumptech.glide.load.data.e_2 g(Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.value, uri, 0);
    }

    @Override
    public Object get() {
        // Each call builds a new x6.g_2 from new bb.f_2(20) and zb.a_2 objects, the shared
        // x6.a_2.f settings, and a schema taken from the provider held in value.
        bb.f_2 timeSource = new bb.f_2(20);
        zb.a_2 otherTimeSource = new zb.a_2();
        x6.j_2 schema = (x6.j_2) ((m_2) this.value).get();
        x6.a_2 defaults = x6.a_2.f;
        return new x6.g_2(timeSource, otherTimeSource, defaults, schema);
    }

    @Override
    public k5.r_2 s(k5.x_2 factory) {
        return new k5.d0_2(this);
    }

    @Override
    public int o() throws IOException {
        // Java evaluates operands left to right, so the first byte read is the high byte. Example:
        // bytes 0x01 then 0x02 give 0x0102, which is 258.
        return x() << 8 | x();
    }

    @Override
    public long skip(long count) throws IOException {
        InputStream inputStream = (InputStream) this.value;
        // A negative count skips nothing. When skip makes no progress, a single read() either
        // consumes one byte or detects the end. Example: a count of 5 with 3 bytes left returns 3.
        if (count < 0) {
            return 0L;
        }
        long remaining = count;
        while (remaining > 0) {
            long skipped = inputStream.skip(remaining);
            if (skipped <= 0) {
                if (inputStream.read() == -1) {
                    break;
                }
                remaining--;
            } else {
                remaining -= skipped;
            }
        }
        return count - remaining;
    }

    public r7.e0_2 createPayloadReader(int streamType, com.google.android.exoplayer2.extractor.ts.TsPayloadReader.EsInfo esInfo) {
        String str = esInfo.language;
        // Maps the stream type to a payload reader and returns null for 130 and any unlisted type.
        // Types 129 and 135 share r7.b_2(str, 0), while 138 uses r7.b_2(str, 1). Types 2, 16, 27
        // and 36 also receive caption formats from parseCaptions.
        if (streamType != 2) {
            if (streamType != 3 && streamType != 4) {
                if (streamType != 21) {
                    if (streamType != 27) {
                        if (streamType != 36) {
                            if (streamType != 89) {
                                if (streamType != 138) {
                                    if (streamType != 172) {
                                        if (streamType != 257) {
                                            if (streamType != 129) {
                                                if (streamType == 130) {
                                                    return null;
                                                }
                                                if (streamType != 134) {
                                                    if (streamType == 135) {
                                                        return new r7.u_2(new r7.b_2(str, 0));
                                                    }
                                                    switch (streamType) {
                                                        case 15:
                                                            return new r7.u_2(new r7.e_2(false, str));
                                                        case 16:
                                                            return new r7.u_2(new r7.m_2(new r7.a0_2(1, parseCaptions(esInfo))));
                                                        case 17:
                                                            return new r7.u_2(new r7.s_2(str));
                                                        default:
                                                            return null;
                                                    }
                                                }
                                                return new r7.z_2(new uj.a_2("application/x-scte35"));
                                            }
                                            return new r7.u_2(new r7.b_2(str, 0));
                                        }
                                        return new r7.z_2(new uj.a_2("application/vnd.dvb.ait"));
                                    }
                                    return new r7.u_2(new r7.b_2(str, 1));
                                }
                                return new r7.u_2(new r7.f_2(str));
                            }
                            return new r7.u_2(new r7.g_2(esInfo.dvbSubtitleInfos));
                        }
                        return new r7.u_2(new r7.r_2(new r7.a0_2(0, parseCaptions(esInfo))));
                    }
                    return new r7.u_2(new r7.p_2(new r7.a0_2(0, parseCaptions(esInfo)), false, false));
                }
                return new r7.u_2(new r7.g_2());
            }
            return new r7.u_2(new r7.t_2(str));
        }
        return new r7.u_2(new r7.j_2(new r7.a0_2(1, parseCaptions(esInfo))));
    }

    public List parseCaptions(com.google.android.exoplayer2.extractor.ts.TsPayloadReader.EsInfo esInfo) {
        // Starts from the default formats in value. A later tag-134 descriptor replaces the list
        // found by an earlier one.
        List formats = (r0_2) this.value;
        a6.b_2 data = new a6.b_2(false, 2, esInfo.descriptorBytes);
        while (data.b() > 0) {
            int tag = data.q();
            int length = data.q();
            // Each descriptor is a tag byte and a length byte followed by its body. data.A jumps
            // to the body's end, so bytes that are not parsed, and unknown tags, are skipped.
            int nextPosition = data.b + length;

            // Caption service descriptor
            if (tag == 134) {
                ArrayList services = new ArrayList<>();
                // The low 5 bits give the service count. Example: 0xE2 & 0x1f gives 2 services.
                int count = data.q() & 0x1f;
                for (int index = 0; index < count; index++) {
                    String language = data.o(3, hb.c_2.c);
                    int flags = data.q();
                    boolean isDigital = (flags & 0x80) != 0;

                    int channel;
                    String mimeType;
                    if (isDigital) {
                        // Example: flags 0xC5 has the top bit set, so the service is CEA-708 on
                        // channel 0x05, which is 5. CEA-608 services always use channel 1.
                        channel = flags & 0x3f;
                        mimeType = "application/cea-708";
                    } else {
                        mimeType = "application/cea-608";
                        channel = 1;
                    }

                    byte flagsByte = (byte) data.q();
                    data.B(1);

                    // Only digital services carry initialization data: a single byte that is 1
                    // when bit 0x40 of the next byte is set, and 0 otherwise.
                    List initializationData = isDigital
                            ? Collections.singletonList((flagsByte & 0x40) != 0 ? new byte[]{1} : new byte[]{0})
                            : null;

                    b7.c0_2 builder = new b7.c0_2();
                    builder.k = mimeType;
                    builder.c = language;
                    builder.C = channel;
                    builder.m = initializationData;
                    services.add(builder.build());
                }
                formats = services;
            }
            data.A(nextPosition);
        }
        return formats;
    }

    @Override
    public short x() throws IOException {
        // Returns one unsigned byte, 0 to 255, and throws at the end of the stream instead of
        // returning -1.
        int read = ((InputStream) this.value).read();
        if (read == -1) {
            throw new n5.j_2();
        }
        return (short) read;
    }

    @Override
    public void n(Object object) {
        ((y9.b_2) object).onLocationAvailability((LocationAvailability) value);
    }

    public void applyTransform(float scale, float focusX, float focusY, float dx, float dy) {
        pe.d_2 view = (pe.d_2) value;
        // Shrinking is always applied. Enlarging is applied only while view.d() is below view.e.
        // Example: with d() equal to e, a scale of 1.2 is ignored and 0.8 is applied.
        if (view.d() < view.e || scale < 1.0f) {
            view.m.postScale(scale, scale, focusX, focusY);
            view.m.postTranslate(dx, dy);
            view.a();
        }
    }

    @Override
    public boolean q() {
        return true;
    }

    @Override
    public void onSuccess(Object obj) {
        switch (kind) {
            case 10: {
                Void result = (Void) obj;
                return;
            }

            default: {
                Void result = (Void) obj;
                return;
            }
        }

    }

    @Override
    public void p(Throwable throwable) {
        try {
            switch (kind) {
                case 10:
                    // Runs under the lock of the session's a. It calls d.q(), then acts only when
                    // the mapped state is 3, 5 or 6. A CancellationException is ignored; any other
                    // failure is logged and d() is called.
                    synchronized (((k0_2) value).a) {
                        ((k0_2) value).d.q();
                        int state = q.s_2.m(((k0_2) value).i);
                        if (state != 3 && state != 5 && state != 6) {
                            return;
                        }
                        if (!(throwable instanceof CancellationException)) {
                            r8_2.g(
                                    "CaptureSession",
                                    "Opening session with fail "
                                            .concat(q.s_2.o(((k0_2) value).i)),
                                    throwable);
                            ((k0_2) value).d();
                        }
                        return;
                    }
                default:
                    ((x.r0_2) value).close();
                    return;
            }
        } catch (Throwable thrown) {
            // Rethrows whatever was caught unchanged, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object m(qj.t_2 deferred) {
        // Returns the future at once. The i5.e_2 wrapping it is registered on the deferred through
        // h0.
        qj.g_2 future = new qj.g_2(deferred);

        deferred.h0(new i5.e_2(18, future));

        return future;
    }

    @Override
    public List h(long timeUs) {
        // Non-negative times get the whole value list, and negative times get an empty list.
        return timeUs >= 0 ? (List) value : Collections.EMPTY_LIST;
    }

    public final androidx.room.w_2 buildPermissionRequest(List permissions) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(permissions, "permissions");

        // LinkedHashSet keeps the callers' order and collapses duplicate names into one entry.
        Set regularPermissions = new LinkedHashSet();
        Set specialPermissions = new LinkedHashSet();

        FragmentActivity activity = (FragmentActivity) value;

        if (activity == null) {
            // A null activity always ends in a NullPointerException.
            kotlin.jvm.internal.Intrinsics.checkNotNull(null);
            throw null;
        }

        ApplicationInfo applicationInfo = activity.getApplicationInfo();
        int targetSdkVersion = applicationInfo.targetSdkVersion;

        Iterator iterator = permissions.iterator();

        while (iterator.hasNext()) {
            String permission = (String) iterator.next();

            // Names found in of.a_2.a go to the special set, and every other name goes to the
            // regular set.
            if (of.a_2.a.contains(permission)) {
                specialPermissions.add(permission);
            } else {
                regularPermissions.add(permission);
            }
        }

        // Background location is moved to the regular set on API 29, or on API 30 when the target
        // SDK is below 30. Example: API 30 with target 29 moves it.
        if (specialPermissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION") &&
                (Build.VERSION.SDK_INT == 29 ||
                        (Build.VERSION.SDK_INT == 30 && targetSdkVersion < 30))) {

            specialPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
            regularPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
        }

        // Notification permission becomes regular only when both the device API and the target SDK
        // are 33 or higher.
        if (specialPermissions.contains("android.permission.POST_NOTIFICATIONS")
                && Build.VERSION.SDK_INT >= 33 && targetSdkVersion >= 33) {
            specialPermissions.remove("android.permission.POST_NOTIFICATIONS");
            regularPermissions.add("android.permission.POST_NOTIFICATIONS");
        }

        androidx.room.w_2 request = new androidx.room.w_2();

        // The new request starts with a set to -1, empty tracking sets, the activity, and both
        // permission sets.
        request.a = -1;

        request.e = new LinkedHashSet();
        request.f = new LinkedHashSet();
        request.g = new LinkedHashSet();
        request.h_2 = new LinkedHashSet();
        new LinkedHashSet();

        request.i = new LinkedHashSet();
        request.j = new LinkedHashSet();

        request.b = activity;
        request.c = regularPermissions;
        request.d = specialPermissions;

        return request;
    }

    public final androidx.room.w_2 getPermissions(String... permissions) {
        // Copies the varargs array and turns it into a list with bh.l_2.g before splitting.
        return this.buildPermissionRequest(bh.l_2.g(Arrays.copyOf(permissions, permissions.length)));
    }

    /**
     * The cast to T is erased, so any Throwable escapes without a checked-exception declaration.
     * The method never returns; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
