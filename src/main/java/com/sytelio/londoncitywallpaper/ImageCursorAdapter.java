/*
 * Contact list adapter that fills each row from the contacts cursor by hand. It moves the cursor
 * to the row position, reads the name, number and id, loads the contact photo, and sets the three
 * views of the activityrow layout. ShowList builds it over its People query sorted by name.
 */
package com.sytelio.londoncitywallpaper;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Contacts.People;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

public class ImageCursorAdapter extends SimpleCursorAdapter implements OnClickListener 
{

	 private final Context context;
	 private final Cursor c;


	 public ImageCursorAdapter (Context context, int layout, Cursor c, String[] from, int[] to) {
	  // The layout argument is ignored and 0 is passed on; rows come from getView inflating
	  // R.layout.activityrow.
	  super(context, 0, c, from, to);
	  this.c = c;
	  this.context = context;
	 }


	 public View getView(final int pos, View inView, ViewGroup parent) {


	  View v = inView;
	  if (v == null) {
	   LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	   v = inflater.inflate(R.layout.activityrow, null);
	  }
	  // This cursor is shared, so it must be moved first; every column read below uses its current
	  // row.
	  c.moveToPosition(pos);
	  String lName = c.getString(c.getColumnIndex(People.NAME));
	  String lNumber = c.getString(c.getColumnIndex(People.NUMBER));
	  int id = c.getColumnIndex(People._ID);

	  Uri   person = ContentUris.withAppendedId(People.CONTENT_URI,c.getLong(id));
	  // The app icon is passed as the default for contacts without a photo. The image view is set
	  // only when a bitmap comes back, so otherwise a recycled row keeps its earlier picture.
	  Bitmap    lIcon = People.loadContactPhoto(context, person, R.drawable.icon, null);
	  if (lIcon!=null) {
	   ImageView iv= (ImageView) v.findViewById(R.id.imgPicture);
	   iv.setImageBitmap(lIcon);
	  }

	  TextView lblName = (TextView) v.findViewById(R.id.lblName);
	  lblName.setText(lName);

	  TextView lblNumber = (TextView) v.findViewById(R.id.lblPhone);
	  lblNumber.setText(lNumber);

	  return v;
	 }

	 public void onClick(View v) {


	 }
	}
