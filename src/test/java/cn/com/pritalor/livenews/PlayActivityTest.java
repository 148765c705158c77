package cn.com.pritalor.livenews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import cn.com.pritalor.livenews.view.MyVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(AppRunner.class)
public class PlayActivityTest {

	@Test
	public void playsTheUrlAndTheIconFollowsPauseAndResume() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class);
		intent.putExtra("url", "http://news.example/video/101.mp4");
		PlayActivity act = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
		MyVideoView video = (MyVideoView) act.findViewById(R.id.play_video);
		View icon = act.findViewById(R.id.play_icon);
		assertEquals("http://news.example/video/101.mp4", shadowOf(video).getVideoPath());
		assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
		assertEquals(View.GONE, icon.getVisibility());

		video.pause();
		assertEquals(View.VISIBLE, icon.getVisibility());
		video.resume();
		assertEquals(View.GONE, icon.getVisibility());
	}
}
