/*
 * Game launch activity that lays a full-screen splash image over the Cocos2d-x view and clears it
 * with a handler message sent two seconds after creation. It also starts the UMGameAgent
 * analytics, passes this activity to the ad and OS data managers, and forwards resume and pause to
 * the analytics agent.
 */
package com.game.first.caimeishi;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.game.LibAndroidBase.ADDataManager;
import com.game.LibAndroidBase.OSDataManager;
import com.umeng.analytics.game.UMGameAgent;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity{

    private static Context mContext = null;
    private static Handler mHandler = null;
    private static RelativeLayout mWelcomeLayout = null;
    private static int REMOVE_SPLASH_MSG_ID = 999999;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        mContext = this;
        // initScreen must run before the delayed send because it is what assigns mHandler; sending
        // first would dereference the still-null static field.
        initScreen();
        mHandler.sendEmptyMessageDelayed(REMOVE_SPLASH_MSG_ID, 2000L);

        // 添加友盟代码调用
        UMGameAgent.init(mContext);

        // 初始化其他数据
        initAndroidOtherData();    			  
	}

    private void initScreen() {
        ImageView imageBg = new ImageView(this);
        imageBg.setImageDrawable(getResources().getDrawable(R.drawable.welcom_image));
        // FIT_XY with match-parent params stretches the image to fill the screen whatever its
        // aspect ratio.
        imageBg.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mWelcomeLayout = new RelativeLayout(this);
        mWelcomeLayout.addView(imageBg, layoutParams);

        RelativeLayout.LayoutParams parentLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        addContentView(mWelcomeLayout, parentLayoutParams);

        // 处理handler更新UI
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Other message codes are ignored, and the null check guards a message arriving
                // when no splash layout exists.
                if (msg.what == REMOVE_SPLASH_MSG_ID && mWelcomeLayout != null) {
                    // Only the image is removed; the now-empty layout stays in the content view.
                    mWelcomeLayout.removeAllViews();
                }
            }
        };
    }

    
    public void initAndroidOtherData() {
        ADDataManager.getInstance().initMainActivity(this);
        OSDataManager.getInstance().initMainActivity(this);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Uses the context stored in onCreate, which is this same activity.
        UMGameAgent.onResume(mContext);
    }
    
    @Override
    public void onPause() {
        super.onPause();
        UMGameAgent.onPause(mContext);
    }
}
