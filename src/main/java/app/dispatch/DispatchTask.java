/*
 * Packs many small deferred jobs into one Runnable: `what` picks a branch in `run`, and `target`
 * is cast to the type that branch expects. The branches cover emoji font loading and callback
 * delivery, lifecycle event dispatch, player message delivery, future cancel and complete, drag
 * settling, list scrolling, voice-entry gating, mind-map PNG export and sharing for three summary
 * screens, and a once-per-second playback progress refresh. The remaining branches stop Bluetooth
 * scans or location updates, or call static helpers on device and EQ models. Each run performs
 * exactly one branch; only case 18 creates a new DispatchTask, by posting itself again.
 */
package app.dispatch;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Trace;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.h0_2;
import androidx.room.e1_2;
import androidx.room.x0_2;

import player.PlayerError;
import player.PlayerInternal;
import player.PositionTask;
import player.ScheduledAction;
import player.TargetMessage;

import app.callback2.AuthPayErrorHandler;
import app.callback2.ExportMindMapCallback;
import app.callback2.ExportMindMapCallback2;
import app.callback2.RecordSummaryListener;
import app.callback2.UiActionTask;

import com.dalravik.shesheng.manager.BluetoothManager;
import com.dalravik.shesheng.manager.LocationGoogleManager;
import com.dalravik.shesheng.manager.LocationManager;
import com.dalravik.shesheng.model.BtUpgradeModelImplBT;
import com.dalravik.shesheng.model.DeviceModelImplAB;
import com.dalravik.shesheng.model.DevicePopModelImpl;
import com.dalravik.shesheng.model.EqModelImpl;
import com.dalravik.shesheng.model.EqModelJLImpl;
import sidesheet.SettleHost;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.IvwManagerHolder;
import com.selviro.ai.manager.PlaybackStrategy;
import com.selviro.ai.ui.AIDrawActivity;
import com.selviro.ai.ui.AIHomeActivity;
import com.selviro.ai.ui.AIHomeRecordCardActivity;
import com.selviro.ai.ui.AIImageUnderstandingActivity;
import com.selviro.ai.ui.AuthPayActivity;
import com.selviro.ai.ui.CallTransSummaryActivity;
import com.selviro.ai.ui.CardRecordSummaryActivity;
import com.selviro.ai.ui.QhPsActivity;
import com.selviro.ai.ui.RecordSummaryActivity;
import com.selviro.ai.ui.VoiceTranslationActivity;
import com.selviro.ai.ui.customview.CircleProgress;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.MappedByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.ScheduledFuture;

import app.defaults.EmojiMetadataTable;
import app.picture.FileMapper;
import app.picture.ThemeUtils;
import app.picture.ToastUtils2;

import animlog.AnimLogger;
import binding.AIHomeBinding;
import databinding.AIHomeRecordCardBinding;
import databinding.CallSummaryBinding;
import binding.CardRecordSummaryBinding;
import binding.QhPsBinding;
import app.databinding.RecordSummaryBinding;
import app.databinding.VoiceTranslationBinding;
import coroutines.CoroutineLauncher;
import drag.DragHelper;
import emoji.LoaderCallback;
import fontprovider.FontEntry;
import futures.FutureCompleter;
import app.dispatch2.ActionDispatcher;
import playerlog.PlayerLog;
import sidesheet.SettleTracker;
import typeface.TypefaceFactory;
import app.audio.LogUtil;
import app.audio.ShareUtil;

/**
 * 按 what 分派执行的 Runnable，target 为对应的目标对象。
 */
public final class DispatchTask implements Runnable {

    /**
     * Selects the branch in run; 6 is reserved for the message-delivery constructor, and any value
     * outside 0 to 28 falls to the default branch.
     */
    public final int what;
    /**
     * Cast inside run to the type the chosen branch needs, so a target of the wrong type fails
     * with a ClassCastException only when the task runs, not when it is built.
     */
    public final Object target;

    /**
     * Pairs an arbitrary branch code with its target; the caller must match the two, as no check
     * is made here.
     */
    public DispatchTask(int what, Object target) {
        this.what = what;
        this.target = target;
    }

    /**
     * Always sets what to 6, so run routes the message to deliverMessage; the internal argument is
     * not stored.
     */
    public DispatchTask(PlayerInternal internal, TargetMessage message) {
        this.what = 6;
        this.target = message;
    }

    @Override
    public final void run() {
        // The cases are independent, and each one either returns or breaks, so a single run never
        // executes more than one job.
        switch (what) {
            case 0: {
                // 加载 Emoji 字体并把结果交给回调
                final EmojiFontLoader emojiCompatInitializer = (EmojiFontLoader) target;
                // Checking for a null callback under the lock before fetching avoids loading a
                // font that nobody would receive.
                synchronized (emojiCompatInitializer.lock) {
                    // 回调已被清除（callback == null）时直接返回
                    if (emojiCompatInitializer.callback == null) {
                        return;
                    }
                }

                // Every failure from here on, including the RuntimeExceptions thrown below,
                // reaches the catch, which reports onFailed and then calls cleanup.
                try {
                    // 1) 获取字体——期间不持有锁
                    final FontEntry fontEntry = emojiCompatInitializer.fetchFont();

                    final int result = fontEntry.resultCode;
                    if (result == 2) {
                        synchronized (emojiCompatInitializer.lock) {
                        }
                    }

                    // Any non-zero code, including 2, aborts the load; for example, a code of 1
                    // throws with the message "fetchFonts result is not OK. (1)".
                    if (result != 0) {
                        final String message = new StringBuilder("fetchFonts result is not OK. (").append(result).append(")").toString();
                        throw new RuntimeException(message);
                    }

                    EmojiRepository repo = null;
                    try {
                        // 2) 用 Trace 包围 buildTypeface / metadata 创建
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");

                        // 构建 Typeface
                        final Context appContext = emojiCompatInitializer.context;
                        final FontEntry[] args = {fontEntry};
                        // The single font entry is wrapped in a one-element array for the factory
                        // call.
                        final Typeface typeface = TypefaceFactory.impl.createFromFontInfo(appContext, args, 0);

                        // 把字体内容 mmap 为 ByteBuffer
                        final MappedByteBuffer buffer = FileMapper.mapFile(emojiCompatInitializer.context, fontEntry.uri);

                        // Both the typeface and the mapped buffer are needed; if either is null,
                        // the load goes down the failure path.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }

                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            // 解析 meta 并创建仓库对象
                            final EmojiMetadataTable meta = EmojiMetadataTable.parse(buffer);
                            // repo is assigned only when both the typeface and the metadata parse
                            // succeed; the two Trace sections are closed in reverse order by the
                            // nested finally blocks.
                            repo = new EmojiRepository(typeface, meta);
                        } finally {
                            // 关闭 MetadataRepo trace
                            Trace.endSection();
                        }
                    } finally {
                        // 关闭 buildTypeface trace
                        Trace.endSection();
                    }

                    // 3) 把结果交给回调（如果还存在）
                    synchronized (emojiCompatInitializer.lock) {
                        // The callback is read again under the lock because it may have been
                        // cleared while the font was fetched without the lock.
                        LoaderCallback cb = emojiCompatInitializer.callback;
                        if (cb != null) {
                            // An exception thrown by onLoaded is also caught below, so onFailed
                            // can follow onLoaded for the same load.
                            cb.onLoaded(repo);
                        }
                    }

                    // 4) 清理
                    emojiCompatInitializer.cleanup();
                } catch (Throwable t) {
                    // 失败时回调 onFailed(t)
                    synchronized (emojiCompatInitializer.lock) {
                        LoaderCallback cb = emojiCompatInitializer.callback;
                        if (cb != null) {
                            cb.onFailed(t);
                        }
                    }
                    // cleanup runs on both the success path and the failure path.
                    emojiCompatInitializer.cleanup();
                }
                return;
            }

            case 1: {
                ((ComponentActivity) target).invalidateMenu();
                return;
            }

            case 2: {
                // Runs the stored Runnable at most once per set.
                final androidx.activity.n_2 r = (androidx.activity.n_2) target;
                final Runnable callback = r.b;
                if (callback != null) {
                    // 执行一次后清空引用
                    callback.run();
                    // The reference is cleared only after the run returns; if the callback throws,
                    // it stays set.
                    r.b = null;
                }
                return;
            }

            case 3: {
                androidx.activity.o_2.a((androidx.activity.o_2) target);
                return;
            }

            case 4: {
                // When holder.b is 0, c is set and ON_PAUSE is emitted; ON_STOP then follows only
                // if holder.a is also 0, after which d is set.
                final h0_2 holder = (h0_2) target;
                final androidx.lifecycle.v registry = holder.f;

                if (holder.b == 0) {
                    holder.c = true;
                    registry.e(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                }

                // c may have been set by this run or an earlier one; if b is non-zero and c is
                // still false, no event is sent.
                if (holder.a == 0 && holder.c) {
                    registry.e(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                    holder.d = true;
                }

                return;
            }

            case 5: {
                final x0_2 that = (x0_2) target;

                // 计数器大于 0 时才启动协程
                final boolean newPendingState = that.c > 0;

                // The counter is checked first, so the flag becomes true only when a launch
                // follows.
                if (newPendingState && that.o.compareAndSet(false, true)) {
                    CoroutineLauncher.launch(that.l.getCoroutineScope(), that.r, null, new e1_2(that, null, 0), 2);
                }

                return;
            }

            case 6: {
                // Delegates to deliverMessage, which handles the TargetMessage stored by the
                // second constructor.
                deliverMessage();
                return;
            }

            case 7: {
                final ScheduledAction observer = (ScheduledAction) target;
                observer.execute();
                return;
            }

            case 8: {
                ((ScheduledFuture<?>) target).cancel(true);
                return;
            }

            case 9: {
                FutureCompleter completer = (FutureCompleter) target;
                // Completes the future with a null value.
                completer.set(null);
                return;
            }

            case 10: {
                // Performs one settling step: while the drag helper still reports motion,
                // targetState is handed back to continueSettlingTo; otherwise x is called when h
                // equals 2, and nothing happens in any other state.
                final SettleTracker hd = (SettleTracker) target;

                // 清除已投递标志，允许重新投递
                hd.posted = false;

                final SettleHost hostBehavior = (SettleHost) hd.behavior;
                final DragHelper viewDragHelper = hostBehavior.i_2;

                // 拖拽仍在进行时继续跟踪目标状态
                if (viewDragHelper != null && viewDragHelper.continueSettling()) {
                    hd.continueSettlingTo(hd.targetState);
                    return;
                }

                // 如果行为仍处于 settling 状态，走 x(...)
                if (hostBehavior.h == 2) {
                    hostBehavior.x(hd.targetState);
                    return;
                }

                // 否则什么也不做
                return;
            }

            case 11: {
                // 滚动到最后一项
                final AIDrawActivity activity = (AIDrawActivity) target;
                // An empty adapter gives -1 here, and that value is still passed to PositionTask
                // on the UI thread.
                final int last = activity.adapter.getItemCount() - 1;
                activity.runOnUiThread(new PositionTask(last, 2, activity));
                return;
            }

            case 12: {
                final UiActionTask task = (UiActionTask) target;
                // The activity arrives wrapped in a UiActionTask rather than directly as the
                // target.
                final AIHomeActivity activity = (AIHomeActivity) task.target;

                // The speech layout is hidden and the assistant started when auth is not required,
                // or when it is required and granted; only a required but missing authorization
                // shows the toast instead.
                if (AppConfigHolder.appConfig.authRequired) {
                    if (!com.selviro.ai.manager.AppCompatHolder.instance.isAuthorized()) {
                        // toast 提示无权限
                        ToastUtils2.show(activity, activity.getString(2131821800));
                    } else {
                        ((AIHomeBinding) activity.viewBinding).speechLayout.setVisibility(View.INVISIBLE);
                        activity.startVoiceAssistant(false);
                    }
                } else {
                    ((AIHomeBinding) activity.viewBinding).speechLayout.setVisibility(View.INVISIBLE);
                    activity.startVoiceAssistant(false);
                }
                // The refresh runs on every path, including the denied path; break has the same
                // effect as return here because nothing follows the switch.
                IvwManagerHolder.instance.refresh();
                break;
            }
            case 13: {
                final UiActionTask task2 = (UiActionTask) target;
                // Uses the same gating as case 12, but calls showSpeechOrSheet on the record-card
                // screen.
                final AIHomeRecordCardActivity activity2 = (AIHomeRecordCardActivity) task2.target;

                if (AppConfigHolder.appConfig.authRequired) {
                    if (!com.selviro.ai.manager.AppCompatHolder.instance.isAuthorized()) {
                        // toast 提示无权限
                        ToastUtils2.show(activity2, activity2.getString(2131821800));
                    } else {
                        ((AIHomeRecordCardBinding) activity2.viewBinding).speechLayout.setVisibility(View.INVISIBLE);
                        activity2.showSpeechOrSheet(false);
                    }
                } else {
                    ((AIHomeRecordCardBinding) activity2.viewBinding).speechLayout.setVisibility(View.INVISIBLE);
                    activity2.showSpeechOrSheet(false);
                }
                IvwManagerHolder.instance.refresh();
                break;
            }
            case 14: {
                // 滚动到最后一项
                final AIImageUnderstandingActivity activity4 = (AIImageUnderstandingActivity) target;
                final int last = activity4.adapter.getItemCount() - 1;
                activity4.runOnUiThread(new PositionTask(last, 3, activity4));
                return;
            }

            case 15: {
                final AuthPayErrorHandler handler = (AuthPayErrorHandler) target;
                final AuthPayActivity activity = handler.activity;

                // The loading dialog is hidden and HIGH_PRIORITY cleared before the message dialog
                // is shown; the handler is passed on to the dialog's action.
                activity.hideLoadingDialog();
                PlaybackStrategy.HIGH_PRIORITY.clear();

                activity.showMessageDialog(
                        activity.getString(2131821224),
                        new ActionDispatcher(16, handler)
                );
                return;
            }

            case 16: {
                final CallTransSummaryActivity activity = (CallTransSummaryActivity) target;

                // The mind-map view must already be laid out with a non-zero size, because
                // Bitmap.createBitmap rejects zero width or height.
                int measuredWidth = ((CallSummaryBinding) activity.viewBinding).mindMapView.getWidth();
                int measuredHeight = ((CallSummaryBinding) activity.viewBinding).mindMapView.getHeight();

                Bitmap mIndMapBitmap = Bitmap.createBitmap(
                        measuredWidth,
                        measuredHeight,
                        Bitmap.Config.ARGB_8888
                );

                Canvas canvas = new Canvas(mIndMapBitmap);

                // 根据深色主题换背景颜色
                int bgColor;
                if (ThemeUtils.isDarkMode(activity)) {
                    bgColor = Color.BLACK;
                } else {
                    // -1 is the ARGB int for opaque white, used as the light-theme background so
                    // that transparent areas do not export as clear pixels.
                    bgColor = -1;
                }
                canvas.drawColor(bgColor);

                // 把 View 的内容绘入 bitmap
                ((CallSummaryBinding) activity.viewBinding).mindMapView.draw(canvas);

                try {
                    // 创建输出文件（外部存储 /Android/data/<pkg>/files）
                    File dir = activity.getExternalFilesDir(null);
                    // The millisecond timestamp gives each export a new file name, so earlier
                    // exports are not overwritten.
                    File outFile = new File(dir, "mindmap_" + System.currentTimeMillis() + ".png");

                    FileOutputStream fos = new FileOutputStream(outFile);
                    mIndMapBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.close();

                    // 获取文件路径与 MIME
                    String filePath = outFile.getAbsolutePath();
                    String mimeType = "image/png";
                    String title = activity.getString(2131821313);

                    // 调用项目提供的分享工具
                    ShareUtil.shareFileAsync(activity, new ExportMindMapCallback(activity), filePath, mimeType, title);

                } catch (Exception e) {
                    // The catch covers only file creation, PNG writing and sharing; a failure
                    // there is logged and shown to the user as a toast.
                    LogUtil.logError("CallTransSummaryActivity", "exportMindMap error " + e.getMessage());
                    // Toast 提示导出失败
                    ToastUtils2.show(activity,
                            activity.getString(2131821314));
                }
                return;
            }

            case 17: {
                final CardRecordSummaryActivity activity = (CardRecordSummaryActivity) target;

                // Same export flow as case 16, for the card record summary screen and its own
                // callback.
                int measuredWidth = ((CardRecordSummaryBinding) activity.viewBinding).mindMapView.getWidth();
                int measuredHeight = ((CardRecordSummaryBinding) activity.viewBinding).mindMapView.getHeight();

                Bitmap mIndMapBitmap = Bitmap.createBitmap(
                        measuredWidth,
                        measuredHeight,
                        Bitmap.Config.ARGB_8888
                );

                Canvas canvas = new Canvas(mIndMapBitmap);

                // 根据深色主题换背景颜色
                int bgColor;
                if (ThemeUtils.isDarkMode(activity)) {
                    bgColor = Color.BLACK;
                } else {
                    bgColor = -1;
                }
                canvas.drawColor(bgColor);

                // 把 View 的内容绘入 bitmap
                ((CardRecordSummaryBinding) activity.viewBinding).mindMapView.draw(canvas);

                try {
                    // 创建输出文件（外部存储 /Android/data/<pkg>/files）
                    File dir = activity.getExternalFilesDir(null);
                    File outFile = new File(dir, "mindmap_" + System.currentTimeMillis() + ".png");

                    FileOutputStream fos = new FileOutputStream(outFile);
                    mIndMapBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.close();

                    // 获取文件路径与 MIME
                    String filePath = outFile.getAbsolutePath();
                    String mimeType = "image/png";
                    String title = activity.getString(2131821313);

                    // 调用项目提供的分享工具
                    ShareUtil.shareFileAsync(activity, new ExportMindMapCallback2(activity), filePath, mimeType, title);

                } catch (Exception e) {
                    LogUtil.logError("CardRecordSummaryActivity", "exportMindMap error " + e.getMessage());
                    // Toast 提示导出失败
                    ToastUtils2.show(activity,
                            activity.getString(2131821314));
                }
                return;
            }

            case 18: {
                final QhPsActivity activityRef = (QhPsActivity) target;

                // The refresh loop continues only while mediaPlayer is non-null, because the
                // re-post at the end of this block is inside the check; setting the player to null
                // stops the loop.
                if (activityRef.mediaPlayer != null) {
                    // 当前播放位置 & 总时长
                    int i = activityRef.mediaPlayer.getCurrentPosition();
                    int j = activityRef.mediaPlayer.getDuration();

                    // Example: a position of 30000 ms and a duration of 120000 ms give 0.25, which
                    // becomes 25 after scaling.
                    float progress = (float) i / j; // 0 ~ 1
                    progress *= 100;

                    // 更新剩余时间显示
                    TextView tvRemaining = ((QhPsBinding) activityRef.viewBinding).remainingText;

                    long l = j - i;
                    // Remaining time is rounded to the nearest second: 90600 ms has a remainder of
                    // 600, so it becomes 91000 ("01:31"); 90400 ms stays as it is and formats as
                    // "01:30".
                    long mod = l % 1000L;
                    // 余数不小于 500ms 时进到下一整秒
                    l = mod >= 500L ? l + (1000L - mod) : l;

                    String formatted;
                    if (l > 0L) {
                        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
                        // UTC makes the millisecond count format as an elapsed duration rather
                        // than a local clock time.
                        sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                        formatted = sdf.format(l);
                    } else {
                        // A remaining time of zero or less shows "00:00".
                        formatted = "00:00";
                    }
                    tvRemaining.setText(formatted);

                    // 更新圆形进度条
                    final CircleProgress progressView = ((QhPsBinding) activityRef.viewBinding).progressView;

                    // 记下旧值，裁剪后赋值到 value
                    boolean prevDrawEnabled = progressView.animationEnabled;
                    float previousSweep = progressView.sweepAngle;

                    // The stored value is clamped to the range 0 to maxValue; for example, a
                    // rounded 105 with maxValue 100 stores 100.
                    if (Math.round(progress) > progressView.maxValue) {
                        progressView.value = progressView.maxValue;
                    } else if (Math.round(progress) < 0.0f) {
                        progressView.value = 0.0f;
                    } else {
                        progressView.value = Math.round(progress);
                    }

                    // The sweep uses the unclamped rounded progress; for example, 25 with maxValue
                    // 100 gives 900.
                    float targetSweep = Math.round(progress) * 3600f / progressView.maxValue;
                    progressView.sweepAngle = targetSweep;

                    // 允许动画时用 ValueAnimator 从旧角度过渡到新角度
                    if (prevDrawEnabled) {
                        // The animation runs from the sweep captured before the update to the new
                        // sweep, using the view's own duration.
                        ValueAnimator anim = ValueAnimator.ofFloat(previousSweep, progressView.sweepAngle);
                        anim.addUpdateListener(new com.airbnb.lottie.r_2(5, progressView));
                        anim.setInterpolator(new DecelerateInterpolator());
                        anim.setDuration(progressView.animationDuration);
                        anim.start();
                    } else {
                        // 非动画模式时直接记录旧值并刷新
                        progressView.lastValue = progressView.value;
                        // Without animation, lastValue is synced and the view redraws once.
                        progressView.invalidate();
                    }

                    // 1000ms 后再次执行
                    activityRef.handler.postDelayed(new DispatchTask(18, activityRef), 1000L);
                }
                return;
            }

            case 19: {
                final RecordSummaryActivity activity = (RecordSummaryActivity) target;

                int measuredWidth = ((RecordSummaryBinding) activity.viewBinding).mindMapView.getWidth();
                int measuredHeight = ((RecordSummaryBinding) activity.viewBinding).mindMapView.getHeight();

                Bitmap mIndMapBitmap = Bitmap.createBitmap(
                        measuredWidth,
                        measuredHeight,
                        Bitmap.Config.ARGB_8888
                );

                Canvas canvas = new Canvas(mIndMapBitmap);

                // 根据深色主题换背景颜色
                int bgColor;
                if (ThemeUtils.isDarkMode(activity)) {
                    bgColor = Color.BLACK;
                } else {
                    bgColor = -1;
                }
                canvas.drawColor(bgColor);

                // 把 View 的内容绘入 bitmap
                ((RecordSummaryBinding) activity.viewBinding).mindMapView.draw(canvas);

                try {
                    // 创建输出文件（外部存储 /Android/data/<pkg>/files）
                    File dir = activity.getExternalFilesDir(null);
                    File outFile = new File(dir, "mindmap_" + System.currentTimeMillis() + ".png");

                    FileOutputStream fos = new FileOutputStream(outFile);
                    mIndMapBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.close();

                    // 获取文件路径与 MIME
                    String filePath = outFile.getAbsolutePath();
                    String mimeType = "image/png";
                    String title = activity.getString(2131821313);

                    // 调用项目提供的分享工具
                    ShareUtil.shareFileAsync(activity, new RecordSummaryListener(activity), filePath, mimeType, title);

                } catch (Exception e) {
                    LogUtil.logError("RecordSummaryActivity", "exportMindMap error " + e.getMessage());
                    // Toast 提示导出失败
                    ToastUtils2.show(activity,
                            activity.getString(2131821314));
                }
                return;
            }

            case 20: {
                // This branch only makes the two layouts visible; nothing here hides them when
                // isSpeaking is false.
                final VoiceTranslationActivity activity = (VoiceTranslationActivity) target;

                // isSpeaking 为真时显示两个视图
                if (activity.isSpeaking) {
                    ((VoiceTranslationBinding) activity.viewBinding).resultLayout.setVisibility(View.VISIBLE);
                    ((VoiceTranslationBinding) activity.viewBinding).actionLayout.setVisibility(View.VISIBLE);
                }
                return;
            }

            case 21: {
                notifyResult();
                return;
            }

            // Cases 22 to 24 stop BLE scanning or location updates on the manager passed as
            // target.
            case 22:
                ((BluetoothManager) target).stopLeScan();
                return;

            case 23:
                ((LocationGoogleManager) target).stopLocation();
                return;

            case 24:
                ((LocationManager) target).stopLocation();
                return;

            // Cases 25 to 28 and the default call static helpers with the target; case 27 expects
            // the target to be a String.
            case 25:
                BtUpgradeModelImplBT.runPosted((BtUpgradeModelImplBT) target);
                return;

            case 26:
                DeviceModelImplAB.runPosted((DeviceModelImplAB) target);
                return;

            case 27:
                DevicePopModelImpl.runPosted((String) target);
                return;

            case 28:
                EqModelImpl.initDatabase((EqModelImpl) target);
                return;

            // Catches every what not listed above, so any unknown code is cast to EqModelJLImpl.
            default: {
                EqModelJLImpl.runPosted((EqModelJLImpl) target);
            }
        }
    }

    /**
     * 在外部线程上投递消息给其目标。
     */
    private void deliverMessage() {
        // Delivers the message's type and payload to its target.
        final TargetMessage message = (TargetMessage) target;
        try {
            synchronized (message) {
            }
            try {
                message.target.handleMessage(message.type, message.payload);
            } finally {
                // The message is marked processed even when handleMessage throws, so code waiting
                // on that flag is not left blocked.
                message.markProcessed(true);
            }
        } catch (PlayerError e) {
            // A PlayerError is logged and then rethrown wrapped in a RuntimeException, so it
            // escapes run.
            PlayerLog.warn("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * 将 Lottie 的结果或异常分发给所有 listener。
     */
    private void notifyResult() {
        // Delivers a stored result to listeners: a non-null value goes to the listeners in a,
        // otherwise the throwable in b goes to the listeners in b.
        final com.airbnb.lottie.z_2 lottieCmp = (com.airbnb.lottie.z_2) target;
        final com.airbnb.lottie.x_2 xr = lottieCmp.d;
        // With no stored result, nothing is delivered.
        if (xr == null) {
            // 当前没有结果/错误可通知
            return;
        }

        final Object value = xr.a;
        if (value != null) {
            // 同步 lottieCmp 对象，并复制监听器列表到本地列表后遍历回调
            synchronized (lottieCmp) {
                // Iterating over a copy lets a listener add or remove listeners during the
                // callback without disturbing the loop.
                List<com.airbnb.lottie.v> listeners = new ArrayList<>(lottieCmp.a);
                for (com.airbnb.lottie.v l : listeners) {
                    // 调用成功监听器的 onResult
                    l.onResult(value);
                }
            }
            return;
        }

        // 走到失败分支
        final Throwable throwable = xr.b;
        synchronized (lottieCmp) {
            List<com.airbnb.lottie.v> failureListeners = new ArrayList<>(lottieCmp.b);
            // The warning is logged only when there is no failure listener; otherwise the error is
            // delivered to each listener and the method returns.
            if (!failureListeners.isEmpty()) {
                for (com.airbnb.lottie.v l : failureListeners) {
                    l.onResult(throwable);
                }
                return;
            }

            // 没有失败监听器时记录警告
            AnimLogger.warning("Lottie encountered an error but no failure listener was added:", throwable);
        }
    }
}
