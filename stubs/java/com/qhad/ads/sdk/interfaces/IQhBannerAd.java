/*
 * Implemented by Qhad.PlaceholderAd.
 */
package com.qhad.ads.sdk.interfaces;

/**
 * Stand-in for the 360 ad SDK's banner handle.
 */
public interface IQhBannerAd {
	public void setAdEventListener(IQhAdEventListener listener);
	public void closeAds();
}
