package com.selviro.ai.manager;

import app.callback2.ActionSheetListener;

public abstract class ChatCacheTypes {

    /**
     * Single shared ActionSheetListener, created once when the class loads, with argument 10.
     */
    public static final ActionSheetListener cacheType = new ActionSheetListener(10);
}
