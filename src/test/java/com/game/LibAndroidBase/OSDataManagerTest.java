/*
 * Robolectric tests of sharing and URL opening through OSDataManager and the WeChat plugin. A
 * share is checked by rebuilding the request from the intent the WeChat SDK started. WeChat's
 * answer is then played back through the SDK's own message channel into WXEntryActivity, and
 * ShadowOSDataManager records each result flag.
 */
package com.game.LibAndroidBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.game.first.caimeishi.wxapi.WXEntryActivity;
import com.game.host.ShadowOSDataManager;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class OSDataManagerTest extends AppStarted {
	private String m_image;

	@Before
	public void writeImage() throws Exception {
		// s_responses is static, so it is cleared here and each test sees only its own flags.
		ShadowOSDataManager.s_responses.clear();
		File image = new File(m_activity.getCacheDir(), "share.png");
		try (FileOutputStream out = new FileOutputStream(image)) {
			out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G'});
		}
		m_image = image.getPath();
		// Activities started during setup are dropped, so getNextStartedActivity returns only what
		// the test itself triggers.
		shadowOf(m_activity).clearNextStartedActivities();
	}

	/** The request the SDK sent to the WeChat app. */
	private SendMessageToWX.Req sentToWeChat() {
		idle(0);
		Intent intent = shadowOf(m_activity).getNextStartedActivity();
		assertNotNull(intent);
		// The SDK reaches WeChat by starting an activity in package com.tencent.mm, and the Req is
		// rebuilt from that intent's extras.
		assertEquals("com.tencent.mm", intent.getComponent().getPackageName());
		return new SendMessageToWX.Req(intent.getExtras());
	}

	/** Plays WeChat's answer: the SDK's own channel to the app's WXEntryActivity. */
	private void weChatAnswers(int errCode) {
		SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
		resp.errCode = errCode;
		Bundle bundle = new Bundle();
		resp.toBundle(bundle);
		bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
		MMessageActV2.Args args = new MMessageActV2.Args();
		args.targetPkgName = m_activity.getPackageName();
		args.token = "com.tencent.mm.openapi.token";
		args.bundle = bundle;
		// MMessageActV2.send only records an intent for WXEntryActivity, because Robolectric
		// records started activities without launching them. The test therefore builds that
		// activity itself with the recorded intent.
		MMessageActV2.send(m_activity, args);
		Intent answer = shadowOf(m_activity).getNextStartedActivity();
		assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
		Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
		idle(0);
	}

	@Test
	public void shareImageToAChatSendsTheImageAndReportsSuccess() {
		OSDataManager.shareImage(1, m_image, "look");
		SendMessageToWX.Req req = sentToWeChat();
		// Type 1 maps to WXSceneSession, a chat.
		assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
		assertEquals("look", req.message.title);
		assertEquals(m_image, ((WXImageObject) req.message.mediaObject).imagePath);
		weChatAnswers(BaseResp.ErrCode.ERR_OK);
		assertEquals(Arrays.asList(1), ShadowOSDataManager.s_responses);
	}

	@Test
	public void shareWebToTheTimelineSendsThePageAndReportsACancelAsZero() {
		OSDataManager.shareWeb(2, m_image, "https://example.com/game", "play");
		SendMessageToWX.Req req = sentToWeChat();
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
		assertEquals("play", req.message.title);
		assertEquals("https://example.com/game", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
		// A user cancel is reported as 0, like any code other than ERR_OK.
		weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
		assertEquals(Arrays.asList(0), ShadowOSDataManager.s_responses);
	}

	@Test
	public void anotherTypeOrARefusedRequestAnswersZeroAtOnce() {
		// Type 3 and an empty URL both give 0 and start no activity, so neither request reaches
		// WeChat.
		OSDataManager.shareWeb(3, m_image, "https://example.com/game", "play");
		OSDataManager.shareWeb(1, m_image, "", "play");
		idle(0);
		assertNull(shadowOf(m_activity).getNextStartedActivity());
		assertEquals(Arrays.asList(0, 0), ShadowOSDataManager.s_responses);
	}

	@Test
	public void openWebURLStartsAViewIntent() {
		OSDataManager.openWebURL("https://example.com/");
		idle(0);
		Intent intent = shadowOf(m_activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://example.com/", intent.getDataString());
	}
}
