/*
 * Adapts the vivo union SDK to the shared SDK facade: it reads channel config, initializes, logs
 * in, reports roles, pays, exits and queries real-name age. A lazily created singleton holds the
 * parsed config, the Activity passed to initSDK, the openId from login and a state value. login,
 * pay and the anti-addiction query check that state by ascending enum order. initSDK must run
 * before exit or the anti-addiction query can use the stored context, and login must succeed
 * before pay has an openId to sign with.
 */
package com.bribenex.sdk.vivo;

import android.app.Activity;
import android.util.Log;

import com.bribenex.sdk.LoginResult;
import com.bribenex.sdk.PayParams;
import com.bribenex.sdk.PlayerParams;
import com.bribenex.sdk.SDK;
import com.bribenex.sdk.SDKConfigData;
import com.bribenex.sdk.utils.SDKTools;
import com.bribenex.sdk.vivo.bean.OrderBean;
import com.bribenex.sdk.vivo.bean.RoleInfoBean;
import com.bribenex.sdk.vivo.util.HQSPUtils;
import com.bribenex.sdk.vivo.util.VivoSign;
import com.bribenex.sdk.vivo.util.VivoUnionHelper;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.json.JSONException;

public final class VIVOSdk {
  private static final String TAG = "VIVOSDK";
  private static VIVOSdk instance = null;
  private String appID;
  private String cpid;
  private String cpkey;
  private String gameID;
  private String openId;
  private String payCallback;
  private Activity context = null;
  /**
   * Moves forward through SDKState during init and login; a vivo logout drops it back to
   * StateInited.
   */
  private SDKState state = SDKState.StateDefault;

  public static VIVOSdk getInstance() {
    if (instance == null) {
      instance = new VIVOSdk();
    }
    return instance;
  }

  /**
   * appID and cpkey feed payment signing, payCallback becomes the order notify URL, and cpid and
   * gameID are only logged; appName and appVersion are read but their values are not kept.
   */
  private void parseSDKParams(SDKConfigData data) {
    appID = data.getString("appID");
    cpid = data.getString("cpid");
    cpkey = data.getString("cpkey");
    data.getString("appName");
    data.getInt("appVersion").intValue();
    payCallback = data.getString("payCallback");
    gameID = SDK.getInstance().getGameID();
  }

  public void initSDK(Activity context, SDKConfigData data) {
    this.context = context;
    parseSDKParams(data);
    initSDK(context);
  }

  private void initSDK(Activity context) {
    Log.d(TAG, "VIVO渠道初始化开始,appID=" + appID + ",cpid=" + cpid);
    // State reaches StateInited before onPrivacyAgreed runs, so isInited is already true while
    // that union SDK call is made.
    state = SDKState.StateIniting;
    SDK.getInstance().datasInit();
    SDK.getInstance().onResult(1, "gameID=" + gameID + ",appID=" + appID + ",cpid=" + cpid + ",VIVO渠道初始化");
    state = SDKState.StateInited;
    VivoUnionSDK.onPrivacyAgreed(context);//联运sdk初始化
    Log.d(TAG, "VIVO渠道初始化结束");
  }

  /**
   * Builds the facade's login result. The sid joins the channel name and the uin with an
   * underscore, so channel name X and uin 42 give X_42, and userID goes into the expansion field.
   */
  private LoginResult encodeLoginResult(String token, String uin, String userID) {
    LoginResult ret = new LoginResult();
    ret.setChannel(SDK.getInstance().getCurrChannel());
    ret.setUid(uin);
    ret.setSid(SDK.getInstance().getChannelName() + '_' + uin);
    ret.setAccessToken(token);
    ret.setExpansion(userID);
    return ret;
  }

  public void login(Activity context) {
    SDK.getInstance().onResult(1, "VIVO渠道请求登录");
    // Initializes lazily with whatever config fields are already stored when login arrives before
    // initialization has finished.
    if (state.ordinal() < SDKState.StateInited.ordinal()) {
      initSDK(context);
    }
    if (!SDKTools.isNetworkAvailable(context)) {
      SDK.getInstance().onResult(0, "The network now is unavailable");
    } else {
      state = SDKState.StateLogin;
      SDK.getInstance().datasLogin();
      VivoUnionSDK.registerAccountCallback(context, new VivoAccountCallback() {

        @Override
        public void onVivoAccountLogin(String accountInfo, String openID, String authToken) {
          SDK.getInstance().runOnMainThread(new Runnable() {
            public void run() {
              SDK.getInstance().sendLoginResultLog();
            }
          });
          // openId is kept because pay signs orders with it and the missed-order query below uses
          // it.
          openId = openID;
          LoginResult ret = encodeLoginResult(authToken, openId, "");
          SDK.getInstance().datasLoginSuccess();
          SDK.getInstance().onLoginResult(ret);
          state = SDKState.StateLogined;
          Log.d(TAG, "VIVO渠道登录成功");
          // After a successful login, queries the union SDK for missed order results of this
          // openId.
          VivoUnionSDK.queryMissOrderResult(openId);
        }

        @Override
        public void onVivoAccountLoginCancel() {
          SDK.getInstance().runOnMainThread(new Runnable() {
            public void run() {
              SDK.getInstance().sendLoginResultLog();
            }
          });
          Log.d(TAG, "VIVO onVivoAccountLoginCancel");
        }

        @Override
        public void onVivoAccountLogout(int code) {
          SDK.getInstance().runOnMainThread(new Runnable() {
            public void run() {
              SDK.getInstance().sendLoginResultLog();
            }
          });
          Log.d(TAG, "VIVO onVivoAccountLogout");
          // Resets to StateInited so isLogin turns false and pay is refused until the next login,
          // then reports the logout to the facade.
          state = SDKState.StateInited;
          logout();
        }
      });
      VivoUnionSDK.login(context);
    }
  }

  public void createPlayer(PlayerParams data) {
    Log.d(TAG, "VIVO渠道生成角色");
    VivoRoleInfo roleInfo = new VivoRoleInfo(data.getRoleId(), String.valueOf(data.getRoleLevel()), data.getRoleName(), data.getServerId(), data.getServerName());
    VivoUnionSDK.reportRoleInfo(roleInfo);
  }

  public void upLoadRoleInfo(PlayerParams data) {
    Log.d(TAG, "vivo渠道上传游戏角色信息");
    VivoRoleInfo roleInfo = new VivoRoleInfo(data.getRoleId(), String.valueOf(data.getRoleLevel()), data.getRoleName(), data.getServerId(), data.getServerName());
    VivoUnionSDK.reportRoleInfo(roleInfo);
  }

  public void pay(Activity context, final PayParams data) throws JSONException, Exception {
    Log.d(TAG, "VIVO pay start");
    // The guards run in the order init, login, network; each reports its own code (2, 5, 0)
    // through onResult and returns without starting a payment.
    if (!isInited()) {
      SDK.getInstance().onResult(2, "The sdk is not inited.");
      return;
    } else if (!isLogin()) {
      SDK.getInstance().onResult(5, "The sdk is not login.");
      return;
    } else if (!SDKTools.isNetworkAvailable(context)) {
      SDK.getInstance().onResult(0, "The network now is unavailable");
      return;
    } else {
      SDK.getInstance().datasPay();
      final String cpPayOrderNumber = data.getOrderId();
      // The amount is the price times 100 turned into a string, so a price of 6 yields the string
      // form of 600.
      final String cpOrderAmount = "" + data.getPrice() * 100;
      Log.d(TAG, "VIVO pay cpPayOrderNumber=" + cpPayOrderNumber + ", cpOrderAmount=" + cpOrderAmount);

      RoleInfoBean roleInfoBean = new RoleInfoBean("",//roleId
          "" + data.getVipLevel(),//vipLevel
          "" + data.getRoleLevel(),//roleLevel
          data.getPartyName(),//partyName
          data.getRoleId(),
          data.getRoleName(),//RoleName
          data.getServerName());//serverName
      Log.d(TAG, "VIVO pay ==>" + roleInfoBean.toString());

      OrderBean orderBean = new OrderBean(cpPayOrderNumber,//cpOrderNumber
          data.getExtension(),//extrainfo
          payCallback,//notifyUrl
          cpOrderAmount,//orderAmount 以分为单位，以字符串的方式传参
          data.getProductName(),//orderTitle
          data.getProductName(),//orderDesc
          roleInfoBean
      );
      Log.d(TAG, "VIVO pay ==>" + orderBean.toString());
      // VivoSign builds the signed pay info from the login openId, appID and cpkey plus the order
      // fields.
      VivoPayInfo vivoPayInfo = VivoSign.createPayInfo(openId, appID, cpkey, orderBean);
      VivoUnionHelper.payV2(context, vivoPayInfo, new VivoPayCallback() {

        @Override
        public void onVivoPayResult(int code, OrderResultInfo orderResultInfo) {
          Log.i(TAG, "onVivoPayResult: " + orderResultInfo.getTransNo());
          Log.i(TAG, "CpOrderNumber: " + cpPayOrderNumber);
          // Only code 0 counts as paid; cancel (-1), unknown status (-100) and any other code all
          // reach the game as payCallBack -1, each with its own message.
          if (code == 0) {
            Log.d(TAG, "VIVO pay success !");
            SDK.getInstance().datasPaySuccess();
            SDK.getInstance().payCallBack(1, "支付成功", "");
            // The transaction is reported complete only on success, right after the game has been
            // told.
            VivoUnionHelper.reportOrderComplete(orderResultInfo.getTransNo());
            Log.i(TAG, "sendCompleteOrderNotification: " + orderResultInfo.getTransNo());
          } else if (code == -1) {
            Log.d(TAG, "VIVO pay cancel !");
            SDK.getInstance().payCallBack(-1, "支付取消", "");
          } else if (code == -100) {
            SDK.getInstance().payCallBack(-1, "未知状态，请查询订单", "");
            Log.d(TAG, "VIVO pay 未知状态，请查询订单 !");
          } else {
            Log.d(TAG, "VIVO pay fail !");
            SDK.getInstance().payCallBack(-1, "支付失败", "");
          }
        }
      });
    }
  }

  public void logout() {
    Log.d(TAG, "VIVO logout.............");
    // Only notifies the facade; no union SDK call is made here.
    SDK.getInstance().onLogoutCallBack(1, "注销成功");
  }

  public void exit() {
    Log.i(TAG, "exit start");
    // Uses the Activity stored by initSDK; the facade gets onExitGameCallBack only on confirm, and
    // a cancel just logs.
    VivoUnionSDK.exit(context, new VivoExitCallback() {

      @Override
      public void onExitConfirm() {
        Log.i(TAG, "exit onExitConfirm");
        SDK.getInstance().onExitGameCallBack(1, "退出成功");
      }

      @Override
      public void onExitCancel() {
        Log.i(TAG, "exit onExitCancel()");
      }
    });
  }

  public void doSdkAntiAddictionQuery() {
    Log.i(TAG, "doSdkAntiAddictionQuery start");
    if (!isInited()) {
      SDK.getInstance().onResult(2, "The sdk is not inited.");
      return;
    } else if (!isLogin()) {
      SDK.getInstance().onResult(5, "The sdk is not login.");
      return;
    } else if (!SDKTools.isNetworkAvailable(context)) {
      SDK.getInstance().onResult(0, "The network now is unavailable");
      return;
    } else {
      // The result arrives in this callback, so the log after this call may run before it.
      VivoUnionSDK.getRealNameInfo(context, new VivoRealNameInfoCallback() {

        @Override
        public void onGetRealNameInfoSucc(boolean isRealName, int age) {
          Log.i(TAG, "doSdkAntiAddictionQuery isRealName = " + isRealName + ", age = " + age);
          if (isRealName) {
            // The message is the age followed by a comma, so age 17 sends "17,". The age is also
            // cached for use when a later query fails.
            SDK.getInstance().antiAddictionCallBack(1, age + ",");

            HQSPUtils.putInt(SDK.getInstance().getContext(), "hq_sdk_vivo_age", age);
          } else {
            // Users without real-name verification are reported with age 0.
            SDK.getInstance().antiAddictionCallBack(1, "0" + ",");
          }
        }

        @Override
        public void onGetRealNameInfoFailed() {
          Log.i(TAG, "doSdkAntiAddictionQuery获取实名制信息失败，请自行处理是否防沉迷");
          // Falls back to the cached age, or to 25 when none was ever stored, and still reports
          // code 1.
          int age = HQSPUtils.getInt(SDK.getInstance().getContext(), "hq_sdk_vivo_age", 25);
          SDK.getInstance().antiAddictionCallBack(1, age + ",");
        }
      });
      Log.i(TAG, "doSdkAntiAddictionQuery结束");
    }
  }

  public boolean isInited() {
    // Ordinal comparison means StateLogin and StateLogined both count as initialized; reordering
    // the SDKState constants would change these checks.
    return state.ordinal() >= SDKState.StateInited.ordinal();
  }

  public boolean isLogin() {
    return state.ordinal() >= SDKState.StateLogined.ordinal();
  }

  enum SDKState {
    StateDefault, StateIniting, StateInited, StateLogin, StateLogined
  }
}
