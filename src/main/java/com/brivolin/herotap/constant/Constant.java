/*
 * Holds the payment service's application number and the public key that IAppPayAdapter checks
 * payment result signatures against.
 */
package com.brivolin.herotap.constant;

public class Constant {

	public static final String IAPPPAY_APPID = "YOUR_IAPPPAY_APP_ID";// 应用编号
	public static final String IAPPPAY_PUBLICK_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC02y4hanm0qiXg6mvmhvhdlpC8wdlihHoRFciqsFyC/tRKCnhRbmGXPh5lXdY5ms31j17Zv4jQEoHserPrKpX7BwNa36gQSSy1cQjqTLX6Cq92EaYFTuxzCOcd6gAebu/ovBGYs3WGQC077cgz04SX37RBWWftZEd02tSkDymkTQIDAQAB";// 公钥
}
