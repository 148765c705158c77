package cn.com.pritalor.livenews;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.robolectric.shadows.ShadowDialog;

/**
 * Runs stubs/NewsApi.java in a child process and points this JVM's proxy setting at it.
 */
public class NewsApiStub {

	static String port;

	public static void start() throws Exception {
		if (port == null) {
			final Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
					"stubs/NewsApi.java", "0").redirectErrorStream(true).start();
			port = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine().split(" ")[1];
			Runtime.getRuntime().addShutdownHook(new Thread() {

				@Override
				public void run() {
					process.destroy();
				}
			});
		}
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", port);
	}

	/**
	 * Runs the main looper until done holds, for at most ten seconds.
	 */
	public static void idleUntil(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.call()) {
				return;
			}
			Thread.sleep(20);
		}
		fail("timed out");
	}

	/**
	 * Waits until MainService has hidden the progress dialog of the latest request.
	 */
	public static void awaitRequest() throws Exception {
		idleUntil(new Callable<Boolean>() {

			@Override
			public Boolean call() {
				return !ShadowDialog.getLatestDialog().isShowing();
			}
		});
	}

	/**
	 * What the widget does when a pull from the end is released.
	 */
	@SuppressWarnings("unchecked")
	public static void pullUp(PullToRefreshBase<ListView> view) throws Exception {
		Field field = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
		field.setAccessible(true);
		((PullToRefreshBase.OnRefreshListener2<ListView>) field.get(view)).onPullUpToRefresh(view);
	}
}
