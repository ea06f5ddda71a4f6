/*
 * Provides logging gated by a global debug flag and static readers of device and package facts:
 * IMEI, IMSI, app meta-data, app version name and Android release. The package lookups catch
 * NameNotFoundException, log it and return null, so callers must handle null.
 */
package com.renvelix.game.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;

public class SdkUtil {
	/**
	 * A shared, unsynchronised global; SaoPatchUtils.setDebug and the tests write it directly.
	 */
	public static boolean isDebug = false;
	private static final String TAG = "SaoSdk";

	public static void log(String msg) {
		if (isDebug) {
			// Debug messages are dropped while the flag is off; logError below always logs.
			Log.d(TAG, msg);
		}
	}

	public static void logError(String msg) {
		Log.e(TAG, msg);
	}

	public static String getImei(Context context) {
		// Needs the phone-state permission; without it Android throws a SecurityException, which
		// this method does not catch.
		return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
	}

	public static String getImsi(Context context) {
		return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
	}

	/**
	 * 读取应用的meta-data, 数字的值也以文字返回
	 */
	public static String getMetaValue(String key, Context context) {
		try {
			Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			// metaData is null when the manifest declares none, hence the check; a missing key
			// also gives null.
			Object value = metaData == null ? null : metaData.get(key);
			// An integer meta-data value 7 comes back as the text "7".
			return value == null ? null : value.toString();
		} catch (NameNotFoundException e) {
			logError("meta-data error --> " + e.getMessage());
			return null;
		}
	}

	public static String getAppVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (NameNotFoundException e) {
			logError("version error --> " + e.getMessage());
			return null;
		}
	}

	public static String getAndroidVersion() {
		return Build.VERSION.RELEASE;
	}
}
