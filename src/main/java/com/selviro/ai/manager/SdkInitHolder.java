/*
 * Holds the one shared SdkInitManager, created on first class load, under two names.
 */
package com.selviro.ai.manager;

public abstract class SdkInitHolder {
    public static final SdkInitManager sdkInitManager = new SdkInitManager();
    public static final SdkInitManager instance = sdkInitManager;
}
