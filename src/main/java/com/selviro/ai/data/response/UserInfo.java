/*
 * uid, uuid and openId can only be read. userName, nickName, iconUrl and email have setters, so
 * this object can be changed in place.
 */
package com.selviro.ai.data.response;

/**
 * The account as the own backend sends it.
 */
public class UserInfo {
    private String uid;
    private String uuid;
    private String openId;
    private String userName;
    private String nickName;
    private String iconUrl;
    private String email;

    public String getUid() {
        return uid;
    }

    public String getUuid() {
        return uuid;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * The setters change only this object; nothing here sends the change to the backend.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
