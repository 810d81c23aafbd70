package com.selviro.ai.data.response;

/**
 * One banner of BannerListResponse: its picture and the page it opens.
 */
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
