package utils;

import app.aiapi.SecretKeyService;

/** The secret-key service SecretKeyManager builds once and reuses. */
public final class ApiServiceHolder {
    public static SecretKeyService apiService;

    private ApiServiceHolder() {
    }
}
