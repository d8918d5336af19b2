/*
 * Hooks the vivo union SDK into the application lifecycle through proxy callbacks and closes out
 * orders that the SDK reports as missed. onProxyCreate runs Application.onCreate and then
 * registers a missed-order handler. When the SDK delivers orders, the handler passes them to
 * checkOrder, which gathers their transaction numbers and reports them complete in a single batch
 * call.
 */
package com.bribenex.sdk.vivo;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.bribenex.sdk.IApplicationListener;
import com.bribenex.sdk.vivo.util.VivoUnionHelper;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Application Proxy 方式
 */
public class VIVOApplication extends Application implements IApplicationListener {

  private static final String TAG = "VIVOSDK";

  private final MissOrderEventHandler mMissOrderEventHandler = new MissOrderEventHandler() {
    @Override
    public void process(List orderResultInfos) {
      Log.i(TAG, "registerOrderResultEventHandler: orderResultInfos = " + orderResultInfos);
      // Any exception from checkOrder is caught here, so a failed report is only printed and never
      // propagates back into the SDK callback.
      try {
        checkOrder(orderResultInfos);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  };

  @Override
  public void onProxyCreate() {
    super.onCreate();
    VivoUnionHelper.registerMissOrderEventHandler(this, mMissOrderEventHandler);
  }

  public void checkOrder(List<OrderResultInfo> orders) {
    // Null or empty lists return here, so no completion report is sent at all.
    if (orders == null || orders.isEmpty()) return;

    List<String> ordersList = new ArrayList<String>();

    for (int i = 0; i < orders.size(); i++) {
      boolean isSucc = true;

      if (isSucc) {
        ordersList.add(orders.get(i).getTransNo());
      } else {
        sendProp(orders.get(i));
      }
    }
    VivoUnionHelper.reportOrderComplete(ordersList);
  }

  private void sendProp(OrderResultInfo vOrder) {
    boolean isSucc = true;//发送道具是否成功，请自行处理
    if (isSucc) {
      VivoUnionHelper.reportOrderComplete(vOrder.getTransNo(), true);
    }
  }

  @Override
  public void onProxyAttachBaseContext(Context base) {
    super.attachBaseContext(base);
  }

  @Override
  public void onProxyConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }

}
