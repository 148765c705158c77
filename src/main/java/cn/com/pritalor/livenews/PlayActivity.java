package cn.com.pritalor.livenews;

import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;

import cn.com.pritalor.livenews.view.MyVideoView;
import cn.com.pritalor.livenews.view.VideoPlayCallBack;

/**
 * Plays the video whose address comes in the "url" extra; the play icon shows while paused.
 */
public class PlayActivity extends BaseAct implements VideoPlayCallBack {

	private MyVideoView videoView;
	private ImageView ivPlay;

	@Override
	public void initTitle() {

	}

	@Override
	public void initView() {
		setContentView(R.layout.act_play);
		videoView = (MyVideoView) findViewById(R.id.play_video);
		ivPlay = (ImageView) findViewById(R.id.play_icon);
		videoView.setCallBackListener(this);
		videoView.setMediaController(new MediaController(this));
		videoView.setVideoPath(getIntent().getStringExtra("url"));
		videoView.start();
	}

	@Override
	public void mPause() {
		ivPlay.setVisibility(View.VISIBLE);
	}

	@Override
	public void mRestart() {
		ivPlay.setVisibility(View.GONE);
	}

	@Override
	public void mStart() {
		ivPlay.setVisibility(View.GONE);
	}
}
