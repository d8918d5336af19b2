/*
 * Carries a channel login outcome to the game through ISDKListener.onLoginResult: the channel
 * number, the user id, the session id, an access token and an expansion string, each set
 * separately by the plug-in. An unset int stays 0 and an unset string stays null.
 */
package com.bribenex.sdk;

/**
 * 渠道登录结果
 */
public class LoginResult {

    private int channel;
    private String uid;
    private String sid;
    private String accessToken;
    private String expansion;

    public int getChannel() { return channel; }

    public void setChannel(int channel) { this.channel = channel; }

    public String getUid() { return uid; }

    public void setUid(String uid) { this.uid = uid; }

    public String getSid() { return sid; }

    public void setSid(String sid) { this.sid = sid; }

    public String getAccessToken() { return accessToken; }

    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }

    public String getExpansion() { return expansion; }

    public void setExpansion(String expansion) { this.expansion = expansion; }
}
