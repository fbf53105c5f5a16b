/*
 * onCreate shows only a plain frame, and no game renders.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Stand-in for the cocos2d-x engine's activity, which is not rebuilt here. Where the engine sets
 * its game view, this sets a plain dark frame as the content view.
 */
public class Cocos2dxActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout gameView = new FrameLayout(this);
		gameView.setBackgroundColor(Color.rgb(0x1B, 0x5E, 0x20));
		setContentView(gameView);
	}
}
