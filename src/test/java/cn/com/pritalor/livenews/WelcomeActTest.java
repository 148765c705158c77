/*
 * Checks with Robolectric that the splash activity, once created, waits exactly 2000 ms of
 * main-looper time, then starts MainTabAct and finishes itself.
 */
package cn.com.pritalor.livenews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

@RunWith(AppRunner.class)
public class WelcomeActTest {

	@Test
	public void splashOpensMainTabAfterTwoSeconds() {
		// create() alone: showing the window would move the clock on by some frames.
		WelcomeAct act = Robolectric.buildActivity(WelcomeAct.class).create().get();
		// At 1999 ms nothing may have started, so a delay even one millisecond short of 2000 fails
		// here.
		ShadowLooper.idleMainLooper(1999, TimeUnit.MILLISECONDS);
		assertNull(shadowOf(act).getNextStartedActivity());
		assertFalse(act.isFinishing());

		// Reaching 2000 ms must run the start; a longer delay leaves getNextStartedActivity null.
		ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
		assertEquals(MainTabAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		assertTrue(act.isFinishing());
	}
}
