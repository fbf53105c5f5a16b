package com.game.host;

import android.util.Log;

import com.game.LibAndroidBase.OSDataManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's native code behind OSDataManager.shareResponse: it records and logs each
 * flag that the game would receive.
 */
@Implements(OSDataManager.class)
public class ShadowOSDataManager {
	public static final List<Integer> s_responses = new ArrayList<Integer>();

	@Implementation
	protected void shareResponse(int flag) {
		Log.d("NativeGame", "shareResponse " + flag);
		s_responses.add(flag);
	}
}
