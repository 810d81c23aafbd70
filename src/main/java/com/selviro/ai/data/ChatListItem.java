/*
 * Holds one turn of a conversation translation. The id, both language codes, the speaker and the
 * time are fixed at construction, while the source text, its translation and the playing flag can
 * change later.
 */
package com.selviro.ai.data;

import com.selviro.ai.constant.Role;

/**
 * One turn of a conversation translation: what a speaker (role) said and its translation.
 */
public class ChatListItem {
    private String id;
    private String src;
    private String srcLang;
    private String trans;
    private String transLang;
    private Role role;
    private long time;
    private boolean playing;

    public ChatListItem(String id, String src, String srcLang, String trans, String transLang, Role role, long time) {
        this.id = id;
        this.src = src;
        this.srcLang = srcLang;
        this.trans = trans;
        this.transLang = transLang;
        this.role = role;
        this.time = time;
    }

    public String getId() {
        return id;
    }

    public String getSrc() {
        return src;
    }

    /**
     * Source and translated text stay settable, so one item can take new text without a new object
     * being built; the language codes cannot change with them.
     */
    public void setSrc(String src) {
        this.src = src;
    }

    public String getSrcLang() {
        return srcLang;
    }

    public String getTrans() {
        return trans;
    }

    public void setTrans(String trans) {
        this.trans = trans;
    }

    public String getTransLang() {
        return transLang;
    }

    public Role getRole() {
        return role;
    }

    public long getTime() {
        return time;
    }

    /**
     * Starts false. Nothing here clears the flag on other items, so keeping only one item playing
     * at a time is up to the caller.
     */
    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
