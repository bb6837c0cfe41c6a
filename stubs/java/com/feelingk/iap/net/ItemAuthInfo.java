/* Stand-in for the billing library's ItemAuthInfo: an item's count, expiry date and token. */
package com.feelingk.iap.net;

public class ItemAuthInfo {
	public int pCount;
	public byte[] pExpireDate;
	public byte[] pToken;
}
