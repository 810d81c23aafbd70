/*
 * A category name with its tracks. Both are read-only and stay null unless set reflectively.
 */
package com.dalravik.shesheng.data.response;

import java.util.List;

public class MusicListDataAndCate {
    private String cateName;
    private List<MusicData> musicList;

    public String getCateName() {
        return cateName;
    }

    public List<MusicData> getMusicList() {
        return musicList;
    }
}
