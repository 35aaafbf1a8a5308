/* Stand-in for the analytics SDK's account (it can't be had here): kept and logged. */
package com.tendcloud.tenddata;

public class TDGAAccount {
	public static void setAccount(String accountId) {
		TalkingDataGA.keep("setAccount " + accountId);
	}
}
