/*
 * Holds one static bitmap, set by GalleryActivity and read by ShowList.
 */
package com.sytelio.londoncitywallpaper;

import android.graphics.Bitmap;

public class CurrentBitmap
{
	public static Bitmap bit = null;

	public static Bitmap getBit()
	{
		return bit;
	}

	public static void setBit(Bitmap bit)
	{
		CurrentBitmap.bit = bit;
	}
}
