package com.selviro.ai.manager;

import java.util.concurrent.ConcurrentHashMap;

/** The payment result callbacks waiting on an order, by page tag (target is the map). */
public final class PayCallbackRegistry {
    public static final PayCallbackRegistry instance = new PayCallbackRegistry();

    public final Object target = new ConcurrentHashMap<String, Object>();

    private PayCallbackRegistry() {
    }
}
