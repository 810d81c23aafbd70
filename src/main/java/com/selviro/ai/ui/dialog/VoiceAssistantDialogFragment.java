/*
 * Runs a voice assistant in a bottom dialog. On resume it builds an LLM with callbacks and starts
 * speech recognition and recording on a single-thread executor, and RecognitionCallbacks then turn
 * the speech into tasks or chat requests. A worker HandlerThread runs the 60-second idle dismissal
 * and the delayed prompt replay, while UI text goes through a main-thread Handler. The asrStarted,
 * asrReady and chatRunning flags are shared by these threads and the recognizer callbacks, and
 * they decide whether a new recognizer or chat may start. onDestroyView cancels the idle timer and
 * stops chat and recognition on the executor.
 */
package com.selviro.ai.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callback2.CallbackAdapter;
import app.callback2.CallbackDispatcher3;
import app.audio.AudioRecorder;
import app.audio.LogUtil;
import app.picture.ThemeUtils;
import databinding.DialogTranslationSessionBinding;

import com.iflytek.sparkchain.core.LLM;
import com.iflytek.sparkchain.core.LLMConfig;
import com.iflytek.sparkchain.core.LLMFactory;
import com.iflytek.sparkchain.core.Memory;
import com.iflytek.sparkchain.core.rtasr.RTASR;
import com.selviro.ai.manager.TtsManagerHolder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.fragment.app.DialogFragment;

public class VoiceAssistantDialogFragment extends DialogFragment {
    public DialogTranslationSessionBinding binding;
    public VoiceAssistantDialogListener listener;
    public LLM llm;
    public RTASR rtasr;
    /**
     * These flags are volatile because the executor, the worker thread and the recognizer
     * callbacks all read and clear them; asrStarted blocks a second recognizer, and asrReady
     * records that start returned 0.
     */
    public volatile boolean asrStarted = false;
    public volatile boolean asrReady = false;
    public final String language = "cn";
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single thread runs the tasks, so a start queued in onResume and a stop queued in
     * onDestroyView run in the order they were submitted.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public boolean pendingHint = false;
    public boolean chatRunning = false;
    public int requestId = 0;
    public final StringBuilder answerBuffer = new StringBuilder();
    public final VoiceAssistantTaskRunnable idleTimeoutTask = new VoiceAssistantTaskRunnable(this, 1);
    public final CallbackAdapter llmCallbacks = new CallbackAdapter(13, this);
    public final VoiceAssistantTaskRunnable stopTask = new VoiceAssistantTaskRunnable(this, 2);
    public final Handler workerHandler;
    public final AudioRecorder session = new AudioRecorder();

    public VoiceAssistantDialogFragment() {
        HandlerThread workerThread = new HandlerThread("VoiceAssistantDialogFragment");
        session.listener = new CallbackDispatcher3(12, this);
        // Background thread for the idle timeout and the delayed restart
        workerThread.start();
        // getLooper needs the thread to be started first, because before start it returns null and
        // the Handler could not be built.
        workerHandler = new Handler(workerThread.getLooper());
    }

    /**
     * A part of the answer arrived: the text not yet spoken is shown in the dialog (on the main thread)
     * and the dialog stays open for another idle period.
     */
    public final void refreshAnswer() {
        // The text is copied now, so the posted update shows the buffer as it was at this call
        // even if more text arrives before the update runs.
        final String text = this.answerBuffer.toString();
        if (text.length() > 0 && this.binding != null) {
            this.mainHandler.post(() -> {
                if (this.binding != null) {
                    this.binding.contentText.setText(text);
                }
            });
        }
        resetIdleTimer();
    }

    /**
     * Removing first keeps at most one timeout pending; for example, calls at 0 s and 30 s leave a
     * single dismissal due at 90 s.
     */
    public final void resetIdleTimer() {
        this.workerHandler.removeCallbacks(this.idleTimeoutTask);
        this.workerHandler.postDelayed(this.idleTimeoutTask, 60000L);
    }

    /**
     * Clears asrStarted and stops the recorder before stopping the recognizer; a failure to stop
     * is only logged, and the recognizer reference is dropped either way, so the next start
     * creates a new one.
     */
    public final void stopRecognition() {
        this.asrStarted = false;
        this.session.recording = false;
        RTASR rtasr = this.rtasr;
        if (rtasr != null) {
            try {
                rtasr.stop();
            } catch (Exception e) {
                com.umeng.analytics.pro.a0_2.r(e, new StringBuilder("stopASR ERROR "), "VoiceAssistantDialogFragment");
            }
            this.rtasr = null;
        }
    }

    /**
     * Stops recognition and chat, clears the TTS callback and restarts the idle timer. It then
     * schedules stopTask 500 ms later, replacing any earlier one; stopTask replays the prompt and
     * restarts recognition if asrReady is false.
     */
    public final void stopSession() {
        if (!isAdded()) {
            return;
        }
        stopRecognition();
        if (this.llm == null) {
            LogUtil.logError("VoiceAssistantDialogFragment", "startChat failed, please setLLMConfig before!");
        } else {
            LogUtil.logError("VoiceAssistantDialogFragment", "stopChat");
            this.llm.stop();
            this.chatRunning = false;
        }
        TtsManagerHolder.instance.setCallback(null);
        resetIdleTimer();
        Handler handler = this.workerHandler;
        handler.removeCallbacks(this.stopTask);
        handler.postDelayed(this.stopTask, 500L);
    }

    @Override // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        DialogTranslationSessionBinding translationSessionInflate = DialogTranslationSessionBinding.inflate(requireActivity().getLayoutInflater());
        this.binding = translationSessionInflate;
        // Each option row gets its own ItemClickListener index, from 0 to 2, which is the number
        // the listener reports.
        builder.setView((ConstraintLayout) translationSessionInflate.root);
        ((TextView) this.binding.firstOption).setOnClickListener(new ItemClickListener(this, 0));
        ((TextView) this.binding.secondOption).setOnClickListener(new ItemClickListener(this, 1));
        ((TextView) this.binding.thirdOption).setOnClickListener(new ItemClickListener(this, 2));
        Dialog dialogCreate = builder.create();
        dialogCreate.setCanceledOnTouchOutside(true);
        dialogCreate.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialogCreate.getWindow().setDimAmount(0.4f);
        return dialogCreate;
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        this.listener = null;
        this.pendingHint = false;
        // The idle timer is cancelled so it cannot dismiss a fragment whose view is gone, and
        // stopping runs on the executor behind any start that is still queued.
        this.workerHandler.removeCallbacks(this.idleTimeoutTask);
        this.executor.execute(new VoiceAssistantTaskRunnable(this, 3));
    }

    @Override // androidx.fragment.app.DialogFragment, android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        VoiceAssistantDialogListener voiceAssistantDialogListener = this.listener;
        if (voiceAssistantDialogListener != null) {
            voiceAssistantDialogListener.onDismiss();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        LogUtil.logDebug("VoiceAssistantDialogFragment", "setLLMConfig");
        // A fresh LLM is built on every resume with a window memory of size 5, and the callbacks
        // are registered before any request can be sent.
        this.llm = LLMFactory.textGeneration(LLMConfig.builder().domain("generalv3.5").url("ws(s)://spark-api.xf-yun.com/v3.5/chat"), Memory.windowMemory(5));
        this.llm.registerLLMCallbacks(this.llmCallbacks);
        if (this.pendingHint) {
            TtsManagerHolder.instance.speakWithValue(50, "VoiceAssistantDialogFragment", getString(2131821349), "cn");
        }
        this.executor.execute(new VoiceAssistantTaskRunnable(this, 0));
        resetIdleTimer();
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public final void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
                DisplayMetrics displayMetrics = new DisplayMetrics();
                requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                WindowManager.LayoutParams attributes = window.getAttributes();
                // 81 is Gravity.BOTTOM combined with CENTER_HORIZONTAL, and -1 and -2 are
                // MATCH_PARENT and WRAP_CONTENT, so the window spans the full width at the bottom
                // and is as tall as its content.
                attributes.gravity = 81;
                attributes.x = 0;
                attributes.y = 0;
                attributes.width = -1;
                attributes.height = -2;
                window.setAttributes(attributes);
                ThemeUtils.applyWindowFlags(window, true);
            }
        }
    }
}
