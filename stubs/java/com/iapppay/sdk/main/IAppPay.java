/*
 * Stand-in for the billing SDK (it can't be had here), not a payment service: it answers
 * every purchase unpaid, unless a test's own call to setPaid(true) says otherwise.
 */
package com.iapppay.sdk.main;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.iapppay.interfaces.callback.IPayResultCallback;

import java.util.UUID;

public class IAppPay {
	public static final int PAY_SUCCESS = 0;
	public static final int PAY_ERROR = 4;

	public static String appId = null;
	/** The transdata of the last purchase started. */
	public static String lastTransdata = null;
	private static boolean paid = false;

	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static void init(Activity activity, int screenType, String appid) {
		appId = appid;
		Log.i("IAppPay", "init " + appid);
	}

	public static void startPay(Activity activity, final String transdata, final IPayResultCallback callback) {
		lastTransdata = transdata;
		Log.i("IAppPay", "startPay " + transdata);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (paid) {
					String sign = UUID.randomUUID().toString();
					IAppPayOrderUtils.issued(sign);
					callback.onPayResult(PAY_SUCCESS, sign, "paid");
				} else {
					callback.onPayResult(PAY_ERROR, null, "unpaid");
				}
			}
		});
	}
}
