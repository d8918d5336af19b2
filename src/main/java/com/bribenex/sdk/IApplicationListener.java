/*
 * Hooks that a channel plug-in implements so the host application can forward its base-context
 * attachment, its creation and its configuration changes.
 */
package com.bribenex.sdk;

import android.content.Context;
import android.content.res.Configuration;

/**
 * 渠道 Application 代理接口
 */
public interface IApplicationListener {

    void onProxyCreate();

    void onProxyAttachBaseContext(Context base);

    void onProxyConfigurationChanged(Configuration newConfig);
}
