// Stand-in for com.jieli.bluetooth.bean.device.music.MusicStatusInfo (the earbuds' Bluetooth SDK, not served by a registry): the music player state.
package com.jieli.bluetooth.bean.device.music;

public class MusicStatusInfo {
    private boolean play;
    private int currentTime;
    private int totalTime;
    private int currentDev;

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getCurrentDev() {
        return currentDev;
    }

    public void setCurrentDev(int currentDev) {
        this.currentDev = currentDev;
    }

    @Override
    public String toString() {
        return "MusicStatusInfo{" + "play=" + play + ", " + "currentTime=" + currentTime + ", " + "totalTime=" + totalTime + ", " + "currentDev=" + currentDev + "}";
    }
}
