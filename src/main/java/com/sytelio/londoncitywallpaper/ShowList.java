package com.sytelio.londoncitywallpaper;

import android.app.ListActivity;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Contacts.People;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;

/**
 * Contact list; tapping a contact stores the CurrentBitmap image as its photo.
 */
public class ShowList extends ListActivity{
	
	Cursor c;
	ListAdapter lAdapter;
	Bitmap bit;
	ImageView image;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activitylist);
		
		image=(ImageView)findViewById(R.id.ImageView01);
		
		// bit is set only when CurrentBitmap holds a bitmap.
		if(CurrentBitmap.getBit()!=null){
			bit=CurrentBitmap.getBit() ;
			image.setImageBitmap(bit) ;
		}
		
		
		// Set the cursor to the contacts database
		c = getContentResolver().query(People.CONTENT_URI, null, null, null, People.NAME + " ASC");  
		// The activity manages this cursor across its lifecycle; ImageCursorAdapter reads from the
		// same cursor.
		startManagingCursor(c);
				    
		// Set the array of columns that we will be selecting
		String[] columns = new String[] {People.NAME, People.NUMBER};
		  
		// Array of ID's from the layout that we will map our cursor to
		int[] items = new int[] {R.id.lblName, R.id.lblPhone};
		
		// Setup our adapter
		lAdapter = new ImageCursorAdapter(this, R.layout.activityrow, c, columns, items);
		setListAdapter(lAdapter);
		
		  
	}
	
	protected void onListItemClick(ListView l, View v, int position, long id) {
	    super.onListItemClick(l, v, position, id);
	    
	    // Move to the selected item and build the contact's URI from its id
	    c.moveToPosition(position);
	    int Uid=c.getColumnIndex(People._ID);
	    
	    
	    Uri   person = ContentUris.withAppendedId(People.CONTENT_URI,c.getLong(Uid));
	    
	    
	    updateRecord(person);
	}
	
	// Stores the current bitmap as the contact's photo; with no current bitmap nothing is stored
	private void updateRecord(Uri uri) {
		   if (bit == null)
			   return;
		 
		   ByteArrayOutputStream bos = new ByteArrayOutputStream();
		   // PNG is lossless, so the quality value 0 has no effect.
		   bit.compress(Bitmap.CompressFormat.PNG, 0, bos);
		   byte[] bitmapdata = bos.toByteArray();
				
		   Log.w("Bit map size of images"," "+bitmapdata.length);
		   // The PNG bytes go straight into the contact record.
		   People.setPhotoData(getContentResolver(), uri, bitmapdata) ;
		   Toast.makeText(this, "Photo4 is added !", Toast.LENGTH_LONG).show();
	}

}
