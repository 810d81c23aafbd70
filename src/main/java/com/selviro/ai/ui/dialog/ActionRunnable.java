/*
 * Pairs an action number with a payload, and run() casts the payload to the type that number
 * expects and acts on it. The actions are dismissing a progress dialog, stepping a countdown on a
 * MusicService, posting a task to the main thread, draining a reference queue, closing a folder
 * popup, and reporting playback progress. ProgressDialogFragment builds the kind-0 instance with
 * itself as payload. Kinds 3 and 5 both read ViewModelProvider.extra, one as a ReferenceQueue and
 * the other as a Handler, so a given provider fits only one of them.
 */
package com.selviro.ai.ui.dialog;

import android.media.MediaPlayer;
import android.os.Handler;

import app.audio.LogUtil;
import app.audio.MediaCallback;
import app.dispatch.ViewModelProvider;
import app.ui.FolderPopupWindow;
import com.lzx.starrysky.service.MusicService;

import timer.DelayedTask;
import timer.MainThreadHolder;
import player.Controllable;
import player.TimerControl;
import controller.ControllerHolder;
import reference.ResourceRef;

import java.lang.ref.ReferenceQueue;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run() and so fixes the type payload must have; a mismatch fails with
     * ClassCastException when run() casts it.
     */
    public final int action;
    public final Object payload;

    @Override
    public final void run() {
        int i = this.action;
        Object obj = this.payload;
        switch (i) {
            case 0:
                ((ProgressDialogFragment) obj).dismiss();
                return;
            case 1:
                MusicService musicService = (MusicService) obj;
                // Each run lowers d by 1000: d = 1500 gives 500 and nothing else happens, and the
                // next run gives -500, which enters the branch below.
                musicService.d -= 1000;
                long j = musicService.d;
                if (j <= 0) {
                    DelayedTask delayedTask = musicService.c;
                    if (delayedTask != null) {
                        delayedTask.execute();
                    }
                    // Once d is at or below zero, c runs first, then e chooses between stop() and
                    // pause(); the controller must be a TimerControl or the cast throws.
                    if (musicService.e) {
                        ControllerHolder controllerHolder = musicService.a;
                        if (controllerHolder != null) {
                            Controllable controllable = controllerHolder.controller;
                            if (controllable != null) {
                                ((TimerControl) controllable).stop();
                            }
                        }
                    } else {
                        ControllerHolder controllerHolder = musicService.a;
                        if (controllerHolder != null) {
                            Controllable controllable = controllerHolder.controller;
                            if (controllable != null) {
                                ((TimerControl) controllable).pause();
                            }
                        }
                    }
                    musicService.d = -1L;
                }
                return;
            case 2:
                Runnable runnable = ((DelayedTask) obj).task;
                if (runnable != null) {
                    MainThreadHolder mainThreadHolder = MainThreadHolder.instance;
                    MainThreadHolder.instance.post(runnable);
                    return;
                }
                return;
            case 3:
                ViewModelProvider viewModelProvider = (ViewModelProvider) obj;
                // getClass() throws NullPointerException here if the payload is null, before the
                // loop starts.
                viewModelProvider.getClass();
                // Runs until interrupted. It blocks on the reference queue and hands each dequeued
                // reference on, so it must run on a thread of its own.
                while (true) {
                    try {
                        // extra must hold a ReferenceQueue whose entries are ResourceRef
                        // instances, else the cast throws ClassCastException and run() ends.
                        viewModelProvider.processReference((ResourceRef) ((ReferenceQueue) viewModelProvider.extra).remove());
                    } catch (InterruptedException unused) {
                        // Interruption restores the flag and leaves the loop.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 4:
                FolderPopupWindow folderPopupWindow = (FolderPopupWindow) obj;
                FolderPopupWindow.dismissImmediately(folderPopupWindow);
                // dismissing is cleared only after dismissImmediately returns, so the flag stays
                // set through the whole immediate dismissal.
                folderPopupWindow.dismissing = false;
                return;
            case 5:
                ViewModelProvider viewModelProvider2 = (ViewModelProvider) obj;
                if (((MediaPlayer) viewModelProvider2.mediaPlayer) != null && ((MediaPlayer) viewModelProvider2.mediaPlayer).isPlaying()) {
                    int duration = ((MediaPlayer) viewModelProvider2.mediaPlayer).getDuration();
                    int currentPosition = ((MediaPlayer) viewModelProvider2.mediaPlayer).getCurrentPosition();
                    // A zero duration would divide by zero below, so it ends the polling with no
                    // report.
                    if (duration != 0) {
                        LogUtil.logDebug("MediaPlayerUtil", " " + currentPosition + " " + duration);
                        MediaCallback mediaCallback = (MediaCallback) viewModelProvider2.callback;
                        if (mediaCallback != null) {
                            // Integer percent: position 45000 ms of duration 180000 ms gives
                            // 4500000 / 180000 = 25.
                            mediaCallback.onProgress((currentPosition * 100) / duration);
                        }
                        ((Handler) viewModelProvider2.extra).postDelayed(this, 1000L);
                        return;
                    }
                    return;
                }
                return;
            // Kinds 6-28 and the default ran Speech SDK internals (its private natives); no project
            // code creates them, so they are left out and other kinds do nothing.
        }
    }

    public ActionRunnable(int i, Object obj) {
        this.action = i;
        this.payload = obj;
    }
}
