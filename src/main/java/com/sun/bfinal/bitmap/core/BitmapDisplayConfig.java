package com.sun.bfinal.bitmap.core;

import android.graphics.Bitmap;

/**
 * The images that stand in for a picture while it loads and when it can't be had.
 */
public class BitmapDisplayConfig {

	private Bitmap loadingBitmap;
	private Bitmap loadfailBitmap;

	public Bitmap getLoadingBitmap() {
		return loadingBitmap;
	}

	public void setLoadingBitmap(Bitmap loadingBitmap) {
		this.loadingBitmap = loadingBitmap;
	}

	public Bitmap getLoadfailBitmap() {
		return loadfailBitmap;
	}

	public void setLoadfailBitmap(Bitmap loadfailBitmap) {
		this.loadfailBitmap = loadfailBitmap;
	}
}
