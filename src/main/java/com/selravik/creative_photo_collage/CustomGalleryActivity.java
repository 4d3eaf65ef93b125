/*
 * Lists every image path the media store returns, shows them in a grid, and hands back either one
 * tapped path or all toggled ones. onCreate reads the intent action once into multiple, fills
 * images from a cursor, then wires the grid and the OK button. The images list is shared by the
 * tap listener, the OK handler and GalleryAdapter, and each item's isSeleted flag picks its cell
 * background.
 */
package com.selravik.creative_photo_collage;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Picks images from the device's media store. Action.ACTION_PICK returns the tapped image as
 * "single_path"; Action.ACTION_MULTIPLE_PICK toggles images on each tap and returns the
 * selected ones, in the order they stand, as "all_path" when OK is pressed.
 */
public class CustomGalleryActivity extends Activity {
	/**
	 * Filled only in onCreate and only appended to, so grid position i and list index i always
	 * refer to the same item.
	 */
	private final ArrayList<CustomGallery> images = new ArrayList<CustomGallery>();
	private BaseAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery);
		// Any other action, or none, is treated as a single pick.
		final boolean multiple = Action.ACTION_MULTIPLE_PICK.equals(getIntent().getAction());
		// Only the DATA column is asked for, so column 0 below is the file path; a null cursor
		// leaves the list empty and the grid blank.
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				CustomGallery item = new CustomGallery();
				item.sdcardPath = cursor.getString(0);
				images.add(item);
			}
			cursor.close();
		}
		GridView grid = (GridView) findViewById(R.id.gridGallery);
		adapter = new GalleryAdapter();
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				CustomGallery item = images.get(position);
				if (multiple) {
					// Only the flag changes here; notifyDataSetChanged makes getView redraw the
					// backgrounds.
					item.isSeleted = !item.isSeleted;
					adapter.notifyDataSetChanged();
				} else {
					setResult(RESULT_OK, new Intent().putExtra("single_path", item.sdcardPath));
					finish();
				}
			}
		});
		View ok = findViewById(R.id.btnGalleryOk);
		// Hidden for single pick, where a tap already returns.
		ok.setVisibility(multiple ? View.VISIBLE : View.GONE);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ArrayList<String> selected = new ArrayList<String>();
				// Walking images instead of recording taps keeps the result in grid order: tapping
				// c then a returns a, c.
				for (CustomGallery item : images) {
					if (item.isSeleted)
						selected.add(item.sdcardPath);
				}
				setResult(RESULT_OK,
						new Intent().putExtra("all_path", selected.toArray(new String[0])));
				finish();
			}
		});
	}

	private class GalleryAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return images.size();
		}

		@Override
		public Object getItem(int position) {
			return images.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			if (view == null)
				view = LayoutInflater.from(CustomGalleryActivity.this)
						.inflate(R.layout.item_gridview, parent, false);
			CustomGallery item = images.get(position);
			ImageView image = (ImageView) view.findViewById(R.id.img_moreapps);
			// Three cells per row less 8 px; e.g. a 720 px wide display gives 232 px square
			// thumbnails.
			int size = MenuClass.CAMERA_WIDTH / 3 - 8;
			image.getLayoutParams().width = size;
			image.getLayoutParams().height = size;
			BitmapFactory.Options options = new BitmapFactory.Options();
			// Decodes at a quarter of width and height, a sixteenth of the pixels, to keep
			// thumbnails small; a file that cannot be decoded yields null and a blank cell.
			options.inSampleSize = 4;
			image.setImageBitmap(BitmapFactory.decodeFile(item.sdcardPath, options));
			view.setBackgroundResource(item.isSeleted ? R.drawable.image_view_bg3
					: R.drawable.image_view_bg2);
			return view;
		}
	}
}
