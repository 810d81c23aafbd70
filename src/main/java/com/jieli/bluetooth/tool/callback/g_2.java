package com.jieli.bluetooth.tool.callback;

import app.task.OnSuccessListener;
import app.task.Task;

/**
 * The name the AI models use for CallbackAdapter's (target, kind, payload) form: the same
 * callback, kinds 12-20 being its onResult / onSuccess branches. As a task listener (kinds 18/19,
 * PlayRunnable / PlayStateListener) it hands the finished task's result (the language code) to
 * CallbackAdapter.onSuccess, which speaks the item.
 */
public class g_2 extends CallbackAdapter implements OnSuccessListener {

    public g_2(Object target, int kind, Object payload) {
        super(target, kind, payload);
    }

    @Override
    public void onSuccess(Task task) {
        Object result = task.getResult();
        onSuccess(result);
    }
}
