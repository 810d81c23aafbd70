/*
 * Parses the key bundle: appConfig carries a salt, and secretKeyList holds secret_id and
 * secret_key pairs mapped through @SerializedName. The list is stored as parsed and is null when
 * the reply lacks it.
 */
package com.selviro.ai.data.response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Keys the server hands out, each still encrypted; SecretKeyManager decrypts them.
 */
public class SecretKeyData {
    private AppConfig appConfig;
    private List<SecretKeyItem> secretKeyList;

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public List<SecretKeyItem> getSecretKeyList() {
        return secretKeyList;
    }

    /**
     * Holds only the salt String; it is null if the reply omits it.
     */
    public static class AppConfig {
        private String salt;

        public String getSalt() {
            return salt;
        }
    }

    public static class SecretKeyItem {
        @SerializedName("secret_id")
        private String secretId;
        @SerializedName("secret_key")
        private String secretKey;

        public String getSecretId() {
            return secretId;
        }

        public String getSecretKey() {
            return secretKey;
        }
    }
}
