/*
 * Implemented by Qhad.PlaceholderAd, whose showAds both loads and shows the ad.
 */
package com.qhad.ads.sdk.interfaces;

import android.app.Activity;

/**
 * Stand-in for the 360 ad SDK's interstitial handle.
 */
public interface IQhInterstitialAd {
	public void setAdEventListener(IQhAdEventListener listener);
	public void showAds(Activity activity);
	public void closeAds();
}
