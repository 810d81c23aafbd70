/*
 * Passes text-to-speech start and end events on to the playing flag of chat items, and kind
 * decides how o is read. Kinds 0 and 2 reach an activity's view model through a FutureRunnable's
 * owner and use the id of its ChatListItem payload. Kind 1 posts icon updates for a
 * MachineTranslateTask's activity to the UI thread. The default branch marks the spoken tag itself
 * on a FreeTalkViewModel. On play end, kinds 0, 1 and 2 remove this listener from the TtsManager,
 * while the default branch instead removes the tag's entry from the manager's tagMap.
 */
package app.callback2;

import android.app.Activity;

import com.selviro.ai.data.ChatListItem;
import com.selviro.ai.manager.TtsListener;
import com.selviro.ai.manager.TtsManagerHolder;
import com.selviro.ai.model.TtsManager;
import com.selviro.ai.ui.ConvTranslationActivity;
import com.selviro.ai.ui.VoiceTranslationActivity;
import com.selviro.ai.viewmodel.FreeTalkViewModel;

import java.util.concurrent.ConcurrentHashMap;

import app.callback.CallbackDispatcher;
import logging.LogHelper;
import app.concurrent.FutureRunnable;

public final class PlayTagListener implements TtsListener {

    public final int kind;
    /**
     * Its real type depends on kind, so a mismatched pair fails with ClassCastException on the
     * first event.
     */
    public final Object o;

    public PlayTagListener(int i, Object obj) {
        this.kind = i;
        this.o = obj;
    }

    @Override
    public final void onPlayStart(String str) {
        switch (kind) {
            case 0:
                {
                    FutureRunnable callbackDispatcher = (FutureRunnable) o;
                    ((ConvTranslationActivity) (((CallbackDispatcher) callbackDispatcher.owner).target)).viewModel.setItemPlaying(((ChatListItem) callbackDispatcher.payload).getId(), true);
                    break;
                }
            case 1:
                {
                    MachineTranslateTask machineTranslateTask = (MachineTranslateTask) o;
                    final Activity activity = machineTranslateTask.activity;
                    // Nothing is posted once the activity is destroyed, so no view work is queued
                    // after teardown.
                    if (!activity.isDestroyed()) {
                        // The runnable gets this listener with selector 0 here and selector 1 on
                        // play end.
                        activity.runOnUiThread(new MachineTranslationIconRunnable(this, 0));
                    }
                    break;
                }
            case 2:
                {
                    FutureRunnable futureRunnable = (FutureRunnable) o;
                    ((VoiceTranslationActivity) (((CallbackDispatcher4) futureRunnable.owner).target)).viewModel.setItemPlaying(((ChatListItem) futureRunnable.payload).getId(), true);
                    break;
                }
            default:
                LogHelper.logConcat("onPlayStart tag = ", str, "FreeTalkViewModel");
                FreeTalkViewModel freeTalkViewModel = (FreeTalkViewModel) o;
                // Here the tag string itself is the key of the item that is marked.
                freeTalkViewModel.setItemPlaying(str, true);
                break;
        }
    }

    @Override
    public final void onPlayEnd(String str) {
        switch (kind) {
            case 0:
                {
                    // The listener removes itself from TtsManagerHolder.instance on its first end
                    // event, before the item is updated.
                    TtsManagerHolder.instance.removeTagListener(this);
                    FutureRunnable callbackDispatcher = (FutureRunnable) o;
                    ((ConvTranslationActivity) (((CallbackDispatcher) callbackDispatcher.owner).target)).viewModel.setItemPlaying(((ChatListItem) callbackDispatcher.payload).getId(), false);
                    break;
                }
            case 1:
                {
                    TtsManagerHolder.instance.removeTagListener(this);
                    MachineTranslateTask machineTranslateTask = (MachineTranslateTask) o;
                    final Activity activity = machineTranslateTask.activity;
                    if (!activity.isDestroyed()) {
                        activity.runOnUiThread(new MachineTranslationIconRunnable(this, 1));
                    }
                    break;
                }
            case 2:
                {
                    TtsManagerHolder.instance.removeTagListener(this);
                    FutureRunnable futureRunnable = (FutureRunnable) o;
                    ((VoiceTranslationActivity) (((CallbackDispatcher4) futureRunnable.owner).target)).viewModel.setItemPlaying(((ChatListItem) futureRunnable.payload).getId(), false);
                    break;
                }
            default:
                LogHelper.logConcat("onPlayEnd tag = ", str, "FreeTalkViewModel");
                FreeTalkViewModel freeTalkViewModel = (FreeTalkViewModel) o;
                freeTalkViewModel.setItemPlaying(str, false);
                TtsManager ttsManager = TtsManagerHolder.instance;
                // Holding the manager's lock makes the removal wait for other code that
                // synchronizes on it. A null tag is skipped because ConcurrentHashMap throws on
                // null keys.
                synchronized (ttsManager) {
                    if (str != null) {
                        ((ConcurrentHashMap) ttsManager.tagMap).remove(str);
                    }
                }
                break;
        }
    }
}
