package com.sun.bfinal.bitmap.display;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.sun.bfinal.bitmap.core.BitmapDisplayConfig;

/**
 * Sets the bitmap on the ImageView as it is.
 */
public class SimpleDisplayer implements Displayer {

	@Override
	public void loadCompletedisplay(View imageView, Bitmap bitmap, BitmapDisplayConfig config) {
		((ImageView) imageView).setImageBitmap(bitmap);
	}

	@Override
	public void loadFailDisplay(View imageView, Bitmap bitmap) {
		((ImageView) imageView).setImageBitmap(bitmap);
	}
}
