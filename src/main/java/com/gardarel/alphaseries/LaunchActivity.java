/*
 * Shows a full-screen splash background with the action bar hidden, then after a four-second
 * countdown opens MainActivity and closes itself.
 */
package com.gardarel.alphaseries;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.widget.RelativeLayout;

public class LaunchActivity extends AppCompatActivity {

	private RelativeLayout content, splash;
	/**
	 * Kept in a field so onDestroy can cancel it.
	 */
	private CountDownTimer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_launch);
		getSupportActionBar().hide();
		splash = findViewById(R.id.splash);
		splash.setBackgroundResource(R.drawable.app_background);

		//Duration of wait
		int SPLASH_DISPLAY_LENGTH = 4000;
		// It ticks every second, but only onFinish acts; finishing the splash stops Back from
		// returning to it.
		timer = new CountDownTimer(SPLASH_DISPLAY_LENGTH, 1000) {
			public void onFinish() {
				Intent mainIntent = new Intent(LaunchActivity.this, MainActivity.class);
				LaunchActivity.this.startActivity(mainIntent);
				LaunchActivity.this.finish();
			}

			public void onTick(long millisUntilFinished) {
			}
		}.start();
	}

	@Override
	protected void onDestroy() {
		// A splash closed before the wait ends opens nothing.
		timer.cancel();
		super.onDestroy();
	}
}
