/*
 * Groups roles under a category that has an id and a title. roles is null until set, and the list
 * is stored by reference, so changes made through getRoles affect this object.
 */
package com.selviro.ai.data.response;

import java.util.List;

public class AIRolesCate {
    private int id;
    private List<AIRole> roles;
    private String title;
    public int getId() {
        return id;
    }
    public List<AIRole> getRoles() {
        return roles;
    }
    public String getTitle() {
        return title;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setRoles(List<AIRole> roles) {
        this.roles = roles;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    @Override
    public String toString() {
        return "AIRolesCate{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", roles=" + roles +
                '}';
    }
}
