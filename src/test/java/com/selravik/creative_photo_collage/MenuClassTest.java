/*
 * Checks that the manifest makes MenuClass the launcher activity, that once it is set up its
 * CAMERA_WIDTH and CAMERA_HEIGHT equal the display metrics, and that each menu button starts its
 * own screen.
 */
package com.selravik.creative_photo_collage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.util.DisplayMetrics;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuClassTest {

	@Test
	public void launcherMenuKnowsTheDisplayAndStartsEachScreen() {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(main, 0);
		// Only the first match is checked, so MenuClass must be listed first if the manifest
		// declares other launcher activities.
		assertEquals(MenuClass.class.getName(), launchers.get(0).activityInfo.name);

		MenuClass menu = Robolectric.buildActivity(MenuClass.class).setup().get();
		DisplayMetrics metrics = menu.getResources().getDisplayMetrics();
		assertEquals(metrics.widthPixels, MenuClass.CAMERA_WIDTH);
		assertEquals(metrics.heightPixels, MenuClass.CAMERA_HEIGHT);

		int[] buttons = { R.id.frameBtn, R.id.shapeBtn, R.id.moreAppBtn };
		Class<?>[] screens = { ChoiceFrameActivityStyle.class, ChoiceFrameActivityStyle_2.class,
				MoreApp.class };
		for (int i = 0; i < buttons.length; i++) {
			menu.findViewById(buttons[i]).performClick();
			// getNextStartedActivity removes the intent it returns, so each click is matched to
			// its own start, in button order.
			assertEquals(screens[i].getName(),
					shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
