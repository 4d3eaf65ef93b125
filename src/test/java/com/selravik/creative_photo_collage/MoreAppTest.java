/*
 * Opens MoreApp from the menu and checks its list rows against the activity's appName, appIcon and
 * appAddress arrays. It also checks that a tapped row starts a view intent for its address and
 * that close finishes the screen. A second test starts SingleItemView directly with its two
 * extras.
 */
package com.selravik.creative_photo_collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MoreAppTest {

	@Test
	public void listsTheAppsAndOpensTheTappedOnesPage() {
		MenuClass menu = Screens.menu();
		menu.findViewById(R.id.moreAppBtn).performClick();
		MoreApp more = Screens.next(menu, MoreApp.class);
		ListView list = (ListView) more.findViewById(R.id.listview);
		ListAdapter adapter = list.getAdapter();
		assertEquals(11, adapter.getCount());
		// Rows 1 and 8 are sampled out of the 11; k indexes both the adapter and the arrays.
		for (int k : new int[] { 1, 8 }) {
			View row = adapter.getView(k, null, list);
			assertEquals(more.appName[k], ((TextView) row.findViewById(R.id.appName)).getText());
			assertEquals(more.appIcon[k], shadowOf(((ImageView) row.findViewById(R.id.appIcon))
					.getDrawable()).getCreatedFromResId());
			row.performClick();
			ShadowLooper.idleMainLooper();
			Intent view = shadowOf(more).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			// The intent's data must be the stored address exactly as written.
			assertEquals(more.appAddress[k], view.getDataString());
		}
		more.findViewById(R.id.closeBtn).performClick();
		assertTrue(more.isFinishing());
	}

	@Test
	public void singleItemShowsTheGivenNameAndImage() {
		// The activity is expected to read the extras "country" and "flag".
		Intent intent = new Intent().putExtra("country", "Photo Remix")
				.putExtra("flag", R.drawable.photo_remix_icon);
		SingleItemView item = Robolectric.buildActivity(SingleItemView.class, intent).setup().get();
		assertEquals("Photo Remix", ((TextView) item.findViewById(R.id.country)).getText());
		assertEquals(R.drawable.photo_remix_icon, shadowOf(
				((ImageView) item.findViewById(R.id.flag)).getDrawable()).getCreatedFromResId());
	}
}
