/*
 * Builds the Purchase activity under Robolectric and checks that the billing setting kept by the
 * IAPActivity stub holds the activity's own listener, then that an item-use report through it
 * becomes a toast.
 */
package com.lormedor.cococs2dx.example3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.feelingk.iap.IAPLibSetting;
import com.feelingk.iap.net.ItemUse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	@Test
	public void purchaseStartsWithItsOwnListenerAndReportsToast() {
		Purchase purchase = Robolectric.buildActivity(Purchase.class).setup().get();
		IAPLibSetting setting = ReflectionHelpers.getField(purchase, "setting");
		assertSame(purchase.mClientListener, setting.ClientListener);

		ItemUse use = new ItemUse();
		use.pId = "p7";
		use.pName = "Ammo";
		use.pCount = 40;
		setting.ClientListener.onItemUseQuery(use);
		// Id, name and count are joined by " : ", so p7, Ammo and 40 give the text below.
		assertEquals("p7 : Ammo : 40", ShadowToast.getTextOfLatestToast());
	}
}
