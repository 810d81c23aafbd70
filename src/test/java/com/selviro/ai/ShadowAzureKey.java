// The Azure chat key is one of the server-delivered keys SecretKeyManager decrypts, which no test
// can have (ShadowKey hands out no keys). Tests that talk to the Azure chat stand-in give it a
// made-up key; every other key stays missing.
package com.selviro.ai;

import com.selviro.ai.manager.SecretKeyManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = SecretKeyManager.class, isInAndroidSdk = false)
public class ShadowAzureKey {
    @Implementation
    protected String decryptWithSecretId(String id) {
        return "azure_api_key".equals(id) ? "test-azure-key" : null;
    }
}
