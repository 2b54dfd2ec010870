/*
 * Shows the images of one folder from the home list, one at a time, with previous and next
 * buttons. The folder index comes from the "pos" intent extra and is looked up in IconicAdapter's
 * static folder list. The static cursor marks the shown image, and every action uses the image at
 * cursor: save, share, contact photo and wallpaper. Sharing and the contact-photo path pass the
 * bitmap on through the CurrentData and CurrentBitmap statics before starting the next activity.
 */
package com.sytelio.londoncitywallpaper;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore.Images.Media;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

public class GalleryActivity extends Activity
{
	ImageView imageView;

	Button next;
	Button pre;
	/**
	 * Static, so it is shared across instances; onCreate resets it to 0 so each opened gallery
	 * starts at the first image.
	 */
	private static int cursor = 0;
	AssetManager am;
	int pos = -1;
	folderImage folder;
	int imageLength = 0;
	LinearLayout upLay;
	LinearLayout downLay;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.gallery);
		am = getAssets();
		// A missing extra gives 0, so the first folder is shown.
		pos = getIntent().getIntExtra("pos", 0);
		cursor = 0;
		folder = IconicAdapter.getFolder(pos);

		imageView = (ImageView) findViewById(R.id.galleyimage);
		pre = (Button) findViewById(R.id.prebutton);
		next = (Button) findViewById(R.id.nextbutton);
		upLay = (LinearLayout) findViewById(R.id.uplay);
		downLay = (LinearLayout) findViewById(R.id.downlay);

		// Previous is disabled for image 0, but next is left as the layout sets it; getNext's
		// bound check is what stops stepping past the last image.
		imageView.setImageBitmap(folder.getImage(0));
		imageLength = folder.getSize();
		pre.setEnabled(false);

	}

	public void getPrevious(View v)
	{
		if (cursor > 0)
		{
			cursor--;
			imageView.setImageBitmap(folder.getImage(cursor));
			checkNow(cursor);
			imageView.invalidate();
		}
	}

	public void getNext(View v)
	{
		// The cursor stops at imageLength - 1; for example, with 5 images it never goes past 4.
		if (cursor < imageLength - 1)
		{
			cursor++;
			imageView.setImageBitmap(folder.getImage(cursor));
			checkNow(cursor);
			imageView.invalidate();
		}
	}

	private void checkNow(int position)
	{
		// The first position disables previous, the last disables next, and any position between
		// enables both.
		if (position == 0)
		{
			pre.setEnabled(false);
			next.setEnabled(true);
		} else if (position == imageLength - 1)
		{
			pre.setEnabled(true);
			next.setEnabled(false);
		} else
		{
			pre.setEnabled(true);
			next.setEnabled(true);
		}
	}

	public void saveToSDCard(View v)
	{
		Bitmap bm = folder.getImage(cursor);

		// The stored image name, as read from link.txt, becomes the MediaStore title.
		saveFile(bm, folder.getImageName(cursor));

	}

	public void shareNow(View v)
	{
		// SendMessageActivity reads this bitmap and name once it starts.
		CurrentData.setBit(folder.getImage(cursor));
		CurrentData.setName(folder.getImageName(cursor));
		startActivity(new Intent(this, SendMessageActivity.class));
	}

	public void openContact(View v)
	{
		// ShowList takes this bitmap when it is created and writes it as the photo of the contact
		// the user taps.
		CurrentBitmap.setBit(folder.getImage(cursor));
		startActivity(new Intent(this, ShowList.class));
	}

	public void backToHome(View v)
	{
		finish();
	}

	private void saveFile(Bitmap bitmap, String filename)
	{
		ContentValues values = new ContentValues();
		values.put(Media.TITLE, filename);
		// DATE_ADDED is in seconds, so the milliseconds are divided by 1000.
		values.put(Media.DATE_ADDED, System.currentTimeMillis() / 1000);
		values.put(Media.MIME_TYPE, "image/jpeg");
		// The content uri of the new row is where the JPEG bytes are written, at quality 90, just
		// below.
		Uri uri = getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values);
		try
		{

			OutputStream outStream = getContentResolver().openOutputStream(uri);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
			outStream.flush();
			outStream.close();
			Log.d("done", "done");
			Toast.makeText(this, filename + " Saved", Toast.LENGTH_LONG).show();

		} catch (FileNotFoundException e)
		{
			e.printStackTrace();
			Toast.makeText(this, filename + " Not Saved !", Toast.LENGTH_LONG).show();
		} catch (IOException e)
		{
			e.printStackTrace();
			Toast.makeText(this, filename + "Not  Saved !", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Every touch on the activity is consumed here.
		return true;
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

	}

	public void setAsWallpaper(View v) throws IOException
	{
		BufferedInputStream buf;
		try
		{
			// The full-size asset is read again rather than using the folder's stored bitmap,
			// which IconicAdapter decoded at a quarter of its width and height. The path is the
			// folder name, a slash, and the trimmed image name.
			buf = new BufferedInputStream(am.open(folder.getFolderName() + "/" + folder.getImageName(cursor).trim()));

			BitmapFactory.Options options = new BitmapFactory.Options();

			// A sample size of 1 decodes at full resolution for the wallpaper.
			options.inSampleSize = 1;

			Bitmap bm = BitmapFactory.decodeStream(buf, null, options);
			buf.close();

			// The system wallpaper is replaced with the decoded bitmap; an IOException from this
			// call or from opening the asset shows "Error".
			getApplicationContext().setWallpaper(bm);
			Toast.makeText(this, "Done", Toast.LENGTH_LONG).show();

		} catch (IOException e)
		{
			Toast.makeText(this, "Error", Toast.LENGTH_LONG).show();
		}
	}
}
