package cn.com.pritalor.livenews;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the plain activities: onCreate runs initTitle, then initView.
 */
public abstract class BaseAct extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initTitle();
		initView();
	}

	public abstract void initTitle();

	public abstract void initView();
}
