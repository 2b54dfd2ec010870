/*
 * Home tab that lists one row per image folder through IconicAdapter. Tapping a row opens
 * GalleryActivity with the row position as the "pos" extra, which GalleryActivity uses to pick the
 * folder. The back key is caught so that exit first asks for confirmation through managed dialog
 * 1.
 */
package com.sytelio.londoncitywallpaper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class HomeActivity extends Activity
{

	IconicAdapter adapter;
	ListView imageList;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{ 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		AssetManager am = getResources().getAssets();

		// Building the adapter reads and decodes every image listed in link.txt, so this happens
		// before the list is shown.
		adapter = new IconicAdapter(HomeActivity.this, am);
		imageList = (ListView) findViewById(R.id.imagelist);
		imageList.setAdapter(adapter);
		imageList.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id)
			{
				Intent intent = new Intent(HomeActivity.this, GalleryActivity.class);
				intent.putExtra("pos", position);
				startActivity(intent);
			}

		});
	}

	protected Dialog onCreateDialog(int id)
	{
		Dialog dialog;
		switch (id)
		{
		case 1:
		{
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();

			alertDialog.setMessage("Are you sure you want to exit the app?");
			// The positive button is labelled No and only dismisses the dialog; the negative
			// button, labelled Yes, finishes the activity.
			alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "No", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{

				}
			});
			alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Yes", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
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
		boolean flag = false;

		// Only back is consumed and opens the dialog; every other key returns false and is not
		// passed to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			showDialog(1);
			flag = true;
		}
		return flag;
	}

}
