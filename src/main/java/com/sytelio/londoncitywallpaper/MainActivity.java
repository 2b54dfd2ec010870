/*
 * Tab host with two tabs, Main (HomeActivity) and Guide (MoreActivity), switched by two custom
 * buttons. The host and the buttons are kept in static fields so that the static setupUI can
 * attach listeners to them. For that reason setupUI must run only after onCreate has filled those
 * fields.
 */
package com.sytelio.londoncitywallpaper;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TabHost;

public class MainActivity extends TabActivity {

	public static TabHost tabHost;
	Intent homeIntent;
	Intent moreIntent;
	LayoutInflater layoutInflater;
	View view;
	public static boolean flag;
	public static Button rbFirst;
	public static Button rbSecond;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		rbFirst = (Button) findViewById(R.id.first);
		rbSecond = (Button) findViewById(R.id.second);

		tabHost = getTabHost();

		homeIntent = new Intent(this, HomeActivity.class);

		
		moreIntent = new Intent(this, MoreActivity.class);
		tabHost.addTab(tabHost.newTabSpec("home").setIndicator("Main").setContent(homeIntent));

		tabHost.addTab(tabHost.newTabSpec("more").setIndicator("Guide").setContent(moreIntent));

		// The Main tab, added first, is the one shown at start.
		tabHost.setCurrentTab(0);
		setupUI(true);
	}

	/**
	 * The flag argument is never read; each button selects tab 0 or tab 1 in the order the tabs
	 * were added.
	 */
	public static void setupUI(boolean flag) {

		rbFirst.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				tabHost.setCurrentTab(0);
			}
		});

		rbSecond.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				tabHost.setCurrentTab(1);
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
