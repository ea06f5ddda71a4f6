/*
 * Opens SaoCtrlAct in a new task when a broadcast's action matches SaoPatchUtils string 100 and
 * its data host matches string 101.
 */
package com.renvelix.game.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renvelix.game.util.SaoPatchUtils;
import com.renvelix.game.util.SdkUtil;

public class SaoReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			SdkUtil.logError("notify .........------> " + intent.getAction());
			// Any exception here, such as a null action or missing data, is caught below and only
			// logged.
			if(intent.getAction().equals(SaoPatchUtils.getString(100))) {
				String host = intent.getData().getHost();
				SdkUtil.log("收到按键响应!!!!!!  -> " + host);
				
				if(host.equals(SaoPatchUtils.getString(101))) {
					Intent ctrlIntent = new Intent(context, SaoCtrlAct.class);
					ctrlIntent.putExtra("type", 0);
					// A receiver's context is not an activity, so the new-task flag is needed to
					// start one.
					ctrlIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(ctrlIntent);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			SdkUtil.logError("on receiver error --> message = " + e.getMessage());
		}
	}
}
