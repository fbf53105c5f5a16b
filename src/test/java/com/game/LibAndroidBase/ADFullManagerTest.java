/*
 * Robolectric tests of full-screen ads through ADDataManager and the 360 plugin. They check
 * results through the on-screen views and the ADFullManager log after idling the main looper. The
 * tests cover closing by the user's Close button, ending with closeADFull, failing on an empty ad
 * id, choosing between two types, and late SDK events.
 */
package com.game.LibAndroidBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.game.Plugin360.ADFullPlugin360;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ADFullManagerTest extends AppStarted {

	@Test
	public void fullScreenAdShowsIsClosedByTheUserShowsAgainAndEnds() {
		ADDataManager.initFullAD(1003, "full360", "app", "ad-1");
		ADDataManager.showADFull();
		idle(0);
		assertNotNull(shown("FULL-SCREEN AD"));
		shown("Close").performClick();
		idle(0);
		assertNull(shown("FULL-SCREEN AD"));
		assertTrue(logs("ADFullManager").contains("full360 full close!!!"));

		ADDataManager.showADFull();
		idle(0);
		assertNotNull(shown("FULL-SCREEN AD"));
		ADDataManager.closeADFull();
		ADDataManager.showADFull();
		idle(0);
		assertNull(shown("FULL-SCREEN AD"));
	}

	@Test
	public void anEmptyAdIdFailsEachShowWithoutAnAd() {
		ADDataManager.initFullAD(1003, "full360", "app", "");
		ADDataManager.showADFull();
		idle(0);
		ADDataManager.showADFull();
		idle(0);
		assertNull(shown("FULL-SCREEN AD"));
		// Each show with an empty id fails anew, so two shows log the fail message exactly twice.
		assertEquals(2, Collections.frequency(logs("ADFullManager"), "full360 receive fail error=原因未知！!!!"));
	}

	@Test
	public void showPrefersAReadyAdOfAnotherTypeAndReloadsOneNotReady() {
		ADDataManager.initFullAD(1003, "a", "app", "ad-1");
		ADDataManager.getInstance().m_full_manager.initFullWithClassName(
				"com.game.Plugin360.ADFullPlugin360", 1001, "b", "app", "ad-2");
		ADDataManager.showADFull();
		ADDataManager.showADFull();
		idle(0);
		List<String> logs = logs("ADFullManager");
		// Only show and reload lines are kept. With a and b loaded, the first show picks one of
		// them, say X. The second show reloads X, which is no longer ready, and shows the other
		// one, Y. The log therefore reads show X, load again X, show Y.
		logs.removeIf(msg -> !msg.startsWith("show AD is:") && !msg.startsWith("load AD again is:"));
		String first = logs.get(0).substring("show AD is:".length());
		assertEquals("load AD again is:" + first, logs.get(1));
		assertTrue(logs.get(2).startsWith("show AD is:"));
		assertNotEquals(logs.get(0), logs.get(2));
	}

	@Test
	public void lateSdkEventsAfterACloseReportTheCloseAndAfterClearDelegateAreDropped() {
		ADFullPlugin360 full = new ADFullPlugin360();
		full.setDelegateAndKey(ADDataManager.getInstance().m_full_manager, "app", "ad-1", "late", 1003);
		full.showAD();
		full.closeAD();
		// closeAD has already run, yet the SDK's close still reaches the manager because the
		// delegate is still set. The click after clearDelegate is dropped.
		full.onAdviewClosed();
		full.clearDelegate();
		full.onAdviewClicked();
		idle(0);
		assertTrue(logs("ADFullManager").contains("late full close!!!"));
		assertFalse(logs("ADFullManager").contains("late full click!!!"));
	}
}
