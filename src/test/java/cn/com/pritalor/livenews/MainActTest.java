package cn.com.pritalor.livenews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.widget.ListView;

import cn.com.pritalor.livenews.adapter.NewsEntity;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppRunner.class)
public class MainActTest {

	@Test
	public void eachFeedLoadsOnceAndPagesAfterItsLastItem() throws Exception {
		NewsApiStub.start();
		MainAct act = Robolectric.buildActivity(MainAct.class).setup().get();
		NewsApiStub.awaitRequest();
		assertEquals(3, act.list1.size());

		act.findViewById(R.id.act_main_week).performClick();
		Dialog last = ShadowDialog.getLatestDialog();

		// back to a feed that holds items before the week page arrives: nothing is fetched, and
		// the week page is filed under week while the list keeps showing the newest feed
		act.findViewById(R.id.act_main_new).performClick();
		assertSame(last, ShadowDialog.getLatestDialog());
		NewsApiStub.awaitRequest();
		assertEquals("201", act.list2.get(0).getId());
		ListView shown = ((PullToRefreshListView) act.findViewById(R.id.act_main_listview)).getRefreshableView();
		assertEquals("101", ((NewsEntity) shown.getItemAtPosition(shown.getHeaderViewsCount())).getId());
		assertEquals(3, act.list1.size());

		NewsApiStub.pullUp((PullToRefreshListView) act.findViewById(R.id.act_main_listview));
		NewsApiStub.awaitRequest();
		assertEquals(5, act.list1.size());
		assertEquals("105", act.list1.get(4).getId());
		assertEquals(3, act.list2.size());
	}
}
