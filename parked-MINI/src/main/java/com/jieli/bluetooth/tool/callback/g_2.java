package com.jieli.bluetooth.tool.callback;

/**
 * The name the AI models use for CallbackAdapter's (target, kind, payload) form: the same
 * callback, kinds 12-20 being its onResult / onSuccess branches.
 */
public class g_2 extends CallbackAdapter {

    public g_2(Object target, int kind, Object payload) {
        super(target, kind, payload);
    }
}
