/*
 * Holds a video plugin's delegate, keys and name, and turns plugin events into delegate calls.
 * Each did* method returns at once when no delegate is set. Otherwise it posts a Runnable to the
 * delegate activity's UI thread, and that Runnable checks the delegate again before calling the
 * matching ADVideo* method with this plugin. Events that arrive after clearDelegate are therefore
 * dropped, even ones already posted. The load, ready, play and close methods do nothing by
 * default, and loadAD and isADReady return false.
 */
package com.game.PluginBase;

import android.util.Log;

/**
 * Base for video plugins. Subclasses override loadAD, isADReady, playAD and closeAD, and report
 * events through the did* methods, play start and end included.
 */
public class ADVideoPluginBase {
    protected ADVideoInterface m_ad_delegate = null;
    protected String m_key1 = "";
    protected String m_key2 = "";//其他参数，比如第三方广告的广告位ID
	protected String m_ad_name = "";//广告名：用于广告回调时标识
	protected int m_ad_type = 1000;//广告类型：用于广告回调时标识
	protected String TAGNAME = "ADVideoPluginBase";

	/**
	 * This must run before loadAD in subclasses such as the Baidu plugin, which pass the
	 * delegate's activity and m_key2 to the SDK. Calling it again replaces all five values.
	 */
	public void setDelegateAndKey(ADVideoInterface ad_delegate, String key1, String key2, String ad_name, int ad_type) {
		Log.d(TAGNAME, "setDelegateAndKey:key1="+key1+",key2="+key2+",name="+ad_name+",type="+ad_type);
		m_ad_delegate = ad_delegate;
		m_key1 = key1;
		m_key2 = key2;
		m_ad_name = ad_name;
		m_ad_type = ad_type;
	}
	
	public void clearDelegate() {
		m_ad_delegate = null;
	}
	
	public String getADName() {
		return m_ad_name;
	}
	
	public void didLoadAD() {
		if (m_ad_delegate==null) return;
		// Because of this post, the ADVideoInterface methods are always called on the UI thread,
		// whatever thread the SDK reported from.
		m_ad_delegate.getADActivity().runOnUiThread(new Runnable() {
			public void run() {
				// The delegate is checked again here because clearDelegate may run between the
				// post and this Runnable.
				if (m_ad_delegate!=null)
					m_ad_delegate.ADVideoDidLoad(ADVideoPluginBase.this);
			}
		});
	}
	
	public void didReceiveADSuccess() {
		if (m_ad_delegate==null) return;
		m_ad_delegate.getADActivity().runOnUiThread(new Runnable() {
			public void run() {
				if (m_ad_delegate!=null)
					m_ad_delegate.ADVideoReceiveSuccess(ADVideoPluginBase.this);
			}
		});
	}

	public void didReceiveADFail(final String error) {
		if (m_ad_delegate==null) return;
		m_ad_delegate.getADActivity().runOnUiThread(new Runnable() {
			public void run() {
				if (m_ad_delegate!=null)
					m_ad_delegate.ADVideoReceiveFail(ADVideoPluginBase.this, error);
			}
		});
	}
	
	public void didShowADSuccess() {
		if (m_ad_delegate==null) return;
		m_ad_delegate.getADActivity().runOnUiThread(new Runnable() {
			public void run() {
				if (m_ad_delegate!=null)
					m_ad_delegate.ADVideoShowSuccess(ADVideoPluginBase.this);
			}
		});
	}
	
	public void didADClose() {
		if (m_ad_delegate==null) return;
		m_ad_delegate.getADActivity().runOnUiThread(new Runnable() {
			public void run() {
				if (m_ad_delegate!=null)
					m_ad_delegate.ADVideoClose(ADVideoPluginBase.this);
			}
		});
	}

	public void didADClick() {
		if (m_ad_delegate==null) return;
		m_ad_delegate.getADActivity().runOnUiThread(new Runnable() {
			public void run() {
				if (m_ad_delegate!=null)
					m_ad_delegate.ADVideoClick(ADVideoPluginBase.this);
			}
		});
	}
	
	public void didADPlayStart() {
		if (m_ad_delegate==null) return;
		m_ad_delegate.getADActivity().runOnUiThread(new Runnable() {
			public void run() {
				if (m_ad_delegate!=null)
					m_ad_delegate.ADVideoPlayStart(ADVideoPluginBase.this);
			}
		});
	}
	
	public void didADPlayEnd() {
		if (m_ad_delegate==null) return;
		m_ad_delegate.getADActivity().runOnUiThread(new Runnable() {
			public void run() {
				if (m_ad_delegate!=null)
					m_ad_delegate.ADVideoPlayEnd(ADVideoPluginBase.this);
			}
		});
	}
	
	/**
	 * By default there is no SDK, so nothing is loaded; the Baidu subclass returns true once its
	 * request is sent.
	 */
	public Boolean loadAD() {
		return false;
	}
	
	public Boolean isADReady() {
		return false;
	}
	
	public void playAD() {

	}
	
	public void closeAD() {
		
	}
}
