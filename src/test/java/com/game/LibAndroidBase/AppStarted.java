/*
 * Base for the manager tests. Before each test it resets the two manager singletons, sets up a new
 * AppActivity and idles the main looper for 2000 ms, which takes it past the splash. Its helpers
 * idle the looper, read log messages by tag and find a shown view by its text.
 */
package com.game.LibAndroidBase;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.game.first.caimeishi.AppActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;


/**
 * Starts the app fresh for each test, as the device would, with the singletons made anew.
 */
public abstract class AppStarted {
	protected AppActivity m_activity;

	@Before
	public void startApp() {
		// These static fields outlive a single test, so they are reset before the activity starts.
		ADDataManager.m_ADDataManager = null;
		OSDataManager.m_OSDataManager = null;
		m_activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		idle(2000);
	}

	protected static void idle(long millis) {
		ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
	}

	/** What was logged under this tag, oldest first. */
	protected static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
		return messages;
	}

	/** The shown view with this text, or null. */
	protected View shown(String text) {
		return find(m_activity.getWindow().getDecorView(), text);
	}

	private static View find(View view, String text) {
		// A depth-first search in child order returns the first TextView, Buttons included, whose
		// text exactly equals the given text.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) return found;
			}
		}
		return null;
	}
}
