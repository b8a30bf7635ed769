/*
 * Holds one stored user profile as a plain object: a key, the user it belongs to, and the profile
 * JSON as text. UserProfileDao maps these three fields to columns in this order.
 */
package com.samsung.sdkcontentservices.model;

/**
 * The stored profile of one user (its JSON).
 */
public class UserProfile {

    /**
     * Null for a new object unless set; after an insert, UserProfileDao fills it with the new row
     * id.
     */
    private Long id;
    private String user;
    private String data;

    public UserProfile() {
    }

    public UserProfile(Long id, String user, String data) {
        this.id = id;
        this.user = user;
        this.data = data;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
