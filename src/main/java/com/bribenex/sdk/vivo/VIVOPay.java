/*
 * Forwards payment requests to the VIVOSdk singleton and turns any thrown exception into a failure
 * payCallBack with code -1.
 */
package com.bribenex.sdk.vivo;

import android.app.Activity;

import com.bribenex.sdk.IPay;
import com.bribenex.sdk.PayParams;
import com.bribenex.sdk.SDK;

public final class VIVOPay implements IPay {
	private final Activity context;
	public VIVOPay(Activity context) {
        this.context = context;
    }

	@Override
	public void buyVip() {
  }

	@Override
	public void pay(PayParams data) {
        try {
        	// A call that does not throw reports its result later, from VIVOSdk's pay callback,
        	// not here.
        	VIVOSdk.getInstance().pay(context, data);	
        } catch (Exception e) {
			e.printStackTrace();
			SDK.getInstance().payCallBack(-1, "支付失败", "");
		}
	}
}
