/*
 * Listener that MyVideoView calls after a pause, a resume or a start.
 */
package cn.com.pritalor.livenews.view;

public interface VideoPlayCallBack {
	public void mPause();
	public void mRestart();
	public void mStart();
}
