/*
 * Read-only image and url strings; with no setters or constructor, both stay null unless set
 * reflectively.
 */
package com.dalravik.shesheng.data.response;

public class BannerData {
    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
