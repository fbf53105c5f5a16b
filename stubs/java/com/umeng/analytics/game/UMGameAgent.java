/*
 * The static start time pairs each onResume with the next onPause, and -1 marks no open session.
 */
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Umeng game analytics SDK, which is not served. It keeps the session that the
 * activity's onResume starts and onPause ends, and logs it instead of sending it.
 */
public class UMGameAgent {
	private static final String TAG = "UMGameAgent";
	private static long s_session_start = -1;

	public static void init(Context context) {
		Log.d(TAG, "init " + context.getPackageName());
	}

	public static void onResume(Context context) {
		s_session_start = System.currentTimeMillis();
		Log.d(TAG, "session start");
	}

	public static void onPause(Context context) {
		if (s_session_start >= 0) {
			Log.d(TAG, "session end after " + (System.currentTimeMillis() - s_session_start) + " ms");
			s_session_start = -1;
		}
	}
}
