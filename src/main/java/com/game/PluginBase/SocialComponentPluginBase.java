/*
 * Holds the activity and delegate set by init, which must run first because didShareComplete posts
 * through m_activity. The delegate is read only when the posted Runnable runs, so a null delegate
 * at that moment drops the result. The share methods do nothing here.
 */
package com.game.PluginBase;

import android.app.Activity;
import android.util.Log;

/**
 * Base for share plugins. The owner sets m_share_type before each share; subclasses override the
 * share methods and report the result through didShareComplete.
 */
public class SocialComponentPluginBase {
	protected Activity m_activity = null;
	protected SocialComponentInterface m_delegate = null;
	public int m_share_type = 1;//分享类型：1或2
	protected String TAGNAME = "SocialComponentPluginBase";

	public void init(Activity activity, SocialComponentInterface delegate) {
		Log.d(TAGNAME, "init!!!");
		m_activity = activity;
		m_delegate = delegate;
	}

	public void shareImageContent(String image, String text) {

	}

	public void shareWebContent(String image, String text, String url) {

	}

	public void didShareComplete(final int shareFlag) {
		m_activity.runOnUiThread(new Runnable() {
			public void run() {
				if (m_delegate!=null)
					m_delegate.shareComplete(shareFlag);
			}
		});
	}
}
