package com.teltavik.manga.base.account;

/**
 * The account a login returns; the app keeps it with SpUtils.
 */
public class LoginResultBean {
    private int userId;
    private String token;

    public int getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
