/*
 * Contract for an in-memory bitmap cache keyed by string, with removal of single entries and of
 * all entries.
 */
package com.sun.bfinal.bitmap.core;

import android.graphics.Bitmap;

public interface IMemoryCache {

	public void put(String key, Bitmap bitmap);

	public Bitmap get(String key);

	public void remove(String key);

	public void evictAll();

}
