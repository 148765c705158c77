package cn.com.pritalor.livenews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.com.pritalor.livenews.adapter.MainAdapter;
import cn.com.pritalor.livenews.adapter.NewsEntity;

import com.sun.bfinal.bitmap.core.DiskCache;

import java.io.File;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * Covers as MainAdapter shows them through FinalBitmapTools: the loading image is 48x27, the fail
 * image 48x48 and the stand-in's covers 90x50.
 */
@RunWith(AppRunner.class)
public class CoverTest {

	Activity act;

	@Before
	public void setUp() throws Exception {
		NewsApiStub.start();
		act = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private ImageView cover(String url) {
		NewsEntity entity = new NewsEntity();
		entity.setTitle("t");
		entity.setContent_title("c");
		entity.setVideo_pic(url);
		List<NewsEntity> list = new ArrayList<NewsEntity>();
		list.add(entity);
		MainAdapter adapter = new MainAdapter(act);
		adapter.setData(list);
		return (ImageView) adapter.getView(0, null, new FrameLayout(act)).findViewById(R.id.item_main_icon);
	}

	private static Bitmap shown(ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	private static void awaitHeight(final ImageView view, final int height) throws Exception {
		NewsApiStub.idleUntil(new Callable<Boolean>() {

			@Override
			public Boolean call() {
				return shown(view).getHeight() == height;
			}
		});
	}

	@Test
	public void loadingImageThenTheFetchedCoverWhichIsKept() throws Exception {
		ImageView view = cover("http://news.example/pic/103.png");
		assertEquals(27, shown(view).getHeight());
		awaitHeight(view, 50);

		// nothing answers now: a new adapter still shows the cover, from the disk cache
		ServerSocket socket = new ServerSocket(0);
		socket.close();
		System.setProperty("http.proxyPort", "" + socket.getLocalPort());
		awaitHeight(cover("http://news.example/pic/103.png"), 50);
	}

	@Test
	public void aCoverThatCantBeHadShowsTheFailImage() throws Exception {
		awaitHeight(cover("http://news.example/pic/999.png"), 48);
	}

	@Test
	public void diskCacheDropsItsOldestFiles() throws Exception {
		File dir = new File(act.getCacheDir(), "covers");
		DiskCache cache = new DiskCache(dir.getPath(), 10);
		cache.put("http://a", new byte[4]);
		new File(dir, "http%3A%2F%2Fa").setLastModified(1000);
		cache.put("http://b", new byte[4]);
		cache.put("http://c", new byte[4]);
		assertNull(cache.get("http://a"));
		assertNotNull(cache.get("http://b"));
		assertNotNull(cache.get("http://c"));
	}
}
