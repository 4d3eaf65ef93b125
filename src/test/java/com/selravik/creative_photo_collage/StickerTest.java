/*
 * Robolectric tests of stickers in the frame editor. add opens the sticker dialog and taps a set
 * and a grid cell. Each sticker is expected to land as the first child of a CustomLayout in lsave,
 * with a thumbnail and an x button in the strip; the photos have their own pair at children 0 and
 * 1. Gestures are measured by look, which draws a view and finds the centroids of the red and blue
 * halves of the image that mine writes. Drags, scaling and turns therefore show as a moved
 * midpoint, a changed distance and a changed angle, also for SandboxView2 in the shape editor.
 */
package com.selravik.creative_photo_collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerTest {
	@Test
	public void eachSetAndMyStickerAddStickerAndThumbnailUpToFourteen() throws Exception {
		// Decoded from the file that mine writes, to compare with the thumbnail that the mySticker
		// button adds.
		Bitmap mine = BitmapFactory.decodeFile(mine().getPath());
		LayoutFrame editor = Screens.frameEditor(1);
		ViewGroup strip = strip(editor);
		int[] sets = { R.id.stickerSet1, R.id.stickerSet2, R.id.stickerSet3, R.id.mySticker };
		int[][] ids = { MenuClass.stickerPicLis1_hd, MenuClass.stickerPicLis1_hd2,
				MenuClass.stickerPicLis1_hd3 };
		for (int k = 1; k < 15; k++) {
			// Sets cycle with k through set 1, set 2, set 3 and mySticker, and the cell is k % 4;
			// e.g. k = 6 taps cell 2 of set 2.
			int set = (k - 1) % 4;
			add(editor, sets[set], k % 4);
			assertEquals(k, stickers(editor).size());
			assertTrue(stickers(editor).get(k - 1) instanceof SandboxView);
			// Sticker k's thumbnail is strip child 2k and must match the tapped image, or mine for
			// mySticker.
			assertTrue(bitmap(strip.getChildAt(2 * k)).sameAs(set == 3 ? mine
					: BitmapFactory.decodeResource(editor.getResources(), ids[set][k % 4])));
			assertEquals(View.VISIBLE, strip.getChildAt(2 * k + 1).getVisibility());
			// At k = 4 the user's own sticker was added last and lies on top; the saved view must
			// show its red half just left of lsave's centre and its blue half just right.
			if (k == 4) {
				View lsave = editor.findViewById(R.id.lsave);
				Bitmap saved = LayoutFrame.getBitmapFromView(lsave);
				int x = lsave.getWidth() / 2, y = lsave.getHeight() / 2;
				assertEquals(Color.RED, saved.getPixel(x - 5, y));
				assertEquals(Color.BLUE, saved.getPixel(x + 5, y));
			}
		}
		// A 15th add is refused with a toast, and the count and the strip stay as they were; child
		// 30 would be the 15th thumbnail.
		add(editor, R.id.stickerSet1, 0);
		assertEquals("Enough photos", ShadowToast.getTextOfLatestToast());
		assertEquals(14, stickers(editor).size());
		assertEquals(View.GONE, strip.getChildAt(30).getVisibility());
	}

	@Test
	public void tappingAThumbnailSelectsOnlyItsSticker() {
		LayoutFrame editor = Screens.frameEditor(1);
		for (int k = 0; k < 3; k++)
			add(editor, R.id.stickerSet1, k);
		ViewGroup strip = strip(editor);
		List<View> stickers = stickers(editor);
		strip.getChildAt(4).performClick();
		for (int k = 1; k <= 3; k++) {
			assertEquals(k == 2, stickers.get(k - 1).isEnabled());
			// The selected thumbnail takes image_view_bg3, and every other one takes
			// image_view_bg2.
			assertEquals(k == 2 ? R.drawable.image_view_bg3 : R.drawable.image_view_bg2,
					shadowOf(strip.getChildAt(2 * k).getBackground()).getCreatedFromResId());
		}
		// Child 0, the photos' thumbnail, deselects every sticker and takes the selected
		// background itself.
		strip.getChildAt(0).performClick();
		for (View sticker : stickers)
			assertFalse(sticker.isEnabled());
		assertEquals(R.drawable.image_view_bg3,
				shadowOf(strip.getChildAt(0).getBackground()).getCreatedFromResId());
	}

	@Test
	public void anXRemovesItsStickerAndThePhotosXResetsEverySlot() throws Exception {
		LayoutFrame editor = Screens.frameEditor(1);
		int[] set = MenuClass.stickerPicLis1_hd;
		for (int k = 0; k < 3; k++)
			add(editor, R.id.stickerSet1, k);
		ViewGroup strip = strip(editor);
		List<View> before = stickers(editor);
		// Sticker 3 is selected (child 6) and then sticker 1 is removed by its x (child 3), so the
		// removal happens while another sticker is selected.
		strip.getChildAt(6).performClick();
		strip.getChildAt(3).performClick();
		// The remaining sticker views keep their order and move down one place.
		assertEquals(before.subList(1, 3), stickers(editor));
		// Thumbnails shift left as well: child 2 now shows set[1] and child 4 shows set[2].
		for (int k = 1; k <= 2; k++)
			assertTrue(bitmap(strip.getChildAt(2 * k)).sameAs(
					BitmapFactory.decodeResource(editor.getResources(), set[k])));
		assertEquals(View.GONE, strip.getChildAt(6).getVisibility());
		assertEquals(View.GONE, strip.getChildAt(7).getVisibility());
		// Child 2 now belongs to the former second sticker, so tapping it enables that sticker and
		// disables the other.
		strip.getChildAt(2).performClick();
		assertTrue(before.get(1).isEnabled());
		assertFalse(before.get(2).isEnabled());
		strip.getChildAt(5).performClick();
		assertEquals(before.subList(1, 2), stickers(editor));
		assertEquals(View.GONE, strip.getChildAt(5).getVisibility());
		// The new sticker reuses the freed second slot, child 4.
		add(editor, R.id.stickerSet1, 3);
		assertTrue(bitmap(strip.getChildAt(4)).sameAs(
				BitmapFactory.decodeResource(editor.getResources(), set[3])));

		Screens.mediaStore(Screens.image("a.jpg", 60, 60, Color.RED),
				Screens.image("b.jpg", 60, 60, Color.BLUE));
		editor.findViewById(R.id.add_image).performClick();
		Screens.pick(editor, 0, 1);
		Bitmap empty = BitmapFactory.decodeResource(editor.getResources(), R.drawable.pic_default);
		assertFalse(bitmap(editor.findViewById(R.id.pic0)).sameAs(empty));
		editor.findViewById(R.id.pic0).performLongClick();
		ShadowLooper.idleMainLooper();
		// With a photo slot long-pressed, the photos' x at child 1 resets both slots to the
		// default picture and hides the photos' thumbnail, leaving both stickers in place.
		strip.getChildAt(1).performClick();
		assertTrue(bitmap(editor.findViewById(R.id.pic0)).sameAs(empty));
		assertTrue(bitmap(editor.findViewById(R.id.pic1)).sameAs(empty));
		assertEquals(View.GONE, strip.getChildAt(0).getVisibility());
		assertEquals(2, stickers(editor).size());
		// the reset slot, long-pressed again, has no photo left to turn
		editor.findViewById(R.id.pic0).performLongClick();
		ShadowLooper.idleMainLooper();
		editor.findViewById(R.id.rotateRight).performClick();
		assertTrue(bitmap(editor.findViewById(R.id.pic0)).sameAs(empty));
	}

	@Test
	public void oneFingerDragsAStickerAndTwoScaleAndTurnIt() throws Exception {
		String mine = mine().toString();
		LayoutFrame editor = Screens.frameEditor(1);
		add(editor, R.id.mySticker, 0);
		View sticker = stickers(editor).get(0);
		// look gives the midpoint x and y, the distance between the halves and the angle in
		// degrees.
		float[] a = look(sticker);
		touch(sticker, MotionEvent.ACTION_DOWN, 100, 100);
		touch(sticker, MotionEvent.ACTION_MOVE, 130, 120);
		touch(sticker, MotionEvent.ACTION_UP, 130, 120);
		float[] b = look(sticker);
		// A one-finger drag of (30, 20) moves the midpoint by the same amount and keeps the size
		// and the 0-degree angle, with red left of blue.
		assertEquals(a[0] + 30, b[0], 1);
		assertEquals(a[1] + 20, b[1], 1);
		assertEquals(a[2], b[2], 1);
		assertEquals(0, b[3], 2);

		float x = b[0], y = b[1];
		// The fingers start 20 px each side of the midpoint and move to 40 each side, going from
		// 40 to 80 apart, so the sticker must double in size about a fixed midpoint.
		press(sticker, x, y, 20);
		touch(sticker, MotionEvent.ACTION_MOVE, x - 40, y, x + 40, y);
		float[] c = look(sticker);
		assertEquals(x, c[0], 1);
		assertEquals(y, c[1], 1);
		assertEquals(2 * b[2], c[2], 2);
		assertEquals(0, c[3], 2);
		// turn keeps the fingers 80 apart, so only the angle changes, to about 30 degrees.
		turn(sticker, x, y);
		float[] d = look(sticker);
		assertEquals(c[2], d[2], 2);
		assertEquals(30, d[3], 3);

		// Shape 0 has one frame, so the pick fills it without a frame being touched first.
		Layout shapes = Screens.shapeEditor(0);
		Screens.mediaStore(mine);
		shapes.findViewById(R.id.photoBtn).performClick();
		Screens.pick(shapes, 0);
		View photo = ((ViewGroup) shapes.findViewById(R.id.collage)).getChildAt(0);
		photo = ((ViewGroup) photo).getChildAt(0);
		assertEquals(0, look(photo)[3], 2);
		x = photo.getWidth() / 2f;
		y = photo.getHeight() / 2f;
		// The fingers turn at the same spacing, so only rotation is checked, and loosely, from a
		// level start.
		press(photo, x, y, 40);
		turn(photo, x, y);
		assertTrue(look(photo)[3] > 10);

		// made with no box, it shows the bitmap at its own size
		photo = new SandboxView2(shapes, BitmapFactory.decodeFile(mine));
		photo.layout(0, 0, 100, 100);
		// With no box the bitmap draws at its own scale: the red and blue column centres, 7 and
		// 22, are 15 apart.
		assertEquals(15, look(photo)[2], 1);
	}

	/** Puts two fingers down, r px left and right of (x, y). */
	private static void press(View v, float x, float y, float r) {
		touch(v, MotionEvent.ACTION_DOWN, x - r, y);
		// Pointer index 1 goes into the action's index bits, so the second finger is the one going
		// down while the event carries both.
		touch(v, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
				x - r, y, x + r, y);
	}

	/** Turns the two fingers, 80 px apart around (x, y), 30 degrees clockwise and lifts them. */
	private static void turn(View v, float x, float y) {
		// Each finger stays 40 from the centre, since hypot(34.64, 20) = 40, and the line between
		// them tilts by atan2(20, 34.64) = 30 degrees.
		float dx = 40 * (float) Math.cos(Math.PI / 6), dy = 20;
		touch(v, MotionEvent.ACTION_MOVE, x - dx, y - dy, x + dx, y + dy);
		// Lifts the second finger first, and then the first finger with a single-pointer UP event.
		touch(v, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
				x - dx, y - dy, x + dx, y + dy);
		touch(v, MotionEvent.ACTION_UP, x - dx, y - dy);
	}

	/** Sends one event with a finger (ids 0, 1, ...) at each (x, y) pair. */
	private static void touch(View v, int action, float... xy) {
		int n = xy.length / 2;
		PointerProperties[] ids = new PointerProperties[n];
		PointerCoords[] at = new PointerCoords[n];
		for (int i = 0; i < n; i++) {
			ids[i] = new PointerProperties();
			ids[i].id = i;
			ids[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			at[i] = new PointerCoords();
			at[i].x = xy[2 * i];
			at[i].y = xy[2 * i + 1];
			at[i].pressure = 1;
		}
		// Every event must be consumed, so a view that ignores a gesture fails here instead of at
		// a later look.
		assertTrue(v.dispatchTouchEvent(
				MotionEvent.obtain(0, 0, action, n, ids, at, 0, 0, 1, 1, 0, 0, 0, 0)));
	}

	/**
	 * Draws v and finds the red and the blue half of the sticker that mine() wrote: returns the
	 * middle between them, their distance and the angle in degrees from red to blue.
	 */
	private static float[] look(View v) {
		int w = v.getWidth(), h = v.getHeight();
		Bitmap shot = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(shot));
		int[] px = new int[w * h];
		shot.getPixels(px, 0, w, 0, 0, w, h);
		float[] s = new float[6];
		for (int i = 0; i < px.length; i++) {
			// Pixels under half opacity are left out, which drops the empty area and most blended
			// edge pixels.
			if (Color.alpha(px[i]) < 128)
				continue;
			// Reddish pixels add to s[0..2] (x sum, y sum, count) and all others to s[3..5]; i % w
			// is the column and i / w the row.
			int k = Color.red(px[i]) > Color.blue(px[i]) ? 0 : 3;
			s[k] += i % w;
			s[k + 1] += i / w;
			s[k + 2]++;
		}
		// If a half isn't visible, its count is 0 and its centroid is NaN, which fails any
		// assertion on the result.
		float rx = s[0] / s[2], ry = s[1] / s[2], bx = s[3] / s[5], by = s[4] / s[5];
		// An angle of 0 means blue lies straight right of red; because y grows downward, a
		// positive angle is a clockwise turn on screen.
		return new float[] { (rx + bx) / 2, (ry + by) / 2, (float) Math.hypot(bx - rx, by - ry),
				(float) Math.toDegrees(Math.atan2(by - ry, bx - rx)) };
	}

	/** Writes the user's own sticker, 30 x 40, left half red and right half blue. */
	private static File mine() throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
		// The red fill is followed by blue in columns 15 to 29, giving two equal halves 15 px
		// wide.
		bitmap.eraseColor(Color.RED);
		for (int x = 15; x < 30; x++)
			for (int y = 0; y < 40; y++)
				bitmap.setPixel(x, y, Color.BLUE);
		// The mySticker button is expected to read the user's sticker from this path, and the
		// checks above rely on that.
		File file = new File(Environment.getExternalStorageDirectory()
				+ "/Creative Photo Collage/.temp_to_share.png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	/** Opens the sticker dialog from the editor and taps this set button and grid cell. */
	private static void add(LayoutFrame editor, int button, int position) {
		editor.findViewById(R.id.stickerBtn).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(button).performClick();
		// mySticker adds without a grid, so position is ignored for it.
		if (button != R.id.mySticker)
			Screens.tapItem((AdapterView<?>) dialog.findViewById(R.id.gridView1), position);
		ShadowLooper.idleMainLooper();
	}

	/** The sticker strip: thumbnail k at child 2k, its x at 2k + 1; k = 0 is the photos. */
	private static ViewGroup strip(LayoutFrame editor) {
		return (ViewGroup) editor.findViewById(R.id.stickerView1).getParent();
	}

	/** The stickers over the collage, in lsave, bottom first. */
	private static List<View> stickers(LayoutFrame editor) {
		ViewGroup lsave = (ViewGroup) editor.findViewById(R.id.lsave);
		List<View> list = new ArrayList<>();
		for (int i = 0; i < lsave.getChildCount(); i++)
			if (lsave.getChildAt(i) instanceof CustomLayout)
				list.add(((ViewGroup) lsave.getChildAt(i)).getChildAt(0));
		return list;
	}

	private static Bitmap bitmap(View image) {
		// Fails with ClassCastException unless the view is an ImageView holding a BitmapDrawable.
		return ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap();
	}
}
