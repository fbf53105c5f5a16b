package com.baidu.mobads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the Baidu ad SDK's reward video ad: the SDK gets no ad here without its ad server.
 * load() readies a placeholder "video" for an ad id and fails for an empty one; show() plays it as
 * a plain full-screen view that reports its start, its completion after VIDEO_MILLIS (when it goes
 * away), a click on a tap, and a close with the part played when the user closes it before.
 * Events reach the listener on the main thread after the call returns; destroy() ends the ad and
 * drops the events still to come.
 */
public class RewardVideoAd {
	/**
	 * In this stub every placeholder video lasts a fixed 5000 ms, whereas a real reward video
	 * lasts as long as the ad served.
	 */
	public static final long VIDEO_MILLIS = 5000;

	public interface RewardVideoAdListener {
		public void onVideoDownloadSuccess();
		public void onAdFailed(String reason);
		public void onAdShow();
		public void onAdClick();
		public void onAdClose(float playScale);
		public void playCompletion();
	}

	private final Handler m_handler = new Handler(Looper.getMainLooper());
	private final Context m_context;
	private final String m_ad_id;
	private final RewardVideoAdListener m_listener;
	private boolean m_ready = false;
	private View m_video = null;

	public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
		m_context = context;
		m_ad_id = adPlaceId;
		m_listener = listener;
	}

	/**
	 * This stub readies a placeholder for any non-empty ad id without a network request and fails
	 * an empty one with "no ad id". The Baidu SDK requests the ad from its ad server, so its
	 * readiness and failures depend on that server's answer.
	 */
	public void load() {
		m_handler.post(new Runnable() {
			public void run() {
				if (m_ad_id == null || m_ad_id.length() == 0) {
					m_listener.onAdFailed("no ad id");
				} else {
					m_ready = true;
					m_listener.onVideoDownloadSuccess();
				}
			}
		});
	}

	public boolean isReady() {
		return m_ready;
	}

	public void show() {
		if (!m_ready || m_video != null) return;
		m_ready = false;
		final Activity activity = (Activity) m_context;
		final long start = SystemClock.uptimeMillis();
		FrameLayout frame = new FrameLayout(activity);
		frame.setBackgroundColor(Color.BLACK);
		TextView video = new TextView(activity);
		video.setText("VIDEO AD");
		video.setGravity(Gravity.CENTER);
		video.setTextColor(Color.WHITE);
		video.setBackgroundColor(Color.rgb(0x6A, 0x1B, 0x9A));
		video.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				m_listener.onAdClick();
			}
		});
		frame.addView(video, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		final Runnable completion = new Runnable() {
			public void run() {
				remove();
				m_listener.playCompletion();
			}
		};
		Button close = new Button(activity);
		close.setText("Close");
		close.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				m_handler.removeCallbacks(completion);
				remove();
				m_listener.onAdClose((SystemClock.uptimeMillis() - start) / (float) VIDEO_MILLIS);
			}
		});
		frame.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
		activity.addContentView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		m_video = frame;
		m_handler.post(new Runnable() {
			public void run() {
				m_listener.onAdShow();
			}
		});
		m_handler.postDelayed(completion, VIDEO_MILLIS);
	}

	public void destroy() {
		m_handler.removeCallbacksAndMessages(null);
		m_ready = false;
		remove();
	}

	private void remove() {
		if (m_video != null && m_video.getParent() != null) {
			((ViewGroup) m_video.getParent()).removeView(m_video);
		}
		m_video = null;
	}
}
