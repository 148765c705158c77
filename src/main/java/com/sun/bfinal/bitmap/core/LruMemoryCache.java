package com.sun.bfinal.bitmap.core;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Keeps the most recently used bitmaps up to a size counted in bytes.
 */
public class LruMemoryCache implements IMemoryCache {

	private LruCache<String, Bitmap> cache;

	public LruMemoryCache(int maxSize) {
		cache = new LruCache<String, Bitmap>(maxSize) {

			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				return bitmap.getByteCount();
			}
		};
	}

	@Override
	public void put(String key, Bitmap bitmap) {
		cache.put(key, bitmap);
	}

	@Override
	public Bitmap get(String key) {
		return cache.get(key);
	}

	@Override
	public void remove(String key) {
		cache.remove(key);
	}

	@Override
	public void evictAll() {
		cache.evictAll();
	}
}
