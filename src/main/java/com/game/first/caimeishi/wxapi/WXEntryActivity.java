/*
 * Receives WeChat's answer to a share and hands the intent to OSDataManager's m_WeChat, but only
 * when that is a WeChatSocialPlugin. The activity always finishes in onCreate, so it closes right
 * after it is created.
 */
package com.game.first.caimeishi.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.game.LibAndroidBase.OSDataManager;
import com.game.PluginWeChat.WeChatSocialPlugin;

/**
 * WeChat answers a share by starting this activity, which its SDK requires under this name. The
 * answer is handed to the share plugin, and the activity closes.
 */
public class WXEntryActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (OSDataManager.getInstance().m_WeChat instanceof WeChatSocialPlugin) {
			((WeChatSocialPlugin) OSDataManager.getInstance().m_WeChat).handleIntent(getIntent());
		}
		finish();
	}
}
