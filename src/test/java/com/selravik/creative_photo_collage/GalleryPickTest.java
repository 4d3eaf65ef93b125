/*
 * Robolectric tests of how the LayoutFrame editor takes photos from CustomGalleryActivity. Each
 * test writes small solid-colour images, passes them to Screens.mediaStore, opens an editor for a
 * frame number, presses add or replace and answers the picker with Screens.pick by media-store
 * index. The helpers below compare a slot's bitmap pixel by pixel with a fresh decode of the file,
 * which the NATIVE graphics mode provides.
 */
package com.selravik.creative_photo_collage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryPickTest {

	@Test
	public void addImagePicksSeveralIntoTheFreeSlotsInOrder() throws Exception {
		String[] paths = { Screens.image("r.jpg", 40, 30, 0xFFFF0000),
				Screens.image("g.jpg", 30, 40, 0xFF00FF00),
				Screens.image("b.jpg", 50, 20, 0xFF0000FF),
				Screens.image("y.jpg", 20, 50, 0xFFFFFF00) };
		Screens.mediaStore(paths);
		// The test treats frame 3 as having slots pic0 to pic2, so of the four picks only the
		// first three land, in pick order.
		LayoutFrame frame = Screens.frameEditor(3);
		ImageView[] slots = { slot(frame, R.id.pic0), slot(frame, R.id.pic1),
				slot(frame, R.id.pic2) };
		ImageView strip = slot(frame, R.id.stickerView1);

		Drawable before = slots[0].getDrawable();
		frame.findViewById(R.id.add_image).performClick();
		// A cancelled pick must leave the very same drawable object in slot 0 and the strip
		// hidden.
		cancel(frame);
		assertSame(before, slots[0].getDrawable());
		assertEquals(View.GONE, strip.getVisibility());

		frame.findViewById(R.id.add_image).performClick();
		// The fourth pick has no free slot and must be dropped without error.
		Screens.pick(frame, 0, 1, 2, 3);
		for (int i = 0; i < 3; i++)
			shows(slots[i], paths[i]);
		assertEquals(View.VISIBLE, strip.getVisibility());
		// Once photos are in, the strip must show drawable t19, compared by pixels.
		assertTrue(bitmap(strip)
				.sameAs(BitmapFactory.decodeResource(frame.getResources(), R.drawable.t19)));

		// With photos added, back must leave a dialog showing instead of finishing.
		frame.onBackPressed();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void replaceImagePutsOnePickInTheSlotAndRotatesAndFlipsIt() throws Exception {
		String[] paths = { Screens.image("old.jpg", 40, 20, 0xFFFF0000),
				Screens.image("new.jpg", 30, 50, 0xFF00FF00) };
		Screens.mediaStore(paths);
		LayoutFrame frame = Screens.frameEditor(1);
		ImageView pic0 = slot(frame, R.id.pic0);
		frame.findViewById(R.id.add_image).performClick();
		Screens.pick(frame, 0);
		shows(pic0, paths[0]);

		pic0.performLongClick();
		// The long click only posts a message; idling the main looper delivers it so the editor
		// knows which slot the replace applies to.
		ShadowLooper.idleMainLooper();
		frame.findViewById(R.id.replaceImage).performClick();
		Screens.pick(frame, 1);
		shows(pic0, paths[1]);

		frame.findViewById(R.id.rotateRight).performClick();
		// A 30x50 photo turned a quarter turn is 50x30; the flip then must keep that size.
		assertSize(pic0, 50, 30);
		frame.findViewById(R.id.verticalFlip).performClick();
		assertSize(pic0, 50, 30);

		// Replacing a filled slot does not count it again: slot 1 is still free.
		frame.findViewById(R.id.add_image).performClick();
		// Index 0 must go to pic1, the first free slot.
		Screens.pick(frame, 0, 1);
		shows(slot(frame, R.id.pic1), paths[0]);
	}

	@Test
	public void pickerTogglesSelectionAndReturnsTheSelectedInTheirOrder() throws Exception {
		String[] paths = { Screens.image("a.jpg", 40, 30, 0xFFFF0000),
				Screens.image("b.jpg", 30, 40, 0xFF00FF00),
				Screens.image("c.jpg", 50, 20, 0xFF0000FF) };
		Screens.mediaStore(paths);
		LayoutFrame frame = Screens.frameEditor(3);
		frame.findViewById(R.id.add_image).performClick();
		// Taps 2, 0, 1, 1 switch c and a on and b on and then off again.
		CustomGalleryActivity picker = Screens.pick(frame, 2, 0, 1, 1);

		AdapterView<?> grid = (AdapterView<?>) picker.findViewById(R.id.gridGallery);
		Drawable.ConstantState on = picker.getDrawable(R.drawable.image_view_bg3)
				.getConstantState();
		Drawable.ConstantState off = picker.getDrawable(R.drawable.image_view_bg2)
				.getConstantState();
		// Backgrounds are compared by ConstantState, which drawables loaded from the same resource
		// share.
		Drawable.ConstantState[] expected = { on, off, on };
		for (int i = 0; i < 3; i++)
			assertSame(expected[i],
					grid.getAdapter().getView(i, null, grid).getBackground().getConstantState());
		// The result must be in grid order a, c, not in tap order c, a.
		assertArrayEquals(new String[] { paths[0], paths[2] },
				shadowOf(picker).getResultIntent().getStringArrayExtra("all_path"));
		shows(slot(frame, R.id.pic0), paths[0]);
		shows(slot(frame, R.id.pic1), paths[2]);
	}

	/** The user leaves the picker with back: it answers RESULT_CANCELED with no data. */
	private static void cancel(Activity from) {
		// Delivers a result for the activity the editor started last, as if the picker returned.
		shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivity(),
				Activity.RESULT_CANCELED, null);
		ShadowLooper.idleMainLooper();
	}

	private static ImageView slot(Activity activity, int id) {
		return (ImageView) activity.findViewById(id);
	}

	private static Bitmap bitmap(ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	/**
	 * sameAs needs equal size and pixels, so the slot must hold an unscaled decode of the file.
	 */
	private static void shows(ImageView slot, String path) {
		assertTrue(bitmap(slot).sameAs(BitmapFactory.decodeFile(path)));
	}

	private static void assertSize(ImageView slot, int width, int height) {
		assertEquals(width, bitmap(slot).getWidth());
		assertEquals(height, bitmap(slot).getHeight());
	}
}
