/*
 * Describes one role in one of two forms: title, thumb, usages and views filled from data, or an
 * id plus title and image resource ids for entries built with the three-argument constructor.
 * AIRolesCate holds a list of these.
 */
package com.selviro.ai.data.response;

public class AIRole {
    private int id;
    private String title;
    private String thumb;
    private int usages;
    private String views;
    private int titleResId;
    private int imageResId;

    /**
     * Leaves every field at its default, 0 or null, for a deserializer or the setters to fill.
     */
    public AIRole() {
    }

    /**
     * Sets only id and the two resource ids, so title, thumb and views stay null and usages stays
     * 0.
     */
    public AIRole(int id, int titleResId, int imageResId) {
        this.id = id;
        this.titleResId = titleResId;
        this.imageResId = imageResId;
    }

    public int getId() {
        return id;
    }
    public int getImageResId() {
        return imageResId;
    }
    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }
    public int getTitleResId() {
        return titleResId;
    }

    public int getUsages() {
        return usages;
    }
    public String getViews() {
        return views;
    }

    public void setId(int id) {
        this.id = id;
    }
    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }
    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }

    public void setUsages(int usages) {
        this.usages = usages;
    }
    public void setViews(String views) {
        this.views = views;
    }
    @Override
    public String toString() {
        return "AIRole{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", thumb='" + thumb + '\'' +
                ", usages=" + usages +
                ", views='" + views + '\'' +
                '}';
    }
}
