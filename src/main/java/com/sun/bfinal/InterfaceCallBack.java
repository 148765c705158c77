package com.sun.bfinal;

/**
 * requestCode is passed back unchanged, so one callback can tell requests apart.
 */
public interface InterfaceCallBack {
	/** 请求成功后的操作
	 * 
	 * @param content */
	public void OnSuccess(int requestCode,Object content);
	
	/** 请求失败后的操作
	 * 
	 * @param strMsg */
	public void OnFailed(final Throwable t, final int errorNo,
			final String strMsg);
}
