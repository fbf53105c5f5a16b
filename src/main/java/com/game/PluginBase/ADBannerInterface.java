/*
 * Callbacks a banner plugin sends to its host. ADBannerPluginBase posts each one to the activity's
 * UI thread and passes itself, so the host can tell which ad fired through getADName or getADType.
 */
package com.game.PluginBase;

import android.app.Activity;

public interface ADBannerInterface {
	//获取广告所在的activity
	public Activity getADActivity();
	
	//2.广告准备完毕
	public void ADBannerDidLoad(ADBannerPluginBase ad);
	//3，获取广告成功
	public void ADBannerReceiveSuccess(ADBannerPluginBase ad);
	//展示广告成功
	public void ADBannerShowSuccess(ADBannerPluginBase ad);
	
	//4，关闭广告
	public void ADBannerClose(ADBannerPluginBase ad);
	//获取广告失败(未加载，加载失败，展示失败)
	public void ADBannerReceiveFail(ADBannerPluginBase ad,String msg);
	public void ADBannerShowFail(ADBannerPluginBase ad,String msg);
	
	//广告点击
	public void ADBannerClick(ADBannerPluginBase ad);
}
