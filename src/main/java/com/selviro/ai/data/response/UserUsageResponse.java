/*
 * Holds the reply carrying a user's usage totals, parsed by Gson. Unlike the report reply, Data is
 * flat: usage totals, counts, flags and billing fields sit side by side rather than in nested
 * objects. The usage totals are long, so large values parse without overflow. Keys absent from the
 * JSON leave fields at 0, false or null, and no toString is defined.
 */
package com.selviro.ai.data.response;

import com.google.gson.annotations.SerializedName;

public class UserUsageResponse {

    private int code;
    /**
     * Null when the reply has no data object; check it before calling its getters.
     */
    private Data data;
    private String msg;
    private int show;

    public static class Data {


        @SerializedName("success_count")
        private int successCount;
        /**
         * The three usage totals are long, so a value above 2147483647 still parses, unlike the
         * int fields in UsageReportingResponse.Usage.
         */
        @SerializedName("duration_usage")
        private long durationUsage;

        @SerializedName("token_usage")
        private long tokenUsage;

        @SerializedName("photo_usage")
        private long photoUsage;
        @SerializedName("need_deduction")
        private boolean needDeduction;

        @SerializedName("fail_count")
        private int failCount;
        @SerializedName("billing_mode_changed")
        private boolean billingModeChanged;

        /**
         * Uses the same key as UsageReportingResponse.Billing, but the value is stored directly on
         * Data.
         */
        @SerializedName("billing_model")
        private int billingModel; // 计费模式

        /**
         * A long like the report reply's Billing field; stays 0 when the key is missing.
         */
        @SerializedName("license_expires_at")
        private long licenseExpiresAt;

        public int getBillingModel() {
            return billingModel;
        }

        public long getDurationUsage() {
            return durationUsage;
        }

        public int getFailCount() {
            return failCount;
        }

        public long getLicenseExpiresAt() {
            return licenseExpiresAt;
        }

        public long getPhotoUsage() {
            return photoUsage;
        }

        public int getSuccessCount() {
            return successCount;
        }

        public long getTokenUsage() {
            return tokenUsage;
        }

        public boolean isBillingModeChanged() {
            return billingModeChanged;
        }

        public boolean isNeedDeduction() {
            return needDeduction;
        }

        public void setBillingModeChanged(boolean billingModeChanged) {
            this.billingModeChanged = billingModeChanged;
        }

        public void setBillingModel(int billingModel) {
            this.billingModel = billingModel;
        }

        public void setDurationUsage(long durationUsage) {
            this.durationUsage = durationUsage;
        }

        public void setFailCount(int failCount) {
            this.failCount = failCount;
        }

        public void setLicenseExpiresAt(long licenseExpiresAt) {
            this.licenseExpiresAt = licenseExpiresAt;
        }

        public void setNeedDeduction(boolean needDeduction) {
            this.needDeduction = needDeduction;
        }

        public void setPhotoUsage(long photoUsage) {
            this.photoUsage = photoUsage;
        }

        public void setSuccessCount(int successCount) {
            this.successCount = successCount;
        }

        public void setTokenUsage(long tokenUsage) {
            this.tokenUsage = tokenUsage;
        }
    }


    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getShow() {
        return show;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setShow(int show) {
        this.show = show;
    }
}
