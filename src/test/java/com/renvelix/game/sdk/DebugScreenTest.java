/*
 * Robolectric tests for the hidden debug screen. A secret-code broadcast must open SaoCtrlAct only
 * for the SDK's exact code. The screen must show the debug state, version text and phone
 * identifiers, and its button must toggle SdkUtil.isDebug.
 */
package com.renvelix.game.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvelix.game.util.SaoPatchUtils;
import com.renvelix.game.util.SdkUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DebugScreenTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Sends a secret-code intent straight to SaoReceiver and idles the main looper so it is
	 * delivered. Returns the activity the receiver started, or null if it started none.
	 */
	private Intent secretCode(String host) {
		Intent intent = new Intent(SaoPatchUtils.getString(100), Uri.parse("android_secret_code://" + host));
		intent.setComponent(new ComponentName(app, SaoReceiver.class));
		app.sendBroadcast(intent);
		ShadowLooper.idleMainLooper();
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void secretCodeOpensTheDebugScreenOnlyForTheSdksCode() {
		assertEquals(SaoCtrlAct.class.getName(), secretCode(SaoPatchUtils.getString(101)).getComponent().getClassName());
		// Appending one digit must start nothing, so the match is exact, not a prefix.
		assertNull(secretCode(SaoPatchUtils.getString(101) + "0"));
	}

	@Test
	public void debugScreenShowsTheStateAndItsButtonSwitchesIt() {
		TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setDeviceId("861234567890123");
		shadowOf(tm).setSubscriberId("460001234567890");
		// isDebug is a static global that another test may leave on; reset it so the screen opens
		// in the off state.
		SdkUtil.isDebug = false;
		SaoCtrlAct act = Robolectric.buildActivity(SaoCtrlAct.class).setup().get();
		Button button = act.findViewById(10086);
		String text = ((TextView) ((LinearLayout) button.getParent()).getChildAt(0)).getText().toString();
		// The first text line states the current debug state, here off.
		assertTrue(text.startsWith("现在不处于DEBUG状态"));
		assertTrue(text.contains("1.0.1") && text.contains("2014-05-10"));
		assertTrue(text.contains("IMEI:861234567890123") && text.contains("IMSI:460001234567890"));
		assertEquals("开启DEBUG状态", button.getText().toString());

		// Each click flips both the flag and the label, so two clicks return to the starting
		// state.
		button.performClick();
		assertTrue(SdkUtil.isDebug);
		assertEquals("关闭DEBUG状态", button.getText().toString());
		button.performClick();
		assertFalse(SdkUtil.isDebug);
		assertEquals("开启DEBUG状态", button.getText().toString());
	}
}
