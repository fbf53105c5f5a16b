/*
 * Callbacks a full-screen ad plugin sends to its host. ADFullPluginBase posts each one on the
 * activity's UI thread with itself as the argument, so one host can serve several plugins.
 */
package com.game.PluginBase;

import android.app.Activity;

public interface ADFullInterface {
	//获取广告所在的activity
	public Activity getADActivity();
	
	//2.广告准备完毕
	public void ADFullDidLoad(ADFullPluginBase ad);
	//3，获取广告成功
	public void ADFullReceiveSuccess(ADFullPluginBase ad);
	//展示广告成功
	public void ADFullShowSuccess(ADFullPluginBase ad);
	
	//4，关闭广告
	public void ADFullClose(ADFullPluginBase ad);
	//获取广告失败(未加载，加载失败，展示失败)
	public void ADFullReceiveFail(ADFullPluginBase ad,String msg);
	public void ADFullShowFail(ADFullPluginBase ad,String msg);
	
	//广告点击
	public void ADFullClick(ADFullPluginBase ad);
}
