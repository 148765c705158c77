package cn.com.pritalor.livenews;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

public class WelcomeAct extends BaseAct {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Full screen is requested before super.onCreate.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initTitle() {

	}

	@Override
	public void initView() {
		setContentView(R.layout.act_welcome);
		// The splash stays up for 2000 ms, then opens MainTabAct and finishes so Back does not
		// return here. Back during the splash has already finished it, and nothing opens.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				if (isFinishing()) {
					return;
				}
				startActivity(new Intent(WelcomeAct.this, MainTabAct.class));
				finish();
			}
		}, 2000);
	}
}
