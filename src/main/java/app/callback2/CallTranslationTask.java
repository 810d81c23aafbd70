/*
 * Keeps the call translation list scrolled to its newest item. Mode 0 re-posts the task as mode 1
 * on the UI thread, and mode 1 scrolls only when activity.index differs from the last adapter
 * position, then stores that position so repeated runs do not scroll again.
 */
package app.callback2;

import com.selviro.ai.ui.CallTranslationActivity;

import databinding.ActivityTranslationBinding;

public final class CallTranslationTask implements Runnable {

    public final int mode;
    public final CallTranslationActivity activity;

    public CallTranslationTask(CallTranslationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                activity.runOnUiThread(new CallTranslationTask(activity, 1));
                break;

            default:
                // Skipped when the binding is already gone.
                if (activity.viewBinding != null) {
                    int last = activity.adapter.getItemCount() - 1;
                    if (activity.index != last) {
                        activity.index = last;
                        ((ActivityTranslationBinding) activity.viewBinding).recyclerView.scrollToPosition(last);
                    }
                }
                break;
        }
    }
}
