/*
 * Base for full-screen ad plugins. It keeps the host and identifiers from setDelegateAndKey, which
 * must run first, and tracks in m_is_ready whether the ad can be shown. Each did* method updates
 * that flag and posts the matching host callback to the UI thread, rechecking the delegate inside
 * the task so that callbacks queued before clearDelegate are dropped.
 */
package com.game.PluginBase;

import android.app.Activity;
import android.util.Log;

public class ADFullPluginBase {
    protected ADFullInterface m_ad_delegate = null;
    protected String m_key1 = "";
    protected String m_key2 = "";//其他参数，比如第三方广告的广告位ID
	protected String m_ad_name = "";//广告名：用于广告回调时标识
	protected int m_ad_type = 1000;//广告类型：用于广告回调时标识
	protected Boolean m_is_ready = false;//广告是否可以展示
	protected String TAGNAME = "ADFullPluginBase";

	public void setDelegateAndKey(ADFullInterface ad_delegate, String key1, String key2, String ad_name, int ad_type) {
		Log.d(TAGNAME, "setDelegateAndKey:key1="+key1+",key2="+key2+",name="+ad_name+",type="+ad_type);
		m_ad_delegate = ad_delegate;
		m_key1 = key1;
		m_key2 = key2;
		m_ad_name = ad_name;//为了和字段名区分
		m_ad_type = ad_type;//为了和字段名区分
	}
	
	public void clearDelegate() {
		m_ad_delegate = null;
	}
	
	public int getADType() {
		return m_ad_type;
	}
	
	public String getADName() {
		return m_ad_name;
	}
	
	/**
	 * Fetches the activity through the delegate, so it needs one set.
	 */
	public Activity getADActivity() {
		return m_ad_delegate.getADActivity();
	}
	
	/**
	 * Loading clears readiness; receive success sets it, and failure or close clear it again,
	 * while show and click events leave it unchanged.
	 */
	public void didLoadAD() {
		m_is_ready = false;
		if (m_ad_delegate==null) return;
		m_ad_delegate.getADActivity().runOnUiThread(new Runnable() {
			public void run() {
				if (m_ad_delegate!=null)
					m_ad_delegate.ADFullDidLoad(ADFullPluginBase.this);
			}
		});
	}
	
	public void didReceiveADSuccess() {
		m_is_ready = true;
		if (m_ad_delegate==null) return;
		m_ad_delegate.getADActivity().runOnUiThread(new Runnable() {
			public void run() {
				if (m_ad_delegate!=null)
					m_ad_delegate.ADFullReceiveSuccess(ADFullPluginBase.this);
			}
		});
	}

	public void didReceiveADFail(final String error) {
		m_is_ready = false;
		if (m_ad_delegate==null) return;
		m_ad_delegate.getADActivity().runOnUiThread(new Runnable() {
			public void run() {
				if (m_ad_delegate!=null)
					m_ad_delegate.ADFullReceiveFail(ADFullPluginBase.this, error);
			}
		});
	}
	
	public void didShowADSuccess() {
		if (m_ad_delegate==null) return;
		m_ad_delegate.getADActivity().runOnUiThread(new Runnable() {
			public void run() {
				if (m_ad_delegate!=null)
					m_ad_delegate.ADFullShowSuccess(ADFullPluginBase.this);
			}
		});
	}
	
	public void didShowADFail(final String error) {
		if (m_ad_delegate==null) return;
		m_ad_delegate.getADActivity().runOnUiThread(new Runnable() {
			public void run() {
				if (m_ad_delegate!=null)
				    m_ad_delegate.ADFullShowFail(ADFullPluginBase.this, error);
			}
		});
	}
	
	public void didADClose() {
		m_is_ready = false;
		if (m_ad_delegate==null) return;
		m_ad_delegate.getADActivity().runOnUiThread(new Runnable() {
			public void run() {
				if (m_ad_delegate!=null)
					m_ad_delegate.ADFullClose(ADFullPluginBase.this);
			}
		});
	}

	public void didADClick() {
		if (m_ad_delegate==null) return;
		m_ad_delegate.getADActivity().runOnUiThread(new Runnable() {
			public void run() {
				if (m_ad_delegate!=null)
					m_ad_delegate.ADFullClick(ADFullPluginBase.this);
			}
		});
	}
	
	/**
	 * Subclass hooks: the base loads nothing, and showAD and closeAD do nothing.
	 */
	public Boolean loadAD() {
		return false;
	}
	
	/**
	 * The base always reports not ready, whatever m_is_ready holds; subclasses override this to
	 * expose the flag.
	 */
	public Boolean isADReady() {
		return false;
	}
	
	public void showAD() {

	}
	
	public void closeAD() {
		
	}
}
