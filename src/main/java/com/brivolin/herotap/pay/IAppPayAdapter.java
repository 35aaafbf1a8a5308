/*
 * Wraps the IAppPay SDK. The constructor initializes the SDK, and pay builds order data from a
 * price, an order ID and the manager's account ID, then opens the payment screen. In the result
 * callback the returned signature is checked against the constant public key. Only a passing check
 * reports success to the manager on the GL thread, and a failure just shows a toast.
 */
package com.brivolin.herotap.pay;

import static com.brivolin.herotap.constant.Constant.IAPPPAY_APPID;
import static com.brivolin.herotap.constant.Constant.IAPPPAY_PUBLICK_KEY;

import android.app.Activity;
import android.widget.Toast;

import com.iapppay.interfaces.callback.IPayResultCallback;
import com.iapppay.sdk.main.IAppPay;
import com.iapppay.sdk.main.IAppPayOrderUtils;
import com.brivolin.herotap.AppSDKManager;
import com.jalvovio.pluginlibs.CJThread;

public class IAppPayAdapter {

	private Activity mActivity;
	private AppSDKManager mManager;
	private String mOrderID;

	/**
	 * Constructing the adapter initializes the SDK at once, so no separate setup call is needed
	 * before pay.
	 */
	public IAppPayAdapter(Activity activity, AppSDKManager manager,
			String orderKey) {
		mActivity = activity;
		mManager = manager;
		init();
	}

	private void init() {
		// 1: screen orientation mode
		IAppPay.init(mActivity, 1, IAPPPAY_APPID);
	}

	public static IAppPayAdapter createIAppPayAdapter(Activity activity, AppSDKManager manager, String orderKey) {
		return new IAppPayAdapter(activity, manager, orderKey);
	}

	/**
	 * Maps a price to the IAppPay ware id; unknown prices fall back to 1.
	 */
	public int getIAppProductID(int price) {
		int waresID;
		// For example, 6800 maps to ware 3, while an unlisted price such as 999 is charged as ware
		// 1, the same as 1200.
		switch (price) {
		case 1200:
			waresID = 1;
			break;

		case 3000:
			waresID = 2;
			break;
			
		case 6800:
			waresID = 3;
			break;
			
		case 16300:
			waresID = 4;
			break;
			
		case 32800:
			waresID = 5;
			break;
			
		case 64800:
			waresID = 6;
			break;
			
		default:
			waresID = 1;
			break;
		}
		return waresID;
	}
	
	public void pay(int price, String orderIDString) {
		mOrderID = orderIDString;
		
		IAppPayOrderUtils payOrderUtils = new IAppPayOrderUtils();
		payOrderUtils.setAppid(IAPPPAY_APPID);
		payOrderUtils.setWaresid(getIAppProductID(price));
		payOrderUtils.setCporderid(orderIDString);
		payOrderUtils.setAppuserid(mManager.getAccountID());
		
		// The SDK turns the fields set above and the key from the manager's native method into the
		// transaction data string that startPay expects.
		String AppPayObjkey = mManager.getGooglePublicKey();
		String transDataString = payOrderUtils.getTransdata(AppPayObjkey);
		
		//调起支付
		IAppPay.startPay(mActivity, transDataString,new IPayResultCallback(){
			
			public void onPayResult(int resultCode, String signvalue, String resultInfo) {
				// Success depends only on the signature check, since resultCode is never read.
				boolean payState = IAppPayOrderUtils.checkPayResult(signvalue, IAPPPAY_PUBLICK_KEY);
				if (payState) {
					Toast.makeText(mActivity, "支付成功", Toast.LENGTH_LONG).show();
					// payResult is posted to the GL thread, and it carries the order ID captured
					// by this call.
					CJThread.runOnGLThread(new Runnable() {
						@Override
						public void run() {
							mManager.payResult(true, orderIDString);
						}
					});
				}else {
					Toast.makeText(mActivity, "支付失败", Toast.LENGTH_LONG).show();
				}
				
			}
		});
	}

}
