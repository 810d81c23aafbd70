// Stand-in for com.jieli.bluetooth.bean.device.music.ID3MusicInfo (the earbuds' Bluetooth SDK, not served by a registry): the ID3 tags of the playing song.
package com.jieli.bluetooth.bean.device.music;

public class ID3MusicInfo {
    private String title;
    private String artist;
    private String album;
    private int number;
    private int total;
    private String genre;
    private int totalTime;
    private boolean playStatus;
    private int currentTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public boolean isPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(boolean playStatus) {
        this.playStatus = playStatus;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    @Override
    public String toString() {
        return "ID3MusicInfo{" + "title=" + title + ", " + "artist=" + artist + ", " + "album=" + album + ", " + "number=" + number + ", " + "total=" + total + ", " + "genre=" + genre + ", " + "totalTime=" + totalTime + ", " + "playStatus=" + playStatus + ", " + "currentTime=" + currentTime + "}";
    }
}
