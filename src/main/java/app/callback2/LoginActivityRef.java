/*
 * Keeps a single final reference to a LoginActivity and has no other behavior.
 */
package app.callback2;

import com.selviro.ai.ui.LoginActivity;

public final class LoginActivityRef {
    public final LoginActivity activity;

    public LoginActivityRef(LoginActivity activity) {
        this.activity = activity;
    }
}
