package cn.com.pritalor.livenews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.pritalor.livenews.adapter.NewsEntity;
import cn.com.pritalor.livenews.service.MainService;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sun.bfinal.InterfaceCallBack;
import com.sun.bfinal.http.AjaxParams;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * A tab's feed, as FragmentNew loads it inside MainTabAct from the news API stand-in.
 */
@RunWith(AppRunner.class)
public class FeedTest {

	MainTabAct act;
	FragmentNew fragment;
	PullToRefreshListView listview;

	@Before
	public void setUp() throws Exception {
		NewsApiStub.start();
		act = Robolectric.buildActivity(MainTabAct.class).setup().get();
		fragment = (FragmentNew) act.getSupportFragmentManager().findFragmentByTag("tab1");
		listview = (PullToRefreshListView) act.findViewById(R.id.frag_lv);
		NewsApiStub.awaitRequest();
	}

	private List<String> ids() {
		List<String> ids = new ArrayList<String>();
		for (NewsEntity entity : fragment.list) {
			ids.add(entity.getId());
		}
		return ids;
	}

	@Test
	public void firstPageShowsRows() {
		assertEquals("[101, 102, 103]", ids().toString());
		View row = fragment.adapter.getView(0, null, listview.getRefreshableView());
		assertEquals("台风登陆沿海多地停课", ((TextView) row.findViewById(R.id.item_main_title)).getText().toString());
		assertEquals("气象台发布红色预警", ((TextView) row.findViewById(R.id.item_main_content_title)).getText().toString());

		// the second row has no title, and the recycled first row takes it
		row = fragment.adapter.getView(1, row, listview.getRefreshableView());
		assertEquals("地铁新线今日开通运营", ((TextView) row.findViewById(R.id.item_main_title)).getText().toString());
		assertEquals(View.GONE, row.findViewById(R.id.item_main_content_title).getVisibility());
	}

	@Test
	public void pullUpAppendsTheNextPageAndAnEmptyPageKeepsTheCursor() throws Exception {
		NewsApiStub.pullUp(listview);
		NewsApiStub.awaitRequest();
		assertEquals("[101, 102, 103, 104, 105]", ids().toString());

		NewsApiStub.pullUp(listview);
		NewsApiStub.awaitRequest();
		NewsApiStub.pullUp(listview);
		NewsApiStub.awaitRequest();
		assertEquals("[101, 102, 103, 104, 105]", ids().toString());
	}

	@Test
	public void tapPlaysTheRow() {
		ListView list = listview.getRefreshableView();
		int position = list.getHeaderViewsCount() + 1;
		list.performItemClick(null, position, list.getAdapter().getItemId(position));
		Intent started = shadowOf(act).getNextStartedActivity();
		assertEquals(PlayActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("http://news.example/video/102.mp4", started.getStringExtra("url"));
	}

	@Test
	public void errorsReachTheFragment() throws Exception {
		final List<Integer> errors = new ArrayList<Integer>();
		InterfaceCallBack recorder = new InterfaceCallBack() {

			@Override
			public void OnSuccess(int requestCode, Object content) {
			}

			@Override
			public void OnFailed(Throwable t, int errorNo, String strMsg) {
				errors.add(errorNo);
				fragment.OnFailed(t, errorNo, strMsg);
			}
		};

		// no answer: nothing listens on the proxy's port
		ServerSocket socket = new ServerSocket(0);
		socket.close();
		System.setProperty("http.proxyPort", "" + socket.getLocalPort());
		NewsApiStub.pullUp(listview);
		NewsApiStub.awaitRequest();
		assertEquals(act.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
		NewsApiStub.start();

		AjaxParams wrongSign = new AjaxParams();
		wrongSign.put("type", "1");
		wrongSign.put("sign", "0");
		new MainService().request(0, act, "http://news.example/api/api_video_app.php", wrongSign, recorder);
		NewsApiStub.awaitRequest();
		assertEquals("签名错误", ShadowToast.getTextOfLatestToast());

		// a picture is no JSON
		new MainService().request(0, act, "http://news.example/pic/101.png", new AjaxParams(), recorder);
		NewsApiStub.awaitRequest();
		assertEquals("数据错误", ShadowToast.getTextOfLatestToast());

		new MainService().request(0, act, "http://news.example/nothing", new AjaxParams(), recorder);
		NewsApiStub.awaitRequest();
		assertEquals("[0, 1, 404]", errors.toString());
	}
}
