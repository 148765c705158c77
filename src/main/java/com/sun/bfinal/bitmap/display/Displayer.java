/*
 * Contract for showing a bitmap in a view after a load, with the display config passed only when
 * the load completed.
 */
package com.sun.bfinal.bitmap.display;

import android.graphics.Bitmap;
import android.view.View;

import com.sun.bfinal.bitmap.core.BitmapDisplayConfig;

public interface Displayer {

	public void loadCompletedisplay(View imageView, Bitmap bitmap,
			BitmapDisplayConfig config);

	public void loadFailDisplay(View imageView, Bitmap bitmap);
}
