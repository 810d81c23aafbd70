package com.selviro.ai.data;

/**
 * One text to speak: who asked (tag), the text, the voice and the speech engine.
 */
public class TTSRequest {
    private String tag;
    private String text;
    private String spokenMan;
    private int serverType;
    private int speed;

    public TTSRequest(String tag, String text, String spokenMan, int serverType) {
        this.tag = tag;
        this.text = text;
        this.spokenMan = spokenMan;
        this.serverType = serverType;
        this.speed = 50;
    }

    public String getTag() {
        return tag;
    }

    public String getText() {
        return text;
    }

    public String getSpokenMan() {
        return spokenMan;
    }

    public int getServerType() {
        return serverType;
    }

    public int getSpeed() {
        return speed;
    }
}
