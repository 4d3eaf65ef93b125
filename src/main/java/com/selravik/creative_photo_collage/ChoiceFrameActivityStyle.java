/*
 * Shows the frame thumbnails in a grid and opens the LayoutFrame editor for the one tapped.
 * onCreate passes mThumbIds to ImageAdapterStyle2 for the grid cells, and turns the tapped grid
 * position into a frame number sent under NUMBERFRAME. The back button only finishes the activity.
 */
package com.selravik.creative_photo_collage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;

/**
 * Grid of the 48 frame thumbnails. Tapping one starts LayoutFrame with frame position + 1.
 */
public class ChoiceFrameActivityStyle extends Activity implements View.OnClickListener {

	/**
	 * Intent extra key that carries the chosen frame number, 1 to 48, to LayoutFrame.
	 */
	public static String NUMBERFRAME = "numberframe";
	/**
	 * Order matters: the grid is given this array as is, and the editor receives the tapped index
	 * plus one, so the drawable at index 0 pairs with frame number 1. Inserting or reordering
	 * entries changes which frame every thumbnail opens.
	 */
	public int[] mThumbIds = { R.drawable.frame1, R.drawable.frame2, R.drawable.frame3,
			R.drawable.frame4, R.drawable.frame5, R.drawable.frame6, R.drawable.frame7,
			R.drawable.frame8, R.drawable.frame9, R.drawable.frame10, R.drawable.frame11,
			R.drawable.frame12, R.drawable.frame13, R.drawable.frame14, R.drawable.frame15,
			R.drawable.frame16, R.drawable.frame17, R.drawable.frame18, R.drawable.frame19,
			R.drawable.frame20, R.drawable.frame21, R.drawable.frame22, R.drawable.frame23,
			R.drawable.frame24, R.drawable.frame25, R.drawable.frame26, R.drawable.frame27,
			R.drawable.frame28, R.drawable.frame29, R.drawable.frame30, R.drawable.frame31,
			R.drawable.frame32, R.drawable.frame33, R.drawable.frame34, R.drawable.frame35,
			R.drawable.frame36, R.drawable.frame37, R.drawable.frame38, R.drawable.frame39,
			R.drawable.frame40, R.drawable.frame41, R.drawable.frame42, R.drawable.frame43,
			R.drawable.frame44, R.drawable.frame45, R.drawable.frame46, R.drawable.frame47,
			R.drawable.frame48 };
	public ImageButton backBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choice_frame_style);

		backBtn = (ImageButton) findViewById(R.id.back_btn);
		backBtn.setOnClickListener(this);
		GridView gridview = (GridView) findViewById(R.id.gridView1);
		gridview.setAdapter(new ImageAdapterStyle2(this, mThumbIds));
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Intent intent = new Intent(ChoiceFrameActivityStyle.this, LayoutFrame.class);
				// Positions start at 0 while frame numbers start at 1; e.g. tapping the tenth
				// cell, position 9, sends 10.
				intent.putExtra(NUMBERFRAME, position + 1);
				startActivity(intent);
			}
		});
	}

	@Override
	public void onClick(View v) {
		// The activity is registered as click listener only on backBtn, so every other id falls to
		// the empty default branch.
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		default:
			break;
		}
	}
}
