/* Stand-in for the billing library's ItemUse: an item's use count. */
package com.feelingk.iap.net;

public class ItemUse {
	public String pId;
	public String pName;
	public int pCount;
}
