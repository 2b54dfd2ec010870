/*
 * Share screen for the bitmap that GalleryActivity leaves in CurrentData. sendPictureMessage
 * inserts that bitmap into the MediaStore under its stored name and offers the resulting content
 * uri to a chooser of ACTION_SEND handlers.
 */
package com.sytelio.londoncitywallpaper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

public class SendMessageActivity extends Activity {


  private static final String LOG_TAG = "EmailLauncherActivity";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mail);
  }

  public void sendPictureMessage(View button) {
    try {
    	// With no bitmap nothing happens. Any exception, including Uri.parse getting a null path
    	// from insertImage, is logged and shown as a "No handler" toast.
    	if (CurrentData.getBit() != null) {
	      Intent picMessageIntent = new Intent(Intent.ACTION_SEND);
				String path = MediaStore.Images.Media.insertImage(getContentResolver(), CurrentData
						.getBit(), CurrentData.getName(), null);
				Uri screenshotUri = Uri.parse(path);
				picMessageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				picMessageIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
				picMessageIntent.setType("image/png");
				// The chooser title comes from the chooser_pic string resource.
				startActivity(Intent.createChooser(picMessageIntent, getResources().getString(
						R.string.chooser_pic)));
	      }
	    } catch (Exception e) {
      		Log.e(LOG_TAG, "sendPictureMessage() failed to start activity.", e);
      		Toast.makeText(this, "No handler", Toast.LENGTH_LONG).show();

	    }
  }
}
