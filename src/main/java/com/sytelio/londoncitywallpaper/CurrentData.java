/*
 * Static holder for a bitmap and its name, set by GalleryActivity and read by SendMessageActivity;
 * folderName gives asset folder names by index.
 */
package com.sytelio.londoncitywallpaper;

import android.graphics.Bitmap;

public class CurrentData
{
	public static String name = "";
	public static Bitmap bit = null;
	public static String[] folderName = { "image1" };

	public static String getName()
	{
		return name;
	}

	public static void setName(String name)
	{
		CurrentData.name = name;
	}

	public static Bitmap getBit()
	{
		return bit;
	}

	public static void setBit(Bitmap bit)
	{
		CurrentData.bit = bit;
	}

}
