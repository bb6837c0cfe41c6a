/*
 * Drives the ZombieStreet activity under Robolectric against the library stubs, with a freshly
 * set-up activity for every test and the static paid flag reset after each. The tests check the
 * startup wiring of view, billing setting, package name and resume count, and the licence refusal
 * dialog. They also check a purchase started off the main thread, and how listener reports are
 * shown as toasts or log lines. The billing listener and the purchase id are read back through
 * reflection from private fields of the stubs.
 */
package com.lormedor.cococs2dx.example3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;

import com.feelingk.iap.IAPActivity;
import com.feelingk.iap.IAPLib;
import com.feelingk.iap.IAPLibSetting;
import com.feelingk.iap.net.ItemAuth;
import com.feelingk.iap.net.ItemAuthInfo;
import com.feelingk.iap.net.ItemUse;
import com.skt.arm.ArmManager;

import java.lang.reflect.Method;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ZombieStreetTest {
	private ActivityController<ZombieStreet> controller;
	private ZombieStreet game;

	@Before
	public void start() {
		// setup() runs the activity through create, start and resume, so whatever it does at
		// startup, including the licence dialog that the refusal test reads, has already happened.
		controller = Robolectric.buildActivity(ZombieStreet.class).setup();
		game = controller.get();
	}

	@After
	public void unpaid() {
		// paid is static and outlives a test, so it is cleared here to keep one test setting it
		// from changing what the next purchase answers.
		IAPActivity.paid = false;
	}

	private IAPLib.OnClientListener libraryListener() {
		IAPLibSetting setting = ReflectionHelpers.getField(game, "setting");
		return setting.ClientListener;
	}

	/**
	 * Calls the private static onBuy from a second thread and returns the change in
	 * PurchaseComplete() minus one; the tests expect 0 for an unpaid answer and 1 for a paid one.
	 */
	private int buy(String strCoin) throws Exception {
		int before = Integer.parseInt(game.PurchaseComplete());
		Method onBuy = ZombieStreet.class.getDeclaredMethod("onBuy", String.class);
		onBuy.setAccessible(true);
		Thread nativeGame = new Thread(() -> {
			try {
				onBuy.invoke(null, strCoin);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		});
		nativeGame.start();
		// join() makes sure onBuy has returned before the purchase id is checked.
		nativeGame.join();
		// A null purchase id right after onBuy returns shows that popPurchaseDlg was not called on
		// that thread but posted to the main looper, and idling the looper then runs it with the
		// coin string as id.
		assertNull(ReflectionHelpers.getField(game, "purchasePid"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(strCoin, ReflectionHelpers.getField(game, "purchasePid"));
		return Integer.parseInt(game.PurchaseComplete()) - before - 1;
	}

	@Test
	public void startShowsTheGame() {
		Cocos2dxGLSurfaceView view = game.findViewById(R.id.game_gl_surfaceview);
		EditText textField = game.findViewById(R.id.textField);
		assertSame(textField, ReflectionHelpers.getField(view, "textField"));
		IAPLibSetting setting = ReflectionHelpers.getField(game, "setting");
		assertEquals(game.AppID, setting.AppID);
		assertSame(game.mClientListener, setting.ClientListener);
		// Pausing and resuming runs onResume again; the package name stored through the activity
		// stub's setPackageName must then be the app's package.
		controller.pause().resume();
		assertEquals("com.lormedor.cococs2dx.example3", ReflectionHelpers.getField(game, "packageName"));
		// A subclass that counts onResume shows that setup resumes the activity exactly once.
		assertEquals(1, Robolectric.buildActivity(CountedResumes.class).setup().get().resumes);
	}

	/**
	 * Static, so buildActivity can create it without an enclosing test instance.
	 */
	public static class CountedResumes extends ZombieStreet {
		int resumes;

		@Override
		protected void onResume() {
			resumes++;
			super.onResume();
		}
	}

	@Test
	public void licenceRefusalShowsTheServerMessageAndOkEndsTheGame() {
		// The ArmManager stub refuses with result code 3 and a message naming the app, so after
		// setup a refusal dialog is showing.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ArmManager arm = ReflectionHelpers.getField(game, "arm");
		assertTrue(dialog.isShowing());
		assertEquals(arm.sResMsg, shadowOf(dialog).getMessage().toString());
		assertFalse(shadowOf(dialog).isCancelable());
		// The dialog is not cancelable, so a full back key press leaves it open and the activity
		// running.
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(dialog.isShowing());
		assertFalse(game.isFinishing());
		assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the looper lets any work posted by the OK click run before isFinishing is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(game.isFinishing());
	}

	@Test
	public void buyOpensThePurchaseOnTheMainThreadAndUnpaidCompletesNothing() throws Exception {
		// Unpaid, the stub answers the purchase with onError(1, 1), so nothing is counted.
		assertEquals(0, buy("coin100"));
	}

	@Test
	public void paidPurchaseReachesTheNativeGame() throws Exception {
		IAPActivity.paid = true;
		// Paid, the stub answers with onItemPurchaseComplete, which must add one to the count.
		assertEquals(1, buy("coin500"));
	}

	@Test
	public void listenerReportsShowAsToasts() {
		ItemAuth first = new ItemAuth();
		first.pId = "p1";
		first.pName = "Shotgun";
		ItemAuth second = new ItemAuth();
		second.pId = "p2";
		second.pName = "Medkit";
		// Each item becomes "id : name" plus a newline, all joined; an empty array gives empty
		// text.
		libraryListener().onWholeQuery(new ItemAuth[] { first, second });
		assertEquals("p1 : Shotgun\np2 : Medkit\n", ShadowToast.getTextOfLatestToast());
		libraryListener().onWholeQuery(new ItemAuth[0]);
		assertEquals("", ShadowToast.getTextOfLatestToast());

		ItemUse use = new ItemUse();
		use.pId = "p1";
		use.pName = "Shotgun";
		use.pCount = 3;
		libraryListener().onItemUseQuery(use);
		assertEquals("p1 : Shotgun : 3", ShadowToast.getTextOfLatestToast());

		ItemAuthInfo info = new ItemAuthInfo();
		info.pCount = 2;
		info.pExpireDate = "20271231".getBytes();
		libraryListener().onItemAuthInfo(info);
		// The text starts with an empty field, then the count and the expiry bytes read as text,
		// each after " : ".
		assertEquals(" : 2 : 20271231", ShadowToast.getTextOfLatestToast());
		// With no token nothing is logged under Sample; once pToken is set, the first such line is
		// "token received".
		assertTrue(ShadowLog.getLogsForTag("Sample").isEmpty());
		info.pToken = "token".getBytes();
		libraryListener().onItemAuthInfo(info);
		assertEquals("token received", ShadowLog.getLogsForTag("Sample").get(0).msg);
	}
}
