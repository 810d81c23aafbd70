// Stand-in for com.lzx.starrysky.SongInfo (the StarrySky music player library, not served by a registry): one song of the play queue.
package com.lzx.starrysky;

import android.graphics.Bitmap;
import java.util.Objects;

public class SongInfo {
    private String songId = "";
    private String songUrl = "";
    private String songName = "";
    private String songCover = "";
    private long duration = -1;
    private Bitmap coverBitmap;

    public String getSongId() {
        return songId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public String getSongUrl() {
        return songUrl;
    }

    public void setSongUrl(String songUrl) {
        this.songUrl = songUrl;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getSongCover() {
        return songCover;
    }

    public void setSongCover(String songCover) {
        this.songCover = songCover;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public Bitmap getCoverBitmap() {
        return coverBitmap;
    }

    public void setCoverBitmap(Bitmap coverBitmap) {
        this.coverBitmap = coverBitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SongInfo && Objects.equals(songId, ((SongInfo) o).songId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(songId);
    }

    @Override
    public String toString() {
        return "SongInfo{songId=" + songId + ", songName=" + songName + ", songUrl=" + songUrl + "}";
    }
}
