/*
 * Runnable that has the image understanding screen request record permission for a dialog listener
 * item.
 */
package app.callback2;

import com.selviro.ai.ui.AIImageUnderstandingActivity;

public final class ImageUnderstandingRunnable implements Runnable {
    public final int mode;
    /**
     * Its secondArg must be an AIImageUnderstandingActivity, since both branches cast it to that
     * type.
     */
    public final CallbackDispatcher owner;
    public final AIImageUnderstandingDialogListener item;

    public ImageUnderstandingRunnable(final CallbackDispatcher owner, final AIImageUnderstandingDialogListener item, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0 -> AIImageUnderstandingActivity.requestRecordPermission(((AIImageUnderstandingActivity) owner.secondArg), item);

            default -> AIImageUnderstandingActivity.requestRecordPermission(((AIImageUnderstandingActivity) owner.secondArg), item);
        }
    }
}
