/*
 * Qhad.PlaceholderAd calls these on the main looper.
 */
package com.qhad.ads.sdk.interfaces;

/**
 * Stand-in for the 360 ad SDK's event listener: the events that the stand-in SDK reports.
 */
public interface IQhAdEventListener {
	public void onAdviewGotAdSucceed();
	public void onAdviewGotAdFail();
	public void onAdviewRendered();
	public void onAdviewClicked();
	public void onAdviewClosed();
}
