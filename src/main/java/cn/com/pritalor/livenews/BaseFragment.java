/*
 * Base class for the feed fragments. request builds one page's form fields and passes them, with
 * the caller's code and callback, to MainService. Toast and Log are short helpers tied to the host
 * activity and one log tag.
 */
package cn.com.pritalor.livenews;

import android.support.v4.app.Fragment;
import android.util.Log;
import android.widget.Toast;

import cn.com.pritalor.livenews.service.MainService;
import cn.com.pritalor.livenews.utils.Utils;

import com.sun.bfinal.InterfaceCallBack;
import com.sun.bfinal.http.AjaxParams;

public class BaseFragment extends Fragment {

	public void request(int flag, String stype, String slastId, InterfaceCallBack callBack) {
		AjaxParams ap = new AjaxParams();
		ap.put("type", stype);
		// slastId must be non-null. An empty string means the first page, so last_id is left out.
		if (!slastId.equals("")) {
			ap.put("last_id", slastId);
		}
		// request signature: MD5 of the type wrapped around the salt
		ap.put("sign", Utils.string2MD5(stype + "*_*SIGN_SALT_PLACEHOLDER-_-" + stype));
		// flag comes back unchanged as requestCode in the callback's OnSuccess.
		new MainService().request(flag, getActivity(), "http://news.example/api/api_video_app.php", ap, callBack);
	}

	public void Toast(String mToast) {
		Toast.makeText(getActivity(), mToast, Toast.LENGTH_SHORT).show();
	}

	public void Log(String mLog) {
		Log.d("tag", "on--" + mLog);
	}

}
