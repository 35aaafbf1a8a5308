/*
 * Stand-in for the billing SDK's order helper (the SDK can't be had here): the order's
 * fields become the transdata, and only the stand-in's own paid answers pass the check.
 */
package com.iapppay.sdk.main;

import org.json.JSONException;
import org.json.JSONObject;

public class IAppPayOrderUtils {
	private static String paidSign = null;
	private final JSONObject order = new JSONObject();

	static void issued(String sign) {
		paidSign = sign;
	}

	public static boolean checkPayResult(String signvalue, String publicKey) {
		return signvalue != null && signvalue.equals(paidSign);
	}

	public void setAppid(String appid) {
		put("appid", appid);
	}

	public void setWaresid(int waresid) {
		put("waresid", waresid);
	}

	public void setCporderid(String cporderid) {
		put("cporderid", cporderid);
	}

	public void setAppuserid(String appuserid) {
		put("appuserid", appuserid);
	}

	public String getTransdata(String key) {
		return order.toString();
	}

	private void put(String name, Object value) {
		try {
			order.put(name, value);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
