package action;

import actions.ActionCallback;

/**
 * Told when a picture download started from a confirm dialog has finished (MultiCallback: kind 15 for
 * a WebActivity target, 16 for a WebMsUsagePayActivity); ActionCallback's kinds 15 and 16.
 */
public class TaskCallback extends ActionCallback {
    public TaskCallback(int kind, Object target) {
        super(kind, target);
    }
}
