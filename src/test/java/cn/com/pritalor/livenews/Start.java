package cn.com.pritalor.livenews;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start, not a test: runs the app in its host as a phone would and prints the screen it
 * reached. The README's start command runs it beside the news API stand-in.
 */
@RunWith(AppRunner.class)
public class Start {

	@SuppressWarnings("unchecked")
	@Test
	public void run() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("cn.com.pritalor.livenews");
		Activity welcome = Robolectric.buildActivity(
				(Class<Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup().get();
		ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
		MainTabAct main = Robolectric.buildActivity(MainTabAct.class, shadowOf(welcome).getNextStartedActivity())
				.setup().get();
		NewsApiStub.awaitRequest();

		TabWidget tabs = main.mTabHost.getTabWidget();
		for (int i = 0; i < tabs.getTabCount(); i++) {
			System.out.println("[" + ((TextView) tabs.getChildAt(i).findViewById(R.id.tab_item_tv)).getText() + "]");
		}
		FragmentNew fragment = (FragmentNew) main.getSupportFragmentManager().findFragmentByTag("tab1");
		for (int i = 0; i < fragment.adapter.getCount(); i++) {
			View row = fragment.adapter.getView(i, null, null);
			TextView second = (TextView) row.findViewById(R.id.item_main_content_title);
			System.out.println(((TextView) row.findViewById(R.id.item_main_title)).getText()
					+ (second.getVisibility() == View.VISIBLE ? " | " + second.getText() : ""));
		}
	}
}
