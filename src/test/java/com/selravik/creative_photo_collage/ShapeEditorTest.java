/*
 * Robolectric tests of the shape editor, the Layout activity that Screens.shapeEditor opens at
 * grid position k, so shapes are numbered from zero, unlike frames. Each shape shows up to three
 * frames, f1 to f3, each a CustomLayout whose first child draws the picture. drawn renders that
 * child on a 320 x 426 bitmap, and covered counts only fully opaque pixels as picture. touch sends
 * single-pointer events to the collage view, which the tests expect to choose a frame by the touch
 * point.
 */
package com.selravik.creative_photo_collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The shape editor: collage area 320 x 426, its frames, touches, photo and background. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapeEditorTest {
	private static FrameLayout[] frames(Layout layout) {
		return new FrameLayout[] { layout.f1, layout.f2, layout.f3 };
	}

	private static Bitmap drawn(FrameLayout f) {
		Bitmap b = Bitmap.createBitmap(320, 426, Bitmap.Config.ARGB_8888);
		f.getChildAt(0).draw(new Canvas(b));
		return b;
	}

	private static boolean covered(Bitmap b, int x, int y) {
		return Color.alpha(b.getPixel(x, y)) == 255;
	}

	private static void touch(Layout layout, int action, float x, float y) {
		layout.findViewById(R.id.collage)
				.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	@Test
	public void chosenShapeShowsItsOutlinedFramesWithTheDefaultPictureFitted() {
		// Pairs of shape and visible frame count: shape 0 shows one frame, shape 2 two and shape
		// 20 three, and the rest are GONE.
		int[][] shown = { { 0, 1 }, { 2, 2 }, { 20, 3 } };
		// Kept after the loop, so the pixel checks below run on shape 20.
		Layout layout = null;
		for (int[] s : shown) {
			layout = Screens.shapeEditor(s[0]);
			assertEquals(s[0], layout.iFrame);
			for (int i = 0; i < 3; i++)
				assertEquals(i < s[1] ? View.VISIBLE : View.GONE,
						frames(layout)[i].getVisibility());
		}
		Bitmap pic = BitmapFactory.decodeResource(layout.getResources(), R.drawable.pic_default);
		// Shape 20: three bands, each 426 high, so the picture draws 426 x 426 at its centre.
		int[] xs = { 0, 112, 208, 320 };
		for (int i = 0; i < 3; i++) {
			FrameLayout f = frames(layout)[i];
			int x0 = xs[i], x1 = xs[i + 1], cx = (x0 + x1) / 2;
			// The outline is closed: its first corner is repeated as the last point.
			assertEquals(Arrays.asList(new Point(x0, 0), new Point(x1, 0), new Point(x1, 426),
					new Point(x0, 426), new Point(x0, 0)), ((CustomLayout) f).listPoint);
			Bitmap b = drawn(f);
			assertEquals(pic.getPixel(60, 60), b.getPixel(cx, 213));
			assertEquals(pic.getPixel(60, 1), b.getPixel(cx, 2));
			assertEquals(pic.getPixel(60, 118), b.getPixel(cx, 423));
			// The 426-wide picture spans cx - 213 to cx + 213, so offsets of 210 must be opaque
			// and 216 transparent; points off the 320-wide bitmap are skipped, e.g. band 1 at cx
			// 56 checks only x 266 and 272.
			for (int d : new int[] { -216, -210, 210, 216 })
				if (cx + d >= 0 && cx + d < 320)
					assertEquals(Math.abs(d) < 213, covered(b, cx + d, 213));
		}
	}

	@Test
	public void touchEnablesTheFrameOfItsRegionAndShowsTheTools() {
		Layout layout = Screens.shapeEditor(20);
		// x 256 lies in the third band (208 to 320), so frame index 2 is selected and only its
		// picture view is enabled.
		touch(layout, MotionEvent.ACTION_DOWN, 256, 100);
		assertEquals(1, layout.mViewFlipper.getDisplayedChild());
		assertEquals(2, layout.selImageView);
		for (int i = 0; i < 3; i++)
			assertEquals(i == 2, frames(layout)[i].getChildAt(0).isEnabled());

		// Shape 17: the right middle is the second frame; halfway down on the left is no frame.
		layout = Screens.shapeEditor(17);
		touch(layout, MotionEvent.ACTION_DOWN, 280, 150);
		// This touch lands in no frame and must leave frame 1 selected.
		touch(layout, MotionEvent.ACTION_DOWN, 40, 213);
		assertEquals(1, layout.selImageView);
		for (int i = 0; i < 3; i++)
			assertEquals(i == 1, frames(layout)[i].getChildAt(0).isEnabled());
	}

	@Test
	public void photoFillsTheSelectedFrameAndOneFingerMovesIt() throws Exception {
		Screens.mediaStore(Screens.image("DCIM/tall.jpg", 100, 200, Color.RED));
		Layout layout = Screens.shapeEditor(20);
		// Touching the first band first makes the picked photo go to that frame.
		touch(layout, MotionEvent.ACTION_DOWN, 40, 100);
		layout.findViewById(R.id.photoBtn).performClick();
		Screens.pick(layout, 0);

		// The first band, 112 x 426: the photo draws 213 x 426 around x 56, up to x 162.
		Bitmap b = drawn(layout.f1);
		int c = b.getPixel(56, 213);
		// JPEG is lossy, so red is checked by thresholds rather than by equality.
		assertTrue(Color.red(c) > 200 && Color.green(c) < 60);
		// Covering 112 x 426 with a 100 x 200 photo scales it by max(1.12, 2.13) = 2.13, to 213 x
		// 426, centred at 56, so x runs about -50 to 162: x 156 is inside and 168 is beyond.
		assertTrue(covered(b, 2, 2) && covered(b, 156, 423) && !covered(b, 168, 213));

		// The two moves add up to a drag of (-30, +20) on the frame selected above.
		touch(layout, MotionEvent.ACTION_DOWN, 50, 100);
		touch(layout, MotionEvent.ACTION_MOVE, 35, 110);
		touch(layout, MotionEvent.ACTION_MOVE, 20, 120);
		touch(layout, MotionEvent.ACTION_UP, 20, 120);
		b = drawn(layout.f1);
		// The right edge moves from about 162 to 132, and the top edge from 0 to about 20.
		assertTrue(covered(b, 126, 423) && !covered(b, 138, 213));
		assertTrue(covered(b, 56, 22) && !covered(b, 56, 16));
	}

	@Test
	public void backgroundChoiceSetsTheCollageBackground() {
		Layout layout = Screens.shapeEditor(2);
		layout.findViewById(R.id.backgroundBtn).performClick();
		AdapterView<?> grid = (AdapterView<?>) ShadowDialog.getLatestDialog()
				.findViewById(R.id.gridView1);
		// Grid cell 5 is expected to set pattern bgl5, which is compared pixel by pixel with the
		// background bitmap.
		Screens.tapItem(grid, 5);
		ShadowLooper.idleMainLooper();
		Bitmap bg = ((BitmapDrawable) layout.findViewById(R.id.collage).getBackground())
				.getBitmap();
		assertTrue(bg.sameAs(
				BitmapFactory.decodeResource(layout.getResources(), R.drawable.bgl5)));
	}
}
