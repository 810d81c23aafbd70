/*
 * Holds one shared IvwManager, created at class load.
 */
package com.selviro.ai.manager;

public abstract class IvwManagerHolder {
    public static final IvwManager instance = new IvwManager();
}
