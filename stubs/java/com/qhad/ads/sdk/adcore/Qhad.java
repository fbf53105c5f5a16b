/*
 * showBanner adds the placeholder at once, while showInterstitial only builds the handle and
 * showAds adds it. Both end in reportLoad, which posts to the main looper and reads the listener
 * only when the post runs, so a listener set just after the call still gets the events. closeAds
 * clears the listener, which drops any events still pending. isTest is ignored.
 */
package com.qhad.ads.sdk.adcore;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qhad.ads.sdk.interfaces.IQhAdEventListener;
import com.qhad.ads.sdk.interfaces.IQhBannerAd;
import com.qhad.ads.sdk.interfaces.IQhInterstitialAd;

/**
 * Stand-in for the 360 ad SDK, which is not served and has no ad server here. An ad is a plain
 * placeholder view. As the SDK does, the events reach the listener after the call returns: got ad
 * and rendered for an ad id, got-ad-fail (and no view) for an empty one. A tap on the ad is a
 * click; the close button of a full-screen ad reports closed. closeAds removes the ad and reports
 * nothing.
 */
public class Qhad {
	private static final Handler s_handler = new Handler(Looper.getMainLooper());

	public static IQhBannerAd showBanner(ViewGroup container, Activity activity, String adSpaceId, boolean isTest) {
		PlaceholderAd ad = new PlaceholderAd(adSpaceId);
		if (ad.hasAd()) {
			TextView adView = ad.adView(activity, "AD");
			int height = (int) (50 * activity.getResources().getDisplayMetrics().density);
			container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
			ad.m_view = adView;
		}
		ad.reportLoad();
		return ad;
	}

	public static IQhInterstitialAd showInterstitial(Activity activity, String adSpaceId, boolean isTest) {
		return new PlaceholderAd(adSpaceId);
	}

	static class PlaceholderAd implements IQhBannerAd, IQhInterstitialAd {
		private final String m_ad_id;
		private IQhAdEventListener m_listener = null;
		View m_view = null;

		PlaceholderAd(String adId) {
			m_ad_id = adId;
		}

		boolean hasAd() {
			return m_ad_id != null && m_ad_id.length() > 0;
		}

		TextView adView(Activity activity, String text) {
			TextView adView = new TextView(activity);
			adView.setText(text);
			adView.setGravity(Gravity.CENTER);
			adView.setTextColor(Color.BLACK);
			adView.setBackgroundColor(Color.rgb(0xFF, 0xEB, 0x3B));
			adView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (m_listener != null) m_listener.onAdviewClicked();
				}
			});
			return adView;
		}

		void reportLoad() {
			s_handler.post(new Runnable() {
				public void run() {
					if (m_listener == null) return;
					if (hasAd()) {
						m_listener.onAdviewGotAdSucceed();
						if (m_listener != null) m_listener.onAdviewRendered();
					} else {
						m_listener.onAdviewGotAdFail();
					}
				}
			});
		}

		public void setAdEventListener(IQhAdEventListener listener) {
			m_listener = listener;
		}

		public void showAds(Activity activity) {
			if (hasAd()) {
				FrameLayout frame = new FrameLayout(activity);
				frame.setBackgroundColor(Color.argb(0xCC, 0, 0, 0));
				FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
				int margin = (int) (40 * activity.getResources().getDisplayMetrics().density);
				adParams.setMargins(margin, margin, margin, margin);
				frame.addView(adView(activity, "FULL-SCREEN AD"), adParams);
				Button close = new Button(activity);
				close.setText("Close");
				close.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						if (m_listener != null) m_listener.onAdviewClosed();
					}
				});
				frame.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
				activity.addContentView(frame, new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				m_view = frame;
			}
			reportLoad();
		}

		public void closeAds() {
			m_listener = null;
			if (m_view != null && m_view.getParent() != null) {
				((ViewGroup) m_view.getParent()).removeView(m_view);
			}
			m_view = null;
		}
	}
}
