package com.game.PluginBase;

/**
 * Implemented by the share owner. SocialComponentPluginBase posts the result to the activity's UI
 * thread.
 */
public interface SocialComponentInterface {
	//分享结果：1成功，0失败或取消
	public void shareComplete(int shareFlag);
}
