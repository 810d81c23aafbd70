/*
 * Mutable holder whose four strings stay null until set. No method here compares version with
 * upgradableVersion; callers decide whether an update exists.
 */
package com.dalravik.shesheng.data;

/**
 * Firmware state: the version on the device, the newest one and where to get it.
 */
public class OtaInfo {
    private String version;
    private String upgradableVersion;
    private String firmwareFileUrl;
    /**
     * Has a setter but no getter, so the description cannot be read back through this class.
     */
    private String firmwareUpgradeDesc;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUpgradableVersion() {
        return upgradableVersion;
    }

    public void setUpgradableVersion(String upgradableVersion) {
        this.upgradableVersion = upgradableVersion;
    }

    public String getFirmwareFileUrl() {
        return firmwareFileUrl;
    }

    public void setFirmwareFileUrl(String firmwareFileUrl) {
        this.firmwareFileUrl = firmwareFileUrl;
    }

    public void setFirmwareUpgradeDesc(String firmwareUpgradeDesc) {
        this.firmwareUpgradeDesc = firmwareUpgradeDesc;
    }
}
