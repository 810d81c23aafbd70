package com.selviro.ai.data;

/**
 * One message about a picture: role 0 is the user, 1 the assistant; type 1 is the picture at filePath;
 * status 2 marks a finished answer, STATUS_MAX_CHAT_LIMIT an answer refused for too many rounds.
 */
public class AIChatImageUnderstandingListItem {
    public static final int STATUS_FINISHED = 2;
    public static final int STATUS_MAX_CHAT_LIMIT = 3;
    private String sid;
    private int role;
    private String msg;
    private int type;
    private int status;
    private String filePath;
    private boolean playing;

    public AIChatImageUnderstandingListItem(String sid, int role) {
        this(sid, role, "");
    }

    public AIChatImageUnderstandingListItem(String sid, int role, String msg) {
        this.sid = sid;
        this.role = role;
        this.msg = msg;
    }

    /** A question may follow when the last message is the assistant's finished answer. */

    public boolean canSendText() {
        return role == 1 && status == STATUS_FINISHED;
    }

    public boolean isMaxChatLimitError() {
        return status == STATUS_MAX_CHAT_LIMIT;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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
