/*
 * User operations a channel plug-in offers the game: login and logout, exit, show and hide, the
 * user center, anti-addiction queries and role reports.
 */
package com.bribenex.sdk;

/**
 * 渠道用户接口
 */
public interface IUser {

    void login();

    void login(int orData);

    void logout();

    void exit();

    void show();

    void hide();

    void userCenter();

    void doSdkAntiAddictionQuery();

    void upgrade(PlayerParams data);

    void createPlayer(PlayerParams data);

    void upLoadRoleInfo(PlayerParams data);
}
