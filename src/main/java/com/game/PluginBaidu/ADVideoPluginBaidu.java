/*
 * Connects the Baidu reward video SDK to ADVideoPluginBase. loadAD creates the SDK ad once and
 * requests a video. Each SDK listener callback is forwarded to the matching did* report, which
 * posts it to the delegate on the UI thread. closeAD destroys the SDK ad, so the next loadAD
 * builds a new one.
 */
package com.game.PluginBaidu;

import android.util.Log;

import com.baidu.mobads.rewardvideo.RewardVideoAd;
import com.game.PluginBase.ADVideoPluginBase;

/**
 * Reward video backed by the Baidu SDK. loadAD requests a video; it is ready once the SDK has
 * downloaded it, and one video plays once.
 */
public class ADVideoPluginBaidu extends ADVideoPluginBase implements RewardVideoAd.RewardVideoAdListener {
	RewardVideoAd m_video_baidu = null;
	String TAGNAME = "ADVideoPluginBaidu";

	public Boolean loadAD() {
		Log.d(TAGNAME, "key2=" + m_key2 + " load video!!!");
		if (m_video_baidu == null) {
			m_video_baidu = new RewardVideoAd(m_ad_delegate.getADActivity(), m_key2, this, false);
		}
		m_video_baidu.load();
		// didLoadAD reports only that the request was sent. Readiness comes later, when the SDK
		// calls onVideoDownloadSuccess.
		didLoadAD();
		return true;
	}

	public Boolean isADReady() {
		return m_video_baidu != null && m_video_baidu.isReady();
	}

	public void playAD() {
		m_video_baidu.show();
	}

	public void closeAD() {
		if (m_video_baidu != null) {
			m_video_baidu.destroy();
			m_video_baidu = null;
		}
	}

	public void onVideoDownloadSuccess() { //视频缓存成功，可以播放
		didReceiveADSuccess();
	}

	public void onAdFailed(String reason) { //广告加载失败
		didReceiveADFail(reason);
	}

	public void onAdShow() { //视频开始播放
		didShowADSuccess();
		didADPlayStart();
	}

	public void onAdClick() {
		didADClick();
	}

	public void onAdClose(float playScale) { //用户在播完前关闭
		didADClose();
	}

	public void playCompletion() { //视频播放完成
		didADPlayEnd();
	}
}
