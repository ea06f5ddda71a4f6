/*
 * Static entry point for a host app. initSDK stores the context, starts the SaoS service with the
 * caller's listener, and fills the shared baseParams JSON from manifest meta-data and device
 * values. The other methods forward calls to SaoS, SaoPatchUtils, ResourceReleaser and
 * SdkLifecycle. initSDK must run before setParams, because baseParams is null until initSDK sets
 * it and stays null if building it failed.
 */
package com.renvelix.game.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renvelix.game.listener.ServiceListener;
import com.renvelix.game.resource.ResourceReleaser;
import com.renvelix.game.util.SaoConstans;
import com.renvelix.game.util.SaoPatchUtils;
import com.renvelix.game.util.SdkUtil;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class SaoMiniMain {
	public static Context appContext = null;
	public static JSONObject baseParams = null;

	public static void initSDK(Context baseContext, ServiceListener serviceListener) {
		SdkUtil.log("service init");
		
		appContext = baseContext;
		Intent intent = new Intent();
		intent.setClass(baseContext, SaoS.class);
		
		Bundle bundle = new Bundle();
		// The listener reaches the service through the start intent's extras under the key
		// listener_tag.
		bundle.putSerializable("listener_tag", serviceListener);
		intent.putExtras(bundle);
		baseContext.startService(intent);
		
		// 填充基本参数的信息...
		JSONObject origin = new JSONObject();
		try {
			origin.put("appId", SdkUtil.getMetaValue("funu.game.app.id", appContext));
			origin.put("channelId", SdkUtil.getMetaValue(SaoConstans.CHANNEL_ID, appContext));
			origin.put("subChannelId", SdkUtil.getMetaValue(SaoConstans.SUB_CHANNEL_ID, appContext));
			origin.put("appVersion", SdkUtil.getAppVersion(appContext));
			origin.put("androidVersion", SdkUtil.getAndroidVersion());
			origin.put("deviceId", SdkUtil.getImei(appContext));
			origin.put("imei", SdkUtil.getImei(appContext));
			origin.put("imsi", SdkUtil.getImsi(appContext));
		} catch (JSONException e) {
			e.printStackTrace();
			// If any put fails, the partly filled object is dropped, so baseParams becomes null
			// rather than incomplete.
			origin = null;
		}
		baseParams = origin;
	}
	
	/**
	 * 获取签名信息
	 */
	public static String selfDetection() {
		SdkUtil.log("get sig");
		return SaoS.getSignature();
	}
	
	public static void setDebug(boolean _isDebug) {
		SdkUtil.log("setDebug - >" + _isDebug);
		// The boolean is passed on as 1 for true and 0 for false.
		SaoPatchUtils.setDebug(_isDebug ? 1 : 0);
	}
	
	public static void onDestroy() {
		ResourceReleaser.release();
		SdkLifecycle.destroy();
	}
	
	/**
	 * 手动设置应用的基本参数信息
	 */
	public static void setParams(Map params) throws JSONException {
		// Each entry overwrites any existing key of the same name. A key that is not a String
		// throws ClassCastException, and a null baseParams throws NullPointerException.
		for (String key : (Set<String>) params.keySet()) {
			baseParams.put(key, params.get(key));
		}
	}

	public static void StatisticsRequest(int type, int paymentMethod, int amount) {
		// A JSONException from SaoS is only printed, so the caller gets no sign of failure. The
		// other overloads work the same way.
		try {
			SaoS.sendStatistics(type, paymentMethod, amount);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public static void StatisticsRequest(int type, String itemToken, int amount, String callbackUrl, String extension) {
		try {
			SaoS.sendStatistics(type, itemToken, amount, callbackUrl, extension);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public static void StatisticsRequest(int type, String callbackUrl) {
		try {
			SaoS.sendStatistics(type, callbackUrl);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public static void StatisticsRequest(String exception) {
		SaoS.sendStatistics(exception);
	}
	
	public static void update(String appName, boolean justName) {
		SaoS.update(appName, justName);
	}
}
