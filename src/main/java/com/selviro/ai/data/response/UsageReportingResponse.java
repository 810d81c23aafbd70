/*
 * Holds the server's reply after usage data is reported, filled by Gson from JSON whose snake_case
 * keys the @SerializedName annotations map onto camelCase fields. The outer object carries code,
 * msg and show beside a data object. That data object nests four more objects (usage counts,
 * thresholds, billing details and the device) next to plain counts and flags. Gson fills fields
 * directly, so a key missing from the JSON leaves its field at the Java default of 0, false or
 * null. Callers must null-check getData() and each nested getter before reading through them.
 */
package com.selviro.ai.data.response;

import com.google.gson.annotations.SerializedName;

/**
 * @Description 使用数据上报后返回的数据
 */
public class UsageReportingResponse {

    /**
     * Numeric status of the reply; its values come from the server and are not checked in this
     * class.
     */
    @SerializedName("code")
    private int code;
    /**
     * Null when the JSON has no data key or sets it to null.
     */
    @SerializedName("data")
    private Data data;
    /**
     * Message text from the server; stays null when the key is absent.
     */
    @SerializedName("msg")
    private String msg;
    /**
     * Read as a plain int; this class gives it no meaning beyond the value sent.
     */
    @SerializedName("show")
    private int show;

    /**
     * Payload of a report reply. It holds four nested objects, each null when its key is absent,
     * plus two counts and two flags that default to 0 and false.
     */
    public static class Data {
        @SerializedName("usage")
        private Usage usage;
        @SerializedName("threshold")
        private Threshold threshold;
        @SerializedName("billing")
        private Billing billing;
        @SerializedName("device")
        private Device device;
        /**
         * success_count and fail_count are separate ints. A reply with neither key yields 0 for
         * both, which reads the same as a report where nothing was counted.
         */
        @SerializedName("success_count")
        private int successCount;
        @SerializedName("fail_count")
        private int failCount;
        /**
         * Both flags are primitives, so an absent key and an explicit false cannot be told apart.
         */
        @SerializedName("need_deduction")
        private boolean needDeduction;
        @SerializedName("billing_mode_changed")
        private boolean billingModeChanged;

        public Billing getBilling() {
            return billing;
        }

        public Device getDevice() {
            return device;
        }

        public int getFailCount() {
            return failCount;
        }

        public int getSuccessCount() {
            return successCount;
        }

        public Threshold getThreshold() {
            return threshold;
        }

        public Usage getUsage() {
            return usage;
        }

        public boolean isBillingModeChanged() {
            return billingModeChanged;
        }

        public boolean isNeedDeduction() {
            return needDeduction;
        }

        public void setBilling(Billing billing) {
            this.billing = billing;
        }

        public void setBillingModeChanged(boolean billingModeChanged) {
            this.billingModeChanged = billingModeChanged;
        }

        public void setDevice(Device device) {
            this.device = device;
        }

        public void setFailCount(int failCount) {
            this.failCount = failCount;
        }

        public void setNeedDeduction(boolean needDeduction) {
            this.needDeduction = needDeduction;
        }

        public void setSuccessCount(int successCount) {
            this.successCount = successCount;
        }

        public void setThreshold(Threshold threshold) {
            this.threshold = threshold;
        }

        public void setUsage(Usage usage) {
            this.usage = usage;
        }

        /**
         * Nested objects print through their own toString, or as "null" when absent.
         */
        @Override public String toString() {
            return "Data{" +
                "usage=" + usage +
                ", threshold=" + threshold +
                ", billing=" + billing +
                ", device=" + device +
                ", successCount=" + successCount +
                ", failCount=" + failCount +
                ", needDeduction=" + needDeduction +
                ", billingModeChanged=" + billingModeChanged +
                '}';
        }
    }

    /**
     * Usage totals are held as ints, while UserUsageResponse reads the same keys as long. A value
     * above 2147483647 therefore makes Gson throw while parsing this class.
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

        public int getPhotoUsage() {
            return photoUsage;
        }

        public int getTokenUsage() {
            return tokenUsage;
        }

        public void setDurationUsage(int durationUsage) {
            this.durationUsage = durationUsage;
        }

        public void setPhotoUsage(int photoUsage) {
            this.photoUsage = photoUsage;
        }

        public void setTokenUsage(int tokenUsage) {
            this.tokenUsage = tokenUsage;
        }

        @Override public String toString() {
            return "Usage{" +
                "durationUsage=" + durationUsage +
                ", tokenUsage=" + tokenUsage +
                ", photoUsage=" + photoUsage +
                '}';
        }
    }

    /**
     * Pairs field for field with Usage (duration, token, photo), so a caller can compare
     * getTokenUsage() with getTokenThreshold(). No comparison is made in this class.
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

        public int getPhotoThreshold() {
            return photoThreshold;
        }

        public int getTokenThreshold() {
            return tokenThreshold;
        }

        public void setDurationThreshold(int durationThreshold) {
            this.durationThreshold = durationThreshold;
        }

        public void setPhotoThreshold(int photoThreshold) {
            this.photoThreshold = photoThreshold;
        }

        public void setTokenThreshold(int tokenThreshold) {
            this.tokenThreshold = tokenThreshold;
        }

        @Override public String toString() {
            return "Threshold{" +
                "durationThreshold=" + durationThreshold +
                ", tokenThreshold=" + tokenThreshold +
                ", photoThreshold=" + photoThreshold +
                '}';
        }
    }

    /**
     * licenseExpiresAt is a long and billingModel an int; this class defines neither the unit nor
     * the codes.
     */
    public static class Billing {
        @SerializedName("license_expires_at")
        private long licenseExpiresAt;
        @SerializedName("billing_model")
        private int billingModel;

        public int getBillingModel() {
            return billingModel;
        }

        public long getLicenseExpiresAt() {
            return licenseExpiresAt;
        }

        public void setBillingModel(int billingModel) {
            this.billingModel = billingModel;
        }

        public void setLicenseExpiresAt(long licenseExpiresAt) {
            this.licenseExpiresAt = licenseExpiresAt;
        }

        @Override public String toString() {
            return "Billing{" +
                "billingModel=" + billingModel +
                ", licenseExpiresAt=" + licenseExpiresAt +
                '}';
        }
    }

    /**
     * deviceId is numeric and stays 0 when absent, while deviceName and mac stay null.
     */
    public static class Device {
        @SerializedName("device_id")
        private int deviceId;
        @SerializedName("device_name")
        private String deviceName;
        @SerializedName("mac")
        private String mac;

        public int getDeviceId() {
            return deviceId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getMac() {
            return mac;
        }

        public void setDeviceId(int deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        /**
         * deviceId is quoted like the string fields, so an id of 7 prints as deviceId='7'.
         */
        @Override public String toString() {
            return "Device{" +
                "deviceId='" + deviceId + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", mac='" + mac + '\'' +
                '}';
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

    /**
     * Prints show before msg, unlike the field order, and expands data through Data.toString.
     */
    @Override public String toString() {
        return "UsageReportingResponse{" +
            "code=" + code +
            ", show=" + show +
            ", msg='" + msg + '\'' +
            ", data=" + data +
            '}';
    }
}
