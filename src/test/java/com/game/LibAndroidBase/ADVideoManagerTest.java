/*
 * Robolectric tests of reward videos through ADDataManager, the Baidu plugin and the RewardVideoAd
 * stub, with ShadowADVideoManager recording each status passed to playADVideoEnd. Every test
 * starts with one loaded video named baidu and an empty status list.
 */
package com.game.LibAndroidBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.baidu.mobads.rewardvideo.RewardVideoAd;
import com.game.PluginBaidu.ADVideoPluginBaidu;
import com.game.host.ShadowADVideoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ADVideoManagerTest extends AppStarted {

	@Before
	public void loadVideo() {
		// s_statuses is static, so it is cleared here; otherwise statuses from an earlier test
		// would remain.
		ShadowADVideoManager.s_statuses.clear();
		ADDataManager.initVideoAD(1001, "baidu", "app", "ad-1");
		idle(0);
	}

	@Test
	public void aVideoPlaysToItsEndAndTheGameGetsOne() {
		assertEquals(1, ADDataManager.isADVideoReady());
		ADDataManager.playADVideo();
		idle(0);
		assertNotNull(shown("VIDEO AD"));
		// While the video plays it is not ready, and a second play call returns 0 instead of
		// starting another video.
		assertEquals(0, ADDataManager.isADVideoReady());
		assertEquals(0, ADDataManager.getInstance().m_video_manager.playADVideo());

		// Idling the full video length lets the completion fire, which removes the view and
		// reports status 1.
		idle(RewardVideoAd.VIDEO_MILLIS);
		assertNull(shown("VIDEO AD"));
		assertEquals(Arrays.asList(1), ShadowADVideoManager.s_statuses);
	}

	@Test
	public void closingTheVideoBeforeItsEndGivesZeroAndTheNextPlayLoadsAgain() {
		ADDataManager.playADVideo();
		// After 1000 ms the Close button ends the video early. Idling the full length afterwards
		// shows that no completion follows, and the status is 0.
		idle(1000);
		shown("Close").performClick();
		idle(RewardVideoAd.VIDEO_MILLIS);
		assertNull(shown("VIDEO AD"));
		assertEquals(Arrays.asList(0), ShadowADVideoManager.s_statuses);

		assertEquals(0, ADDataManager.isADVideoReady());
		// With no ready video, playADVideo returns 1 and logs a reload; after idling, the video is
		// ready again.
		assertEquals(1, ADDataManager.getInstance().m_video_manager.playADVideo());
		idle(0);
		assertTrue(logs("ADVideoManager").contains("load video AD again is:baidu"));
		assertEquals(1, ADDataManager.isADVideoReady());
	}

	@Test
	public void closeADVideoEndsAllAndAnEmptyAdIdNeverGetsReady() {
		ADDataManager.playADVideo();
		idle(0);
		ADDataManager.closeADVideo();
		idle(RewardVideoAd.VIDEO_MILLIS);
		assertNull(shown("VIDEO AD"));
		// closeADVideo during play gives no status at all, neither 0 nor 1.
		assertEquals(Collections.emptyList(), ShadowADVideoManager.s_statuses);
		assertEquals(0, ADDataManager.isADVideoReady());
		ADDataManager.initVideoAD(1001, "again", "app", "ad-1");
		idle(0);
		assertEquals(1, ADDataManager.isADVideoReady());
		ADDataManager.closeADVideo();

		ADDataManager.initVideoAD(1001, "empty", "app", "");
		idle(0);
		assertEquals(0, ADDataManager.isADVideoReady());
		assertTrue(logs("ADVideoManager").contains("empty receive fail error=no ad id!!!"));
	}

	@Test
	public void sdkEventsAfterClearDelegateAreDropped() {
		ADVideoPluginBaidu video = new ADVideoPluginBaidu();
		video.setDelegateAndKey(ADDataManager.getInstance().m_video_manager, "app", "ad-1", "late", 1001);
		video.loadAD();
		video.closeAD();
		video.clearDelegate();
		video.onAdClose(0.5f);
		idle(0);
		assertEquals(Collections.emptyList(), ShadowADVideoManager.s_statuses);
	}
}
