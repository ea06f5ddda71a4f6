/*
 * Shows whether SdkUtil's shared isDebug flag is set, with the version, build stamp, IMEI and
 * IMSI, and offers one button that flips the flag. onCreate builds the views in code and registers
 * this activity as the button's listener, and onClick finds the button by the id set there.
 */
package com.renvelix.game.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvelix.game.util.SdkUtil;

public class SaoCtrlAct extends Activity implements OnClickListener {
	/**
	 * Kept as a field so onClick can relabel the same button that onCreate created.
	 */
	private Button toggleButton;
	
	@Override
	public void onClick(View v) {
		// 10086 must match the id given in onCreate, and clicks from any other view are ignored.
		if (v.getId() == 10086) {
			if(SdkUtil.isDebug) {
				// The label names the action the next tap will take, so it always shows the
				// opposite of the new flag state.
				SdkUtil.isDebug = false;
				toggleButton.setText("开启DEBUG状态");
			} else {
				toggleButton.setText("关闭DEBUG状态");
				SdkUtil.isDebug = true;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to run before any content is set, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		TextView textView = new TextView(this);
		String str = SdkUtil.isDebug ? "现在处于DEBUG状态…… ^ ^ !!!!!  \n" : "现在不处于DEBUG状态…… - - ~~~~ \n";
		str += "\n当前的SDK版本是:" + VERSION;
		str += "\n打包日期是:" + TIME_STAMP;
		str += "\nIMEI:" + SdkUtil.getImei(this);
		str += "\nIMSI:" + SdkUtil.getImsi(this);
		textView.setText(str);
		textView.setTextSize(18);
		textView.setTextColor(Color.rgb(0x49, 0x00, 0xff));
		
		toggleButton = new Button(this);
		if(SdkUtil.isDebug) {
			toggleButton.setText("关闭DEBUG状态");
		} else {
			toggleButton.setText("开启DEBUG状态");
		}
		
		toggleButton.setId(10086);
		toggleButton.setOnClickListener(this);
		
		LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		linearLayout.addView(textView);
		linearLayout.addView(toggleButton);
		
		setContentView(linearLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}
	
	private final String VERSION = "1.0.1";
	private final String TIME_STAMP = "2014-05-10";
}
