/*
 * Adapts a Runnable to two success callback interfaces: onSuccess runs the wrapped runnable if one
 * was given and does nothing for null. Both action values behave the same.
 */
package app.callback2;

public final class RunnableCallback implements SuccessCallback3, SuccessCallback {
    public final int action;
    public final Runnable runnable;

    public RunnableCallback(Runnable runnable, int action){
        this.action = action;
        this.runnable = runnable;
    }

    @Override
    public final void onSuccess() {
        switch (this.action){
            case 0:
                if (this.runnable != null) {
                    this.runnable.run();
                }
                break;
            default:
                if (this.runnable != null) {
                    this.runnable.run();
                }
        }
    }
}
