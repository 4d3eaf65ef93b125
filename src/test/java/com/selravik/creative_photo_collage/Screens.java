package com.selravik.creative_photo_collage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;
import java.io.FileOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * Moves through the app as a user does: from the menu, through its buttons and grids, to the
 * screen under test, and through the gallery picker and back.
 */
final class Screens {
	private Screens() {
	}

	static MenuClass menu() {
		return Robolectric.buildActivity(MenuClass.class).setup().get();
	}

	/** Brings up the activity that {@code from} started last, as Android would. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().visible().get();
	}

	static void tapItem(AdapterView<?> grid, int position) {
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
	}

	/** Menu, photo frames, frame k: the collage editor with frame k. */
	static LayoutFrame frameEditor(int k) {
		MenuClass menu = menu();
		menu.findViewById(R.id.frameBtn).performClick();
		ChoiceFrameActivityStyle chooser = next(menu, ChoiceFrameActivityStyle.class);
		tapItem((AdapterView<?>) chooser.findViewById(R.id.gridView1), k - 1);
		return next(chooser, LayoutFrame.class);
	}

	/** Menu, shape frames, shape k: the shape editor with shape k. */
	static Layout shapeEditor(int k) {
		MenuClass menu = menu();
		menu.findViewById(R.id.shapeBtn).performClick();
		ChoiceFrameActivityStyle_2 chooser = next(menu, ChoiceFrameActivityStyle_2.class);
		tapItem((AdapterView<?>) chooser.findViewById(R.id.gridView1), k);
		return next(chooser, Layout.class);
	}

	/** Writes a solid w x h JPEG image under external storage and returns its path. */
	static String image(String name, int w, int h, int color) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		new Canvas(bitmap).drawColor(color);
		File file = new File(Environment.getExternalStorageDirectory(), name);
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return file.getPath();
	}

	/** The device's media store, listing the images that a test gives it. */
	public static class Media extends ContentProvider {
		static String[] paths = {};

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args,
				String order) {
			MatrixCursor rows = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			for (String path : paths)
				rows.addRow(new Object[] { path });
			return rows;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** Makes these paths the device's images, as the media store lists them. */
	static void mediaStore(String... paths) {
		Media.paths = paths;
		Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
	}

	/**
	 * Follows the pick that {@code from} started to the activity that answers its action, taps
	 * the images at these positions (and OK in a multiple pick), and hands the result back.
	 */
	static CustomGalleryActivity pick(Activity from, int... positions) {
		Intent request = shadowOf(from).getNextStartedActivity();
		String answerer = from.getPackageManager().resolveActivity(request, 0).activityInfo.name;
		assertEquals(CustomGalleryActivity.class.getName(), answerer);
		CustomGalleryActivity picker = Robolectric
				.buildActivity(CustomGalleryActivity.class, new Intent(request)).setup().get();
		AdapterView<?> grid = (AdapterView<?>) picker.findViewById(R.id.gridGallery);
		for (int position : positions)
			tapItem(grid, position);
		View ok = picker.findViewById(R.id.btnGalleryOk);
		if (ok.getVisibility() == View.VISIBLE)
			ok.performClick();
		shadowOf(from).receiveResult(request, shadowOf(picker).getResultCode(),
				shadowOf(picker).getResultIntent());
		ShadowLooper.idleMainLooper();
		return picker;
	}
}
