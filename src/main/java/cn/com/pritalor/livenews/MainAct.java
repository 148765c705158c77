/*
 * Activity with one pull-to-refresh list and three text selectors that switch among feed types 1,
 * 2 and 3. Each type keeps its own item list, and all three are shown through adapter1. SelectType
 * changes the current type, highlights its selector, and fetches a first page if that list is
 * empty. A pull from the end fetches the page after the current list's last item. requestNew uses
 * the type as the request code, so OnSuccess files each reply under the type that asked for it.
 */
package cn.com.pritalor.livenews;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pritalor.livenews.adapter.MainAdapter;
import cn.com.pritalor.livenews.adapter.NewsEntity;
import cn.com.pritalor.livenews.service.MainService;
import cn.com.pritalor.livenews.utils.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sun.bfinal.InterfaceCallBack;
import com.sun.bfinal.http.AjaxParams;

import java.util.ArrayList;
import java.util.List;

public class MainAct extends BaseAct implements InterfaceCallBack, AdapterView.OnItemClickListener {

	private PullToRefreshListView listview;
	/**
	 * Current feed type, 1 to 3. It picks the request type, the cursor list, and the list used on
	 * item taps.
	 */
	private int type = 1;

	List<NewsEntity> list1 = null;
	List<NewsEntity> list2 = null;
	List<NewsEntity> list3 = null;
	private MainAdapter adapter1 = null;
	private MainAdapter adapter2;
	private MainAdapter adapter3;
	private TextView tv1;
	private TextView tv2;
	private TextView tv3;
	private int[] positions = new int[3];

	@Override
	public void initTitle() {

		// The lists are created here. SelectType, called at the end of initView, reads them, so
		// they must exist before initView runs.
		list1 = new ArrayList<NewsEntity>();
		list2 = new ArrayList<NewsEntity>();
		list3 = new ArrayList<NewsEntity>();
	}

	@Override
	public void initView() {
		setContentView(R.layout.act_main);

		tv1 = (TextView) findViewById(R.id.act_main_new);
		tv2 = (TextView) findViewById(R.id.act_main_week);
		tv3 = (TextView) findViewById(R.id.act_main_month);
		listview = (PullToRefreshListView) findViewById(R.id.act_main_listview);
		// Only a pull from the end loads more; onPullDownToRefresh is empty.
		listview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

		adapter1 = new MainAdapter(this);
		adapter2 = new MainAdapter(this);
		adapter3 = new MainAdapter(this);

		// adapter1 is the only adapter set on the list; switching feeds swaps its data through
		// setData.
		listview.setAdapter(adapter1);
		listview.setOnItemClickListener(this);
		listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Toast.makeText(MainAct.this, "up---", Toast.LENGTH_SHORT).show();
				// The toast is shown on every pull, then the next page of the current type is
				// requested.
				requestNew(getLastid());
			}
		});

		SelectType(R.id.act_main_new);
	}

	public void onClick(View view) {
		SelectType(view.getId());
	}

	private void requestNew(String lastid) {
		AjaxParams ap = new AjaxParams();
		// The type goes as a decimal string, e.g. 2 becomes "2"; the signature below wraps the
		// same string around the salt.
		ap.put("type", type + "");
		if (!lastid.equals("")) {
			ap.put("last_id", lastid);
		}
		// request signature: MD5 of the type wrapped around the salt
		ap.put("sign", Utils.string2MD5(type + "*_*SIGN_SALT_PLACEHOLDER-_-" + type));
		// type is both the request code and the type field, so a reply still reaches its own list
		// if the user switches feed first.
		new MainService().request(type, this, "http://news.example/api/api_video_app.php", ap, this);
	}

	/**
	 * Returns the id of the last item in the current type's list, or "" when that list is empty,
	 * so requestNew sends no last_id.
	 */
	private String getLastid() {
		String lastId = "";
		switch (type) {

		case 1:
			lastId = (list1.size() > 0) ? list1.get(list1.size() - 1).getId() : "";
			break;
		case 2:
			lastId = (list2.size() > 0) ? list2.get(list2.size() - 1).getId() : "";
			break;

		// default covers type 3 and any other value.
		default:
			lastId = (list3.size() > 0) ? list3.get(list3.size() - 1).getId() : "";
			break;
		}
		return lastId;
	}

	/**
	 * Results are routed by requestCode, not by the current type; the list shows them only while
	 * their feed is the current one. Results that are not a List are dropped.
	 */
	@Override
	public void OnSuccess(int requestCode, Object o) {
		listview.onRefreshComplete();
		if (o instanceof List) {
			// Codes outside 1 to 3 are ignored.
			switch (requestCode) {
			case 1:
				list1.addAll((List<NewsEntity>) o);
				if (type == 1) {
					adapter1.setData(list1);
				}
				break;
			case 2:
				list2.addAll((List<NewsEntity>) o);
				if (type == 2) {
					adapter1.setData(list2);
				}
				break;
			case 3:
				list3.addAll((List<NewsEntity>) o);
				if (type == 3) {
					adapter1.setData(list3);
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void OnFailed(Throwable t, int errorNo, String strMsg) {
		listview.onRefreshComplete();
		Toast.makeText(this, strMsg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent i = new Intent(this, PlayActivity.class);
		// The list matching the current type is the one adapter1 shows, and the row id cast to int
		// indexes it.
		switch (type) {
		case 1:
			i.putExtra("url", list1.get((int) id).getVideo_url());
			break;
		case 2:
			i.putExtra("url", list2.get((int) id).getVideo_url());
			break;
		case 3:
			i.putExtra("url", list3.get((int) id).getVideo_url());
			break;
		default:
			break;
		}
		startActivity(i);
	}

	private void SelectType(int id) {
		// Always empty, so a fetch started here asks for a first page without last_id.
		String lastId = "";
		switch (id) {
		// Each case colors its selector red and the other two grey, sets type, and points adapter1
		// at that type's list.
		case R.id.act_main_new:
			tv1.setTextColor(Color.RED);
			tv2.setTextColor(getResources().getColor(R.color.text_grey));
			tv3.setTextColor(getResources().getColor(R.color.text_grey));
			type = 1;
			adapter1.setData(list1);
			// A feed is fetched only the first time it is empty. Switching back to a loaded feed
			// shows its stored items without a request.
			if (list1.size() == 0) {
				requestNew(lastId);
			}
			break;
		case R.id.act_main_week:
			tv1.setTextColor(getResources().getColor(R.color.text_grey));
			tv3.setTextColor(getResources().getColor(R.color.text_grey));
			tv2.setTextColor(Color.RED);
			type = 2;
			adapter1.setData(list2);
			if (list2.size() == 0) {
				requestNew(lastId);
			}
			break;
		case R.id.act_main_month:
			tv1.setTextColor(getResources().getColor(R.color.text_grey));
			tv2.setTextColor(getResources().getColor(R.color.text_grey));
			tv3.setTextColor(Color.RED);
			type = 3;
			adapter1.setData(list3);
			if (list3.size() == 0) {
				requestNew(lastId);
			}
			break;

		default:
			break;
		}

	}

}
