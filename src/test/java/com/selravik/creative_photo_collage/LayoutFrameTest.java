/*
 * Robolectric tests that open the frame collage editor through Screens.frameEditor and check it by
 * the pixels and image matrices its slots end up with. Native graphics mode makes bitmaps really
 * decode and draw, so sameAs and getPixel compare actual pixels. Tests that need a real photo
 * start from editorWithPhoto, which writes a 60 x 40 PNG, lists it as the only image in the test
 * media store and picks it into the first slot. The helpers photo, shown and look then read a
 * slot's bitmap, where its matrix draws it, and which quarters are red, so turns and flips show up
 * as changes in one short string.
 */
package com.selravik.creative_photo_collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LayoutFrameTest {
	/**
	 * Slot ids in order; a frame with n slots is expected to have exactly the first n of these,
	 * and findViewById gives null for the rest.
	 */
	private static final int[] SLOTS = { R.id.pic0, R.id.pic1, R.id.pic2, R.id.pic3, R.id.pic4,
			R.id.pic5, R.id.pic6, R.id.pic7, R.id.pic8, R.id.pic9 };

	@Test
	public void chosenFrameShowsItsSlotsWithTheDefaultPicture() {
		// Paired by index with slots: frame 1 is expected to have 2 slots and frame 37 all 10.
		int[] frames = { 1, 37 };
		int[] slots = { 2, 10 };
		for (int f = 0; f < frames.length; f++) {
			LayoutFrame editor = Screens.frameEditor(frames[f]);
			Bitmap blank = BitmapFactory.decodeResource(editor.getResources(),
					R.drawable.pic_default);
			for (int i = 0; i < SLOTS.length; i++) {
				View slot = editor.findViewById(SLOTS[i]);
				// For frame 1, pic0 and pic1 must show the default picture and pic2 onward must be
				// null.
				if (i < slots[f])
					assertTrue(blank.sameAs(photo(slot)));
				else
					assertNull(slot);
			}
		}
	}

	@Test
	public void longPressedPhotoTurnsAndMirrors() throws Exception {
		LayoutFrame editor = editorWithPhoto();
		View slot = editor.findViewById(R.id.pic0);
		// The added photo keeps its 60 x 40 size with red at top-left, so adding applies no turn
		// or mirror.
		assertEquals("60x40 R---", look(slot));
		slot.performLongClick();
		ShadowLooper.idleMainLooper();
		// The long press is expected to switch the upper flipper to its second child.
		assertEquals(1, ((ViewFlipper) editor.findViewById(R.id.mViewFlipper0)).getDisplayedChild());
		editor.findViewById(R.id.rotateRight).performClick();
		// A clockwise quarter turn swaps width and height and carries the red top-left quarter to
		// the top-right.
		assertEquals("40x60 -R--", look(slot));
		editor.findViewById(R.id.rotateLeft).performClick();
		assertEquals("60x40 R---", look(slot));
		// Each flip acts on the current photo: verticalFlip is expected to mirror left to right,
		// moving red to top-right, and horizontalFlip then top to bottom, moving it to
		// bottom-right.
		editor.findViewById(R.id.verticalFlip).performClick();
		assertEquals("60x40 -R--", look(slot));
		editor.findViewById(R.id.horizontalFlip).performClick();
		assertEquals("60x40 ---R", look(slot));
	}

	@Test
	public void backgroundTakesTheTappedColourOrPattern() {
		LayoutFrame editor = Screens.frameEditor(1);
		View back = editor.findViewById(R.id.lsave2);
		ViewFlipper lower = (ViewFlipper) editor.findViewById(R.id.mViewFlipper1);
		editor.findViewById(R.id.change_bgColor).performClick();
		editor.findViewById(R.id.colorBtn).performClick();
		ViewGroup swatches = (ViewGroup) lower.getCurrentView();
		assertEquals(18, swatches.getChildCount());
		for (int i = 0; i < 18; i++) {
			View swatch = swatches.getChildAt(i);
			// The swatch's own ColorDrawable colour must be copied to the background, so the order
			// of the panel doesn't matter.
			swatch.performClick();
			assertEquals(((ColorDrawable) swatch.getBackground()).getColor(),
					((ColorDrawable) back.getBackground()).getColor());
		}
		editor.findViewById(R.id.patternBtn).performClick();
		ViewGroup patterns = (ViewGroup) lower.getCurrentView();
		assertSame(editor.findViewById(R.id.patternList), patterns);
		assertEquals(15, patterns.getChildCount());
		Resources res = editor.getResources();
		for (int i = 0; i < 15; i++) {
			((ViewGroup) patterns.getChildAt(i)).getChildAt(0).performClick();
			// Cell i maps to drawable p(i + 1), e.g. cell 0 to p1 and cell 14 to p15.
			int full = res.getIdentifier("p" + (i + 1), "drawable", editor.getPackageName());
			Bitmap shown = ((BitmapDrawable) back.getBackground()).getBitmap();
			// The background must hold the whole decoded pattern, pixel for pixel, not a scaled
			// copy.
			assertTrue(BitmapFactory.decodeResource(res, full).sameAs(shown));
		}
	}

	@Test
	public void photoCoversItsSlotCentredAndFollowsOneFinger() throws Exception {
		View slot = editorWithPhoto().findViewById(R.id.pic0);
		// The bitmap's bounds, mapped through the slot's image matrix, give the photo's drawn
		// rectangle in slot coordinates.
		RectF fit = shown(slot);
		// The photo covers the slot, fits one side exactly, and is centred.
		assertEquals(0, Math.max(fit.left, fit.top), 0.01);
		// Equal overhang on both sides: e.g. a 300-wide photo in a 200-wide slot gives left -50
		// and right 250, summing to 200.
		assertEquals(slot.getWidth(), fit.left + fit.right, 0.01);
		assertEquals(slot.getHeight(), fit.top + fit.bottom, 0.01);
		// Down at (10, 10) and up at (30, 25) make a one-finger drag of (20, 15).
		slot.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		slot.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 30, 25, 0));
		slot.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 30, 25, 0));
		fit.offset(20, 15);
		// The drag may only translate the photo: same size, shifted by exactly (20, 15).
		assertEquals(fit, shown(slot));
	}

	/** Frame 1's editor with one photo added from the gallery, a red-cornered 60 x 40 image. */
	private static LayoutFrame editorWithPhoto() throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.BLUE);
		// Clipping to the top-left 30 x 20 leaves only that quarter red over the blue fill.
		canvas.clipRect(0, 0, 30, 20);
		canvas.drawColor(Color.RED);
		File file = new File(Environment.getExternalStorageDirectory(), "corner.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The written file becomes the only image the picker lists, so position 0 below is this
		// photo.
		Screens.mediaStore(file.getPath());
		LayoutFrame editor = Screens.frameEditor(1);
		editor.findViewById(R.id.add_image).performClick();
		Screens.pick(editor, 0);
		return editor;
	}

	private static Bitmap photo(View slot) {
		return ((BitmapDrawable) ((custom_imageview) slot).getDrawable()).getBitmap();
	}

	/** Where the slot draws its photo. */
	private static RectF shown(View slot) {
		Bitmap b = photo(slot);
		RectF r = new RectF(0, 0, b.getWidth(), b.getHeight());
		((custom_imageview) slot).getImageMatrix().mapRect(r);
		return r;
	}

	/** The photo's size and which quarters (top-left, top-right, bottom-left, -right) are red. */
	private static String look(View slot) {
		Bitmap b = photo(slot);
		String s = b.getWidth() + "x" + b.getHeight() + " ";
		// q runs top-left, top-right, bottom-left, bottom-right, sampling each quarter's centre;
		// for 60 x 40 the points are (15, 10), (45, 10), (15, 30) and (45, 30).
		for (int q = 0; q < 4; q++)
			s += b.getPixel(b.getWidth() * (1 + q % 2 * 2) / 4,
					b.getHeight() * (1 + q / 2 * 2) / 4) == Color.RED ? "R" : "-";
		return s;
	}
}
