/*
 * Shows a grid of background thumbnails in a dialog anchored near the bottom of the screen and
 * reports a tap to the caller's handler. The constructor sets up the window, fills the grid from
 * mThumbIds1 and wires an item listener that sends a Message whose data holds the tapped position
 * under "KEY". The position indexes mThumbIds1, so the receiver must use the same order. The
 * dialog closes on a touch outside it.
 */
package com.selravik.creative_photo_collage;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

public class choiceBackground extends Dialog implements
		android.view.View.OnClickListener {
	public static String NUMBERFRAME = "numberframe";
	private Context mContext;
	private Handler mHandler;
	private final int[] mThumbIds1 = { R.drawable.bgl0, R.drawable.bgl1,
			R.drawable.bgl2, R.drawable.bgl3, R.drawable.bgl4, R.drawable.bgl5,
			R.drawable.bgl6, R.drawable.bgl7, R.drawable.bgl8, R.drawable.bgl9,
			R.drawable.bgl10, R.drawable.bgl11, R.drawable.bgl12,
			R.drawable.bgl13, R.drawable.bgl14, R.drawable.bgl15,
			R.drawable.bgl16, R.drawable.bgl17, R.drawable.bgl18,
			R.drawable.bgl19, R.drawable.bgl20, R.drawable.bgl21,
			R.drawable.bgl22, R.drawable.bgl23, R.drawable.bgl24,
			R.drawable.bgl25, R.drawable.bgl26, R.drawable.bgl27,
			R.drawable.bgl28 };

	public choiceBackground(Context context, Handler h) {

		super(context);
		// Must run before setContentView, because the platform rejects window features requested
		// after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.choice_picture);
		getWindow().getAttributes().windowAnimations = R.anim.goup;
		getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		// Dialog set position bottom
		Window window = this.getWindow();
		window.getAttributes().windowAnimations = R.anim.goup;
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		WindowManager.LayoutParams wlp = window.getAttributes();

		// Sets the gravity of the dialog to be bottom aligned
		wlp.gravity = Gravity.BOTTOM;
		wlp.x = 0; // x position
		// With bottom gravity, y lifts the dialog above the bottom edge: a CAMERA_HEIGHT of 1280
		// gives 80 pixels.
		wlp.y = MenuClass.CAMERA_HEIGHT / 16; // y position
		// Clears dimming so the screen behind stays fully visible.
		wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		window.setAttributes(wlp);

		this.mContext = context;
		mHandler = h;
		this.setCanceledOnTouchOutside(true);
		GridView gridView = (GridView) findViewById(R.id.gridView1);
		// Both sizes come from the screen width: a CAMERA_WIDTH of 720 passes 240 and 225.
		gridView.setAdapter(new ImageAdapterStyle(mContext, mThumbIds1,
				(int) (MenuClass.CAMERA_WIDTH / 3.0f),
				(int) (MenuClass.CAMERA_WIDTH / 3.2f)));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				Message msg1 = new Message();
				Bundle b = new Bundle();
				b.putInt("KEY", position);
				msg1.setData(b);
				mHandler.sendMessage(msg1);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

}
