/*
 * Re-exports UserConfig.SESSION as session, so both names refer to one object.
 */
package com.selviro.ai.manager;

import app.config.UserConfig;

/** The signed-in session. */
public final class UserSessionHolder {
    public static final UserConfig session = UserConfig.SESSION;

    private UserSessionHolder() {
    }
}
