/*
 * Starts AppActivity under Robolectric for every test, then drives the platform object its
 * onCreate stored, calling login, exit and pay as the native side does. The SDK answers through
 * dialogs and work posted to the main looper, so each step runs idle() before dialogs or logs are
 * read. What reached the game is read from log lines under the cocos2dcpp tag, and the session
 * from the SDK's getSid.
 */
package com.obvovik.thirdplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import cn.uc.gamesdk.UCGameSDK;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The game's requests, made on AppActivity's platform object as the native side makes them. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPlatformUCTest {
	private AppActivity activity;
	private ThirdPlatformInterface platform;

	@Before
	public void start() {
		// setup() runs create, start and resume, so onCreate has already built and initialised the
		// platform when the next line reads it.
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		platform = AppActivity.getPlatform();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static AlertDialog dialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private static void click(int button) {
		dialog().getButton(button).performClick();
		// Idling after the click lets whatever the button's handler posted run before the caller
		// checks the results.
		idle();
	}

	/** What was logged under a tag: the game stand-in logs under "cocos2dcpp". */
	private static List<String> logs(String tag) {
		List<String> lines = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			lines.add(item.msg);
		return lines;
	}

	private View floatButton() {
		// AppActivity sets no content view, so the content frame's first child is the float
		// button, or null once the button is removed.
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private String login() {
		platform.LoginThirdplatform();
		idle();
		click(DialogInterface.BUTTON_POSITIVE);
		// The session id the SDK holds after Log in, which callers match against the LoginServer
		// log line.
		return UCGameSDK.defaultSDK().getSid();
	}

	private int inits() {
		// Each SDK log line containing "debug:" counts as one initialisation.
		int n = 0;
		for (String line : logs("UCGameSDK"))
			if (line.contains("debug:"))
				n++;
		return n;
	}

	private static MHTObject order(String tranid, double price) {
		MHTObject obj = new MHTObject();
		obj.payinfo = "role";
		obj.tranid = tranid;
		obj.price = price;
		return obj;
	}

	@Test
	public void firstLoginInitsLogsInAndShowsTheFloatButton() {
		String sid = login();
		assertEquals(1, inits());
		// The new session goes to the game with 100, and the float button then shows at x 100, y
		// 50.
		assertTrue(logs("cocos2dcpp").contains("LoginServer(" + sid + ", 100)"));
		View button = floatButton();
		assertEquals(View.VISIBLE, button.getVisibility());
		assertEquals(100f, button.getX(), 0);
		assertEquals(50f, button.getY(), 0);
	}

	@Test
	public void laterLoginSkipsInitAndHandsOnTheNewSession() {
		String first = login();
		String second = login();
		// Still one: the second login reuses the initialised SDK, and the game receives the new
		// session id.
		assertEquals(1, inits());
		assertFalse(first.equals(second));
		assertTrue(logs("cocos2dcpp").contains("LoginServer(" + second + ", 100)"));
	}

	@Test
	public void closingTheLoginTellsTheGameLoginOut() {
		platform.LoginThirdplatform();
		idle();
		click(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(logs("cocos2dcpp").contains("LoginOut()"));
	}

	@Test
	public void logoutInTheSdkRemovesTheFloatButtonAndAsksForLoginAgain() {
		login();
		AlertDialog loginDialog = dialog();
		// Tapping the float button logs the user out, so the button is gone and a new login
		// dialog, not the old one, is showing.
		floatButton().performClick();
		idle();
		assertNull(floatButton());
		assertNotSame(loginDialog, dialog());
		assertTrue(dialog().isShowing());
	}

	@Test
	public void keepPlayingAtTheExitPromptLeavesTheGameRunning() {
		login();
		platform.ExitPlatform();
		idle();
		click(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		assertEquals(View.VISIBLE, floatButton().getVisibility());
	}

	@Test
	public void twoOrdersSentAtOnceAreEachPaid() {
		login();
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush capture, because each paid order prints its tranid and its price as a double,
		// for example "T1,6.0," for a price of 6.
		System.setOut(new PrintStream(printed, true));
		UCGameSDK.paid = true;
		// Both orders are sent before the looper runs, so each queued payment must finish on its
		// own; finally restores paid and System.out for later tests.
		try {
			platform.ExchangeGoods(order("T1", 6));
			platform.ExchangeGoods(order("T2", 12.5));
			idle();
		} finally {
			UCGameSDK.paid = false;
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("T1,6.0,"));
		assertTrue(printed.toString().contains("T2,12.5,"));
		int paid = 0;
		for (String line : logs("cocos2dcpp"))
			if (line.equals("ExchangeGoodsSuccess()"))
				paid++;
		assertEquals(2, paid);
	}

	@Test
	public void anUnpaidOrderTellsTheGameItFailed() {
		login();
		// paid is false, so billing answers unpaid and the game must receive
		// ExchangeGoodsFailed().
		platform.ExchangeGoods(order("T3", 6));
		idle();
		assertTrue(logs("cocos2dcpp").contains("ExchangeGoodsFailed()"));
	}
}
