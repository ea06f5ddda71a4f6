/*
 * A Robolectric run that walks a car-race game through the SDK and prints each stage rather than
 * asserting. It fakes the phone identifiers, calls initSDK and starts SaoS by hand from the
 * recorded start intent. It then looks up pay item 7 and reports its order. Finally it broadcasts
 * the secret code to SaoReceiver, opens the activity that was launched and presses its button. The
 * order report reaches a server only if one is listening on the manifest's statistics URL.
 */
package com.dallerel.carrace;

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

import com.renvelix.game.listener.ServiceListener;
import com.renvelix.game.sdk.SaoCtrlAct;
import com.renvelix.game.sdk.SaoMiniMain;
import com.renvelix.game.sdk.SaoReceiver;
import com.renvelix.game.sdk.SaoS;
import com.renvelix.game.util.SaoPatchUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's example, not a test: run it with the stand-in server up,
 * java stubs/StatsServer.java 8765 and mvn -q test -Dtest=CarRaceExample.
 * It plays the game's part and Android's part, and prints what each step gives back.
 */
@RunWith(RobolectricTestRunner.class)
public class CarRaceExample {
	static class GameListener implements ServiceListener {
		@Override
		public void onServiceStarted() {
			System.out.println("2. listener: the SaoS service has started");
		}
	}

	@Test
	public void playTheGame() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Android's part: the phone's IMEI and IMSI
		TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		// Set before initSDK, which reads these values into the base parameters.
		shadowOf(tm).setDeviceId("861234567890123");
		shadowOf(tm).setSubscriberId("460001234567890");

		SaoMiniMain.initSDK(app, new GameListener());
		System.out.println("1. base parameters: " + SaoMiniMain.baseParams);
		// Robolectric only records startService, so the service is built from that intent and
		// given one start command to make the listener fire.
		Robolectric.buildService(SaoS.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);

		PayItems item = new ItemsManager().GetPayItems(7);
		System.out.println("3. pay item: " + item.i_nId + " " + item.i_strName + " " + item.i_nPrice + " " + item.i_strCurrency + " " + item.i_nsendId);
		// Uses the item's send id as the token and its price as the amount: CS20107 and 80 for
		// item 7.
		SaoMiniMain.StatisticsRequest(1, item.i_nsendId, item.i_nPrice, "http://127.0.0.1/paid", "order-1");
		System.out.println("4. order report sent: the stand-in server prints it");

		// Android's part: the user dials the SDK's secret code
		Intent code = new Intent(SaoPatchUtils.getString(100), Uri.parse("android_secret_code://" + SaoPatchUtils.getString(101)));
		code.setComponent(new ComponentName(app, SaoReceiver.class));
		app.sendBroadcast(code);
		// The broadcast is delivered on the main looper, which must be idled before the activity
		// the receiver started can be read.
		ShadowLooper.idleMainLooper();
		Intent opened = shadowOf(app).getNextStartedActivity();
		System.out.println("5. secret code opened: " + opened.getComponent().getShortClassName());

		SaoCtrlAct screen = Robolectric.buildActivity(SaoCtrlAct.class, opened).setup().get();
		// 10086 is the id the debug screen gives its button; the status text is the first child of
		// the same layout.
		Button button = screen.findViewById(10086);
		System.out.println("6. debug screen:\n" + ((TextView) ((LinearLayout) button.getParent()).getChildAt(0)).getText());
		button.performClick();
		System.out.println("7. after its button: " + button.getText());
		// post returns at once, so without this pause the run could end before the request is
		// made.
		Thread.sleep(500); // the report goes out on the SDK's own thread
	}
}
