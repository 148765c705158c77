package com.sun.bfinal.bitmap.download;

import com.sun.bfinal.FinalHttp;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches with a plain GET; null when the bytes can't be had.
 */
public class SimpleDownloader implements Downloader {

	@Override
	public byte[] download(String urlString) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(urlString).openConnection();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			return FinalHttp.readAll(conn.getInputStream());
		} catch (IOException e) {
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
