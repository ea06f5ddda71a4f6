/*
 * Robolectric tests that send each statistics form through SaoMiniMain to a real local HTTP server
 * and check the posted JSON. The server binds a free port, and the test writes that port into the
 * funu.game.server.url meta-data. Each request body is queued, so a test can wait for reports one
 * at a time.
 */
package com.renvelix.game.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
	private final BlockingQueue<String> received = new LinkedBlockingQueue<>();
	private HttpServer server;

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the system pick a free port, so runs do not clash.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			// A length of -1 sends no response body; SaoS reads only the status code.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData
				.putString("funu.game.server.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/statistics");
		SaoMiniMain.initSDK(app, null);
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	private JSONObject nextReport() throws Exception {
		// Waits up to ten seconds for the sender thread; on timeout poll gives null and parsing
		// fails the test.
		return new JSONObject(received.poll(10, TimeUnit.SECONDS));
	}

	@Test
	public void eachFormPostsBaseParamsAndItsOwnFields() throws Exception {
		// Reports go out on one thread in call order, so each nextReport belongs to the request
		// just made.
		SaoMiniMain.StatisticsRequest(1, 2, 300);
		JSONObject report = nextReport();
		assertEquals("10001", report.getString("appId"));
		assertEquals(1, report.getInt("type"));
		assertEquals(2, report.getInt("paymentMethod"));
		assertEquals(300, report.getInt("amount"));

		SaoMiniMain.StatisticsRequest(2, "CS20107", 80, "http://game/cb", "ext");
		report = nextReport();
		assertEquals(2, report.getInt("type"));
		assertEquals("CS20107", report.getString("itemToken"));
		assertEquals(80, report.getInt("amount"));
		assertEquals("http://game/cb", report.getString("callbackUrl"));
		assertEquals("ext", report.getString("extension"));

		SaoMiniMain.StatisticsRequest(3, "http://game/cb3");
		report = nextReport();
		assertEquals(3, report.getInt("type"));
		assertEquals("http://game/cb3", report.getString("callbackUrl"));

		SaoMiniMain.StatisticsRequest("boom");
		report = nextReport();
		assertEquals("10001", report.getString("appId"));
		assertEquals("boom", report.getString("exception"));
		// Per-report fields went into a copy, so baseParams must still lack "type".
		assertFalse(SaoMiniMain.baseParams.has("type"));
	}

	@Test
	public void updateRecordsTheNameAndReportsUnlessJustName() throws Exception {
		// With justName true the name is only recorded; no request is made and nothing is queued.
		SaoMiniMain.update("Quiet", true);
		assertEquals("Quiet", SaoMiniMain.baseParams.getString("appName"));
		SaoMiniMain.update("CarRace", false);
		JSONObject report = nextReport();
		assertEquals("CarRace", report.getString("appName"));
		assertEquals("10001", report.getString("appId"));
	}
}
