package com.game.host;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.game.LibAndroidBase.ADDataManager;
import com.game.LibAndroidBase.OSDataManager;
import com.game.first.caimeishi.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;


/**
 * Starts the app the way the device would, with Robolectric as the host, and prints what it shows:
 * mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() {
		ShadowLog.stream = System.out;
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
		AppActivity activity = controller.get();
		System.out.println("== AppActivity is up:");
		print(activity.findViewById(android.R.id.content), "  ");
		System.out.println("ADDataManager holds the activity: " + (ADDataManager.getInstance().m_main_activity == activity));
		System.out.println("OSDataManager holds the activity: " + (OSDataManager.getInstance().m_main_activity == activity));
		ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
		System.out.println("== 2 s later:");
		print(activity.findViewById(android.R.id.content), "  ");
		controller.pause().stop().destroy();
		System.out.println("== stopped");
	}

	private static void print(View view, String indent) {
		StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
		line.append(view.getVisibility() == View.VISIBLE ? "" : " (hidden)");
		Drawable background = view.getBackground();
		if (background instanceof ColorDrawable) {
			line.append(String.format(" #%06X", ((ColorDrawable) background).getColor() & 0xFFFFFF));
		}
		if (view instanceof TextView) line.append(" \"").append(((TextView) view).getText()).append('"');
		if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) line.append(" with image");
		System.out.println(line);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
