/*
 * Base for banner ad plugins. setDelegateAndKey stores the host and identifiers and lays a
 * full-screen RelativeLayout over the activity's content for subclasses to fill. Each did* method
 * updates the timing state and posts the matching host callback to the UI thread, while showAD and
 * hideAD only toggle the container's visibility. setDelegateAndKey must be called before the other
 * methods, since the layout and delegate start null; loadAD and closeAD are empty hooks for
 * subclasses to override.
 */
package com.game.PluginBase;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

public class ADBannerPluginBase {
	protected RelativeLayout m_layout = null;
    protected ADBannerInterface m_ad_delegate = null;
	protected String m_key1 = "";
	protected String m_key2 = "";//其他参数，比如第三方广告的广告位ID
	protected String m_ad_name = "";//广告名，用于广告回调时标识
	protected int m_ad_type = 1000;//广告类型，用于广告回调时标识
	/**
	 * Set to -1 at start and after a failure or close, 0 after a receive or show success, and
	 * otherwise to the epoch second of the last didLoadAD.
	 */
	protected long m_ad_start_time = -1;
	protected String TAGNAME = "ADBannerPluginBase";
	
	public void setDelegateAndKey(ADBannerInterface ad_delegate, String key1, String key2, String ad_name, int ad_type) {
		Log.d(TAGNAME, "setDelegateAndKey:key1="+key1+",key2="+key2+",name="+ad_name+",type="+ad_type);
		m_ad_delegate = ad_delegate;
		m_key1 = key1;
		m_key2 = key2;
		m_ad_name = ad_name;
		m_ad_type = ad_type;
		RelativeLayout.LayoutParams tempLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		m_layout = new RelativeLayout(m_ad_delegate.getADActivity());
		// addContentView places the container above the existing content instead of replacing it.
		m_ad_delegate.getADActivity().addContentView(m_layout,tempLayoutParams);
	}
	
	/**
	 * Events that arrive after this runs, or are already queued, are dropped.
	 */
	public void clearDelegate() {
		m_ad_delegate = null;
	}
	
	public int getADType() {
		return m_ad_type;
	}
	
	public String getADName() {
		return m_ad_name;
	}
	
	public Activity getADActivity() {
		return m_ad_delegate.getADActivity();
	}
	
	/**
	 * A stamp of 0 yields 0; otherwise the result is elapsed seconds, e.g. loaded at 1000 and read
	 * at 1030 gives 30.
	 */
	public int getADLastTime() {
		int result = 0;
		if (m_ad_start_time==0) {
			result = 0;
		}else {
			long currenttime = System.currentTimeMillis()/1000;
			result = (int)(currenttime-m_ad_start_time);
		}
		return result;
	}
	
	public void addView(View view) {
		RelativeLayout.LayoutParams tempLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		tempLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		m_layout.addView(view, tempLayoutParams);
	}
	
	/**
	 * Tapping this 16-pixel bottom-right button only hides the container through hideAD; the ad
	 * itself is not closed.
	 */
	public void addCloseButton() {
		Button btnClose = new Button(m_ad_delegate.getADActivity());
		btnClose.setBackgroundResource(R.drawable.btn_close_ad);
		btnClose.setWidth(16);
		btnClose.setHeight(16);
		btnClose.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				hideAD();
			}
		});
		RelativeLayout.LayoutParams tempButtonLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		tempButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		tempButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		m_layout.addView(btnClose, tempButtonLayoutParams);
	}
	
	public void didLoadAD() {
		// The time is stamped before the delegate check, so it updates even with no host. The
		// delegate is checked again inside the posted task because clearDelegate may run before
		// the task executes.
		m_ad_start_time = System.currentTimeMillis()/1000;
		if (m_ad_delegate==null) return;
		m_ad_delegate.getADActivity().runOnUiThread(new Runnable() {
			public void run() {
				if (m_ad_delegate!=null)
					m_ad_delegate.ADBannerDidLoad(ADBannerPluginBase.this);
			}
		});
	}
	
	public void didReceiveADSuccess() {
		m_ad_start_time = 0;
		if (m_ad_delegate==null) return;
		m_ad_delegate.getADActivity().runOnUiThread(new Runnable() {
			public void run() {
				if (m_ad_delegate!=null)
					m_ad_delegate.ADBannerReceiveSuccess(ADBannerPluginBase.this);
			}
		});
	}
	
	public void didReceiveADFail(final String error) {
		m_ad_start_time = -1;
		if (m_ad_delegate==null) return;
		m_ad_delegate.getADActivity().runOnUiThread(new Runnable() {
			public void run() {
				if (m_ad_delegate!=null)
					m_ad_delegate.ADBannerReceiveFail(ADBannerPluginBase.this, error);
			}
		});
	}
	
	public void didShowADSuccess() {
		m_ad_start_time = 0;
		if (m_ad_delegate==null) return;
		m_ad_delegate.getADActivity().runOnUiThread(new Runnable() {
			public void run() {
				if (m_ad_delegate!=null)
					m_ad_delegate.ADBannerShowSuccess(ADBannerPluginBase.this);
			}
		});
	}
	
	public void didShowADFail(final String error) {
		m_ad_start_time = -1;
		if (m_ad_delegate==null) return;
		m_ad_delegate.getADActivity().runOnUiThread(new Runnable() {
			public void run() {
				if (m_ad_delegate!=null)
					m_ad_delegate.ADBannerShowFail(ADBannerPluginBase.this, error);
			}
		});
	}
	
	public void didADClose() {
		m_ad_start_time = -1;
		if (m_ad_delegate==null) return;
		m_ad_delegate.getADActivity().runOnUiThread(new Runnable() {
			public void run() {
				if (m_ad_delegate!=null)
					m_ad_delegate.ADBannerClose(ADBannerPluginBase.this);
			}
		});
	}
	
	public void didADClick() {
		// Clicks leave the timing stamp unchanged.
		if (m_ad_delegate==null) return;
		m_ad_delegate.getADActivity().runOnUiThread(new Runnable() {
			public void run() {
				if (m_ad_delegate!=null)
					m_ad_delegate.ADBannerClick(ADBannerPluginBase.this);
			}
		});
	}
	
	public void showAD() {
		// showAD and hideAD both need a delegate set, since they fetch the activity from it to
		// post the change to the UI thread.
		m_ad_delegate.getADActivity().runOnUiThread(new Runnable() {
			public void run() {
				if (m_layout != null) {
					m_layout.setVisibility(View.VISIBLE);
					m_layout.invalidate();
				}
			}
		});
	}
	
	public void hideAD() {
		m_ad_delegate.getADActivity().runOnUiThread(new Runnable() {
			public void run() {
				if (m_layout != null) {
					// INVISIBLE keeps the container's layout space and leaves the ad views and SDK
					// objects in place.
					m_layout.setVisibility(View.INVISIBLE);
				}
			}
		});
	}
	
	/**
	 * Subclasses override this; the base reports that nothing was loaded.
	 */
	public Boolean loadAD() {
		return false;
	}
	
	public void closeAD() {
		
	}
}
