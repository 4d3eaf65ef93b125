/*
 * Robolectric tests of the LayoutFrame editor's border slider, its save and share buttons, and
 * leaving it with or without unsaved photos. Before each test the AsyncTask executor is made to
 * run tasks on the calling thread, so after idling the main looper a saved file and its toast are
 * already in place. Saved files are looked for in the All Photo Collage folder on external
 * storage, and the ad counter is read through PreferenceUtil under Var.AD_COUNT.
 */
package com.selravik.creative_photo_collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.SeekBar;
import android.widget.ViewFlipper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LayoutFrameSaveTest {
	private final File folder = new File(Environment.getExternalStorageDirectory(),
			"All Photo Collage");

	@Before
	public void runSaveTasksAtOnce() {
		// Inline running makes a save finish within the click plus a looper idle; the last test
		// swaps in a collecting executor to hold saves back.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@Test
	public void borderSliderSetsTheMarginsOfEverySlot() {
		LayoutFrame editor = Screens.frameEditor(37);
		editor.findViewById(R.id.borderChangeBtn).performClick();
		SeekBar bar = editor.findViewById(R.id.redSeekBar);
		// The border button must bring the seek bar to the front of the flipper.
		assertEquals(bar, ((ViewFlipper) editor.findViewById(R.id.mViewFlipper1)).getCurrentView());
		// left and top wider than right and bottom
		((MarginLayoutParams) slot(editor, 0).getLayoutParams()).setMargins(4, 4, 2, 2);

		// the right end is progress 10: at xdpi 160 that is 10 + 2 px
		slide(bar, 1000);
		assertEquals(10, bar.getProgress());
		// The test expects slot 0's own margins to scale by 12/2 = 6, so 4 becomes 24 and 2
		// becomes 12, keeping its left and top twice its right and bottom.
		assertMargins(slot(editor, 0), 24, 24, 12, 12);
		for (int i = 1; i < 10; i++)
			assertMargins(slot(editor, i), 12, 12, 12, 12);

		// A touch left of the bar clamps to progress 0, which must restore the 2 px base and slot
		// 0's own 4, 4, 2, 2.
		slide(bar, -1);
		assertEquals(0, bar.getProgress());
		assertMargins(slot(editor, 0), 4, 4, 2, 2);
		for (int i = 1; i < 10; i++)
			assertMargins(slot(editor, i), 2, 2, 2, 2);
	}

	@Test
	public void saveWritesTheCollageAsJpegAndShareOffersIt() {
		LayoutFrame editor = Screens.frameEditor(1);
		View collage = editor.findViewById(R.id.lsave);
		editor.findViewById(R.id.save_image).performClick();
		ShadowLooper.idleMainLooper();
		File[] saved = folder.listFiles();
		// One save must yield exactly one file, named pic_ followed by digits.
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().matches("pic_\\d+\\.jpg"));
		Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
		assertTrue(collage.getWidth() > 0 && collage.getHeight() > 0);
		// The JPEG must have the pixel size of the lsave view, the area being saved.
		assertEquals(collage.getWidth(), jpeg.getWidth());
		assertEquals(collage.getHeight(), jpeg.getHeight());
		assertEquals("Photo is saved to All Photo Collage folder", ShadowToast.getTextOfLatestToast());

		editor.findViewById(R.id.share_image).performClick();
		ShadowLooper.idleMainLooper();
		// Sharing writes its own hidden file and offers it as EXTRA_STREAM of a send intent
		// wrapped in a chooser.
		File share = new File(folder, ".temp_to_share.jpg");
		assertEquals(collage.getWidth(), BitmapFactory.decodeFile(share.getPath()).getWidth());
		Intent chooser = shadowOf(editor).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.fromFile(share), send.getParcelableExtra(Intent.EXTRA_STREAM));

		// storage that is not there: nothing is written, and the user is told so
		ShadowEnvironment.setExternalStorageDirectory(new File(folder, "gone/sdcard").toPath());
		editor.findViewById(R.id.save_image).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("Photo could not be saved", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backAsksToSaveOnlyUnsavedWorkAndStepsTheAdCounter() throws Exception {
		LayoutFrame editor = Screens.frameEditor(1);
		// The asserted values run 1, 2, 2, 0, 1, 2, 2, 0: each exit steps the counter and wraps it
		// from 2 to 0, while an open takes it from 0 to 1 and leaves 2 as is.
		assertEquals(1, adCount());
		editor.onBackPressed();
		assertTrue(editor.isFinishing());
		assertEquals(2, adCount());

		editor = Screens.frameEditor(1);
		assertEquals(2, adCount());
		editor.findViewById(R.id.back_btn).performClick();
		assertTrue(editor.isFinishing());
		assertEquals(0, adCount());

		Screens.mediaStore(Screens.image("a.jpg", 40, 30, Color.RED));
		editor = Screens.frameEditor(1);
		assertEquals(1, adCount());
		answer(editor, false, R.id.back_btn);
		assertEquals(2, adCount());
		// Declining the dialog finishes the editor without writing into the folder.
		assertFalse(folder.exists() && folder.list().length > 0);

		editor = Screens.frameEditor(1);
		assertEquals(2, adCount());
		answer(editor, true, 0);
		assertEquals(0, adCount());
		// Accepting writes one file before finishing.
		assertEquals(1, folder.list().length);

		// the editor ends before its save does: its progress dialog goes with it
		List<Runnable> saves = new ArrayList<>();
		// Collected runnables keep the save pending so the editor can be destroyed before it runs.
		ShadowPausedAsyncTask.overrideExecutor(saves::add);
		editor = Screens.frameEditor(1);
		answer(editor, true, 0);
		ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(editor);
		// savingProcessing is the editor's progress dialog; destroying the editor must close it
		// even though the save has not run.
		assertFalse(editor.savingProcessing.isShowing());
		// The held save, run afterwards, must still finish and toast success.
		saves.forEach(Runnable::run);
		ShadowLooper.idleMainLooper();
		assertEquals("Photo is saved to All Photo Collage folder", ShadowToast.getTextOfLatestToast());
	}

	/** Adds a photo, leaves by back (or the button), and answers the save dialog. */
	private static void answer(LayoutFrame editor, boolean yes, int button) {
		editor.findViewById(R.id.add_image).performClick();
		Screens.pick(editor, 0);
		// Button 0 means the system back key instead of a view click.
		if (button == 0)
			editor.onBackPressed();
		else
			editor.findViewById(button).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The dialog must hold the exit until it is answered.
		assertFalse(editor.isFinishing());
		dialog.getButton(yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE)
				.performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(editor.isFinishing());
	}

	private static int adCount() {
		// -1 marks a counter that was never written.
		return PreferenceUtil.getValue(RuntimeEnvironment.getApplication(), Var.AD_COUNT, -1);
	}

	private static View slot(LayoutFrame editor, int i) {
		return editor.findViewById(
				editor.getResources().getIdentifier("pic" + i, "id", editor.getPackageName()));
	}

	/** A finger put down and lifted at x on the bar. */
	private static void slide(SeekBar bar, float x) {
		// A down and an up at the same x jump the thumb there; an x outside the bar clamps to its
		// ends, as the progress checks above show.
		bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
		bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1, 0));
	}

	private static void assertMargins(View slot, int left, int top, int right, int bottom) {
		MarginLayoutParams p = (MarginLayoutParams) slot.getLayoutParams();
		// One joined string shows all four margins in a single failure message.
		assertEquals(left + "," + top + "," + right + "," + bottom,
				p.leftMargin + "," + p.topMargin + "," + p.rightMargin + "," + p.bottomMargin);
	}
}
