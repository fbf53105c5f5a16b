/*
 * Sends image or web-page shares to WeChat through its open SDK and turns WeChat's answer into a
 * share result of 1 or 0. init registers the app id with the SDK and must run before any share.
 * sendMessage fills in the title, thumbnail, transaction and scene, then sends the request. A
 * refused request reports 0 at once. An accepted one reports nothing until WXEntryActivity passes
 * WeChat's answering intent to handleIntent, which makes the SDK call onResp.
 */
package com.game.PluginWeChat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.game.PluginBase.SocialComponentInterface;
import com.game.PluginBase.SocialComponentPluginBase;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares to WeChat: share type 1 to a chat, 2 to the timeline. A request that the SDK refuses
 * reports 0 at once; otherwise WeChat's answer comes back through WXEntryActivity to handleIntent.
 */
public class WeChatSocialPlugin extends SocialComponentPluginBase implements IWXAPIEventHandler {
	/**
	 * Thumbnails are scaled to 150 by 150 pixels whatever the image's aspect ratio, since
	 * createScaledBitmap stretches the image to both sizes.
	 */
	private static final int THUMB_SIZE = 150;
	IWXAPI m_wx_api = null;
	String TAGNAME = "WeChatSocialPlugin";

	public void init(Activity activity, SocialComponentInterface delegate) {
		super.init(activity, delegate);
		String appId = activity.getString(R.string.wechat_app_id);
		m_wx_api = WXAPIFactory.createWXAPI(activity, appId, false);
		m_wx_api.registerApp(appId);
	}

	public void shareImageContent(String image, String text) {
		WXImageObject imageObject = new WXImageObject();
		imageObject.setImagePath(image);
		sendMessage(new WXMediaMessage(imageObject), image, text);
	}

	public void shareWebContent(String image, String text, String url) {
		sendMessage(new WXMediaMessage(new WXWebpageObject(url)), image, text);
	}

	private void sendMessage(WXMediaMessage message, String image, String text) {
		message.title = text;
		// decodeFile gives null for a missing or undecodable file, and the share is then sent
		// without a thumbnail instead of failing.
		Bitmap bitmap = BitmapFactory.decodeFile(image);
		if (bitmap != null) {
			//缩略图
			message.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
		}
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = message;
		// Any type other than 2 goes to a chat, so both the default 1 and any other value pick
		// WXSceneSession.
		req.scene = m_share_type == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		if (!m_wx_api.sendReq(req)) {
			Log.d(TAGNAME, "sendReq refused!!!");
			didShareComplete(0);
		}
	}

	/**
	 * Called by WXEntryActivity with the intent WeChat answered with.
	 */
	public void handleIntent(Intent intent) {
		m_wx_api.handleIntent(intent, this);
	}

	public void onReq(BaseReq req) {

	}

	public void onResp(BaseResp resp) {
		Log.d(TAGNAME, "onResp errCode=" + resp.errCode);
		// Only ERR_OK counts as success; a cancel, a denial or any other code reports 0.
		didShareComplete(resp.errCode == BaseResp.ErrCode.ERR_OK ? 1 : 0);
	}
}
