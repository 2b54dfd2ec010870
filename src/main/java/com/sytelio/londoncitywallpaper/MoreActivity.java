/*
 * Guide tab with a sound toggle button, a link that opens in a browser, and the same back-key exit
 * confirmation as the home tab. The toggle state is kept only in this activity's flag field.
 */
package com.sytelio.londoncitywallpaper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

public class MoreActivity extends Activity {
	

	private ImageButton musicBox;
	/**
	 * A value of 0 means the volume icon is shown; 1 means the mute icon is shown.
	 */
	private int flag = 0;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more);

		musicBox = (ImageButton) findViewById(R.id.music);
		musicBox.setBackgroundResource(R.drawable.vol);
		musicBox.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Each click flips between the two states, and the beep plays only when going from
				// mute back to volume. Starting from 0, the first click mutes, the second click
				// beeps, and so on for every even click.
				if (flag == 0) {
					musicBox.setBackgroundResource(R.drawable.mute);
					flag = 1;
				} else if (flag == 1) {
					musicBox.setBackgroundResource(R.drawable.vol);
					playSound();
					flag = 0;
				}

			}

		});

	}

	private void playSound() {
		// A new ToneGenerator is created for each beep and plays a 200 ms beep at maximum volume
		// on the music stream.
		new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME).startTone(ToneGenerator.TONE_PROP_BEEP, 200);
	}

	public void openBrowser(View v) {
		// Opens the URL held in the linktext string resource; with no app able to view it,
		// startActivity throws ActivityNotFoundException.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.linktext))));
	}

	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case 1: {
			AlertDialog alertDialog;
			alertDialog = new AlertDialog.Builder(this).create();

			alertDialog.setMessage("Are you sure you want to exit the app?");
			// As on the home tab, the positive No button only dismisses the dialog, and the
			// negative Yes button finishes this activity.
			alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "No",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

						}
					});
			alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

							finish();

						}
					});
			dialog = alertDialog;
			break;

		}
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;

	}

		
		public boolean onKeyDown(int keyCode, KeyEvent msg)
		{
			boolean flag=false;

			// Back opens dialog 1 and is consumed; other keys return false without reaching the
			// superclass.
			if(keyCode==KeyEvent.KEYCODE_BACK)
			{
				showDialog(1);
				flag = true ;
			}
			return flag;
		}
}
