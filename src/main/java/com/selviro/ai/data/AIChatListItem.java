/*
 * Holds one chat message for display. The constructor fixes sid, role and the first text, while
 * the text, type, picture path and playing flag stay settable, so a message can be changed after
 * it has been created.
 */
package com.selviro.ai.data;

/**
 * One message of an AI chat: role 0 is the user, 1 the assistant; type 1 is a picture at filePath.
 */
public class AIChatListItem {
    private String sid;
    private int role;
    private String msg;
    private int type;
    private String filePath;
    private boolean playing;

    public AIChatListItem(String sid, int role, String msg) {
        this.sid = sid;
        this.role = role;
        this.msg = msg;
    }

    public String getSid() {
        return sid;
    }

    public int getRole() {
        return role;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The text is the only constructor value that can change later; sid and role stay as first
     * given.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
