/*
 * Shows an interstitial through the Qhad SDK and uses the base's m_is_ready flag to gate display.
 * loadAD only marks the ad ready; the SDK request happens in showAD, and close or fail events
 * release the SDK object and mark it ready again.
 */
package com.game.Plugin360;

import android.util.Log;

import com.game.PluginBase.ADFullPluginBase;
import com.qhad.ads.sdk.adcore.Qhad;
import com.qhad.ads.sdk.interfaces.IQhAdEventListener;
import com.qhad.ads.sdk.interfaces.IQhInterstitialAd;

public class ADFullPlugin360 extends ADFullPluginBase implements IQhAdEventListener {
	IQhInterstitialAd m_full_360 = null;
    String TAGNAME = "ADFullPlugin360";
    
    public Boolean loadAD() {
    	Log.d(TAGNAME, "init view!!!");
    	// didLoadAD clears m_is_ready, so setting it true must come after that call.
    	didLoadAD();
    	m_is_ready = true;
        return true;
    }
    
    public Boolean isADReady() {
    	return m_is_ready;
    }
    
    public void showAD() {
    	//首次展示时m_full_360为null
    	if (m_full_360 == null) {
    		//to avoid repeated request
    		m_is_ready = false;
    		//初始化插屏
    		m_full_360 = Qhad.showInterstitial(m_ad_delegate.getADActivity(), m_key2, false);
    		//设置广告事件监听
    		m_full_360.setAdEventListener(this);
    		//显示广告插屏
    		m_full_360.showAds(m_ad_delegate.getADActivity());
		}else {
			//关闭当前插屏并重新加载
			m_is_ready = true;
			// Reached when an interstitial is still held: it is released and loadAD runs again, so
			// this call shows nothing and the next showAD makes a fresh request.
			m_full_360.closeAds();
			m_full_360 = null;
			loadAD();
		}
    }
    
    public void closeAD() {
    	m_is_ready = false;
    	if (m_full_360 != null) {
    		m_full_360.closeAds();
    		m_full_360 = null;
		}
    }
    
    public void onAdviewClicked() { //广告被点击的回调
    	didADClick();
	}
    
	public void onAdviewClosed() { //广告被关闭的回调
		// The base's didADClose clears m_is_ready, so it is set back to true afterwards; the fail
		// handler follows the same order.
		didADClose();
		m_is_ready = true;
		if (m_full_360 != null) {
			m_full_360.closeAds();
			m_full_360 = null;
		}
	}


	public void onAdviewDestroyed() {//广告销毁时，会走该方法

	}

	public void onAdviewDismissedLandpage() {//打开Landingpage关闭的时候

	}

	public void onAdviewIntoLandpage() {//进入Landingpage的时候


	}

	public void onAdviewGotAdFail() {  //广告加载失败的时候，会走该方法。
		didReceiveADFail("原因未知！");
		m_is_ready = true;
		if (m_full_360 != null) {
			m_full_360.closeAds();
			m_full_360 = null;
		}
	}

	/**
	 * Load and render success are not forwarded: this plugin never calls didReceiveADSuccess or
	 * didShowADSuccess.
	 */
	public void onAdviewGotAdSucceed() { //广告加载成功时，会走该方法。

	}

	public void onAdviewRendered() {  //广告渲染成功时，会走该方法。

	}

}
