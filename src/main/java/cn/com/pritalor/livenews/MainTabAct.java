/*
 * Main screen: a FragmentTabHost with three tabs for FragmentNew, FragmentWeek and FragmentMonth,
 * whose labels come from tabs by index. onTabChanged colors the selected tab's label red and the
 * others grey, matching tags to the order the tabs were added. onCreate also stores the screen
 * height and width in MConstant's static fields. Back must be pressed twice within 2000 ms to
 * finish the activity.
 */
package cn.com.pritalor.livenews;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pritalor.livenews.utils.MConstant;
import cn.com.pritalor.livenews.utils.Utils;

public class MainTabAct extends FragmentActivity implements TabHost.OnTabChangeListener {

	/**
	 * Tab labels, read by CreateTab with indices 0 to 2 in the order the tabs are added.
	 */
	private String[] tabs = { "最新视频", "本周排行", "本月排行" };
	FragmentTabHost mTabHost = null;
	/**
	 * Time of the last Back press that showed the exit toast; 0 until then.
	 */
	private long mExitTime;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title window feature must be requested before setContentView, which initView
		// calls.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		initView();
		MConstant.SCRREN_HEIGHT = Utils.getScreenHeigth(this);
		MConstant.SCRREN_WIDTH = Utils.getScreenWidth(this);
		Log.d("tag", "height:" + MConstant.SCRREN_HEIGHT + "width:" + MConstant.SCRREN_WIDTH);
	}

	protected void initView() {
		setContentView(R.layout.act_main_tab);
		initTab();
	}

	private void initTab() {
		mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

		// The tags "tab1" to "tab3" are what onTabChanged compares against, and child indices 0 to
		// 2 follow this add order.
		mTabHost.addTab(mTabHost.newTabSpec("tab1").setIndicator(CreateTab(0)), FragmentNew.class, null);
		mTabHost.addTab(mTabHost.newTabSpec("tab2").setIndicator(CreateTab(1)), FragmentWeek.class, null);
		mTabHost.addTab(mTabHost.newTabSpec("tab3").setIndicator(CreateTab(2)), FragmentMonth.class, null);

		// The listener is attached after the tabs are added, so it does not see the first
		// selection; tab 0's label is colored red here directly.
		mTabHost.setOnTabChangedListener(this);
		((TextView) mTabHost.getTabWidget().getChildAt(0).findViewById(R.id.tab_item_tv)).setTextColor(Color.RED);

	}

	public View CreateTab(int id) {
		View view = View.inflate(this, R.layout.tab_item, null);
		TextView tv = (TextView) view.findViewById(R.id.tab_item_tv);
		tv.setText(tabs[id]);
		return view;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onTabChanged(String tabId) {
		// Any tag other than "tab1" or "tab2" falls to the last branch and highlights the third
		// tab.
		if (tabId.equals("tab1")) {
			((TextView) mTabHost.getTabWidget().getChildAt(0).findViewById(R.id.tab_item_tv)).setTextColor(Color.RED);
			((TextView) mTabHost.getTabWidget().getChildAt(1).findViewById(R.id.tab_item_tv)).setTextColor(getResources().getColor(R.color.text_grey));
			((TextView) mTabHost.getTabWidget().getChildAt(2).findViewById(R.id.tab_item_tv)).setTextColor(getResources().getColor(R.color.text_grey));
		} else if (tabId.equals("tab2")) {
			((TextView) mTabHost.getTabWidget().getChildAt(0).findViewById(R.id.tab_item_tv)).setTextColor(getResources().getColor(R.color.text_grey));
			((TextView) mTabHost.getTabWidget().getChildAt(1).findViewById(R.id.tab_item_tv)).setTextColor(Color.RED);
			((TextView) mTabHost.getTabWidget().getChildAt(2).findViewById(R.id.tab_item_tv)).setTextColor(getResources().getColor(R.color.text_grey));
		} else {
			((TextView) mTabHost.getTabWidget().getChildAt(0).findViewById(R.id.tab_item_tv)).setTextColor(getResources().getColor(R.color.text_grey));
			((TextView) mTabHost.getTabWidget().getChildAt(1).findViewById(R.id.tab_item_tv)).setTextColor(getResources().getColor(R.color.text_grey));
			((TextView) mTabHost.getTabWidget().getChildAt(2).findViewById(R.id.tab_item_tv)).setTextColor(Color.RED);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			// Example: with mExitTime 0, the first press shows the toast and records time t. A
			// press at t+1500 finishes. A press at t+2500 shows the toast again and resets the
			// time.
			if (System.currentTimeMillis() - mExitTime > 2000) {
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				mExitTime = System.currentTimeMillis();
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
