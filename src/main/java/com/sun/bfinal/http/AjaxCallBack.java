package com.sun.bfinal.http;

/**
 * Hears the end of a request on the main thread.
 */
public abstract class AjaxCallBack<T> {

	public void onSuccess(T t) {
	}

	/**
	 * errorNo is the HTTP status, or 0 when no answer came.
	 */
	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}
}
