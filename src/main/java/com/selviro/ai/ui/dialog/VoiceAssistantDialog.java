/*
 * Runs a voice session in a bottom dialog. Each resume queues DialogTask kind 1 on a single-thread
 * executor to build and start the real-time recognizer and recording. RecognizerCallbacks then
 * shows recognized text, sends final text to the session or a parsed task, and restarts the idle
 * timer. Timers run on a private HandlerThread. timeoutTask closes the dialog after 60 seconds
 * without activity. stopTask, posted 500 ms after stopListening, speaks a fixed string and
 * restarts recognition if it has ended. onDestroyView queues kind 0, which stops the session,
 * recording and recognizer.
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

import app.audio.AudioRecorder;
import androidx.fragment.app.DialogFragment;
import app.callback2.ActionSheetListener;
import databinding.DialogTranslationSessionBinding;
import app.picture.ThemeUtils;

import com.iflytek.sparkchain.core.rtasr.RTASR;
import com.valdator.audio.AudioEncoder;
import com.selviro.ai.R;
import com.selviro.ai.manager.TtsManagerHolder;
import com.selviro.ai.model.AzureGptLlmModel;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VoiceAssistantDialog extends DialogFragment {
    public RTASR asr;
    public boolean needsNotice;
    /**
     * Single thread, so recognizer start and teardown tasks run one at a time in the order queued.
     */
    public final ExecutorService executor;
    public DialogTranslationSessionBinding binding;
    public final Handler mainHandler;
    /**
     * Kept as fields so removeCallbacks can cancel the pending post of the same instance before a
     * new one is posted.
     */
    public final DialogTask timeoutTask;
    public final DialogTask stopTask;
    public final AudioEncoder encoder;
    public final AzureGptLlmModel session;
    public DialogListener listener;
    public final AudioRecorder recognizer;
    public final Handler workHandler;
    /**
     * volatile so that a write from one thread, such as the executor or a recognizer callback, is
     * seen by the others.
     */
    public volatile boolean recognizing = false;
    public volatile boolean asrStarted = false;

    public VoiceAssistantDialog() {
        this.mainHandler = new Handler(Looper.getMainLooper());
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        this.executor = newSingleThreadExecutor;
        this.timeoutTask = new DialogTask(this, 2);
        this.stopTask = new DialogTask(this, 3);
        AzureGptLlmModel azureGptLlmModel = new AzureGptLlmModel();
        this.session = azureGptLlmModel;
        azureGptLlmModel.resultCallback = new com.google.android.material.textfield.h(14, this);
        azureGptLlmModel.errorCallback = new com.google.gson.internal.b_2(13);
        AudioRecorder audioRecorder = new AudioRecorder();
        this.recognizer = audioRecorder;
        audioRecorder.listener = new ActionSheetListener(17, this);
        // Each dialog starts its own HandlerThread for the timers, so timeouts do not run on the
        // main thread.
        HandlerThread handlerThread = new HandlerThread("VoiceAssistantOverseaDialogFragment");
        handlerThread.start();
        this.workHandler = new Handler(handlerThread.getLooper());
        this.encoder = new AudioEncoder(5, 7);
    }

    // Dismisses the dialog after one minute without new recognition results.
    public final void resetIdleTimer() {
        // Removing first keeps at most one timeout pending. Example: with results at 0 s and 40 s,
        // the dismissal moves to 100 s.
        this.workHandler.removeCallbacks(this.timeoutTask);
        this.workHandler.postDelayed(this.timeoutTask, 60000L);
    }

    public final void stopListening() {
        // After the fragment is detached there is nothing to stop.
        if (!isAdded()) {
            return;
        }
        this.session.stop();
        TtsManagerHolder.instance.setListener(null);
        // Stopping counts as activity for the idle timer. The stop task runs 500 ms later, and a
        // second call within that time replaces the pending one.
        resetIdleTimer();
        this.workHandler.removeCallbacks(this.stopTask);
        this.workHandler.postDelayed(this.stopTask, 500L);
    }

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        binding = DialogTranslationSessionBinding.inflate(requireActivity().getLayoutInflater());
        // The buttons report indexes 0, 1 and 2 through DialogButtonClickListener, and outside
        // taps close the dialog.
        builder.setView((ConstraintLayout) binding.ltWeight);
        ((TextView) binding.transferImage).setOnClickListener(new DialogButtonClickListener(this, 0));
        ((TextView) binding.voiceSwitch).setOnClickListener(new DialogButtonClickListener(this, 1));
        ((TextView) binding.micIcon).setOnClickListener(new DialogButtonClickListener(this, 2));
        AlertDialog create = builder.create();
        create.setCanceledOnTouchOutside(true);
        create.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        create.getWindow().setDimAmount(0.4f);
        return create;
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing listener first keeps later dismiss and button callbacks from reaching the
        // caller. The idle timeout is then cancelled, and the teardown task is queued on the
        // executor behind any start still pending.
        this.listener = null;
        this.needsNotice = false;
        this.workHandler.removeCallbacks(this.timeoutTask);
        this.executor.execute(new DialogTask(this, 0));
        this.encoder.finish();
    }

    @Override // androidx.fragment.app.DialogFragment, android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        DialogListener dialogListener = this.listener;
        if (dialogListener != null) {
            dialogListener.onDismiss();
        }
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // needsNotice speaks the string 50 ms after resume. Each resume also queues a start and
        // restarts the idle timer.
        if (this.needsNotice) {
            TtsManagerHolder.instance.speakDelayed(50, "VoiceAssistantOverseaDialogFragment", getString(R.string.wshyre), "cn");
        }
        this.executor.execute(new DialogTask(this, 1));
        resetIdleTimer();
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            DisplayMetrics displayMetrics = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Gravity 81 is bottom and horizontally centred, at no offset, with full width and
            // wrapped height.
            attributes.gravity = 81;
            attributes.x = 0;
            attributes.y = 0;
            attributes.width = -1;
            attributes.height = -2;
            window.setAttributes(attributes);
            ThemeUtils.applyImmersive(window, true);
        }
    }
}
