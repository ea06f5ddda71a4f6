/*
 * Stops the SaoS service through the app context that initSDK stored.
 */
package com.renvelix.game.sdk;

import android.content.Intent;

public class SdkLifecycle {
	/** 停止initSDK启动的SaoS服务 */
	public static void destroy() {
		SaoMiniMain.appContext.stopService(new Intent(SaoMiniMain.appContext, SaoS.class));
	}
}
