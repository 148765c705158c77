package cn.com.pritalor.livenews.utils;

import android.app.Activity;

import java.security.MessageDigest;

public class Utils {

	/**
	 * Lower-case hex MD5 of the UTF-8 bytes, as the API expects in sign.
	 */
	public static String string2MD5(String inStr) {
		try {
			byte[] md5 = MessageDigest.getInstance("MD5").digest(inStr.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : md5) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static int getScreenWidth(Activity activity) {
		return activity.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeigth(Activity activity) {
		return activity.getResources().getDisplayMetrics().heightPixels;
	}
}
