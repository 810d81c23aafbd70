/*
 * Runs one of eight screen-specific actions for the voice features, chosen by an integer mode: AI
 * chat, chat calls, call and conversation translation, free talk, recording, simultaneous
 * interpretation and voice translation. The type expected of the target object depends on the
 * mode. Each branch casts it, and some read an activity field from a wrapper task. onActivate
 * mostly fills and shows the screen's dialog with the audio-permission tip. onDeactivate starts,
 * stops or toggles the feature, keeping capture, recognition, analytics and usage statistics in
 * step. RecordActivityTask, for one, builds mode 5 and hands it to
 * RecyclerHolder.instance.request(8, ...).
 */
package app.callback2;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;
import com.selviro.ai.R;
import com.selviro.ai.constant.Role;
import com.selviro.ai.manager.AppCompatHolder;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.PlaybackStrategy;
import com.selviro.ai.manager.TtsManagerHolder;
import com.selviro.ai.manager.UsageStatisticsManagerHolder;
import com.selviro.ai.model.RtasrModel;
import com.selviro.ai.ui.AIChatActivity;
import com.selviro.ai.ui.AIChatCallActivity;
import com.selviro.ai.ui.CallTranslationActivity;
import com.selviro.ai.ui.ConvTranslationActivity;
import com.selviro.ai.ui.FreeTalkActivity;
import com.selviro.ai.ui.RecordActivity;
import com.selviro.ai.ui.SimulInterpActivity;
import com.selviro.ai.ui.VoiceTranslationActivity;
import com.selviro.ai.viewmodel.RecordViewModel;

import java.io.File;
import java.util.HashMap;

import config.AnalyticsConfig;
import app.audio.LogUtil;
import app.dispatch.TaskDispatcher;
import app.handler.ResultDispatcher;
import app.dispatch2.ActionDispatcher;
import constants.RecordModeConstants;
import app.picture.AppContext;
import app.picture.TimeFormatUtils;

public final class ActivityActionTask extends PlaybackStrategy {
    /**
     * Selects the branch in both overrides: 0 AI chat, 1 AI chat call, 2 call translation, 3
     * conversation translation, 4 free talk, 5 recording, 6 simultaneous interpretation, and any
     * other value voice translation.
     */
    public final int mode;
    /**
     * Must match the mode. It is an AIChatClickTask for 0, the AIChatCallActivity for 1, the
     * CallTranslationActivity for 2, a ConvTranslationAction for 3, a UiActionTask whose target is
     * a FreeTalkActivity for 4, a RecordActivityTask for 5, a SimulInterpTask for 6 and a
     * VoiceTranslationActivity otherwise. A mismatch throws ClassCastException at the cast.
     */
    public final Object target;

    public ActivityActionTask(final int mode, final Object target) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Modes 0 and 1 act at once, showing the info dialog or finishing the call screen. Every other
     * mode fills the screen's dialog with the tip_or title, the tip_permission_audio message and
     * the dialog_btn label, attaches a screen-specific callback and shows it.
     */
    @Override
    public final void onActivate() {
        switch (mode) {
            case 0 -> {
                final AIChatActivity activity = ((AIChatClickTask) target).activity;

                AIChatActivity.showInfoDialog(activity);
            }

            case 1 -> {
                final AIChatCallActivity activity = ((AIChatCallActivity) target);

                activity.finish();
            }

            case 2 -> {
                final CallTranslationActivity activity = ((CallTranslationActivity) target);

                // The isAdded check keeps a repeated trigger from showing a DialogFragment that is
                // already attached, which the fragment manager would reject with an
                // IllegalStateException.
                if (!activity.confirmDialog.isAdded()) {
                    activity.confirmDialog.title = activity.getString(R.string.tip_or);
                    activity.confirmDialog.message = activity.getString(R.string.tip_permission_audio);
                    activity.confirmDialog.confirmText = activity.getString(R.string.dialog_btn);

                    // Dispatcher classes and their numeric ids differ from screen to screen (19,
                    // 20, 22, 27, 2 and 6), so copying a branch means changing both.
                    activity.confirmDialog.callback = new ActionDispatcher(19, activity);
                    activity.confirmDialog.show(activity.getSupportFragmentManager(), activity.tag);
                }
            }

            case 3 -> {
                final ConvTranslationActivity activity = ((ConvTranslationAction) target).activity;

                if (!activity.dialog.isAdded()) {
                    activity.dialog.title = activity.getString(R.string.tip_or);
                    activity.dialog.message = activity.getString(R.string.tip_permission_audio);
                    activity.dialog.confirmText = activity.getString(R.string.dialog_btn);

                    activity.dialog.callback = new ResultDispatcher(20, activity);
                    activity.dialog.show(activity.getSupportFragmentManager(), activity.tag);
                }
            }

            case 4 -> {
                final FreeTalkActivity activity = (FreeTalkActivity) ((UiActionTask) target).target;

                if (!activity.confirmDialog.isAdded()) {
                    activity.confirmDialog.title = activity.getString(R.string.tip_or);
                    activity.confirmDialog.message = activity.getString(R.string.tip_permission_audio);
                    activity.confirmDialog.confirmText = activity.getString(R.string.dialog_btn);

                    activity.confirmDialog.callback = new TaskDispatcher(22, activity);
                    activity.confirmDialog.show(activity.getSupportFragmentManager(), activity.tag);
                }
            }

            case 5 -> {
                final RecordActivity activity = ((RecordActivityTask) target).activity;

                if (!activity.confirmDialog.isAdded()) {
                    activity.confirmDialog.title = activity.getString(R.string.tip_or);
                    activity.confirmDialog.message = activity.getString(R.string.tip_permission_audio);
                    activity.confirmDialog.confirmText = activity.getString(R.string.dialog_btn);
                    activity.confirmDialog.callback = new ResultDispatcher(27, activity);

                    activity.confirmDialog.show(activity.getSupportFragmentManager(), activity.tag);
                }
            }

            case 6 -> {
                final SimulInterpActivity activity = ((SimulInterpTask) target).activity;

                if (!activity.loadingDialog.isAdded()) {
                    activity.loadingDialog.title = activity.getString(R.string.tip_or);
                    activity.loadingDialog.message = activity.getString(R.string.tip_permission_audio);
                    activity.loadingDialog.confirmText = activity.getString(R.string.dialog_btn);
                    activity.loadingDialog.callback = new ActionSheetListener(2, activity);

                    activity.loadingDialog.show(activity.getSupportFragmentManager(), activity.tag);
                }
            }

            default -> {
                final VoiceTranslationActivity activity = (VoiceTranslationActivity) target;

                if (!activity.dialog.isAdded()) {
                    activity.dialog.title = activity.getString(R.string.tip_or);
                    activity.dialog.message = activity.getString(R.string.tip_permission_audio);
                    activity.dialog.confirmText = activity.getString(R.string.dialog_btn);
                    activity.dialog.callback = new ActionSheetListener(6, activity);

                    activity.dialog.show(activity.getSupportFragmentManager(), activity.tag);
                }
            }
        }
    }

    /**
     * Performs the feature's main action for each mode. Depending on the mode it opens a screen,
     * starts a session, or toggles between starting and stopping based on role, recording or
     * running state.
     */
    @Override
    public final void onDeactivate() {
        switch (mode) {
            case 0 -> {
                final AIChatActivity activity = ((AIChatClickTask) target).activity;

                // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices
                // open the call screen without asking.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                        activity.startActivity(new Intent(activity, AIChatCallActivity.class));
                    } else {
                        final String tipMessage = activity.getString(R.string.tip_notification);
                        // The callback is built with this task itself, so dispatcher mode 12 can
                        // reach back to it once the dialog is answered.
                        final TaskDispatcher callback = new TaskDispatcher(12, this);

                        if (!activity.confirmDialog.isAdded()) {
                            // The confirm dialog is shared, so the icon, the cancel flag, the
                            // title (a raw resource id) and the message are all set before each
                            // show.
                            activity.confirmDialog.iconResId = 0;
                            activity.confirmDialog.showCancel = true;
                            activity.confirmDialog.title = activity.getString(2131821777);
                            activity.confirmDialog.message = tipMessage;
                            activity.confirmDialog.callback = callback;
                            activity.confirmDialog.show(activity.getSupportFragmentManager(), activity.tag);
                        }
                    }
                } else {
                    activity.startActivity(new Intent(activity, AIChatCallActivity.class));
                }
            }

            case 1 -> {
                final AIChatCallActivity activity = ((AIChatCallActivity) target);

                // The call model is started first, then startTime records wall-clock millis and
                // usage feature 10 is opened, every time this mode runs.
                activity.callViewModel.model.start();

                activity.startTime = System.currentTimeMillis();
                UsageStatisticsManagerHolder.usageStatisticsManager.startFeature(10);
            }

            case 2 -> {
                // Starts the call translation as the simultaneous interpretation starts (case 6).
                final CallTranslationActivity activity = ((CallTranslationActivity) target);
                AppCompatHolder.instance.startCapture();
                activity.cacheViewModel.start(activity.sourceCode, activity.targetCode);
                UsageStatisticsManagerHolder.usageStatisticsManager.startFeature(9);
            }

            case 3 -> {
                final AnalyticsConfig analytics = PlaybackStrategy.analytics;
                final ConvTranslationActivity activity = ((ConvTranslationAction) target).activity;

                // role works as the conversation state. A null role means idle, so this tap stops
                // any TTS, starts a turn as Role.A and records the start. Role.A means a turn is
                // running, so this tap ends it and clears the role.
                if (activity.role == null) {
                    TtsManagerHolder.instance.stopTTS(null);

                    activity.runOnUiThread(new ConvTranslationUiRunnable(activity, 3));

                    activity.role = Role.A;

                    final String fromLang = activity.inputLanguage;
                    final String toLang = activity.outputLanguage;

                    // The ASR languages are copied from the current input and output choices at
                    // each start, so they reflect the selection at the moment the turn begins.
                    activity.asrSourceLanguage = fromLang;
                    activity.asrTargetLanguage = toLang;

                    activity.startRecognition();

                    analytics.trackConversationStart();
                    activity.startTime = System.currentTimeMillis();
                } else if (activity.role == Role.B) {

                } else if (activity.role == Role.A) {
                    activity.runOnUiThread(new ConvTranslationUiRunnable(activity, 4));

                    activity.role = null;

                    activity.stopRecognition();

                    // The elapsed time is tracked in whole seconds, truncated: 12999 ms becomes
                    // 12.
                    final long duration = System.currentTimeMillis() - activity.startTime;

                    analytics.trackConversationDuration(duration / 1000);
                }
            }

            case 4 -> {
                final FreeTalkActivity activity = ((FreeTalkActivity) ((UiActionTask) target).target);

                // Toggles on the model's recording state. When it is not recording, capture and
                // ASR start; when it is recording, both stop. startFeature(1) and endFeature(1)
                // pair up across the two taps.
                if (!activity.viewModel.model.isRecording()) {
                    if (!activity.progressDialog.isAdded()) {
                        // Only when the progress dialog is not yet attached is its delay set to
                        // 10000 ms and the UI runnable with mode 2 posted.
                        activity.progressDialog.delayMillis = 10000L;

                        activity.runOnUiThread(new FreeTalkRunnable(activity, 2));
                    }

                    TtsManagerHolder.instance.stopTTS(null);

                    final String tag = activity.tag;
                    LogUtil.logDebug(tag, "startASR");

                    // appMode is only ever set to true on this path, and only when the configured
                    // record mode is APP.
                    if (AppConfigHolder.appConfig.recordMode == RecordModeConstants.APP) {
                        AppCompatHolder.instance.appMode = true;
                    }

                    AppCompatHolder.instance.startCapture();

                    activity.viewModel.model.start(tag, activity.inputLanguage, activity.outputLanguage);

                    UsageStatisticsManagerHolder.usageStatisticsManager.startFeature(1);
                } else {
                    LogUtil.logDebug(activity.tag, "stopASR");

                    AppCompatHolder.instance.stopCapture();

                    activity.viewModel.model.stopRecognition();

                    UsageStatisticsManagerHolder.usageStatisticsManager.endFeature(1);
                }
            }

            case 5 -> {
                final RecordActivity activity = ((RecordActivityTask) target).activity;

                // A repository that is running and stopped is paused: restart resumes it, and the
                // status, icon and action label switch to recording and pause. Running and not
                // stopped leads to a stop request, and updateRecordingViews then redraws the
                // controls.
                if (activity.recordViewModel.repository.isRunning()) {
                    if (activity.recordViewModel.repository.isStopped()) {
                        activity.recordViewModel.repository.restart();

                        activity.viewBinding.tvStatus.setText(R.string.status_recording);
                        activity.viewBinding.ivRecord.setImageResource(R.drawable.ic_record_02);
                        activity.viewBinding.tvRecordAction.setText(R.string.dialog_pause);
                    } else {
                        activity.recordViewModel.repository.requestStop();

                        RecordActivity.updateRecordingViews(activity);
                    }
                } else {
                    // The repository is not running, so a session is set up with the screen's
                    // current language.
                    final String language = activity.language;

                    final RecordViewModel recordViewModel = activity.recordViewModel;
                    final RtasrModel repository = recordViewModel.repository;

                    recordViewModel.sourceLanguage = language;

                    // A view-model recordId of -1 marks a record not yet created, and only then
                    // are the start time, title and PCM path made. Example: startTime 1000 gives
                    // <cacheDir>/temp_record_audio_1000.pcm.
                    if (recordViewModel.recordId == -1L) {
                        final long startTime = System.currentTimeMillis();

                        recordViewModel.startTime = startTime;
                        recordViewModel.title = TimeFormatUtils.formatDateTime(startTime);
                        recordViewModel.taskId = AppContext.context.getCacheDir() + File.separator + "temp_record_audio_" + startTime + ".pcm";

                        repository.setPcmPath(recordViewModel.taskId);
                    }

                    // The record is saved before the repository starts, carrying the language and,
                    // for a new record, the time, title and path set above.
                    recordViewModel.saveRecord();

                    repository.startDefault(language);

                    // activity.recordId is a separate field from the view model's recordId tested
                    // above, and it gets the current millis on every start.
                    activity.recordId = System.currentTimeMillis();

                    // The empty view is hidden and the status and action panels shown, with the
                    // recording icon and pause label, so the screen matches a running session.
                    activity.viewBinding.emptyView.setVisibility(ViewGroup.INVISIBLE);
                    activity.viewBinding.tvStatus.setText(R.string.status_recording);
                    activity.viewBinding.statusPanel.setVisibility(ViewGroup.VISIBLE);
                    activity.viewBinding.actionPanel.setVisibility(ViewGroup.VISIBLE);
                    activity.viewBinding.ivRecord.setImageResource(R.drawable.ic_record_02);
                    activity.viewBinding.tvRecordAction.setText(R.string.dialog_pause);
                }
            }

            case 6 -> {
                final AnalyticsConfig analytics = PlaybackStrategy.analytics;
                final SimulInterpActivity activity = ((SimulInterpTask) target).activity;

                // The repository's running state decides between stopping and starting.
                if (activity.viewModel.repository.isRunning()) {
                    // A recordTime of 0 means no start was noted, so no duration is sent.
                    // Otherwise the elapsed whole seconds are tracked, e.g. 90500 ms gives 90.
                    if (activity.recordTime != 0L) {
                        final long duration = System.currentTimeMillis() - activity.recordTime;

                        analytics.trackSimulInterpDuration(duration / 1000);
                    }

                    activity.runOnUiThread(new SimulInterpUiUpdater(activity, 0));

                    activity.stopRecording();
                } else {
                    TtsManagerHolder.instance.stopTTS(null);

                    activity.runOnUiThread(new SimulInterpUiUpdater(activity, 1));

                    // recordTime is set here only while it is zero, so it keeps the earliest start
                    // time until something else clears it.
                    if (activity.recordTime == 0L) {
                        activity.recordTime = System.currentTimeMillis();
                    }

                    LogUtil.logDebug(activity.tag, "startASR");

                    if (AppConfigHolder.appConfig.recordMode == RecordModeConstants.APP) {
                        AppCompatHolder.instance.appMode = true;
                    }

                    AppCompatHolder.instance.startCapture();

                    // The saving flag (results are kept while it is set) is set before the repository starts.
                    activity.viewModel.saving = true;
                    activity.viewModel.repository.start("SimulInterpViewModel", activity.inLang, true, activity.outLang);

                    UsageStatisticsManagerHolder.usageStatisticsManager.startFeature(4);

                    // The event is sent only when analytics is enabled. The config's
                    // featureEnabled flag chooses between the two event ids, each sent with a
                    // count of 1.
                    if (analytics.enabled) {
                        final boolean useMicrosoft = AppConfigHolder.appConfig.featureEnabled;
                        final HashMap<String, Object> map = new HashMap<>();
                        map.put("count", 1);
                        final String eventId = useMicrosoft ? "simultaneous_translation_use_microsoft" : "simultaneous_translation_use";
                        // The analytics object's context field is cast to Context for the event
                        // call.
                        MobclickAgent.onEventObject((Context) analytics.context, eventId, map);
                    }
                }
            }

            default -> {
                final VoiceTranslationActivity activity = ((VoiceTranslationActivity) target);

                AppCompatHolder.instance.startCapture();

                // activity.role must be non-null, because its name() is passed as the translator's
                // first argument.
                activity.viewModel.translator.start(activity.role.name(), activity.inputLanguage, true, activity.outputLanguage);

                UsageStatisticsManagerHolder.usageStatisticsManager.startFeature(2);
            }
        }
    }
}
