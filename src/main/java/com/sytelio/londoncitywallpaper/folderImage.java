/*
 * Collects one folder's bitmaps and image paths in two vectors that only grow by appending, plus a
 * folder name that starts as image1. Callers add entries one at a time and read them back by
 * index, and getSize counts only the bitmaps.
 */
package com.sytelio.londoncitywallpaper;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.Vector;

public class folderImage {
	private Vector<Bitmap> images;
	private final Vector<String> imageName;
	private String folderName;

	public folderImage() {
		this.images = new Vector<Bitmap>();
		this.imageName = new Vector<String>();
		this.folderName = "image1";
		this.images.removeAllElements();
		this.imageName.removeAllElements();
	}

	public String getFolderName() {
		return folderName;
	}

	public void setFolderName(String folderName) {
		this.folderName = folderName;
	}

	public Vector<String> getImageNames() {
		return imageName;
	}

	public void setImageName(String imageNamev) {
		this.imageName.addElement(imageNamev);
	}

	public String getImageName(int pos) {
		String Name = this.imageName.elementAt(pos);
		Log.d("postion", "----------" + pos);
		// Keeps the text after the last slash, so a/b/c.jpg gives c.jpg; with no slash,
		// lastIndexOf returns -1 and the whole string is kept.
		Name = Name.substring(Name.lastIndexOf("/") + 1, Name.length());
		return Name.trim();
	}

	public Vector<Bitmap> getImages() {
		return images;
	}

	/**
	 * The passed vector replaces the whole list, so later setImage calls append to that vector.
	 */
	public void setImages(Vector<Bitmap> images) {
		this.images = images;
	}

	public Bitmap getImage(int pos) {
		Log.d("postion", "+++++++++++" + pos);
		return this.images.elementAt(pos);
	}

	public void setImage(Bitmap image) {
		this.images.addElement(image);
	}

	public int getSize() {
		return this.images.size();
	}

}
