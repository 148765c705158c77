/*
 * Contract for fetching the raw bytes found at a URL string.
 */
package com.sun.bfinal.bitmap.download;

public interface Downloader {

	public byte[] download(String urlString);

}
