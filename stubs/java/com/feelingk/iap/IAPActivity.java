/* Stand-in for the billing library's IAPActivity (the billing service cannot be had here):
 * it keeps the setting, and a purchase answers unpaid unless a test's own call sets paid. */
package com.feelingk.iap;

import android.app.Activity;

public class IAPActivity extends Activity {
	/** Only a test's own call sets this; nothing else does. */
	public static boolean paid = false;

	private IAPLibSetting setting;
	private String purchasePid;

	protected void IAPLibInit(IAPLibSetting setting) {
		this.setting = setting;
	}

	protected void popPurchaseDlg(String pid) {
		purchasePid = pid;
		if (paid) {
			setting.ClientListener.onItemPurchaseComplete();
		} else {
			setting.ClientListener.onError(1, 1);
		}
	}
}
