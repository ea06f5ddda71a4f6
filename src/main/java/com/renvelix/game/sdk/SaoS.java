/*
 * An Android Service whose static methods build JSON statistics reports and POST them to the
 * funu.game.server.url meta-data URL. Each report starts as a copy of SaoMiniMain.baseParams and
 * gets its own fields added. Reports are sent one by one on a single lazily created thread. The
 * service instance only relays its start to the ServiceListener in the intent. post and
 * releaseSender lock the class, so the shared sender field is created and cleared consistently.
 * SaoMiniMain.appContext and baseParams must be set before any report is sent.
 */
package com.renvelix.game.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.IBinder;

import com.renvelix.game.listener.ServiceListener;
import com.renvelix.game.util.SdkUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class SaoS extends Service {
	// 发送统计信息的线程, 第一次发送时创建, ResourceReleaser.release() 结束它
	static ExecutorService sender = null;

	@Override
	public IBinder onBind(Intent intent) {
		// Null means clients cannot bind; the service is only started.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		SdkUtil.log("service start");
		// A null intent, or one without listener_tag, just skips the callback.
		ServiceListener listener = intent == null ? null : (ServiceListener) intent.getSerializableExtra("listener_tag");
		if (listener != null) {
			listener.onServiceStarted();
		}
		// If the process is killed, Android does not recreate the service until it is started
		// again.
		return START_NOT_STICKY;
	}

	public static String getSignature() {
		Context context = SaoMiniMain.appContext;
		try {
			// Only the first signature is returned; with signatures a1b2c3 and ffee the result is
			// a1b2c3.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures[0].toCharsString();
		} catch (NameNotFoundException e) {
			SdkUtil.logError("get sig error --> " + e.getMessage());
			return null;
		}
	}

	public static void sendStatistics(int type, int paymentMethod, int amount) throws JSONException {
		// put returns the same object, so chaining adds to the copy, never to baseParams;
		// JSONException goes to the caller.
		JSONObject report = baseCopy().put("type", type);
		report.put("paymentMethod", paymentMethod);
		report.put("amount", amount);
		post(report);
	}

	public static void sendStatistics(int type, String itemToken, int amount, String callbackUrl, String extension) throws JSONException {
		JSONObject report = baseCopy().put("type", type);
		report.put("itemToken", itemToken);
		report.put("amount", amount);
		report.put("callbackUrl", callbackUrl);
		report.put("extension", extension);
		post(report);
	}

	public static void sendStatistics(int type, String callbackUrl) throws JSONException {
		JSONObject report = baseCopy().put("type", type);
		report.put("callbackUrl", callbackUrl);
		post(report);
	}

	public static void sendStatistics(String exception) {
		// Unlike the other forms, a JSONException is caught and printed here, so callers need not
		// handle it.
		try {
			post(baseCopy().put("exception", exception));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public static void update(String appName, boolean justName) {
		try {
			// Changes baseParams itself, so the name rides along in every later report.
			SaoMiniMain.baseParams.put("appName", appName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (!justName) {
			// Sends baseParams itself rather than a copy; post serialises it at once, so later
			// changes do not alter this body.
			post(SaoMiniMain.baseParams);
		}
	}

	/** 基本参数的副本, 每份报告在上面加自己的字段 */
	private static JSONObject baseCopy() throws JSONException {
		// Serialise-and-parse gives an independent object, so fields added to a report never reach
		// baseParams.
		return new JSONObject(SaoMiniMain.baseParams.toString());
	}

	/** 以JSON格式POST到meta-data中的统计服务器, 不占用调用者的线程 */
	private static synchronized void post(JSONObject report) {
		// Body and URL are fixed here on the caller's thread, so later changes to the report or
		// the meta-data do not affect this request.
		final String body = report.toString();
		final String url = SdkUtil.getMetaValue("funu.game.server.url", SaoMiniMain.appContext);
		// Created under the class lock; with one thread, reports go out in call order.
		if (sender == null) {
			sender = Executors.newSingleThreadExecutor();
		}
		sender.execute(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
					OutputStream out = conn.getOutputStream();
					out.write(body.getBytes("UTF-8"));
					out.close();
					// Asking for the response code sends the request and waits for the reply; the
					// reply body is never read.
					SdkUtil.log("statistics sent --> " + conn.getResponseCode());
					conn.disconnect();
				} catch (IOException e) {
					SdkUtil.logError("statistics error --> " + e.getMessage());
				}
			}
		});
	}

	/** 结束发送线程, 已排队的报告仍会发出 */
	public static synchronized void releaseSender() {
		// shutdown lets queued tasks finish but accepts no new ones, so the field is cleared and
		// the next post starts a fresh executor.
		if (sender != null) {
			sender.shutdown();
			sender = null;
		}
	}
}
