/*
 * Bridges native game code to Android sharing and browsing. One lazily created instance holds the
 * main activity and a social plugin loaded by class name. getInstance and initMainActivity must
 * run before the static share and open methods, which reach that instance directly and post their
 * work to the activity's UI thread. Share results come back from the plugin through shareComplete
 * into the native shareResponse, and a share that cannot start reports 0.
 */
package com.game.LibAndroidBase;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.game.PluginBase.SocialComponentInterface;
import com.game.PluginBase.SocialComponentPluginBase;

public class OSDataManager implements SocialComponentInterface {
	/**
	 * Read directly by the static entry points, so getInstance must have created it before they
	 * are called.
	 */
	public static OSDataManager m_OSDataManager = null;
	
	public String TAGNAME = "OSDataManager";
	
	public static OSDataManager getInstance() {
		if(m_OSDataManager==null) {
			m_OSDataManager = new OSDataManager();
		}
		return m_OSDataManager;
	}
	
	public Activity m_main_activity = null;
	
	public SocialComponentPluginBase m_WeChat = null;
	
	/**
	 * The activity is stored before initWeChat because the plugin's init receives it, together
	 * with this object as its result callback.
	 */
	public void initMainActivity(Activity main_activity) {
		Log.d(TAGNAME, "initMainActivity is success!!!");
		m_main_activity = main_activity;//获取主activity
		initWeChat();//初始化WeChat
	}

	/**
	 * Does nothing once a plugin is held. If the class is absent or cannot be instantiated, the
	 * exception is swallowed and m_WeChat stays null, so later shares fall through to
	 * shareResponse(0).
	 */
	public void initWeChat() {
		if(m_WeChat==null) {
			Log.d(TAGNAME, "start init wechat sdk!!!");
			Class<?> cls = null;
			try {
				//按类名加载微信插件
				cls = Class.forName("com.game.PluginWeChat.WeChatSocialPlugin");
				if(cls!=null){
					m_WeChat = (SocialComponentPluginBase) cls.newInstance();
					m_WeChat.init(m_main_activity, this);
					Log.d(TAGNAME, "end of init wechat sdk!!!");
				}
			} catch (IllegalAccessException e1) {
				return;
			} catch (InstantiationException e1) {
				return;
			} catch (ClassNotFoundException e) {
				return;
			}
		}
	}
	
	public static void shareImage(final int shareType,final String shareImage,final String shareText) {
		Log.d(OSDataManager.m_OSDataManager.TAGNAME, "start shareImage!!!");
		//将操作放在UI主线程中执行
		OSDataManager.m_OSDataManager.m_main_activity.runOnUiThread(new Runnable() {
			public void run() {
				// Only share types 1 and 2 reach the plugin; any other type, like a missing
				// plugin, is reported as 0.
				if(OSDataManager.m_OSDataManager.m_WeChat != null && (shareType == 2 || shareType == 1)){
					//设置当前分享的类型
					OSDataManager.m_OSDataManager.m_WeChat.m_share_type = shareType;
					OSDataManager.m_OSDataManager.m_WeChat.shareImageContent(shareImage, shareText);
				}else {
					//无法分享时直接回调失败
					OSDataManager.m_OSDataManager.shareResponse(0);
				}
			}
		});
	}
	
	public static void shareWeb(final int shareType,final String shareImage,final String shareURL,final String shareText) {
		Log.d(OSDataManager.m_OSDataManager.TAGNAME, "start shareWeb!!!");
		OSDataManager.m_OSDataManager.m_main_activity.runOnUiThread(new Runnable() {
			public void run() {
				// Same rule as shareImage; the plugin takes the text before the URL, the reverse
				// of this method's parameter order.
				if(OSDataManager.m_OSDataManager.m_WeChat != null && (shareType == 2 || shareType == 1)){
					OSDataManager.m_OSDataManager.m_WeChat.m_share_type = shareType;
					OSDataManager.m_OSDataManager.m_WeChat.shareWebContent(shareImage, shareText, shareURL);
				}else {
					OSDataManager.m_OSDataManager.shareResponse(0);
				}
			}
		});
	}
	
	public static void openWebURL(final String url) {
		// Without an activity the request is dropped silently; otherwise the URL is opened with an
		// ACTION_VIEW intent on the UI thread.
		if(OSDataManager.m_OSDataManager.m_main_activity != null) {
			Log.d(OSDataManager.m_OSDataManager.TAGNAME, "start openWebURL!!!");
			OSDataManager.m_OSDataManager.m_main_activity.runOnUiThread(new Runnable() {
				public void run() {
					Intent it = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
					OSDataManager.m_OSDataManager.m_main_activity.startActivity(it);
				}
			});
		}
	}

	/*
	 * 微信类的分享回调
	 * shareFlag分享的回调
	 */
	public void shareComplete(final int shareFlag) {
		Log.d(TAGNAME, "shareComplete is:" + shareFlag);
		shareResponse(shareFlag);
	}
	
	/**
	 * Implemented in native code through JNI; flag is either the plugin's result or 0 when a share
	 * could not start.
	 */
	public native void shareResponse(int flag);
}
