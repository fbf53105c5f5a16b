/*
 * Robolectric tests of the banner flow, run through ADDataManager with the 360 banner plugin on
 * the fresh app that AppStarted builds. Each step posts work to the main looper, so the tests idle
 * it before checking views or the ADBannerManager log. The tests cover visibility and placement,
 * rotation between two loaded banners, reloading after a failed load, and dropping events once the
 * delegate is cleared.
 */
package com.game.LibAndroidBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.Plugin360.ADBannerPlugin360;
import com.game.PluginBase.ADBannerPluginBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ADBannerManagerTest extends AppStarted {

	/**
	 * A set rule holds RelativeLayout.TRUE and an unset one holds 0, so this is true only when
	 * ALIGN_PARENT_BOTTOM was added.
	 */
	private static boolean atBottom(View view) {
		return ((RelativeLayout.LayoutParams) view.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]
				== RelativeLayout.TRUE;
	}

	@Test
	public void bannerStaysHiddenUntilShownAtTheBottomThenHidesAndCloses() {
		ADDataManager.initBannerAD(1003, "banner360", "app", "ad-1");
		idle(0);
		// The ad view sits in a container inside an overlay, and visibility is switched on the
		// overlay, so the test climbs two parents.
		View ad = shown("AD");
		View container = (View) ad.getParent();
		View overlay = (View) container.getParent();
		assertEquals(View.INVISIBLE, overlay.getVisibility());

		ADDataManager.showADBanner();
		idle(0);
		assertEquals(View.VISIBLE, overlay.getVisibility());
		assertTrue(atBottom(container));
		ad.performClick();
		idle(0);
		assertTrue(logs("ADBannerManager").contains("banner360 banner click!!!"));

		ADDataManager.hideADBanner();
		idle(0);
		assertEquals(View.INVISIBLE, overlay.getVisibility());

		// After closeADBanner no banner is left, so the later show finds no AD view.
		ADDataManager.closeADBanner();
		ADDataManager.showADBanner();
		idle(0);
		assertNull(shown("AD"));
	}

	@Test
	public void showRotatesBetweenReadyTypes() {
		ADDataManager.initBannerAD(1003, "first", "app", "ad-1");
		ADDataManager.getInstance().m_banner_manager.initBannerWithClassName(
				"com.game.Plugin360.ADBannerPlugin360", 1001, "second", "app", "ad-2");
		idle(0);
		// Three shows over two ready banners should give A, B, A: the second differs from the
		// first, and the third repeats the first.
		for (int i = 0; i < 3; i++) ADDataManager.showADBanner();
		idle(0);
		List<String> shows = logs("ADBannerManager");
		shows.removeIf(msg -> !msg.startsWith("show AD is:"));
		assertEquals(3, shows.size());
		assertNotEquals(shows.get(0), shows.get(1));
		assertEquals(shows.get(0), shows.get(2));
	}

	@Test
	public void aFailedBannerIsLoggedAndReloadedOnTheNextShow() {
		// An empty ad id makes the 360 plugin fail its load, which the manager logs. The next show
		// then reloads that banner instead of showing it.
		ADDataManager.initBannerAD(1003, "banner360", "app", "");
		idle(0);
		assertTrue(logs("ADBannerManager").contains("banner360 receive fail error=原因未知！!!!"));
		ADDataManager.showADBanner();
		idle(0);
		assertTrue(logs("ADBannerManager").contains("load AD again is:banner360"));
		assertNull(shown("AD"));
	}

	@Test
	public void addViewPutsAViewAtTheBottomAndTheCloseButtonHidesTheBanner() {
		ADBannerPluginBase banner = new ADBannerPlugin360();
		banner.setDelegateAndKey(ADDataManager.getInstance().m_banner_manager, "app", "ad-1", "own", 1003);
		TextView view = new TextView(m_activity);
		banner.addView(view);
		banner.addCloseButton();
		ViewGroup overlay = (ViewGroup) view.getParent();
		assertTrue(atBottom(view));
		overlay.getChildAt(1).performClick();
		idle(0);
		assertEquals(View.INVISIBLE, overlay.getVisibility());
	}

	@Test
	public void sdkEventsAfterClearDelegateAreDropped() {
		ADBannerPlugin360 banner = new ADBannerPlugin360();
		banner.setDelegateAndKey(ADDataManager.getInstance().m_banner_manager, "app", "ad-1", "late", 1003);
		banner.loadAD();
		banner.closeAD();
		banner.clearDelegate();
		banner.onAdviewClosed();
		idle(0);
		assertFalse(logs("ADBannerManager").contains("late banner close!!!"));
	}
}
