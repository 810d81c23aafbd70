/*
 * Mutable track record whose id, name, image and filePath are all strings. Unlike the other
 * response types here, it has setters, so callers can build or edit tracks themselves.
 * WhiteNoiseListItem wraps one of these.
 */
package com.dalravik.shesheng.data.response;

public class MusicData {
    private String id;
    private String name;
    private String image;
    private String filePath;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
