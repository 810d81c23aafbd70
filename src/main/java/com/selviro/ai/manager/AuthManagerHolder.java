/*
 * Holds the single shared AuthManager under two names.
 */
package com.selviro.ai.manager;

public abstract class AuthManagerHolder {
    public static final AuthManager instance = new AuthManager();
    public static final AuthManager INSTANCE = instance;
}
