// Stand-in for a success callback (onSuccess with the result), used by CallbackAdapter.
package events;

/** Told the result of a step that succeeded. */
public interface EventCallback {
    void onSuccess(Object result);
}
