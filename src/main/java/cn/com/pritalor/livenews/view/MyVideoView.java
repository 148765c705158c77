/*
 * A VideoView that notifies an optional VideoPlayCallBack after the base class has handled pause,
 * resume or start. With no listener set, it behaves like a plain VideoView.
 */
package cn.com.pritalor.livenews.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class MyVideoView extends VideoView {

	VideoPlayCallBack callBack;

	public void setCallBackListener(VideoPlayCallBack callBack) {
		this.callBack = callBack;
	}

	public MyVideoView(Context context) {
		super(context);
	}

	public MyVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void pause() {
		super.pause();
		if (callBack != null)
			callBack.mPause();
	};

	/**
	 * A resume is reported through mRestart.
	 */
	public void resume() {
		super.resume();
		if (callBack != null)
			callBack.mRestart();
	};

	public void start() {
		super.start();
		if (callBack != null)
			callBack.mStart();
	};
}
