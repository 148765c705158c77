/*
 * Shows the type "1" feed in a pull-to-refresh list; tapping a row starts PlayActivity with that
 * item's video URL. The first page is requested from onCreate, before the view exists. Later pages
 * are requested on each pull from the bottom, using lastId as the cursor. OnSuccess appends each
 * page to the one list the adapter shows and sets lastId to the last new item's id. All requests
 * use code 0.
 */
package cn.com.pritalor.livenews;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.com.pritalor.livenews.adapter.MainAdapter;
import cn.com.pritalor.livenews.adapter.NewsEntity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sun.bfinal.InterfaceCallBack;

import java.util.ArrayList;
import java.util.List;

public class FragmentNew extends BaseFragment implements InterfaceCallBack, AdapterView.OnItemClickListener{

	private PullToRefreshListView listview;
	List<NewsEntity> list = null;
	MainAdapter adapter = null;
	/**
	 * Empty until a non-empty page arrives; while empty, request leaves last_id out and asks for
	 * the first page.
	 */
	private String lastId = "";


	@Override
	public void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
		Log("onCreate2");
		// The adapter and list live with the fragment instance, so each new view from onCreateView
		// gets the same adapter and keeps the items already loaded.
		adapter = new MainAdapter(getActivity());	
		list = new ArrayList<NewsEntity>();
		adapter.setData(list);
		request(0, "1", getLastId(),this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {	
		Log("onCreateView");
		View view = inflater.inflate(R.layout.fragment_news, null);
		initView(view);
		return view;
	}

	private void initView(View view) {

		listview = (PullToRefreshListView) view.findViewById(R.id.frag_lv);
		// Loading starts only from a pull at the end; onPullDownToRefresh is empty.
		listview.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(this);
		listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Sends the current cursor. If the previous page was empty, lastId is unchanged
				// and the same page is asked for again.
				request(0, "1", getLastId(),FragmentNew.this);
			}
		});
	}

	private String getLastId() {
		return lastId;
	}

	/**
	 * Expects onCreateView to have set listview before a response arrives. An empty page keeps
	 * lastId; otherwise the cursor becomes the last item's id and the items are appended.
	 */
	@Override
	public void OnSuccess(int requestCode, Object o) {
		listview.onRefreshComplete();
		if (requestCode == 0) {
			if (((List<NewsEntity>) o).size()>0) {
			lastId = ((List<NewsEntity>) o).get(((List<NewsEntity>) o).size() - 1).getId();
			}
			list.addAll((List<NewsEntity>) o);
			adapter.setData(list);
		}
	}

	@Override
	public void OnFailed(Throwable t, int errorNo, String strMsg) {
		listview.onRefreshComplete();
		// -100 maps to the no_internet string resource; other codes show strMsg as given.
		if (errorNo == -100) {
			Toast(getString(R.string.no_internet));
		}else {
			Toast(strMsg);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent i = new Intent(getActivity(),PlayActivity.class);
		// The adapter view's row id, cast to int, is the index into list.
		i.putExtra("url", list.get((int)id).getVideo_url());
		startActivity(i);
		
	}


}
