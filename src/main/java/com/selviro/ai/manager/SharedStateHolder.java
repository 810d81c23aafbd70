/*
 * Holds one shared SharedState, built with argument 0, under two names.
 */
package com.selviro.ai.manager;

public abstract class SharedStateHolder {
    public static final SharedState instance = new SharedState(0);
    public static final SharedState INSTANCE = instance;
}
