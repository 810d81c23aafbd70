/*
 * Shows a voice-assistant dialog with three option buttons and manages its timeout and background
 * work. The constructor attaches error and result listeners to speechModel and starts a worker
 * thread whose handler runs a one-minute timeout. Each onResume can speak a prompt, queues a task
 * on the single-thread executor and restarts the timeout. onDestroyView drops the listener,
 * cancels the timeout and queues a final task. onDismiss restores the home screen's main content
 * and releases audio focus, but only while a listener is still set.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import app.callback2.AIHomeDialogListener;
import app.picture.ThemeUtils;

import databinding.DialogTranslationSessionBinding;

import com.selviro.ai.manager.TtsManagerHolder;
import com.selviro.ai.model.AiCallModel;
import com.selviro.ai.model.SpeechModel;
import com.selviro.ai.ui.AIHomeActivity;

import binding.AIHomeBinding;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.audio.AudioFocusHelper;
import app.audio.LanguageUtil;

/**
 * <p>功能：通用语音助手弹框</p>
 */
public final class VoiceAssistantCommonDialogFragment extends DialogFragment {
    /**
     * Filled in onCreateDialog, and null until then.
     */
    public DialogTranslationSessionBinding binding;
    /**
     * Host callback into the home activity, cleared in onDestroyView; every shown path that reads
     * it checks for null first and then skips its work.
     */
    public AIHomeDialogListener listener;
    /**
     * Volatile, so a write made on one thread is seen by reads on other threads without locking.
     */
    public volatile boolean isDestroyed = false;
    public volatile boolean isListening = false;
    // When set, the prompt is spoken on resume.
    public boolean playTtsOnResume;
    // Handler on the main looper
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Single-thread executor for background tasks
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final AiCallModel aiCallModel;
    public final SpeechModel speechModel;

    // Handler on a worker thread; runs the timeout
    public final Handler workerHandler;

    // Runs when the one-minute timeout expires
    public final Runnable timeoutRunnable = new VoiceDialogAction(this, 0);

    public final Runnable dismissRunnable = new VoiceDialogAction(this, 1);

    public VoiceAssistantCommonDialogFragment(AiCallModel aiCallModel, SpeechModel speechModel) {
        super();
        this.aiCallModel = aiCallModel;
        this.speechModel = speechModel;
        speechModel.setErrorListener(new VoiceResultCallback(this, 1));
        speechModel.setResultListener(new com.google.gson.internal.b_2(12));
        // Start handler for worker thread timeout
        HandlerThread handlerThread = new HandlerThread("VoiceAssistantCommonDialogFragment");
        // The thread must be started before getLooper can return the looper that workerHandler is
        // bound to.
        handlerThread.start();
        workerHandler = new Handler(handlerThread.getLooper());
    }

    /**
     * Reset 1-minute timeout countdown
     */
    public void resetTimeout() {
        // Removing the pending timeout first keeps at most one queued. For example, resets at 0 s
        // and 30 s make the timeout fire at 90 s.
        workerHandler.removeCallbacks(timeoutRunnable);
        workerHandler.postDelayed(timeoutRunnable, 60000L);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(requireActivity());
        LayoutInflater layoutInflater = requireActivity().getLayoutInflater();
        binding = DialogTranslationSessionBinding.inflate(layoutInflater);
        // The binding root must be a ConstraintLayout for this cast; the first, second and third
        // buttons then map to option indexes 0, 1 and 2.
        alertDialog.setView((ConstraintLayout) binding.root);
        ((TextView) binding.firstButton).setOnClickListener(new VoiceDialogClickListener(this, 0));
        ((TextView) binding.secondButton).setOnClickListener(new VoiceDialogClickListener(this, 1));
        ((TextView) binding.thirdButton).setOnClickListener(new VoiceDialogClickListener(this, 2));
        Dialog dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setDimAmount(0.4f);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing listener stops onDismiss and the option buttons from reaching the activity
        // after the view is gone. Resetting playTtsOnResume keeps a later resume silent.
        listener = null;
        playTtsOnResume = false;
        workerHandler.removeCallbacks(timeoutRunnable);
        // The single-thread executor runs this task only after any task queued earlier, such as
        // the one from onResume.
        executor.execute(new VoiceDialogAction(this, 3));
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Restore main page and release audio focus when the assistant dialog closes
        if (listener != null) {
            AIHomeActivity activity = listener.activity;
            ((AIHomeBinding) activity.viewBinding).mainContent.setVisibility(View.VISIBLE);
            AudioFocusHelper.abandonAudioFocus(activity);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // While the flag is set, every resume speaks the prompt in the current language code; 50
        // is passed through as it is.
        if (playTtsOnResume) {
            String text = getString(2131821349);
            String language = LanguageUtil.getLanguageCode();
            TtsManagerHolder.instance.speak(50, "VoiceAssistantCommonDialogFragment", text, language);
        }
        executor.execute(new VoiceDialogAction(this, 2));
        // Reset timeout whenever dialog appears again
        resetTimeout();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        //使背景透明
        window.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics dm = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // BOTTOM | CENTER_HORIZONTAL with zero offsets and MATCH_PARENT width keeps the dialog
        // flush against the bottom edge, only as tall as its content.
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        ThemeUtils.setWindowStyle(window, true);
    }
}
