/*
 * Binds a list of news items to list rows, each showing a title, an optional second title line and
 * a picture fetched by a bitmap loader. setData swaps in a new list and asks the list view to
 * redraw; getCount, getItem and getView then all read that list by position. Rows are reused
 * through a holder stored as the view's tag. The picture height is computed once, in the
 * constructor, from MConstant's screen width.
 */
package cn.com.pritalor.livenews.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pritalor.livenews.R;
import cn.com.pritalor.livenews.utils.MConstant;

import com.sun.bfinal.FinalBitmap;
import com.sun.bfinal.FinalBitmapTools;

import java.util.ArrayList;
import java.util.List;

public class MainAdapter extends BaseAdapter {

	private List<NewsEntity> list = new ArrayList<NewsEntity>();

	private Context context;
	int height = 350;
	private FinalBitmap fb;

	@SuppressWarnings("deprecation")
	public MainAdapter(Context context) {
		super();
		this.context = context;	
		fb = FinalBitmapTools.getInstance(context);
		fb.configLoadingImage(R.drawable.bg_loading);
		fb.configLoadfailImage(R.drawable.icon_play);
		
		// With the default width of 720 this is 680*5/9 = 377 pixels after integer division. The
		// width is read only here, so changing it later does not affect an adapter that already
		// exists.
		height=(MConstant.SCRREN_WIDTH-40)*5/9;
	}

	/**
	 * Stores the caller's list reference, so the list must be non-null before getCount is called.
	 */
	public void setData(List<NewsEntity> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_main, null);
			holder.tvTitle = (TextView) convertView
					.findViewById(R.id.item_main_title);
			holder.tvContentTitle = (TextView) convertView
					.findViewById(R.id.item_main_content_title);
			holder.imgView = (ImageView) convertView
					.findViewById(R.id.item_main_icon);
			holder.imgPlay = (ImageView) convertView
					.findViewById(R.id.item_main_play);
			// The fixed height is set only when a row is first inflated; reused rows already carry
			// it.
			ViewGroup.LayoutParams params=holder.imgView.getLayoutParams();
			params.height=height;
			holder.imgView.setLayoutParams(params);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// An empty title moves the content title into the main line and hides the second line.
		if(list.get(position).getTitle().equals("")){
			holder.tvTitle.setText(list.get(position).getContent_title());
			holder.tvContentTitle.setVisibility(View.GONE);
			Log.d("tag", "adapter-->null--gone"+position);
		}else{
			holder.tvTitle.setText(list.get(position).getTitle());
			holder.tvContentTitle.setText(list.get(position).getContent_title());
			// recycled views may have hidden this line for an earlier item
			holder.tvContentTitle.setVisibility(View.VISIBLE);
		}
	
		// The loader was given a loading image and a failure image in the constructor.
		fb.display(holder.imgView, list.get(position).getVideo_pic());
		return convertView;
	}

	final static class ViewHolder {
		TextView tvTitle;
		TextView tvContentTitle;
		ImageView imgView, imgPlay;
	}

}
