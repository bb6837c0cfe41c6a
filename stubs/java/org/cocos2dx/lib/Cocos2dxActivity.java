/* Stand-in for the cocos2d-x engine's activity (the engine is not rebuilt here). It extends the
 * billing library's IAPActivity, whose IAPLibInit and popPurchaseDlg ZombieStreet calls. */
package org.cocos2dx.lib;

import com.feelingk.iap.IAPActivity;

public class Cocos2dxActivity extends IAPActivity {
	private String packageName;

	protected void setPackageName(String packageName) {
		this.packageName = packageName;
	}
}
