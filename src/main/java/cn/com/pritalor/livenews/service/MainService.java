/*
 * Fetches a news list by HTTP GET and turns the JSON reply into NewsEntity objects for a caller's
 * InterfaceCallBack. request shows a progress dialog and then delegates to requestHide, which
 * sends the request with no dialog of its own. A successful reply goes to parse, which passes the
 * parsed list to OnSuccess or passes succ and info to OnFailed. The one dialog field is shared, so
 * a new request replaces the dialog that hideDialog later dismisses.
 */
package cn.com.pritalor.livenews.service;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import cn.com.pritalor.livenews.R;
import cn.com.pritalor.livenews.adapter.NewsEntity;

import com.sun.bfinal.FinalHttp;
import com.sun.bfinal.InterfaceCallBack;
import com.sun.bfinal.http.AjaxCallBack;
import com.sun.bfinal.http.AjaxParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainService {

	FinalHttp finalHttp = null;
	ProgressDialog dialog = null;

	public MainService() {
		super();
		finalHttp = new FinalHttp();
	}

	public void request(final int requestCode, final Context ctx, String url,
			AjaxParams params, final InterfaceCallBack callBack) {
		Log.d("tag", "request__url"+url+"?"+params);
		showDialog(ctx);
		requestHide(requestCode, ctx, url, params, callBack);
	}

	public void parse(final int requestCode, Object o,
			final InterfaceCallBack callBack) throws JSONException {
		JSONObject object = new JSONObject(o.toString());
		// Only a succ of exactly 1 counts as success; any other value, such as 0, becomes the
		// failure code.
		if (object.getInt("succ") == 1) {
			callBack.OnSuccess(requestCode, parseDetail(object
					.getJSONArray("data")));
		} else {
			callBack.OnFailed(null, object.getInt("succ"),
					object.getString("info"));
		}
	}

	/**
	 * Each element must contain all six keys, or getString throws and requestHide reports a data
	 * error with code 1.
	 */
	private List<NewsEntity> parseDetail(JSONArray array) throws JSONException {
		List<NewsEntity> list = new ArrayList<NewsEntity>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject o = array.getJSONObject(i);
			NewsEntity entity = new NewsEntity();
			entity.setId(o.getString("AID"));
			entity.setTitle(o.getString("video_title"));
			entity.setVideo_url(o.getString("video_url"));
			entity.setVideo_ratio(o.getString("video_ratio"));
			entity.setVideo_pic(o.getString("video_pic"));
			entity.setContent_title(o.getString("content_title"));
			list.add(entity);
		}
		return list;
	}

	private void showDialog(Context context) {
		dialog = new ProgressDialog(context);
		dialog.show();
	}

	private void hideDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	private void showFailed(Context ctx, int code, String msg) {
		if (code == 0) {
			Toast.makeText(ctx, ctx.getString(R.string.no_internet),
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
		}
	}

	public void requestHide(final int requestCode, final Context context,
			String url, AjaxParams params, final InterfaceCallBack callBack) {
		finalHttp.get(url, params, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object t) {
				Log.d("tag", "onSuccess-->"+t);
				try {
					parse(requestCode, t, callBack);
				} catch (JSONException e) {
					callBack.OnFailed(e, 1, "数据错误");
					e.printStackTrace();
				}
				// Runs after the callback, whether parsing worked or threw.
				hideDialog();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				// An errorNo of 0 is reported as -100.
				final int code = (errorNo == 0 ? -100 : errorNo);
				callBack.OnFailed(t, code, strMsg);
				hideDialog();
			}
		});
	}
}
