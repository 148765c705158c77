package com.sun.bfinal.bitmap.core;

import com.sun.bfinal.FinalHttp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Keeps fetched bytes as files named from their url; the oldest go once the total passes maxSize.
 */
public class DiskCache {

	private File dir;
	private long maxSize;

	public DiskCache(String path, long maxSize) {
		this.dir = new File(path);
		this.maxSize = maxSize;
	}

	public byte[] get(String url) {
		try {
			return FinalHttp.readAll(new FileInputStream(file(url)));
		} catch (IOException e) {
			return null;
		}
	}

	public synchronized void put(String url, byte[] data) {
		dir.mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(file(url));
			try {
				out.write(data);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			return;
		}
		File[] files = dir.listFiles();
		long total = 0;
		for (File f : files) {
			total += f.length();
		}
		Arrays.sort(files, new Comparator<File>() {

			@Override
			public int compare(File a, File b) {
				return Long.compare(a.lastModified(), b.lastModified());
			}
		});
		for (int i = 0; total > maxSize && i < files.length; i++) {
			total -= files[i].length();
			files[i].delete();
		}
	}

	private File file(String url) throws IOException {
		return new File(dir, URLEncoder.encode(url, "UTF-8"));
	}
}
