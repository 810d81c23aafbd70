/*
 * A usage-status reply under code and msg. data groups four sections: device identity, current
 * usage, thresholds and billing, each mapped from snake_case keys through @SerializedName. Usage
 * and Threshold have matching fields for duration, tokens and photos, so each usage value is read
 * against its own threshold.
 */
package com.selviro.ai.data.response;

import com.google.gson.annotations.SerializedName;

public class UsageInfoResponse {
    private int code;
    private String msg;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    /**
     * Any of the four sections is null if the reply leaves it out, so check each one before
     * reading nested values.
     */
    public static class Data {
        private Device device;
        private Usage usage;
        private Threshold threshold;
        private Billing billing;

        public Device getDevice() {
            return device;
        }

        public Usage getUsage() {
            return usage;
        }

        public Threshold getThreshold() {
            return threshold;
        }

        public Billing getBilling() {
            return billing;
        }
    }

    /**
     * deviceId is an int, while mac and deviceName are Strings.
     */
    public static class Device {
        @SerializedName("device_id")
        private int deviceId;
        private String mac;
        @SerializedName("device_name")
        private String deviceName;

        public int getDeviceId() {
            return deviceId;
        }

        public String getMac() {
            return mac;
        }

        public String getDeviceName() {
            return deviceName;
        }
    }

    /**
     * All three counts are ints, so a reply value beyond int range fails to parse.
     */
    public static class Usage {
        @SerializedName("duration_usage")
        private int durationUsage;
        @SerializedName("token_usage")
        private int tokenUsage;
        @SerializedName("photo_usage")
        private int photoUsage;

        public int getDurationUsage() {
            return durationUsage;
        }

        public int getTokenUsage() {
            return tokenUsage;
        }

        public int getPhotoUsage() {
            return photoUsage;
        }
    }

    /**
     * Pairs field by field with Usage. For example, a durationThreshold of 600 and a durationUsage
     * of 450 leave 600 - 450 = 150; tokens and photos work the same way.
     */
    public static class Threshold {
        @SerializedName("duration_threshold")
        private int durationThreshold;
        @SerializedName("token_threshold")
        private int tokenThreshold;
        @SerializedName("photo_threshold")
        private int photoThreshold;

        public int getDurationThreshold() {
            return durationThreshold;
        }

        public int getTokenThreshold() {
            return tokenThreshold;
        }

        public int getPhotoThreshold() {
            return photoThreshold;
        }
    }

    /**
     * licenseExpiresAt is a long here, unlike the String read for the same key in LicenseResponse.
     */
    public static class Billing {
        @SerializedName("billing_model")
        private int billingModel;
        @SerializedName("license_expires_at")
        private long licenseExpiresAt;

        public int getBillingModel() {
            return billingModel;
        }

        public long getLicenseExpiresAt() {
            return licenseExpiresAt;
        }
    }
}
