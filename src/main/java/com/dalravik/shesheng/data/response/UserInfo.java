/*
 * Mutable account record. uid has only a getter, while every other field from userName to email
 * has a setter, so those fields can be changed on an instance after it is filled.
 */
package com.dalravik.shesheng.data.response;

/**
 * The account as the backend sends it (login and getOtherinfo).
 */
public class UserInfo {
    private String uid;
    private String userName;
    private String nickName;
    private String iconUrl;
    /**
     * sex and birth are plain strings, and nothing here checks their format or range.
     */
    private String sex;
    private String birth;
    private String location;
    private String email;

    /**
     * The identity field has no setter, so it keeps whatever value was filled in.
     */
    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
