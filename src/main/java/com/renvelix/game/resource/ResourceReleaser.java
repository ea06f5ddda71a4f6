/*
 * Static entry point that shuts down the background thread SaoS uses to send statistics.
 */
package com.renvelix.game.resource;

import com.renvelix.game.sdk.SaoS;

public class ResourceReleaser {
	/** 释放SDK为发送统计信息保留的资源 */
	public static void release() {
		SaoS.releaseSender();
	}
}
