/*
 * Single-method callback that signals success and carries no result.
 */
package app.callback2;

public interface SuccessCallback {

    void onSuccess();
}
