package com.selviro.ai.manager;

import app.store.SessionStore;

/** The account session (login state, token, user info). */
public final class AccountManager {
    public static final SessionStore session = SessionStore.getInstance();

    private AccountManager() {
    }
}
