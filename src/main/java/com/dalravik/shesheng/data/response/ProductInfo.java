/*
 * Read-only holder for one product entry of a backend reply. It has getters only, so its private
 * fields are filled by whatever builds it from the reply (for example a JSON mapper) and stay null
 * until then.
 */
package com.dalravik.shesheng.data.response;

import java.util.List;

/**
 * A product as the backend lists it: manual page, pictures and the newest firmware.
 */
public class ProductInfo {
    private String pid;
    private String name;
    private List<String> image;
    private String instructionsPage;
    private String firmwareVersion;
    private String firmwareUpdateDesc;
    /**
     * Returned as stored, not copied, so a caller that changes this list changes this object's
     * list.
     */
    private List<FirmwareFile> firmwareList;

    public String getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public List<String> getImage() {
        return image;
    }

    public String getInstructionsPage() {
        return instructionsPage;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getFirmwareUpdateDesc() {
        return firmwareUpdateDesc;
    }

    public List<FirmwareFile> getFirmwareList() {
        return firmwareList;
    }
}
