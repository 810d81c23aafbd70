package com.selviro.ai.manager;

import app.callback2.ActionSheetListener;

public abstract class ChatCacheTypes {

    /**
     * Single shared ActionSheetListener, created once when the class loads, with argument 10.
     */
    public static final ActionSheetListener cacheType = new ActionSheetListener(10);

    /** The same registry under the name the float window uses. */
    public static final registry.ListenerRegistry registry = new registry.ListenerRegistry(cacheType.listeners);
}
