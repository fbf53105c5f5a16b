/*
 * Callbacks a video ad plugin sends to its host. They match the banner and full-screen sets
 * (activity lookup, load, receive, show, close, failure, click), add playback start and end
 * events, and each names the plugin.
 */
package com.game.PluginBase;

import android.app.Activity;

public interface ADVideoInterface {
	//获取广告所在的activity
	public Activity getADActivity();
	
	//2.广告准备完毕
	public void ADVideoDidLoad(ADVideoPluginBase ad);
	//3，获取广告成功
	public void ADVideoReceiveSuccess(ADVideoPluginBase ad);
	//展示广告成功
	public void ADVideoShowSuccess(ADVideoPluginBase ad);
	
	//4，关闭广告
	public void ADVideoClose(ADVideoPluginBase ad);
	//获取广告失败(未加载，加载失败，展示失败)
	public void ADVideoReceiveFail(ADVideoPluginBase ad,String msg);
	public void ADVideoShowFail(ADVideoPluginBase ad,String msg);
	//广告点击
	public void ADVideoClick(ADVideoPluginBase ad);
	
	
	
	public void ADVideoPlayStart(ADVideoPluginBase ad);
	public void ADVideoPlayEnd(ADVideoPluginBase ad);
}
