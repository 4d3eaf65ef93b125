package com.selravik.creative_photo_collage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Start screen. It records the display size that the other screens size their cells from, keeps
 * the ad service and the three sticker sets, and opens the frame choosers and the app list.
 */
public class MenuClass extends Activity implements View.OnClickListener {
	public static int CAMERA_WIDTH, CAMERA_HEIGHT;
	public static StartAppAd startAppAd;
	/**
	 * Sticker sets shown by ChoiceStickerBg; a tapped position indexes the set shown.
	 */
	public static int[] stickerPicLis1_hd, stickerPicLis1_hd2, stickerPicLis1_hd3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		CAMERA_WIDTH = displaymetrics.widthPixels;
		CAMERA_HEIGHT = displaymetrics.heightPixels;
		startAppAd = new StartAppAd(this);
		stickerPicLis1_hd = new int[] { R.drawable.sticker_a1, R.drawable.sticker_a2,
				R.drawable.sticker_a3, R.drawable.sticker_a4 };
		stickerPicLis1_hd2 = new int[] { R.drawable.sticker_b1, R.drawable.sticker_b2,
				R.drawable.sticker_b3, R.drawable.sticker_b4 };
		stickerPicLis1_hd3 = new int[] { R.drawable.sticker_c1, R.drawable.sticker_c2,
				R.drawable.sticker_c3, R.drawable.sticker_c4 };
		findViewById(R.id.frameBtn).setOnClickListener(this);
		findViewById(R.id.shapeBtn).setOnClickListener(this);
		findViewById(R.id.moreAppBtn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.frameBtn:
			startActivity(new Intent(this, ChoiceFrameActivityStyle.class));
			break;
		case R.id.shapeBtn:
			startActivity(new Intent(this, ChoiceFrameActivityStyle_2.class));
			break;
		case R.id.moreAppBtn:
			startActivity(new Intent(this, MoreApp.class));
			break;
		default:
			break;
		}
	}
}
