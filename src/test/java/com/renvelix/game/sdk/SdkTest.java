/*
 * Robolectric tests for SaoMiniMain's setup and lifecycle. initSDK must start SaoS with the
 * listener in the intent and fill baseParams from meta-data, package info and the faked telephony
 * identifiers. The started service must call the listener. setParams, selfDetection, setDebug and
 * onDestroy must act on baseParams, the signing signature, the log flag and the sender thread.
 */
package com.renvelix.game.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.renvelix.game.listener.ServiceListener;
import com.renvelix.game.util.SaoConstans;
import com.renvelix.game.util.SdkUtil;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SdkTest {
	static class CountingListener implements ServiceListener {
		/**
		 * Counts calls, so a test can check the listener fired exactly once.
		 */
		int started;

		@Override
		public void onServiceStarted() {
			started++;
		}
	}

	private final Application app = RuntimeEnvironment.getApplication();
	private final CountingListener listener = new CountingListener();

	@Before
	public void setUp() {
		// Runs before every test because initSDK reads the IMEI and IMSI into baseParams.
		TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setDeviceId("861234567890123");
		shadowOf(tm).setSubscriberId("460001234567890");
	}

	private PackageInfo packageInfo() {
		// Robolectric's mutable package record; meta-data or signatures changed here are seen by
		// later PackageManager queries.
		return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
	}

	@Test
	public void initSdkStartsSaoSAndFillsBaseParams() throws Exception {
		// Must be set before initSDK, which copies these values into baseParams.
		packageInfo().applicationInfo.metaData.putString(SaoConstans.CHANNEL_ID, "c7");
		packageInfo().applicationInfo.metaData.putString(SaoConstans.SUB_CHANNEL_ID, "s3");
		SaoMiniMain.initSDK(app, listener);

		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(SaoS.class.getName(), started.getComponent().getClassName());
		assertSame(listener, started.getSerializableExtra("listener_tag"));

		JSONObject params = SaoMiniMain.baseParams;
		// appId and appVersion come from the test app's own package data; deviceId and imei both
		// hold the faked IMEI.
		assertEquals("10001", params.getString("appId"));
		assertEquals("c7", params.getString("channelId"));
		assertEquals("s3", params.getString("subChannelId"));
		assertEquals("1.0", params.getString("appVersion"));
		assertEquals(Build.VERSION.RELEASE, params.getString("androidVersion"));
		assertEquals("861234567890123", params.getString("deviceId"));
		assertEquals("861234567890123", params.getString("imei"));
		assertEquals("460001234567890", params.getString("imsi"));
	}

	@Test
	public void androidsStartOfSaoSReachesTheListener() {
		SaoMiniMain.initSDK(app, listener);
		// Runs one start command on a service built from the recorded intent, which is the path
		// that reaches the listener.
		Robolectric.buildService(SaoS.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
		assertEquals(1, listener.started);
	}

	@Test
	public void setParamsAddsEntries() throws Exception {
		SaoMiniMain.initSDK(app, listener);
		SaoMiniMain.setParams(Collections.singletonMap("userId", "u42"));
		assertEquals("u42", SaoMiniMain.baseParams.getString("userId"));
	}

	@Test
	public void selfDetectionGivesTheSigningSignature() {
		// Two signatures, so the test proves only the first is returned.
		packageInfo().signatures = new Signature[] {new Signature("a1b2c3"), new Signature("ffee")};
		SaoMiniMain.initSDK(app, listener);
		assertEquals("a1b2c3", SaoMiniMain.selfDetection());
	}

	@Test
	public void setDebugSwitchesTheFlagThatGatesLog() {
		SaoMiniMain.setDebug(true);
		assertTrue(SdkUtil.isDebug);
		SdkUtil.log("on");
		SaoMiniMain.setDebug(false);
		assertFalse(SdkUtil.isDebug);
		SdkUtil.log("off");
		SdkUtil.logError("error");
		// Collects the messages Robolectric captured under the SaoSdk tag.
		List<String> logged = ShadowLog.getLogsForTag("SaoSdk").stream().map(l -> l.msg).toList();
		assertTrue(logged.contains("on"));
		// "off" was logged after the flag was cleared, so it must be missing; logError ignores the
		// flag.
		assertFalse(logged.contains("off"));
		assertTrue(logged.contains("error"));
	}

	@Test
	public void onDestroyEndsTheSenderAndStopsSaoS() {
		SaoMiniMain.initSDK(app, listener);
		// An update with justName false posts a report, which creates the sender that onDestroy
		// must end.
		SaoMiniMain.update("CarRace", false);
		assertTrue(SaoS.sender != null);
		SaoMiniMain.onDestroy();
		assertEquals(SaoS.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		// onDestroy must both stop the service and clear the sender.
		assertNull(SaoS.sender);
	}
}
