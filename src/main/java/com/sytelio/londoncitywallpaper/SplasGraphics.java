/*
 * A full-screen view that loads the splash drawable once when constructed, passes it through
 * BitmapUtils.getResizedBitmap with the default display's height and then width, and draws the
 * result at the top-left corner on every redraw.
 */
package com.sytelio.londoncitywallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

public class SplasGraphics extends View {

	Display display;
	Bitmap bitmap;
	int textSize = 10;

	public SplasGraphics(Context context) {
		super(context);

		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = wm.getDefaultDisplay();

		// init must run after display is assigned, because it reads the display size; both
		// constructors set display first.
		init();
	}

	public SplasGraphics(Context context, AttributeSet set) {
		super(context, set);
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = wm.getDefaultDisplay();
		init();
	}

	private void init() {
		setFocusableInTouchMode(true);
		setFocusable(true);

		bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.splash);
		bitmap = BitmapUtils.getResizedBitmap(bitmap, display.getHeight(),
				display.getWidth());

	}

	@Override
	protected void onDraw(Canvas canvas) {
		// A null paint draws the stored bitmap as it is, so no scaling happens at draw time.
		canvas.drawBitmap(bitmap,0,0, null);
	}
}
