/*
 * List adapter for the home screen. When built, it reads link.txt from the assets and decodes
 * every listed image into a vector of folderImage, one entry per line. The vector is static, so
 * GalleryActivity reaches the same folders through getFolder once an adapter exists, and building
 * a new adapter replaces it. Each row shows the first image of its folder, and the static
 * HomeActivity reference supplies the inflater for the rows.
 */
package com.sytelio.londoncitywallpaper;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

class IconicAdapter extends BaseAdapter
{
	private static HomeActivity context;
	AssetManager am;

	public static Vector<folderImage> folderImages;

	IconicAdapter(Context context, AssetManager am)
	{
		// The cast means the context passed in must be a HomeActivity; any other Context throws
		// ClassCastException.
		IconicAdapter.context = (HomeActivity) context;
		this.am = am;

		try
		{
			// If link.txt cannot be read, folderImages keeps its previous value.
			folderImages = readFolderImages(am);

		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public int getCount()
	{
		// The row count is the number of lines read from link.txt.
		return folderImages.size();
	}

	public Object getItem(int position)
	{

		return null;
	}

	public long getItemId(int position)
	{

		// Row ids are simply the positions.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		View row = convertView;
		ViewWrapper wrapper = null;
		// A row is inflated only when there is no view to recycle; a recycled row reuses the
		// ViewWrapper stored in its tag.
		if (row == null)
		{
			LayoutInflater inflater = context.getLayoutInflater();
			row = inflater.inflate(R.layout.row, null);
			wrapper = new ViewWrapper(row);
			row.setTag(wrapper);
		} else
		{
			wrapper = (ViewWrapper) row.getTag();
		}

		try
		{
			// A NullPointerException on this path is swallowed, so the row keeps whatever icon the
			// view already had.
			wrapper.getIcon().setImageBitmap(folderImages.elementAt(position).getImage(0));
		} catch (NullPointerException e)
		{
		}

		return row;
	}

	public Bitmap resizeBitmap(int x, int y, Bitmap bit)
	{
		float scaleWidth = ((float) x) / bit.getWidth();
		float scaleHeight = ((float) y) / bit.getHeight();
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		return Bitmap.createBitmap(bit, 0, 0, x, y, matrix, true);
	}

	// Reads link.txt: one line per folder, image asset paths separated by commas
	private static Vector<folderImage> readFolderImages(AssetManager am) throws NullPointerException, IOException
	{
		Vector<folderImage> images = new Vector<folderImage>();
		// A missing link.txt throws IOException here, which the constructor catches.
		InputStream is = am.open("link.txt");
		String text = ReadFile(is);
		Log.w("folders  text===========  ", text + "");
		// Each line is one folder; folder i takes its name from CurrentData.folderName[i], and a
		// line past the end of folderName keeps folderImage's default name.
		String[] folders = text.split("\n");
		Log.w("folders  ", folders.length + "");
		for (int i = 0; i < folders.length; i++)
		{
			// For example, the line "a.jpg, b.jpg" gives two entries. The space in " b.jpg" is
			// trimmed only when opening the file; the stored name keeps it.
			String[] fImages = folders[i].split(",");
			Log.w("folders images  ", fImages.length + "");
			folderImage fIcon = new folderImage();
			if (i < CurrentData.folderName.length)
				fIcon.setFolderName(CurrentData.folderName[i]) ;
			for (int j = 0; j < fImages.length; j++)
			{
				Log.w(" -------------- ", "==========" + j);
				try
				{

					// A name that fails to open throws IOException, which is caught below, so that
					// image is skipped and the loop goes on.
					BufferedInputStream buf = new BufferedInputStream(am.open(fImages[j].trim()));

					BitmapFactory.Options options = new BitmapFactory.Options();

					// A sample size of 4 decodes at a quarter of the width and height, one
					// sixteenth of the pixels, which cuts the memory needed to hold every image at
					// once.
					options.inSampleSize = 4;

					Bitmap bitmap = BitmapFactory.decodeStream(buf, null, options);
					// This is reached only after the asset opens; if the decode returns null, a
					// null image is still added with its name.
					fIcon.setImage(bitmap);
					fIcon.setImageName(fImages[j]);
					buf.close();
				} catch (NullPointerException e)
				{
					Log.w(" oops ", "error at readFolderImages");
				} catch (IOException e)
				{
					Log.w(" oops ", "error at readFolderImages");
				}
			}
			// Every line adds a folder even when none of its images loaded; a trailing newline
			// adds no empty folder because split drops trailing empty strings.
			images.addElement(fIcon);

		}
		Log.w("images length  ", images.size() + "");
		return images;

	}

	public static Vector<folderImage> getFolderImages()
	{
		return folderImages;
	}

	/**
	 * Copies the stream in 1024-byte chunks and turns the bytes into text with the platform
	 * default charset; on a read error it returns whatever was read so far.
	 */
	static String ReadFile(InputStream is)
	{
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		try
		{
			int len;
			while ((len = is.read(buffer)) != -1)
				bo.write(buffer, 0, len);
			bo.close();
			is.close();
		} catch (IOException e1)
		{

			e1.printStackTrace();
		}

		return bo.toString();

	}

	public static folderImage getFolder(int pos)
	{
		// A pos outside the loaded folders makes Vector.elementAt throw
		// ArrayIndexOutOfBoundsException.
		return folderImages.elementAt(pos);
	}
}
