/*
 * Checks AppActivity start-up under Robolectric: a splash laid over the game view, both managers
 * holding the activity, the splash emptied at 2000 ms, and an analytics session logged under
 * UMGameAgent that ends on pause.
 */
package com.game.first.caimeishi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.game.LibAndroidBase.ADDataManager;
import com.game.LibAndroidBase.OSDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	@Test
	public void startShowsTheSplashOverTheGameForTwoSecondsAndFollowsTheSession() {
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
		AppActivity activity = controller.get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Child 1 is the splash, added after the game view so that it draws on top.
		assertEquals(2, content.getChildCount());
		ViewGroup splash = (ViewGroup) content.getChildAt(1);
		assertTrue(((ImageView) splash.getChildAt(0)).getDrawable() != null);
		assertSame(activity, ADDataManager.getInstance().m_main_activity);
		assertSame(activity, OSDataManager.getInstance().m_main_activity);

		// At 1900 ms the splash still holds its image, and the next 100 ms empty it, which pins
		// the removal to between 1900 and 2000 ms.
		ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
		assertEquals(1, splash.getChildCount());
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertEquals(0, splash.getChildCount());

		controller.pause();
		assertEquals("session start", ShadowLog.getLogsForTag("UMGameAgent").get(1).msg);
		assertTrue(ShadowLog.getLogsForTag("UMGameAgent").get(2).msg.startsWith("session end"));
	}
}
