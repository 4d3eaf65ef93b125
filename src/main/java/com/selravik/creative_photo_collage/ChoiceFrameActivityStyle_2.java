/*
 * Shows a back button and a grid of the 21 frame thumbnails in mThumbIds, with cells sized by
 * ImageAdapterStyle3. Tapping a cell starts the Layout activity and passes the tapped grid
 * position as the NUMBERFRAME integer extra, so the order of mThumbIds decides which number each
 * thumbnail sends. The back button only finishes this activity.
 */
package com.selravik.creative_photo_collage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;

public class ChoiceFrameActivityStyle_2 extends Activity implements View.OnClickListener{
	
	/**
	 * Key of the integer extra put on the intent to Layout; it is static but not final, so code
	 * that reassigns it changes the key used by every later tap.
	 */
	public static String NUMBERFRAME  = "numberframe";
	/**
	 * Thumbnail drawables in grid order: index i is the position a tap reports and so the
	 * NUMBERFRAME value sent. Adding, removing or reordering entries changes which number each
	 * thumbnail sends.
	 */
	public int[] mThumbIds ={R.drawable.framel0,R.drawable.framel1,R.drawable.framel2,
			 R.drawable.framel3,R.drawable.framel4,R.drawable.framel5,
			 R.drawable.framel6,R.drawable.framel7,R.drawable.framel8,  R.drawable.framel9, R.drawable.framel10,
			 R.drawable.framel11,R.drawable.framel12,R.drawable.framel13,
			 R.drawable.framel14,R.drawable.framel15,R.drawable.framel16,
			 R.drawable.framel17,R.drawable.framel18,R.drawable.framel19
			 ,R.drawable.framel20};
	public ImageButton backBtn;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain back_btn and gridView1, because findViewById returns null
        // otherwise and the calls below would throw.
        setContentView(R.layout.choice_frame_style);
        
        backBtn = (ImageButton) findViewById(R.id.back_btn);
        backBtn.setOnClickListener(this);
        GridView gridview = (GridView) findViewById(R.id.gridView1);

        gridview.setAdapter(new ImageAdapterStyle3(this,mThumbIds));

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {            
            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                    int position, long id) {
            	// A new intent is built on each tap, so no extra from an earlier tap carries over.
            	Intent intent = new Intent(ChoiceFrameActivityStyle_2.this, Layout.class);
            	// Each case puts its own position as the extra, so a tap at position 7 sends
            	// NUMBERFRAME 7. With the 21 thumbnails the grid reports positions 0 to 20. A
            	// position above 40 would reach default, and the intent would go out without the
            	// extra.
            	switch (position) {
				case 0:
					intent.putExtra(NUMBERFRAME,  0);
					break;
				case 1:
					intent.putExtra(NUMBERFRAME,  1);
					break;
				case 2:
					intent.putExtra(NUMBERFRAME,  2);
					break;
				case 3:
					intent.putExtra(NUMBERFRAME,  3);
					break;
				case 4:
					intent.putExtra(NUMBERFRAME,  4);
					break;
				case 5:
					intent.putExtra(NUMBERFRAME,  5);
					break;
				case 6:
					intent.putExtra(NUMBERFRAME,  6);
					break;
				case 7:
					intent.putExtra(NUMBERFRAME,  7);
					break;
				case 8:
					intent.putExtra(NUMBERFRAME,  8);
					break;
				case 9:
					intent.putExtra(NUMBERFRAME,  9);
					break;
				case 10:
					intent.putExtra(NUMBERFRAME,  10);
					break;
				case 11:
					intent.putExtra(NUMBERFRAME,  11);
					break;
				case 12:
					intent.putExtra(NUMBERFRAME,  12);
					break;
				case 13:
					intent.putExtra(NUMBERFRAME,  13);
					break;
				case 14:
					intent.putExtra(NUMBERFRAME,  14);
					break;
				case 15:
					intent.putExtra(NUMBERFRAME,  15);
					break;
				case 16:
					intent.putExtra(NUMBERFRAME,  16);
					break;
				case 17:
					intent.putExtra(NUMBERFRAME,  17);
					break;
				case 18:
					intent.putExtra(NUMBERFRAME,  18);
					break;
				case 19:
					intent.putExtra(NUMBERFRAME,  19);
					break;
				case 20:
					intent.putExtra(NUMBERFRAME,  20);
					break;
				case 21:
					intent.putExtra(NUMBERFRAME,  21);
					break;
				case 22:
					intent.putExtra(NUMBERFRAME,  22);
					break;
				case 23:
					intent.putExtra(NUMBERFRAME,  23);
					break;
				case 24:
					intent.putExtra(NUMBERFRAME,  24);
					break;
				case 25:
					intent.putExtra(NUMBERFRAME,  25);
					break;
				case 26:
					intent.putExtra(NUMBERFRAME,  26);
					break;
				case 27:
					intent.putExtra(NUMBERFRAME,  27);
					break;
				case 28:
					intent.putExtra(NUMBERFRAME,  28);
					break;
				case 29:
					intent.putExtra(NUMBERFRAME,  29);
					break;
				case 30:
					intent.putExtra(NUMBERFRAME,  30);
					break;
				case 31:
					intent.putExtra(NUMBERFRAME,  31);
					break;
				case 32:
					intent.putExtra(NUMBERFRAME,  32);
					break;
				case 33:
					intent.putExtra(NUMBERFRAME,  33);
					break;
				case 34:
					intent.putExtra(NUMBERFRAME,  34);
					break;
				case 35:
					intent.putExtra(NUMBERFRAME,  35);
					break;
				case 36:
					intent.putExtra(NUMBERFRAME,  36);
					break;
				case 37:
					intent.putExtra(NUMBERFRAME,  37);
					break;
				case 38:
					intent.putExtra(NUMBERFRAME,  38);
					break;
				case 39:
					intent.putExtra(NUMBERFRAME,  39);
					break;
				case 40:
					intent.putExtra(NUMBERFRAME,  40);
					break;

				default:
					break;
				}
            	startActivity(intent);
            }
        });
    }

	@Override
	public void onClick(View v) {
		// Only back_btn is registered with this listener, so any other id falls to default and
		// does nothing.
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;

		default:
			break;
		}
	}

	
	
}
