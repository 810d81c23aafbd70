/*
 * One url string with a getter only; null unless set reflectively.
 */
package com.dalravik.shesheng.data.response;

public class FirmwareFile {
    private String url;

    public String getUrl() {
        return url;
    }
}
