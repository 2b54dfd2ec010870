/*
 * Shows the splash layout with no title bar, then hands control on from a timed post on the main
 * looper.
 */
package com.sytelio.londoncitywallpaper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

/**
 * Launcher: shows R.layout.splash (SplasGraphics), then opens MainActivity and finishes.
 */
public class SplashActivity extends Activity {

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because window features cannot be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash);

		// The runnable runs on the UI thread 2000 ms after onCreate; finishing afterwards keeps
		// the splash off the back stack.
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				startActivity(new Intent(SplashActivity.this, MainActivity.class));
				finish();
			}
		}, 2000);
	}
}
