/*
 * Holds one shared CacheIndexStore, giving its listeners field an empty HashSet when the class
 * loads.
 */
package com.selviro.ai.manager;

import java.util.HashSet;

public abstract class TagRegistryHolder {
    public static final CacheIndexStore tagRegistry = new CacheIndexStore();

    static {
        tagRegistry.listeners = new HashSet();
    }
}
