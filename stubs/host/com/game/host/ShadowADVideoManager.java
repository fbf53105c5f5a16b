package com.game.host;

import android.util.Log;

import com.game.LibAndroidBase.ADVideoManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's native code behind ADVideoManager.playADVideoEnd: it records and logs
 * each status that the game would receive.
 */
@Implements(ADVideoManager.class)
public class ShadowADVideoManager {
	public static final List<Integer> s_statuses = new ArrayList<Integer>();

	@Implementation
	protected void playADVideoEnd(int status) {
		Log.d("NativeGame", "playADVideoEnd " + status);
		s_statuses.add(status);
	}
}
