package dispatch;

import androidx.core.provider.FontsContractCompat;

/**
 * Reports a failed request's status code on the thread it is posted to. Kind 4: a downloadable
 * font request, whose callback (a FontsContractCompat.FontRequestCallback) gets the reason.
 */
public final class StatusRunnable implements Runnable {
    public final int status;
    public final int kind;
    public final Object target;

    public StatusRunnable(int status, int kind, Object target) {
        this.status = status;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 4 && target instanceof FontsContractCompat.FontRequestCallback) {
            ((FontsContractCompat.FontRequestCallback) target).onTypefaceRequestFailed(status);
        }
    }
}
