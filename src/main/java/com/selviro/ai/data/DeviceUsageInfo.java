/*
 * Immutable snapshot of one device's AI usage. All eleven values are fixed by the constructor and
 * are only read back afterwards; no setters exist.
 */
package com.selviro.ai.data;

/**
 * A device's AI usage against its limits.
 */
public class DeviceUsageInfo {
    private int deviceId;
    private String mac;
    private String deviceName;
    /**
     * Three usage counters, each paired with the threshold field of the same name below. Nothing
     * here compares them, so whether a limit is reached is decided by the caller.
     */
    private int durationUsage;
    private int tokenUsage;
    private int photoUsage;
    private int durationThreshold;
    private int tokenThreshold;
    private int photoThreshold;
    /**
     * An int code whose meanings this class does not define; it is stored and returned unchanged.
     */
    private int billingModel;
    /**
     * Held as a long, unlike the int counters; this class never compares it with the current time,
     * so checking expiry is left to the caller.
     */
    private long licenseExpiresAt;

    public DeviceUsageInfo(int deviceId, String mac, String deviceName, int durationUsage, int tokenUsage, int photoUsage,

                           int durationThreshold, int tokenThreshold, int photoThreshold, int billingModel, long licenseExpiresAt) {
        this.deviceId = deviceId;
        this.mac = mac;
        this.deviceName = deviceName;
        this.durationUsage = durationUsage;
        this.tokenUsage = tokenUsage;
        this.photoUsage = photoUsage;
        this.durationThreshold = durationThreshold;
        this.tokenThreshold = tokenThreshold;
        this.photoThreshold = photoThreshold;
        this.billingModel = billingModel;
        this.licenseExpiresAt = licenseExpiresAt;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public String getMac() {
        return mac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getDurationUsage() {
        return durationUsage;
    }

    public int getTokenUsage() {
        return tokenUsage;
    }

    public int getPhotoUsage() {
        return photoUsage;
    }

    public int getDurationThreshold() {
        return durationThreshold;
    }

    public int getTokenThreshold() {
        return tokenThreshold;
    }

    public int getPhotoThreshold() {
        return photoThreshold;
    }

    public int getBillingModel() {
        return billingModel;
    }

    public long getLicenseExpiresAt() {
        return licenseExpiresAt;
    }
}
