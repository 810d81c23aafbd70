/*
 * Gathers many unrelated callback behaviours in one final class: each instance carries an integer
 * kind, fixed at construction, and a target object, and most callback methods either switch on
 * kind or cast target to the one type their path expects. Audio, speech-recognition and
 * language-model callbacks forward data to recognition models, chat models or a voice-assistant
 * fragment. Retrofit and OkHttp callbacks update login state, summary polling, user deletion and
 * trial activation, while confirm-dialog and permission callbacks drive activities and a capture
 * presenter. Static helpers create and verify four Room tables, and pixel-grid helpers walk lines
 * and rows of a two-colour image to measure runs and locate an alignment mark. Callers must pair
 * each kind with a matching target, because a wrong pairing fails with ClassCastException at the
 * first cast.
 */
package app.callback2;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.iflytek.sparkchain.core.LLMCallbacks;
import com.iflytek.sparkchain.core.LLMError;
import com.iflytek.sparkchain.core.LLMEvent;
import com.iflytek.sparkchain.core.LLMResult;
import com.luck.picture.lib.service.ForegroundService;
import com.selviro.ai.data.ASRData;
import com.selviro.ai.data.StateInfo;
import com.selviro.ai.data.response.CommonResponse;
import com.selviro.ai.data.response.IflySummaryResponse;
import com.selviro.ai.data.response.LoginResponse;
import com.selviro.ai.data.response.OrderInfo;
import com.selviro.ai.data.response.SummaryTaskData;
import com.selviro.ai.manager.AccountManager;
import com.selviro.ai.manager.AuthCallback;
import com.selviro.ai.manager.AuthManager;
import com.selviro.ai.manager.CacheIndexStore;
import com.selviro.ai.manager.RecordManager;
import com.selviro.ai.manager.DataManager;
import com.selviro.ai.manager.DataManagerHolder;
import com.selviro.ai.manager.DeviceManager;
import com.selviro.ai.manager.SimulInterpTask;
import com.selviro.ai.manager.StatusCallback;
import com.selviro.ai.manager.TtsManager;
import com.selviro.ai.model.AiChatCallModelImpl;
import com.selviro.ai.model.AIChatModelImpl;
import com.selviro.ai.model.FreeTalkRtasrModel;
import com.selviro.ai.model.IfApiAsrModel;
import com.selviro.ai.model.ModelCallback;
import com.selviro.ai.model.OverseaRtAsrModel;
import com.selviro.ai.model.ResultCallback;
import com.selviro.ai.model.RtasrModelImpl;
import com.selviro.ai.ui.AuthPayActivity;
import com.selviro.ai.ui.SettingsActivity;
import com.selviro.ai.ui.SimulInterpShowActivity;
import com.selviro.ai.ui.VoiceTranslationActivity;
import com.selviro.ai.ui.dialog.ConfirmDialogListener;
import com.selviro.ai.ui.dialog.VoiceAssistantDialogFragment;
import com.selviro.ai.viewmodel.AIChatViewModel;
import com.selviro.ai.viewmodel.ResultViewModel;
import com.selviro.ai.viewmodel.CardSummaryState;
import com.selviro.ai.viewmodel.LiveDataCallback2;
import com.selviro.ai.viewmodel.LiveDataCallback;
import com.selviro.ai.viewmodel.OrderPollTimer;
import com.selviro.ai.viewmodel.UserViewModel2;
import com.selviro.ai.viewmodel.RecordSummaryState;
import com.selviro.ai.viewmodel.RecordSummaryViewModel;
import com.selviro.ai.viewmodel.SimulInterpHistoryViewModel;
import com.selviro.ai.viewmodel.SimulInterpViewModel;
import com.selviro.ai.viewmodel.StateCallback;
import com.selviro.ai.viewmodel.StreamResultHandler;
import com.selviro.ai.viewmodel.VoiceTranslationViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.audio.AudioListener;
import app.audio.RecordListener;
import presenter.RecordPresenter;
import parcel.Checks;
import app.checks.PropertyReference;
import app.collect.EntryChecks;
import app.collect.KeyedValueMap;
import app.common.JsonHelper;
import app.audio.LogUtil;
import app.common.MainHandler;
import app.common.StateListener;
import app.data.DataHolder;
import app.detect.AlignmentMark;
import app.detect.AlignmentMarkFinder;
import app.detect.DetectedPoint;
import app.errors.PatternNotFoundException;
import app.event.ValueHolder;
import app.picture.ActivityNavigator;
import app.lazy.LazyValue;
import app.matrix.PixelGrid;
import app.naming.FileNameUtils;
import app.permission.EmptyResultCallback;
import app.permission.PermissionCallback;
import app.permission.PermissionState;
import app.picture.ActivityStateUtils;
import app.picture.AppContext;
import app.picture.DateTimeUtils;
import app.picture.DistanceUtils;
import app.picture.StringUtils2;
import app.picture.TimeFormatUtils;
import app.picture.ToastUtils2;
import app.prefs.PreferenceStore;
import app.reflect.PropertyInfo;
import app.schema.ColumnSchema;
import app.schema.TableSchema;
import app.dispatch2.MediaSelectorState;
import app.dispatch2.ActionDispatcher;
import app.sqlite.SqlDatabase;
import app.state.StateEvent;
import app.store.SessionStore;
import app.task.TaskRunnable;
import app.text.LogText;
import app.time.TimeUtils;
import app.types.AudioEncoding;
import state.TaskState;

/**
 * Shared callback implementation; {@link #kind} selects which behaviour each call takes.
 */
public final class CallbackAdapter implements ConfirmDialogListener, AuthCallback, okhttp3.Callback, AudioListener,
        LLMCallbacks, StateListener, RecordListener, ResultCallback, Callback, PermissionCallback, ActivityLauncher {
    /**
     * Chosen once in the constructor and never changed; each switch compares it to fixed values,
     * and any value not listed there falls through to that method's default branch.
     */
    public final int kind;
    /**
     * Its runtime type must match the path taken, for example a Handler for posting, a PixelGrid
     * for the image scans, a RecordPresenter for video capture, or a holder of a recognition model
     * for audio callbacks; methods cast it without checking.
     */
    public Object target;
    /**
     * Kind 26 gets a main-looper Handler, which removeCallback and postDelayedTask use; kind 29
     * leaves target null; every other kind gets an ActionSheetListener built with 24, which is the
     * shape stopSession expects.
     */
    public CallbackAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 26:
                target = new Handler(Looper.getMainLooper());
                HandlerThread handlerThread = new HandlerThread("handlerThread");
                handlerThread.start();
                new Handler(handlerThread.getLooper());
                handlerThread.quitSafely();
                break;
            case 29:
                break;
            default:
                target = new ActionSheetListener(24);
                break;
        }
    }

    /**
     * Stores the given target as is, with no default filled in, so the caller must choose a type
     * that matches kind.
     */
    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Compares the live schema of four tables with the expected column sets, in a fixed order, and
     * returns at the first mismatch, so later tables are not read once an earlier one fails. Each
     * failure result carries false and a message holding both the expected and the found schema;
     * only when all four match does it return true with a null message.
     */
    public static androidx.room.b1_2 validateTables(SqlDatabase db) {
        HashMap hashMap = new HashMap(7);
        boolean valid = true;
        // The final flag mirrors NOT NULL in createTables: true for id and the INTEGER columns,
        // false for every nullable TEXT column.
        hashMap.put("id", new ColumnSchema(1, 1, "id", "INTEGER", null, true));
        hashMap.put("title", new ColumnSchema(0, 1, "title", "TEXT", null, false));
        hashMap.put("src_language", new ColumnSchema(0, 1, "src_language", "TEXT", null, false));
        hashMap.put("tran_language", new ColumnSchema(0, 1, "tran_language", "TEXT", null, false));
        hashMap.put("start_time", new ColumnSchema(0, 1, "start_time", "INTEGER", null, true));
        hashMap.put("end_time", new ColumnSchema(0, 1, "end_time", "INTEGER", null, true));
        hashMap.put("data", new ColumnSchema(0, 1, "data", "TEXT", null, false));
        // No foreign keys or indices are expected, so both sets are empty; a table carrying an
        // extra index would therefore fail the equality check.
        TableSchema expected = new TableSchema("simul_interp_info", hashMap, new HashSet(0), new HashSet(0));
        TableSchema found = TableSchema.read(db, "simul_interp_info");
        if (!expected.equals(found)) {
            return new androidx.room.b1_2(false, "simul_interp_info(com.selviro.ai.database.entity.SimulInterpInfoEntity).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        // record_info and call_trans_info share their first thirteen columns and differ only in
        // lang versus lang_our and lang_other, so a change to one entity's shared columns has to
        // be made in both maps.
        HashMap hashMap2 = new HashMap(14);
        hashMap2.put("id", new ColumnSchema(1, 1, "id", "INTEGER", null, true));
        hashMap2.put("title", new ColumnSchema(0, 1, "title", "TEXT", null, false));
        hashMap2.put("record_type", new ColumnSchema(0, 1, "record_type", "INTEGER", null, true));
        hashMap2.put("start_time", new ColumnSchema(0, 1, "start_time", "INTEGER", null, true));
        hashMap2.put("end_time", new ColumnSchema(0, 1, "end_time", "INTEGER", null, true));
        hashMap2.put("add_time", new ColumnSchema(0, 1, "add_time", "INTEGER", null, true));
        hashMap2.put("duration", new ColumnSchema(0, 1, "duration", "INTEGER", null, true));
        hashMap2.put("tag", new ColumnSchema(0, 1, "tag", "TEXT", null, false));
        hashMap2.put("file_path", new ColumnSchema(0, 1, "file_path", "TEXT", null, false));
        hashMap2.put("list_data", new ColumnSchema(0, 1, "list_data", "TEXT", null, false));
        hashMap2.put("text_data", new ColumnSchema(0, 1, "text_data", "TEXT", null, false));
        hashMap2.put("summary_data", new ColumnSchema(0, 1, "summary_data", "TEXT", null, false));
        hashMap2.put("mind_map_data", new ColumnSchema(0, 1, "mind_map_data", "TEXT", null, false));
        hashMap2.put("lang", new ColumnSchema(0, 1, "lang", "TEXT", null, false));
        TableSchema expected2 = new TableSchema("record_info", hashMap2, new HashSet(0), new HashSet(0));
        TableSchema found2 = TableSchema.read(db, "record_info");
        if (!expected2.equals(found2)) {
            return new androidx.room.b1_2(false, "record_info(com.selviro.ai.database.entity.RecordInfoEntity).\n Expected:\n" + expected2 + "\n Found:\n" + found2);
        }
        HashMap hashMap3 = new HashMap(15);
        hashMap3.put("id", new ColumnSchema(1, 1, "id", "INTEGER", null, true));
        hashMap3.put("title", new ColumnSchema(0, 1, "title", "TEXT", null, false));
        hashMap3.put("record_type", new ColumnSchema(0, 1, "record_type", "INTEGER", null, true));
        hashMap3.put("start_time", new ColumnSchema(0, 1, "start_time", "INTEGER", null, true));
        hashMap3.put("end_time", new ColumnSchema(0, 1, "end_time", "INTEGER", null, true));
        hashMap3.put("add_time", new ColumnSchema(0, 1, "add_time", "INTEGER", null, true));
        hashMap3.put("duration", new ColumnSchema(0, 1, "duration", "INTEGER", null, true));
        hashMap3.put("tag", new ColumnSchema(0, 1, "tag", "TEXT", null, false));
        hashMap3.put("file_path", new ColumnSchema(0, 1, "file_path", "TEXT", null, false));
        hashMap3.put("list_data", new ColumnSchema(0, 1, "list_data", "TEXT", null, false));
        hashMap3.put("text_data", new ColumnSchema(0, 1, "text_data", "TEXT", null, false));
        hashMap3.put("summary_data", new ColumnSchema(0, 1, "summary_data", "TEXT", null, false));
        hashMap3.put("mind_map_data", new ColumnSchema(0, 1, "mind_map_data", "TEXT", null, false));
        hashMap3.put("lang_our", new ColumnSchema(0, 1, "lang_our", "TEXT", null, false));
        hashMap3.put("lang_other", new ColumnSchema(0, 1, "lang_other", "TEXT", null, false));
        TableSchema expected3 = new TableSchema("call_trans_info", hashMap3, new HashSet(0), new HashSet(0));
        TableSchema found3 = TableSchema.read(db, "call_trans_info");
        if (!expected3.equals(found3)) {
            return new androidx.room.b1_2(false, "call_trans_info(com.selviro.ai.database.entity.CallTransInfoEntity).\n Expected:\n" + expected3 + "\n Found:\n" + found3);
        }
        HashMap hashMap4 = new HashMap(9);
        hashMap4.put("id", new ColumnSchema(1, 1, "id", "INTEGER", null, true));
        hashMap4.put("record_id", new ColumnSchema(0, 1, "record_id", "TEXT", null, false));
        hashMap4.put("feature_id", new ColumnSchema(0, 1, "feature_id", "INTEGER", null, true));
        hashMap4.put("usage_type", new ColumnSchema(0, 1, "usage_type", "TEXT", null, false));
        hashMap4.put("value", new ColumnSchema(0, 1, "value", "INTEGER", null, true));
        hashMap4.put("start_time", new ColumnSchema(0, 1, "start_time", "INTEGER", null, true));
        hashMap4.put("end_time", new ColumnSchema(0, 1, "end_time", "INTEGER", null, true));
        hashMap4.put("upload_status", new ColumnSchema(0, 1, "upload_status", "INTEGER", null, true));
        hashMap4.put("create_time", new ColumnSchema(0, 1, "create_time", "INTEGER", null, true));
        TableSchema expected4 = new TableSchema("usage_record", hashMap4, new HashSet(0), new HashSet(0));
        TableSchema found4 = TableSchema.read(db, "usage_record");
        // The last check is written the other way round: a match here means all four tables
        // matched, so the success result is returned.
        if (expected4.equals(found4)) {
            return new androidx.room.b1_2(valid, null);
        }
        return new androidx.room.b1_2(false, "usage_record(com.selviro.ai.database.entity.UsageRecordEntity).\n Expected:\n" + expected4 + "\n Found:\n" + found4);
    }

    /**
     * Creates the four tables only if they are absent, so running it on an existing database
     * leaves stored rows in place, then records the schema identity hash in room_master_table. The
     * DDL here must stay in step with the expected columns in validateTables, or validation fails
     * after creation.
     */
    public static void createTables(SqlDatabase db) {
        db.execSql("CREATE TABLE IF NOT EXISTS `simul_interp_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `src_language` TEXT, `tran_language` TEXT, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `data` TEXT)");
        db.execSql("CREATE TABLE IF NOT EXISTS `record_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `record_type` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `add_time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `tag` TEXT, `file_path` TEXT, `list_data` TEXT, `text_data` TEXT, `summary_data` TEXT, `mind_map_data` TEXT, `lang` TEXT)");
        db.execSql("CREATE TABLE IF NOT EXISTS `call_trans_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `record_type` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `add_time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `tag` TEXT, `file_path` TEXT, `list_data` TEXT, `text_data` TEXT, `summary_data` TEXT, `mind_map_data` TEXT, `lang_our` TEXT, `lang_other` TEXT)");
        db.execSql("CREATE TABLE IF NOT EXISTS `usage_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `record_id` TEXT, `feature_id` INTEGER NOT NULL, `usage_type` TEXT, `value` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `upload_status` INTEGER NOT NULL, `create_time` INTEGER NOT NULL)");
        db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at the fixed id, overwriting any earlier hash
        // instead of failing on the duplicate key.
        db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f468b9149b82be59192d48c545f2290f')");
    }

    private final void emptyStepV() {
    }

    private final void emptyStepW() {
    }

    private final void emptyStepX() {
    }

    private final void emptyStepDouble(double d) {
    }

    /**
     * Appends items under key in the KeyedValueMap held by target, checking each entry first. An
     * existing collection is extended in place; otherwise a new ArrayList is stored only when at
     * least one item was given, so addValues("k") with no items and no existing entry stores
     * nothing.
     */
    public void addValues(String key, Object... items) {
        Iterable values = Arrays.asList(items);
        KeyedValueMap valueMap = (KeyedValueMap) target;
        Collection collection = (Collection) valueMap.get(key);
        if (collection != null) {
            for (Object value : values) {
                EntryChecks.checkEntry(key, value);
                collection.add(value);
            }
            return;
        }
        Iterator it = values.iterator();
        if (it.hasNext()) {
            ArrayList arrayList = new ArrayList();
            while (it.hasNext()) {
                Object next = it.next();
                EntryChecks.checkEntry(key, next);
                arrayList.add(next);
            }
            // The new list is put only after the loop ends, so if a check throws part way through,
            // the map gets no entry for this key.
            valueMap.put(key, arrayList);
        }
    }

    /**
     * Ignores every event.
     */
    public void onNoOp(StateEvent event) {
    }

    /**
     * Needs the Handler target that kind 26 sets up; only pending posts of this exact Runnable are
     * removed.
     */
    public void removeCallback(Runnable runnable) {
        ((Handler) target).removeCallbacks(runnable);
    }

    public void removeCallbacks(Runnable runnable) {
        removeCallback(runnable);
    }

    /**
     * Posts on the target Handler's looper, which for kind 26 is the main thread, so runnable runs
     * there after delay milliseconds.
     */
    public void postDelayedTask(Runnable runnable, long delay) {
        ((Handler) target).postDelayed(runnable, delay);
    }

    public void postDelayed(Runnable runnable, long delay) {
        postDelayedTask(runnable, delay);
    }

    /**
     * Walks a Bresenham line from start toward end while counting colour changes: state 0 advances
     * at the first white pixel, state 1 at the next black pixel, and state 2 ends the walk at the
     * following white pixel, returning its distance from the start. If the line ends while still
     * in state 2 the distance to one step past the end is returned; with fewer changes the result
     * is NaN.
     */
    public float scanLineTransition(int startX, int startY, int endX, int endY) {
        boolean steep = Math.abs(endY - startY) > Math.abs(endX - startX);
        // For lines steeper than 45 degrees the axes are swapped so the loop always steps one unit
        // along the major axis; realX and realY swap them back for each pixel read.
        if (steep) {
            int temp = startX;
            startX = startY;
            startY = temp;
            temp = endX;
            endX = endY;
            endY = temp;
        }

        int deltaX = Math.abs(endX - startX);
        int deltaY = Math.abs(endY - startY);
        // Starting the error at minus half of deltaX centres the minor-axis steps: with deltaX 10
        // and deltaY 3, y steps after the pixels at offsets 1, 5 and 8, three steps across the
        // run.
        int error = -deltaX / 2;
        int stepY = startY < endY ? 1 : -1;
        int stepX = startX < endX ? 1 : -1;

        int x = startX;
        int y = startY;
        int state = 0; // 0 -> 1 -> 2

        // The loop runs through endX inclusive and x mirrors i; distances use the swapped
        // coordinates on both sides, so the swap does not change the measured length.
        for (int i = startX; i != endX + stepX; i += stepX) {
            // 当前坐标考虑斜率
            int realX = steep ? y : x;
            int realY = steep ? x : y;

            boolean isBlack = state == 1; // 黑像素状态
            // Matches when the pixel has the colour this state waits for: white in states 0 and 2,
            // black in state 1.
            if (isBlack == ((PixelGrid) target).get(realX, realY)) {
                if (state == 2) {
                    return DistanceUtils.distance(x, y, startX, startY);
                }
                state++;
            }

            error += deltaY;
            if (error > 0) {
                // Once y has reached endY no further minor step is possible, so the walk stops
                // early and the end-of-line check below decides the result.
                if (y == endY) {
                    break;
                }
                y += stepY; // Y 坐标增加或减少
                error -= deltaX;
            }

            x += stepX;
        }

        // Reaching the end in state 2 means the line ended inside the second black run, so its
        // edge is taken one step beyond endX on the last row.
        if (state == 2) {
            return DistanceUtils.distance(endX + stepX, endY, startX, startY);
        }

        return Float.NaN;
    }

    /**
     * Measures the run through the start point in both directions: once toward end and once toward
     * the mirror image of end through start, clipped to the image. The start pixel is counted by
     * both scans, hence the minus one, and a NaN from either scan makes the sum NaN.
     */
    public float scanBothDirections(int startX, int startY, int endX, int endY) {
        // 用于读取黑白图片
        PixelGrid image = (PixelGrid) target;

        float colA = scanLineTransition(startX, startY, endX, endY);
        // 计算延伸点坐标
        int extendX = startX - (endX - startX);

        // 寻找与图像边缘的交点
        float scale = 1.0f;
        // When the mirror point leaves the image, scale is the fraction of the mirrored vector
        // that fits: start (10, 40) and end (30, 40) give extendX -10 and scale 10 / 20 = 0.5, so
        // extendX becomes 0 and extendY stays 40.
        if (extendX < 0) {
            scale = (float) startX / (startX - extendX);
            extendX = 0;
        } else if (extendX >= image.width) {
            scale = (float) (image.width - 1 - startX) / (extendX - startX);
            extendX = image.width - 1;
        }
        // y is scaled by the same fraction as x, so the shortened point stays on the line.
        int extendY = (int) (startY - (endY - startY) * scale);

        // y is then clipped the same way, and x is pulled back along the line by that second
        // fraction, keeping both coordinates inside the image.
        scale = 1.0f;
        if (extendY < 0) {
            scale = (float) startY / (startY - extendY);
            extendY = 0;
        } else if (extendY >= image.height) {
            scale = (float) (image.height - 1 - startY) / (extendY - startY);
            extendY = image.height - 1;
        }
        extendX = (int) (startX + (extendX - startX) * scale);

        float colB = scanLineTransition(startX, startY, extendX, extendY);

        return colA + colB - 1.0f;
    }

    /**
     * Starts the system video-capture activity for the presenter's selector after deciding where
     * the video will be written. Nothing happens when the host activity is destroyed or when no
     * app handles ACTION_VIDEO_CAPTURE, and the intent is not launched when no output Uri could be
     * made.
     */
    @Override
    public void launchVideoCapture() {
        RecordPresenter presenter = (RecordPresenter) target;
        if (ActivityStateUtils.isDestroyed(presenter.getActivity())) {
            return;
        }
        // prepareCapture runs before the intent is built, whether or not a capture app is then
        // found.
        presenter.prepareCapture();
        presenter.selector.getClass();
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (intent.resolveActivity(presenter.getActivity().getPackageManager()) != null) {
            presenter.getHostContext();
            presenter.selector.getClass();
            String serviceTag = ForegroundService.class.getName();
            Uri cameraOutputUri;
            Context hostContext = presenter.getHostContext();
            MediaSelectorState selectorState = presenter.selector;
            // An empty selector name gives an empty string; otherwise the name is kept, or
            // prefixed with the current millisecond time and an underscore, so clip.mp4 becomes
            // <millis>_clip.mp4 when keepOriginalName is false.
            String fileName = TextUtils.isEmpty(selectorState.fileName) ? "" : selectorState.keepOriginalName ? selectorState.fileName : System.currentTimeMillis() + "_" + selectorState.fileName;
            // On Q and later with no output folder set, the video goes through MediaStore. Otherwise a
            // file in the selector's directory is shared through FileProvider.
            if (TimeFormatUtils.isAtLeastQ() && TextUtils.isEmpty(selectorState.outputDir)) {
                String mimeType = selectorState.mimeType;
                Context context = hostContext.getApplicationContext();
                Uri[] uris = {null};
                String state = Environment.getExternalStorageState();
                long currentTimeMillis = System.currentTimeMillis();
                String dateTaken = DateTimeUtils.formatTime(currentTimeMillis);
                ContentValues contentValues = new ContentValues(3);
                String displayName;
                // The display name drops the extension, so clip.mp4 becomes clip, while an empty
                // name or one without a dot is replaced by a generated name starting with VID_.
                if (TextUtils.isEmpty(fileName)) {
                    displayName = FileNameUtils.createFileName("VID_");
                } else {
                    int lastIndexOf = fileName.lastIndexOf(".");
                    displayName = lastIndexOf == -1 ? FileNameUtils.createFileName("VID_") : fileName.replaceAll(fileName.substring(lastIndexOf), "");
                }
                contentValues.put("_display_name", displayName);

                // An empty mime type, or one starting with image, is written as video/mp4 because
                // this row goes into the video collection.
                String mimeTypeName = TextUtils.isEmpty(mimeType) || mimeType.startsWith("image")
                        ? "video/mp4"
                        : mimeType;
                contentValues.put("mime_type", mimeTypeName);

                if (TimeFormatUtils.isAtLeastQ()) {
                    contentValues.put("datetaken", dateTaken);
                    contentValues.put("relative_path", Environment.DIRECTORY_MOVIES);
                }

                // The external video collection is used only when storage state is mounted;
                // otherwise the row goes into the internal collection.
                if (state.equals("mounted")) {
                    uris[0] = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
                } else {
                    uris[0] = context.getContentResolver().insert(MediaStore.Video.Media.INTERNAL_CONTENT_URI, contentValues);
                }

                Uri uri = uris[0];
                String outputPath = "";
                // A failed insert yields null, leaving outputPath as an empty string and
                // cameraOutputUri null, so the capture intent below is not started.
                if (uri != null) {
                    outputPath = uri.toString();
                }
                selectorState.outputPath = outputPath;
                cameraOutputUri = uris[0];
            } else {
                // Without the MediaStore route, a file is created in outputDir and exposed through
                // FileProvider under the package name plus a fixed suffix; getUriForFile needs a
                // provider registered with exactly that authority.
                File file = AppContext.createCameraFile(hostContext, fileName, selectorState.format, 2, selectorState.outputDir);
                selectorState.outputPath = file.getAbsolutePath();
                cameraOutputUri = FileProvider.getUriForFile(hostContext, hostContext.getPackageName() + ".luckProvider", file);
            }
            if (cameraOutputUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraOutputUri);
                presenter.selector.getClass();
                intent.putExtra("android.intent.extra.quickCapture", presenter.selector.quickCapture);
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, presenter.selector.durationLimit);
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, presenter.selector.videoQuality);
                // The result comes back to the presenter under request code 909, with outputPath
                // already set by whichever branch ran.
                presenter.startActivityForResult(intent, 909);
            }
        }
    }

    @Override
    public void onVolume(double db) {
        // Forwards the volume level to a listener on the model held by the target holder; kind 9
        // ignores it, and a null listener drops the value.
        switch (this.kind) {
            case 9:
                break;
            case 10:
                StreamResultHandler streamResultHandler = ((FreeTalkRtasrModel) ((androidx.room.v) target).b).translationListener;
                if (streamResultHandler != null) {
                    streamResultHandler.handleResult(db);
                }
                break;
            case 11:
                RtasrModelImpl rtasrModelImpl = (RtasrModelImpl) ((androidx.room.v) target).b;
                ResultCallback resultCallback = rtasrModelImpl.errorCallback;
                if (resultCallback != null) {
                    resultCallback.onResult(db);
                }
                break;
            default:
                OverseaRtAsrModel overseaRtAsrModel = (OverseaRtAsrModel) ((androidx.room.v) target).b;
                ResultCallback resultCallback2 = overseaRtAsrModel.partialListener;
                if (resultCallback2 != null) {
                    resultCallback2.onResult(db);
                }
                break;
        }
    }

    /**
     * target must be an Activity; the intent and request code are passed through unchanged.
     */
    @Override
    public void startActivityForResult2(final Intent intent, final int requestCode) {
        ((Activity) target).startActivityForResult(intent, requestCode);
    }

    /**
     * Ignores every event.
     */
    public void onEventNone(StateEvent event) {
    }

    /**
     * Estimates a size from the runs between two points, scanning from a toward b and from b
     * toward a, each in both directions. Each estimate is divided by 7 and the two are averaged:
     * 21 and 28 give (21 + 28) / 14 = 3.5. If one is NaN the other is used alone; if both are NaN
     * the result is NaN.
     */
    public float scoreEdgePair(DetectedPoint a, DetectedPoint b) {
        int aX = (int) a.x, aY = (int) a.y;
        int bX = (int) b.x, bY = (int) b.y;
        float scanH = scanBothDirections(aX, aY, bX, bY);
        float scanV = scanBothDirections((int) b.x, bY, (int) a.x, aY);
        // 处理 NaN 值，返回有效值
        if (Float.isNaN(scanH)) {
            return scanV / 7;
        }
        if (Float.isNaN(scanV)) {
            return scanH / 7;
        }
        return (scanH + scanV) / 14;
    }

    /**
     * Opens or closes a raw PCM dump on the model behind the target holder: kind 10 only forwards
     * the flag to errorListener, while kind 11 and the default open a FileOutputStream on pcmPath
     * when the flag is true and close it when false.
     */
    @Override
    public void onEnabledChanged(boolean isChecked) {
        switch (this.kind) {
            case 10:
                StreamResultHandler streamResultHandler = ((FreeTalkRtasrModel) ((androidx.room.v) target).b).errorListener;
                if (streamResultHandler != null) {
                    streamResultHandler.handleResult(isChecked);
                }
                break;
            case 11:
                RtasrModelImpl rtasrModelImpl = (RtasrModelImpl) ((androidx.room.v) target).b;
                if (isChecked) {
                    File file = new File(rtasrModelImpl.pcmPath);
                    try {
                        // new FileOutputStream truncates any existing file at pcmPath, so each
                        // enable starts a fresh dump; on failure only a log is written and
                        // pcmStream keeps its previous value.
                        rtasrModelImpl.pcmStream = new FileOutputStream(file);
                        LogUtil.logDebug("RTASRModelImplAST", "initPcmOutputStream");
                    } catch (IOException e) {
                        LogUtil.logError("RTASRModelImplAST", "initPcmOutputStream error " + e.getMessage());
                    }
                    break;
                } else {
                    // A null stream means nothing is open and nothing is done; when close throws,
                    // pcmStream stays set to the old stream.
                    OutputStream outputStream = rtasrModelImpl.pcmStream;
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                            rtasrModelImpl.pcmStream = null;
                            LogUtil.logDebug("RTASRModelImplAST", "closePcmOutputStream");
                            break;
                        } catch (IOException e) {
                            LogUtil.logDebug("RTASRModelImplAST", "closePcmOutputStream error " + e.getMessage());
                            break;
                        }
                    } else {
                        break;
                    }
                }
            default:
                OverseaRtAsrModel overseaRtAsrModel = (OverseaRtAsrModel) ((androidx.room.v) target).b;
                if (isChecked) {
                    overseaRtAsrModel.getClass();
                    File file = new File(overseaRtAsrModel.pcmPath);
                    try {
                        overseaRtAsrModel.pcmStream = new FileOutputStream(file);
                        LogUtil.logDebug("RTASRModelImplIfOversea", "initPcmOutputStream");
                    } catch (IOException e) {
                        LogUtil.logError("RTASRModelImplIfOversea", "initPcmOutputStream error " + e.getMessage());
                    }
                    break;
                } else {
                    // The close for this model is done inside closePcmStream.
                    overseaRtAsrModel.closePcmStream();
                    break;
                }
        }
    }

    /**
     * Ignores audio while the model is not running or size is zero or less; otherwise it copies
     * the first size bytes so the queued task holds its own array, unaffected by later writes to
     * data.
     */
    @Override
    public void onAudioData2(int size, byte[] data) {
        IfApiAsrModel asrModelImpl = (IfApiAsrModel) target;
        if (asrModelImpl.running && size > 0) {
            byte[] pcmData = new byte[size];
            System.arraycopy(data, 0, pcmData, 0, size);
            // Processing is handed to the model's executor instead of running inside this
            // callback.
            asrModelImpl.executor.execute(new com.jieli.bluetooth.impl.a_2(this, pcmData, size, 5));
        }
    }

    /**
     * Works only with the ActionSheetListener target of the one-argument constructor; it sets the
     * value held by that listener's own target to null.
     */
    public void stopSession() {
        ((ValueHolder) ((ActionSheetListener) target).target).setValue(null);
    }

    /**
     * Reports the transport failure message to the login flow.
     */
    @Override
    public void onFailure(okhttp3.Call call, IOException iOException) {
        CacheIndexStore service = (CacheIndexStore) target;
        service.notifyLoginFailed(iOException.getMessage());
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
        CacheIndexStore service = (CacheIndexStore) target;
        if (response.isSuccessful()) {
            // string() reads the whole body and closes it, so this branch needs no separate close,
            // unlike the failure branch.
            String body = response.body().string();
            try {
                JSONObject jsonObject = new JSONObject(body);
                String token = jsonObject.getString("access_token");
                String openId = jsonObject.getString("openid");
                CacheIndexStore.fetchWeChatUserInfo(service, token, openId);
            } catch (JSONException e) {
                service.notifyLoginFailed(e.getMessage());
            }
        } else {
            // The response is closed before the failure is reported, releasing its connection.
            response.close();
            service.notifyLoginFailed("\u83b7\u53d6\u5fae\u4fe1token\u8bf7\u6c42\u5931\u8d25");
        }
    }

    /**
     * onAuthorized runs on the status callback first, then the auth manager grants the trial
     * quota.
     */
    @Override
    public void onSuccess() {
        CallbackDispatcher dispatcher = (CallbackDispatcher) target;
        ((StatusCallback) dispatcher.firstArg).onAuthorized();
        ((AuthManager) dispatcher.secondArg).grantTrialQuota();
    }

    /**
     * Always forwards switchState to the model's listener when one is set. When isActive is false
     * while the model still counts as active, it first reports STOPPED to the primary listener and
     * then stops the session.
     */
    @Override
    public void onStateChanged(boolean isActive, boolean switchState) {
        LiveDataCallback callback = ((AiChatCallModelImpl) ((androidx.room.v) target).b).listener;
        if (callback != null) {
            callback.onResult(switchState);
        }
        if (!isActive && ((AiChatCallModelImpl) ((androidx.room.v) target).b).active) {
            AiChatCallModelImpl model = ((AiChatCallModelImpl) ((androidx.room.v) target).b);
            StateInfo stateInfo = new StateInfo(TaskState.STOPPED);
            StateCallback callbackB = model.primaryStateListener;
            if (callbackB != null) {
                callbackB.handleResult(stateInfo);
            }
            ((AiChatCallModelImpl) ((androidx.room.v) target).b).stopSession();
        }
    }

    /**
     * Only logs; the getClass call throws NullPointerException when target is null.
     */
    @Override
    public void onRecordStart() {
        ((IfApiAsrModel) target).getClass();
        LogUtil.logDebug("ASRModelImplIfApi", "Audio recording started");
    }

    /**
     * Marks the presenter's permission state as denied.
     */
    @Override
    public void setRecordState() {
        RecordPresenter recordPresenter = (RecordPresenter) target;
        recordPresenter.updateState(PermissionState.DENIED);
    }

    /**
     * Routes a recorded audio buffer to the model behind target, chosen by kind. Kinds 7 and 10
     * copy the buffer and queue it on the model's executor; kind 11 and the default send it
     * straight to the recognition engine and the PCM dump on the calling thread.
     */
    @Override
    public void onAudioData(byte[] data, int size) {
        switch (this.kind) {
            case 7:
                // Data is dropped when the model is not recognizing, when size is zero, or when
                // the executor is missing or shut down.
                if (((AiChatCallModelImpl) ((androidx.room.v) target).b).recognizing && size > 0) {
                    byte[] pcmData = new byte[size];
                    System.arraycopy(data, 0, pcmData, 0, size);
                    ExecutorService executor = ((AiChatCallModelImpl) ((androidx.room.v) target).b).executor;
                    if (executor != null && !executor.isShutdown()) {
                        ((AiChatCallModelImpl) ((androidx.room.v) target).b).executor
                                .execute(new com.jieli.bluetooth.impl.a_2(this, pcmData, size, 3));
                    }
                }
                return;
            case 10:
                // Unlike kind 7, size is not checked, so a zero size queues an empty array.
                if (((FreeTalkRtasrModel) ((androidx.room.v) target).b).started) {
                    byte[] pcmData = new byte[size];
                    System.arraycopy(data, 0, pcmData, 0, size);
                    ExecutorService executor = ((FreeTalkRtasrModel) ((androidx.room.v) target).b).executor;
                    if (executor != null && !executor.isShutdown()) {
                        ((FreeTalkRtasrModel) ((androidx.room.v) target).b).executor
                                .execute(new com.jieli.bluetooth.impl.a_2(this, pcmData, size, 6));
                    }
                }
                return;
            case 11:
                if (((RtasrModelImpl) ((androidx.room.v) target).b).started) {
                    RtasrModelImpl rtasrModelImpl = (RtasrModelImpl) ((androidx.room.v) target).b;
                    // Audio is ignored until the engine exists and once stopping is set.
                    if (rtasrModelImpl.astEngine != null && !rtasrModelImpl.stopping) {
                        // Raw bytes go to the PCM dump before the encoded chunks go to the engine;
                        // a dump write failure is logged and sending still goes on.
                        OutputStream pcmStream = ((RtasrModelImpl) ((androidx.room.v) target).b).pcmStream;
                        if (pcmStream != null) {
                            try {
                                pcmStream.write(data, 0, size);
                            } catch (IOException e) {
                                LogUtil.logError("RTASRModelImplAST", "writePcmData error " + e.getMessage());
                            }
                        }
                        RtasrModelImpl sender = (RtasrModelImpl) ((androidx.room.v) target).b;
                        int chunkSize;
                        // Sends the audio in chunks of at most 1280 bytes
                        for (int offset = 0; offset < size; offset += chunkSize) {
                            // For size 3000 the chunks are 1280, 1280 and 440 bytes; a null result
                            // from the encoder skips that chunk.
                            chunkSize = Math.min(1280, size - offset);
                            byte[] chunk = new byte[chunkSize];
                            System.arraycopy(data, offset, chunk, 0, chunkSize);
                            byte[] encoded = sender.encoder.encode(chunk);
                            if (encoded != null) {
                                // The encoded bytes are cloned, so the engine gets its own array.
                                sender.astEngine.write(encoded.clone());
                            }
                        }
                    }
                }
                return;
            default:
                // This branch uses data.length, not size, both for sending and for the PCM dump.
                if (((OverseaRtAsrModel) ((androidx.room.v) target).b).running) {
                    OverseaRtAsrModel overseaRtAsrModel = (OverseaRtAsrModel) ((androidx.room.v) target).b;
                    if (overseaRtAsrModel.rtAsr != null && !overseaRtAsrModel.stopped) {
                        OverseaRtAsrModel sender = (OverseaRtAsrModel) ((androidx.room.v) target).b;
                        // With RAW encoding the whole array is written unencoded; otherwise it is
                        // split into 1280-byte chunks and encoded the same way as kind 11.
                        if (DeviceManager.instance.audioEncoding == AudioEncoding.RAW) {
                            sender.rtAsr.write(data);
                        } else {
                            int length = data.length;
                            int chunkSize;
                            for (int offset = 0; offset < length; offset += chunkSize) {
                                chunkSize = Math.min(1280, length - offset);
                                byte[] chunk = new byte[chunkSize];
                                System.arraycopy(data, offset, chunk, 0, chunkSize);
                                byte[] encoded = sender.encoder.encode(chunk);
                                if (encoded != null) {
                                    sender.rtAsr.write(encoded.clone());
                                }
                            }
                        }
                        // Here the dump is written after sending, the reverse of the kind 11
                        // order.
                        OverseaRtAsrModel writer = (OverseaRtAsrModel) ((androidx.room.v) target).b;
                        int length = data.length;
                        OutputStream pcmStream = writer.pcmStream;
                        if (pcmStream != null) {
                            try {
                                pcmStream.write(data, 0, length);
                            } catch (IOException e) {
                                LogUtil.logError("RTASRModelImplIfOversea", "writePcmData error " + e.getMessage());
                            }
                        }
                    }
                }
                return;
        }
    }

    /**
     * Does nothing for any kind.
     */
    @Override
    public void onCancel() {
        int currentKind = kind;
    }

    /**
     * Kind 0 defers to the settings activity's own handler. Kind 1 queues a SimulInterpTask for
     * the shown session on the shared data executor, with a callback that ignores the result, then
     * finishes the activity. Other kinds clear the voice-translation history.
     */
    @Override
    public void onConfirm() {
        switch (this.kind) {
            case 0:
                SettingsActivity.handleConfirm((SettingsActivity) target);
                return;
            case 1: {
                SimulInterpShowActivity activity = (SimulInterpShowActivity) target;
                SimulInterpHistoryViewModel viewModel = activity.viewModel;
                long infoId = activity.sessionId;
                viewModel.getClass();
                ExecutorService executor = DataManager.executor;
                RecordManager dataManager = DataManagerHolder.instance;
                EmptyResultCallback resultCallback = new EmptyResultCallback();
                dataManager.getClass();
                DataManager.executor.execute(new SimulInterpTask(dataManager, infoId, resultCallback));
                // finish does not wait for the queued task to run.
                activity.finish();
                return;
            }
            default: {
                VoiceTranslationActivity activity = (VoiceTranslationActivity) target;
                VoiceTranslationViewModel viewModel = activity.viewModel;
                viewModel.getClass();
                // The cached conversation in the session store is emptied first, then the
                // in-memory messages, then an empty list is passed to chatListData, and a toast
                // confirms it.
                SessionStore.getInstance().putString("voice_trans_cache", "");
                viewModel.messages.clear();
                viewModel.chatListData.i(new ArrayList<>());
                ToastUtils2.show(activity, activity.getString(2131821289));
                return;
            }
        }
    }

    /**
     * The next step depends on the auth manager's state: 0 and any unlisted value report failure,
     * 1 and 3 retry with a listener that wraps this adapter, and 2 reports denial.
     */
    @Override
    public void onFail(int code, String message) {
        CallbackDispatcher dispatcher = (CallbackDispatcher) target;
        StatusCallback statusCallback = (StatusCallback) dispatcher.firstArg;
        AuthManager authManager = (AuthManager) dispatcher.secondArg;
        int authType = authManager.authState;
        if (authType == 0) {
            statusCallback.onFailed();
            return;
        }
        if (authType == 1) {
            authManager.retry(new ActionSheetListener(9, this));
            return;
        }
        if (authType == 2) {
            statusCallback.onDenied();
            return;
        }
        if (authType == 3) {
            authManager.retry(new ActionSheetListener(9, this));
            return;
        }
        statusCallback.onFailed();
    }

    /**
     * Kind 16 calls a helper with the exception and a message, then reports the error to the
     * handler. Kinds 17 and 18 make only that helper call and leave summary polling as it was.
     * Kind 19 passes the failure unchanged to the wrapped Retrofit callback, and other kinds log
     * it and report failure.
     */
    @Override
    public void onFailure(Call call, Throwable e) {
        switch (this.kind) {
            case 16:
                com.umeng.analytics.pro.a0_2.v(e, new StringBuilder("userTrialActivation failed: "), "AuthPayViewModel");
                ((AuthPayErrorHandler) target).onError();
                return;
            case 17:
                com.umeng.analytics.pro.a0_2.v(e, new StringBuilder("queryTaskResult onFailure "),
                        "CardRecordSummaryViewModel");
                return;
            case 18:
                com.umeng.analytics.pro.a0_2.v(e, new StringBuilder("queryMindMapResult onFailure "),
                        "RecordSummaryViewModel");
                return;
            case 19:
                ((retrofit2.Callback) target).onFailure(call, e);
                return;
            default:
                LogUtil.logInfo("UserViewModel", "deleteUser " + e);
                ((CallbackDispatcher4) target).onFail();
                return;
        }
    }

    /**
     * Kind 8 expects a String tag holding the message id, reports a fixed error text for it and
     * clears the chatting flag; other kinds only clear the fragment's chatRunning flag.
     */
    @Override
    public void onLLMError(LLMError error, Object tag) {
        switch (this.kind) {
            case 8: {
                LogUtil.logDebug("AIChatModelImplIf", "onLLMError\n");
                LogUtil.logDebug("AIChatModelImplIf", "onLLMError sid:" + error.getSid());
                LogUtil.logError("AIChatModelImplIf", "errCode:" + error.getErrCode() + "errDesc:" + error.getErrMsg());
                AIChatModelImpl model = (AIChatModelImpl) target;
                model.reportError(1, (String) tag, AppContext.context.getString(2131821331));
                model.chatting = false;
                return;
            }
            default:
                LogUtil.logDebug("VoiceAssistantDialogFragment", "onLLMError\n");
                LogUtil.logDebug("VoiceAssistantDialogFragment", "onLLMError sid:" + error.getSid());
                LogUtil.logError("VoiceAssistantDialogFragment", "errCode:" + error.getErrCode() + "errDesc:" + error.getErrMsg());
                ((VoiceAssistantDialogFragment) target).chatRunning = false;
                return;
        }
    }

    /**
     * Only logs the event, for either kind.
     */
    @Override
    public void onLLMEvent(LLMEvent event, Object tag) {
        switch (this.kind) {
            case 8:
                LogUtil.logDebug("AIChatModelImplIf", "onLLMEvent\n");
                Log.w("AIChatModelImplIf", "onLLMEvent: " + event.getEventID() + " " + event.getEventMsg());
                return;
            default:
                LogUtil.logDebug("VoiceAssistantDialogFragment", "onLLMEvent\n");
                Log.w("VoiceAssistantDialogFragment",
                        "onLLMEvent: " + event.getEventID() + " " + event.getEventMsg());
                return;
        }
    }

    /**
     * Kind 8 forwards each non-null content chunk to the model under the message id from tag;
     * other kinds feed the voice-assistant fragment, which needs an Integer tag.
     */
    @Override
    public void onLLMResult(LLMResult result, Object tag) {
        switch (this.kind) {
            case 8: {
                AIChatModelImpl model = (AIChatModelImpl) target;
                LogUtil.logDebug("AIChatModelImplIf", "onLLMResult sid:" + result.getSid());
                String content = result.getContent();
                LogUtil.logError("AIChatModelImplIf", "onLLMResult:" + content);
                int status = result.getStatus();
                String messageId = (String) tag;
                // Each partial chunk is passed on as it arrives; status 2 then clears chatting
                // and, when the message id is not empty, dispatches that id to the second
                // listener.
                if (content != null) {
                    model.reportError(1, messageId, content);
                }
                // Status 2 marks the last part of the answer
                if (status == 2) {
                    int completionTokens = result.getCompletionTokens();
                    int promptTokens = result.getPromptTokens();
                    int totalTokens = result.getTotalTokens();
                    LogUtil.logError("AIChatModelImplIf",
                            LogText.join(completionTokens, promptTokens, "completionTokens:", "promptTokens:",
                                    "totalTokens:").append(totalTokens).toString());
                    model.chatting = false;
                    if (!TextUtils.isEmpty(messageId)) {
                        LiveDataCallback2 chatListener = model.secondListener;
                        if (chatListener != null) {
                            chatListener.dispatch(messageId);
                        }
                    }
                }
                return;
            }
            default: {
                VoiceAssistantDialogFragment fragment = (VoiceAssistantDialogFragment) target;
                // Results whose Integer tag differs from the fragment's current request id are
                // dropped whole, so an answer to an earlier request is neither spoken nor shown.
                if (fragment.requestId == ((Integer) tag).intValue()) {
                    LogUtil.logDebug("VoiceAssistantDialogFragment", "onLLMResult sid:" + result.getSid());
                    String content = result.getContent();
                    LogUtil.logError("VoiceAssistantDialogFragment", "onLLMResult:" + content);
                    int status = result.getStatus();
                    if (!StringUtils2.isEmpty(content)) {
                        fragment.answerBuffer.append(content);
                        // Speak the buffered text once the answer ends or a sentence is complete
                        if (status == 2 || fragment.answerBuffer.length() > 15
                                && "\uff0c\u3002\uff01\uff1f.!?".indexOf(content.charAt(content.length() - 1)) != -1) {
                            TtsManager.instance.speak("VoiceAssistantDialogFragment", fragment.answerBuffer.toString(), fragment.language);
                            fragment.answerBuffer.setLength(0);
                        }
                        fragment.refreshAnswer();
                    }
                    if (status == 2) {
                        int completionTokens = result.getCompletionTokens();
                        int promptTokens = result.getPromptTokens();
                        int totalTokens = result.getTotalTokens();
                        LogUtil.logError("VoiceAssistantDialogFragment",
                                LogText.join(completionTokens, promptTokens, "completionTokens:", "promptTokens:",
                                        "totalTokens:").append(totalTokens).toString());
                        // Flushes text left over when the final result carries no content, since
                        // the speak above runs only for non-empty chunks.
                        if (fragment.answerBuffer.length() > 0) {
                            TtsManager.instance.speak("VoiceAssistantDialogFragment", fragment.answerBuffer.toString(), fragment.language);
                            fragment.answerBuffer.setLength(0);
                        }
                        fragment.chatRunning = false;
                    }
                }
                return;
            }
        }
    }

    /**
     * Handles Retrofit responses by kind: 16 trial activation, 17 summary polling, 18 mind-map
     * polling, 19 third-party login, and all others user deletion.
     */
    @Override
    public void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 16: {
                AuthPayErrorHandler handler = (AuthPayErrorHandler) target;
                // A non-2xx status, a null body or a non-zero error code each go to onError.
                if (!response.raw().isSuccessful()) {
                    handler.onError();
                } else {
                    CommonResponse commonResponse = (CommonResponse) response.body();
                    if (commonResponse == null) {
                        LogUtil.logError("AuthPayViewModel", "userTrialActivation error: response is null");
                        handler.onError();
                    } else if (commonResponse.getErrorCode() == 0) {
                        LogUtil.logInfo("AuthPayViewModel", "userTrialActivation success");
                        // activated is always TRUE, so a success always posts a
                        // TrialActivationHandler for the activity after 500 ms on the main
                        // handler.
                        Boolean activated = Boolean.TRUE;
                        handler.getClass();
                        AuthPayActivity activity = handler.activity;
                        if (!activated) {
                            int pageMode = AuthPayActivity.pageMode;
                            activity.hideLoadingDialog();
                            activity.showMessageDialog(activity.getString(2131821222), null);
                        } else {
                            MainHandler.instance.postDelayedTask(new TrialActivationHandler(activity), 500L);
                        }
                    } else {
                        LogUtil.logError("AuthPayViewModel", "userTrialActivation failed with code: " + commonResponse);
                        handler.onError();
                    }
                }
                return;
            }
            case 17: {
                ResultViewModel viewModel = (ResultViewModel) target;
                if (!response.raw().isSuccessful()) {
                    LogUtil.logError("CardRecordSummaryViewModel", "queryTaskResult response error");
                } else {
                    IflySummaryResponse summaryResponse = (IflySummaryResponse) response.body();
                    // A missing body, data string, task data, task result or task info stops
                    // processing here without calling stopSummaryPolling, so polling is left
                    // running.
                    if (summaryResponse != null && summaryResponse.getData() != null) {
                        String data = (String) summaryResponse.getData();
                        if (data != null && !StringUtils2.isEmpty(data)) {
                            LogUtil.logInfo("CardRecordSummaryViewModel", "queryTaskResult response " + summaryResponse);
                            SummaryTaskData taskData = (SummaryTaskData) JsonHelper.instance.fromJson(data, SummaryTaskData.class);
                            if (taskData != null && taskData.getTaskResult() != null && taskData.getTaskInfo() != null) {
                                // Code 0 with a non-empty template summary hands it to the view
                                // model, stores it, stops polling, sets SUCCESS and clears the
                                // task; code 0 with an empty summary changes nothing. Code 9 sets
                                // FAILED, stops polling and clears the task, and any other code
                                // changes nothing.
                                if (summaryResponse.getCode() == 0) {
                                    String templateSummary = taskData.getTaskResult().getTemplateSummary();
                                    if (!StringUtils2.isEmpty(templateSummary)) {
                                        viewModel.summaryReady = true;
                                        viewModel.getSummary().i(templateSummary);
                                        ExecutorService executor = DataManager.executor;
                                        // The summary is stored against the view model's
                                        // startTime.
                                        DataManagerHolder.instance.updateNote(viewModel.startTime, templateSummary);
                                        viewModel.stopSummaryPolling();
                                        viewModel.getStatusLiveData().i(CardSummaryState.SUCCESS);
                                        viewModel.clearSummaryTask();
                                    }
                                } else if (9 == summaryResponse.getCode()) {
                                    viewModel.getStatusLiveData().i(CardSummaryState.FAILED);
                                    viewModel.stopSummaryPolling();
                                    viewModel.clearSummaryTask();
                                }
                            }
                        } else {
                            LogUtil.logError("CardRecordSummaryViewModel", "queryTaskResult data error");
                        }
                    } else {
                        LogUtil.logError("CardRecordSummaryViewModel", "queryTaskResult iflySummaryResponse error");
                    }
                }
                return;
            }
            case 18: {
                RecordSummaryViewModel viewModel = (RecordSummaryViewModel) target;
                if (!response.raw().isSuccessful()) {
                    LogUtil.logError("RecordSummaryViewModel", "queryMindMapResult response error");
                } else {
                    IflySummaryResponse summaryResponse = (IflySummaryResponse) response.body();
                    if (summaryResponse != null && summaryResponse.getData() != null) {
                        String data = (String) summaryResponse.getData();
                        if (data != null && !StringUtils2.isEmpty(data)) {
                            LogUtil.logInfo("RecordSummaryViewModel", "queryMindMapResult response " + summaryResponse);
                            SummaryTaskData taskData = (SummaryTaskData) JsonHelper.instance.fromJson(data, SummaryTaskData.class);
                            if (taskData != null && taskData.getTaskResult() != null && taskData.getTaskInfo() != null) {
                                if (summaryResponse.getCode() == 0) {
                                    String mindMap = taskData.getTaskResult().getMindMap();
                                    if (!StringUtils2.isEmpty(mindMap)) {
                                        viewModel.mindMapReady = true;
                                        // The view model receives the normalized text, while the
                                        // stored copy is the raw mind map keyed by recordId.
                                        viewModel.getMindMapData().i(StringUtils2.normalize(mindMap));
                                        ExecutorService executor = DataManager.executor;
                                        DataManagerHolder.instance.saveMindMap(viewModel.recordId, mindMap);
                                        viewModel.stopQuery();
                                        viewModel.getStateData().i(RecordSummaryState.SUCCESS);
                                        viewModel.saveState();
                                    }
                                } else if (9 == summaryResponse.getCode()) {
                                    viewModel.getStateData().i(RecordSummaryState.FAILED);
                                    viewModel.stopQuery();
                                    viewModel.saveState();
                                }
                            }
                        } else {
                            LogUtil.logError("RecordSummaryViewModel", "queryMindMapResult data error");
                        }
                    } else {
                        LogUtil.logError("RecordSummaryViewModel", "queryMindMapResult iflySummaryResponse error");
                    }
                }
                return;
            }
            case 19:
                LogUtil.logInfo("UserViewModel", "thirdLogin = " + response);
                // Session state changes only on a 2xx status with error code 0, and a null token
                // leaves the stored token as it was. The wrapped callback is called in every case,
                // after any session update.
                if (response.raw().isSuccessful()) {
                    LoginResponse loginResponse = (LoginResponse) response.body();
                    LogUtil.logInfo("UserViewModel", "thirdLogin data = " + loginResponse);
                    if (loginResponse != null && loginResponse.getErrorCode() == 0) {
                        SessionStore session = AccountManager.session;
                        session.loggedIn = true;
                        String token = loginResponse.getData().getToken();
                        if (token != null) {
                            session.token = token;
                            SessionStore.getInstance().putString("user_token", token);
                        }
                        session.updateUserInfo(loginResponse.getData().getUserInfo());
                    }
                }
                ((retrofit2.Callback) target).onResponse(call, response);
                return;
            default: {
                // There is no raw status check here: Retrofit gives a null body for non-2xx
                // responses, which lands in onFail.
                CallbackDispatcher4 resultAdapter = (CallbackDispatcher4) target;
                LogUtil.logInfo("UserViewModel", "deleteUser " + response);
                CommonResponse commonResponse = (CommonResponse) response.body();
                if (commonResponse == null) {
                    resultAdapter.onFail();
                } else {
                    LogUtil.logInfo("UserViewModel", "deleteUser response " + commonResponse);
                    // Error code 0 logs the user out: the logged-in flag is cleared, store emptied
                    // and the saved token overwritten with an empty string, then success is
                    // reported with TRUE.
                    if (commonResponse.getErrorCode() == 0) {
                        config.AnalyticsConfig session = com.selviro.ai.manager.PlaybackStrategy.LOW_PRIORITY;
                        session.loggedIn = false;
                        session.store = "";
                        SessionStore.getInstance().putString("user_token", "");
                        resultAdapter.onSuccess(Boolean.TRUE);
                    } else {
                        resultAdapter.onFail();
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onResult(Object result) {
        // Kind 14 passes the ASR data to the chat view model's statusLiveData; other kinds check a
        // polled order.
        switch (this.kind) {
            case 14: {
                ASRData data = (ASRData) result;
                ((AIChatViewModel) target).statusLiveData.i(data);
                return;
            }
            default: {
                OrderInfo info = (OrderInfo) result;
                OrderPollTimer statusCallback = (OrderPollTimer) target;
                UserViewModel2 pollState = statusCallback.owner;
                // Only status "1" ends polling: it marks the owner loaded, posts an AuthPayTask
                // after 500 ms and cancels the timer; any other status leaves the timer running.
                if ("1".equals(info.getStatus())) {
                    pollState.loaded = true;
                    ActionDispatcher payListener = statusCallback.callback;
                    payListener.getClass();
                    MainHandler.instance.postDelayedTask(new AuthPayTask(payListener, 1), 500L);
                    statusCallback.cancel();
                }
                return;
            }
        }
    }

    @Override
    public void onRecordStop() {
        ((IfApiAsrModel) target).getClass();
        // Only logs; the getClass call above throws when target is null.
        LogUtil.logDebug("ASRModelImplIfApi", "Audio recording ended");
    }

    /**
     * Searches rows outward from the estimated centre for a black-white-black run
     * and returns the first confirmed mark, else the first candidate found.
     */
    public AlignmentMark findAlignmentMark(float moduleSize, float allowanceFactor, int estimatedX, int estimatedY)
            throws PatternNotFoundException {
        // The search box spans allowance pixels on each side of the estimate, clipped to the
        // image: module size 4 and factor 15 give allowance 60, so an estimate at x 30 gives left
        // 0 and a width of 90 when the image is wide enough.
        int allowance = (int) (allowanceFactor * moduleSize);
        int left = Math.max(0, estimatedX - allowance);
        PixelGrid image = (PixelGrid) target;
        int areaWidth = Math.min(image.width - 1, estimatedX + allowance) - left;
        float minSize = 3.0F * moduleSize;
        // A box narrower or shorter than three modules is rejected with PatternNotFoundException
        // before any row is scanned.
        if (areaWidth < minSize) {
            throw PatternNotFoundException.create();
        }
        int top = Math.max(0, estimatedY - allowance);
        int areaHeight = Math.min(image.height - 1, estimatedY + allowance) - top;
        if (areaHeight < minSize) {
            throw PatternNotFoundException.create();
        }
        PixelGrid grid = (PixelGrid) target;
        AlignmentMarkFinder finder = new AlignmentMarkFinder(grid, left, top, areaWidth, areaHeight, moduleSize);
        int finderWidth = finder.width;
        int startX = finder.startX;
        int maxX = finderWidth + startX;
        int finderHeight = finder.height;
        int middleY = finderHeight / 2 + finder.startY;
        int[] stateCount = new int[3];
        for (int rowGen = 0; rowGen < finderHeight; rowGen++) {
            // Rows are visited from the middle outward, alternating: rowGen 0, 1, 2, 3 map to
            // middle, one above, one below, two above, and so on.
            int row = ((rowGen & 1) == 0 ? (rowGen + 1) / 2 : -((rowGen + 1) / 2)) + middleY;
            stateCount[0] = 0;
            stateCount[1] = 0;
            stateCount[2] = 0;
            int col;
            // Leading white pixels are skipped, so counting starts at the first black pixel in the
            // row.
            for (col = startX; col < maxX && !grid.get(col, row); col++) {}
            // stateCount holds a white run, a black run and a white run; the first black pixel
            // moves straight to state 1, so the first triple in a row has a leading white count of
            // zero.
            int currentState = 0;
            for (; col < maxX; col++) {
                if (grid.get(col, row)) {
                    if (currentState == 1) {
                        stateCount[1]++;
                    } else if (currentState == 2) {
                        // A black pixel after the trailing white run closes a white-black-white
                        // triple, which is tested; if it is rejected, for example [2, 3, 2], the
                        // trailing white becomes the leading white and counting restarts as [2, 1,
                        // 0].
                        if (finder.isCrossState(stateCount)) {
                            AlignmentMark mark = finder.checkCandidate(row, col, stateCount);
                            if (mark != null) {
                                return mark;
                            }
                        }
                        stateCount[0] = stateCount[2];
                        stateCount[1] = 1;
                        stateCount[2] = 0;
                        currentState = 1;
                    } else {
                        currentState++;
                        stateCount[currentState]++;
                    }
                } else {
                    if (currentState == 1) {
                        currentState++;
                    }
                    stateCount[currentState]++;
                }
            }
            // A triple still open at the row end is tested once more, with maxX as its end column.
            if (finder.isCrossState(stateCount)) {
                AlignmentMark mark = finder.checkCandidate(row, maxX, stateCount);
                if (mark != null) {
                    return mark;
                }
            }
        }
        // With no confirmed mark in any row, the first entry left in the finder's candidate list
        // is returned; an empty list throws.
        ArrayList candidates = finder.candidates;
        if (candidates.isEmpty()) {
            throw PatternNotFoundException.create();
        }
        return (AlignmentMark) candidates.get(0);
    }

    /**
     * target must be a DataHolder.
     */
    public DataHolder getDataHolder() {
        return (DataHolder) this.target;
    }

    /**
     * Returns the shared UUID from TimeUtils, the same object on every call.
     */
    public UUID getUuid() {
        return TimeUtils.uuid;
    }

    /**
     * Always 1, whatever the kind.
     */
    public int getType() {
        return 1;
    }

    /**
     * Reads a boolean preference keyed by the property's name, defaulting to false.
     */
    public Object getBooleanValue(Object thisRef, PropertyInfo property) {
        // Both arguments are checked before any preference is read.
        Checks.checkNotNullParam(thisRef, "thisRef");
        Checks.checkNotNullParam(property, "property");
        // The SharedPreferences are reached through the LazyValue's getValue; the key is the
        // property's name and a missing key reads as false.
        return ((SharedPreferences) ((LazyValue) ((PreferenceStore) target).preferences).getValue())
                .getBoolean(((PropertyReference) property).name, false);
    }

    /**
     * Only logs; no state changes.
     */
    public void logPayStateError() {
        LogUtil.logError("AuthPayViewModel", "checkOrderPayState error");
    }
}
