package cn.com.pritalor.livenews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import cn.com.pritalor.livenews.utils.MConstant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppRunner.class)
public class MainTabActTest {

	MainTabAct act;

	@Before
	public void setUp() throws Exception {
		NewsApiStub.start();
		act = Robolectric.buildActivity(MainTabAct.class).setup().get();
	}

	private TextView label(int index) {
		return (TextView) act.mTabHost.getTabWidget().getChildAt(index).findViewById(R.id.tab_item_tv);
	}

	@Test
	public void threeTabsAndTheChosenOneIsRed() {
		assertEquals(3, act.mTabHost.getTabWidget().getTabCount());
		assertEquals("最新视频", label(0).getText().toString());
		assertEquals("本周排行", label(1).getText().toString());
		assertEquals("本月排行", label(2).getText().toString());
		assertEquals(Color.RED, label(0).getCurrentTextColor());
		assertEquals(act.getResources().getDisplayMetrics().widthPixels, MConstant.SCRREN_WIDTH);

		act.mTabHost.setCurrentTabByTag("tab2");
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(act.getSupportFragmentManager().findFragmentByTag("tab2") instanceof FragmentWeek);
		assertEquals(Color.RED, label(1).getCurrentTextColor());
		assertEquals(0xFF666666, label(0).getCurrentTextColor());
		assertEquals(0xFF666666, label(2).getCurrentTextColor());
	}

	@Test
	public void backTwiceWithinTwoSecondsExits() {
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		assertTrue(act.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(act.isFinishing());

		act.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(act.isFinishing());
	}
}
