/*
 * Besides errorCode, message and a String data, four licence details are mapped from snake_case
 * keys through @SerializedName. All four, including the expiry, arrive as Strings, so any flag or
 * date parsing is left to the caller.
 */
package com.selviro.ai.data.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the licence server.
 */
public class LicenseResponse {
    private int errorCode;
    private String message;
    private String data;
    @SerializedName("license_type")
    private String licenseType;
    /**
     * A String, not a boolean, so check its text value.
     */
    @SerializedName("is_translation")
    private String isTranslation;
    @SerializedName("license_ai_platform")
    private String licenseAiPlatform;
    /**
     * The expiry is a String here, while UsageInfoResponse.Billing reads the same key as a long.
     */
    @SerializedName("license_expires_at")
    private String licenseExpiresAt;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

    public String getLicenseType() {
        return licenseType;
    }

    public String getIsTranslation() {
        return isTranslation;
    }

    public String getLicenseAiPlatform() {
        return licenseAiPlatform;
    }

    public String getLicenseExpiresAt() {
        return licenseExpiresAt;
    }
}
