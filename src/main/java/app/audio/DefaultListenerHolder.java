package app.audio;

import app.callback2.CallbackAdapter;

public abstract class DefaultListenerHolder {

    /**
     * Single shared listener instance, created when this class is first loaded.
     */
    public static final CallbackAdapter defaultClickListener = new CallbackAdapter(26);
    /** The same main-thread poster under the name other callers use. */
    public static final CallbackAdapter instance = defaultClickListener;
}
