/* Stand-in for the billing library's IAPLib: the listener that it reports to. */
package com.feelingk.iap;

import com.feelingk.iap.net.ItemAuth;
import com.feelingk.iap.net.ItemAuthInfo;
import com.feelingk.iap.net.ItemUse;

public class IAPLib {
	public interface OnClientListener {
		Boolean onItemQueryComplete();
		void onItemPurchaseComplete();
		void onPurchaseDismiss();
		void onError(int category, int errno);
		void onWholeQuery(ItemAuth[] iaItems);
		void onItemUseQuery(ItemUse item);
		void onDlgPurchaseCancel();
		void onDlgError();
		void onItemAuthInfo(ItemAuthInfo info);
		void onDlgAutoPurchaseInfoCancel();
		void onJoinDialogCancel();
		void onJuminNumberDlgCancel();
	}
}
