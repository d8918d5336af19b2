/*
 * Holds the account data an account request returns: an open ID, the user name and the bound
 * e-mail, all set and read through plain getters and setters.
 */
package com.alsalin.sdk.entry;

/**
 * 账号信息
 */
public class HQAccountInfo {

    private String openID;
    private String userName;
    private String bindEmail;

    public String getOpenID() { return openID; }

    public void setOpenID(String openID) { this.openID = openID; }

    public String getUserName() { return userName; }

    public void setUserName(String userName) { this.userName = userName; }

    public String getBindEmail() { return bindEmail; }

    public void setBindEmail(String bindEmail) { this.bindEmail = bindEmail; }
}
