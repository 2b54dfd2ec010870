package com.sytelio.londoncitywallpaper;

import android.view.View;
import android.widget.ImageView;

/**
 * Row holder kept in the row's tag by IconicAdapter; finds the row's icon once.
 */
class ViewWrapper
{
	View base;
	ImageView icon = null;

	ViewWrapper(View base)
	{
		this.base = base;
	}

	ImageView getIcon()
	{
		if (icon == null)
		{
			icon = (ImageView) base.findViewById(R.id.listimage);
		}
		return icon;
	}
}
