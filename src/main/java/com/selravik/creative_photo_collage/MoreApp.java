/*
 * Shows a closable list of other apps, each row built from a name and an icon, and opens an app's
 * web address when its row is picked. onCreate fills three parallel arrays, wraps each name and
 * icon in a WorldPopulation, and hands the list plus clickViewHandler to ListViewAdapter. A pick
 * arrives as a Message whose data holds the row index under "KEY", and the handler uses that index
 * to choose the address and start an ACTION_VIEW intent. The arrays are joined only by index, so
 * their order must match.
 */
package com.selravik.creative_photo_collage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import java.util.ArrayList;

public class MoreApp extends Activity implements View.OnClickListener {
	// Declare Variables
	ListView list;
	ListViewAdapter adapter;
	String[] appName;
	int[] appIcon;
	String[] appAddress;

	ArrayList<WorldPopulation> arraylist = new ArrayList<WorldPopulation>();
	int selFlag;

	/**
	 * Runs on the thread that created the activity. The row index is used directly, so a "KEY" of
	 * 2 opens the third address. An index past the end of appAddress throws, and a missing key
	 * reads as 0.
	 */
	private Handler clickViewHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			super.handleMessage(msg);
			selFlag = msg.getData().getInt("KEY");
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(appAddress[selFlag]));
			startActivity(i);

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_app);
		ImageButton closeBtn = (ImageButton) findViewById(R.id.closeBtn);
		closeBtn.setOnClickListener(this);
		appName = new String[] { "Draw and Paint", "Layout Collage",
				"Live 3D Wallpaper Maker", "Lovely Frame Collection",
				"Find Number", "Text On Photo", "Photo Collage Maker",
				"Photo Remix", "Real Smart Calculator", "Summer Photo Frame",
				"Magazine Collage" };
		appIcon = new int[] { R.drawable.draw_and_paint_icon,
				R.drawable.layout_collage_icon, R.drawable.wall_paper_icon,
				R.drawable.lovely_frame_collection_icon,
				R.drawable.find_number_icon, R.drawable.text_on_photo,
				R.drawable.photo_collage_maker_icon,
				R.drawable.photo_remix_icon, R.drawable.calculator_icon,
				R.drawable.summer_photo_frame_icon,
				R.drawable.magazine_collage_icon };

		// Locate the ListView in more_app.xml
		list = (ListView) findViewById(R.id.listview);

		appAddress = new String[] {
				"https://play.google.com/store/apps/details?id=com.selravik.paint_for_kids",
				"https://play.google.com/store/apps/details?id=com.selravik.layout_collage",
				"https://play.google.com/store/apps/details?id=com.studio2.wallpaper3d",
				"https://play.google.com/store/apps/details?id=com.selravik.lovelyframe",
				"https://play.google.com/store/apps/details?id=com.benstudio.findnumber",
				"https://play.google.com/store/apps/details?id=com.selravik.text_on_photo",
				"https://play.google.com/store/apps/details?id=com.selravik.photo_collage_maker",
				"https://play.google.com/store/apps/details?id=com.selravik.photo_remix",
				"https://play.google.com/store/apps/details?id=com.builder.realsmartcalc",
				"https://play.google.com/store/apps/details?id=com.selravik.summer_photo_frame",
				"https://play.google.com/store/apps/details?id=com.selravik.magazine_collage" };
		// Loops over appName's length and reads appIcon at the same index, so appIcon needs at
		// least as many entries. Row i then maps to appAddress[i].
		for (int i = 0; i < appName.length; i++) {

			WorldPopulation wp = new WorldPopulation(appName[i], appIcon[i]);
			// Collect each app entry into the list
			arraylist.add(wp);
		}

		// Pass results to ListViewAdapter Class
		adapter = new ListViewAdapter(this, arraylist, clickViewHandler);

		// Binds the Adapter to the ListView
		list.setAdapter(adapter);

	}

	@Override
	public void onClick(View v) {
		// Only the close button is handled, and it ends the activity.
		switch (v.getId()) {
		case R.id.closeBtn:
			finish();
			break;
		default:
			break;
		}
	}
}
