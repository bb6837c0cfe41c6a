/* Stand-in for the billing library's ItemAuth: one item of a whole query. */
package com.feelingk.iap.net;

public class ItemAuth {
	public String pId;
	public String pName;
}
