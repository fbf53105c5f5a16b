/*
 * Shows a banner through the Qhad SDK inside the container the base class adds, and relays the
 * SDK's event callbacks to the base's did* reporters. loadAD builds the banner once and reuses it
 * until closeAD tears it down.
 */
package com.game.Plugin360;

import android.util.Log;
import android.widget.RelativeLayout;

import com.game.PluginBase.ADBannerPluginBase;
import com.qhad.ads.sdk.adcore.Qhad;
import com.qhad.ads.sdk.interfaces.IQhAdEventListener;
import com.qhad.ads.sdk.interfaces.IQhBannerAd;

public class ADBannerPlugin360 extends ADBannerPluginBase implements IQhAdEventListener {
	IQhBannerAd m_360_banner = null;
    String TAGNAME = "ADBannerPlugin360";
    
    public Boolean loadAD() {
    	// The banner sits in a bottom-aligned child layout of m_layout, so setDelegateAndKey must
    	// have run first; repeat calls skip this block but still report didLoadAD.
    	if (m_360_banner==null) {
			Log.d(TAGNAME, "key2=" + m_key2 + " init view!!!");
			// 设置AdView适应的参数
			RelativeLayout.LayoutParams tempLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			tempLayoutParams
					.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
							RelativeLayout.TRUE);
			RelativeLayout adLayout = new RelativeLayout(m_ad_delegate.getADActivity());
			m_layout.addView(adLayout, tempLayoutParams);

			//在相对布局中显示横幅
			m_360_banner = Qhad.showBanner(adLayout, m_ad_delegate.getADActivity(), m_key2, false);
			//设置监听事件
			m_360_banner.setAdEventListener(this);
		}
		didLoadAD();
    	return true;
    }
    
    public void closeAD() {
    	if (m_360_banner!=null) {
    		//关闭广告
    		m_layout.removeAllViews();
    		m_360_banner.closeAds();
    		// Clearing the field lets the next loadAD rebuild both the child layout and the
    		// banner.
    		m_360_banner = null;
		}
    }
    
    public void onAdviewClicked() { //广告被点击的回调
		didADClick();
	}

	public void onAdviewClosed() { //广告被关闭的回调
		didADClose();
	}

	/**
	 * Destroy and landing-page events are ignored, so they reach no delegate.
	 */
	public void onAdviewDestroyed() {//广告销毁时，会走该方法

	}

	public void onAdviewDismissedLandpage() {//打开Landingpage关闭的时候

	}

	public void onAdviewIntoLandpage() {//进入Landingpage的时候


	}

	public void onAdviewGotAdFail() {  //广告加载失败的时候，会走该方法。
		didReceiveADFail("原因未知！");
	}

	public void onAdviewGotAdSucceed() { //广告加载成功时，会走该方法。
		didReceiveADSuccess();
	}

	public void onAdviewRendered() {  //广告渲染成功时，会走该方法。
		didShowADSuccess();
	}

}
