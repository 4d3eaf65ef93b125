/*
 * Builds a collage editor whose area is laid out from the shape number passed in the intent.
 * onCreate sizes the collage from the screen width at 9:12, creates three frames through frame(),
 * each a CustomLayout outline around a box from box() holding a SandboxView2 with a default
 * picture, and adds a touch overlay last. The photo button opens the picker and onActivityResult
 * puts the returned picture into the frame that selImageView names; the background button opens a
 * chooser whose handler sets the collage background.
 */
package com.selravik.creative_photo_collage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import java.util.Arrays;

/**
 * Editor for the 21 shape frames. The collage area stacks three outlined frames f1, f2 and f3,
 * each holding a photo in its box, under a touch overlay whose LayoutTouchListener enables the
 * frame that was touched.
 */
public class Layout extends Activity implements View.OnClickListener {
	/**
	 * Frame boxes (x0, y0, x1, y1) as fractions of widths and heights, one row per shape; a shape
	 * with fewer than three boxes leaves the other frames hidden.
	 */
	private static final float[][][] BOXES = {
			{ { 0, 0, 1, 1 } },
			{ { 0, 0, 1, .5f }, { 0, .5f, 1, 1 } },
			{ { 0, 0, .5f, .5f }, { .5f, .2f, 1, .7f }, { 0, .5f, .5f, 1 } },
			{ { 0, 0, 1, .33f }, { 0, .33f, 1, .66f }, { 0, .66f, 1, 1 } },
			{ { .5f, 0, 1, .5f }, { 0, .2f, .5f, .7f }, { .5f, .5f, 1, 1 } },
			{ { 0, 0, .5f, .45f }, { .5f, .2f, 1, .7f }, { 0, .55f, .5f, 1 } },
			{ { .33f, 0, .84f, .4f }, { 0, .28f, .44f, .6f }, { .57f, .52f, 1, 1 } },
			{ { 0, 0, 1, .41f }, { 0, .41f, 1, .7f }, { 0, .7f, 1, 1 } },
			{ { 0, 0, .35f, 1 }, { .35f, 0, .65f, 1 }, { .65f, 0, 1, 1 } } };
	/**
	 * The row of BOXES for each frame number 0..20, matching LayoutTouchListener's regions.
	 */
	private static final int[] SHAPE = { 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 3, 3, 4, 5, 6,
			7, 8 };

	ViewFlipper mViewFlipper;
	FrameLayout f1, f2, f3;
	/**
	 * selImageView picks the frame a new photo goes into: 0 is f1, 1 is f2, anything else f3.
	 */
	int iFrame, widths, heights, selImageView;
	private FrameLayout collage;

	private Handler backgroundHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The key is used as the suffix of a drawable name; e.g. key 3 looks up bgl3.
			// getIdentifier returns 0 for a name that does not exist.
			int key = msg.getData().getInt("KEY");
			collage.setBackgroundResource(
					getResources().getIdentifier("bgl" + key, "drawable", getPackageName()));
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_editor);
		// A missing extra gives shape 0; iFrame must lie in 0..20, the indices of SHAPE.
		iFrame = getIntent().getIntExtra(ChoiceFrameActivityStyle_2.NUMBERFRAME, 0);
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		widths = displaymetrics.widthPixels;
		// Height is four thirds of the width with integer truncation; e.g. 720 px wide gives 960
		// px tall.
		heights = widths * 12 / 9;
		collage = (FrameLayout) findViewById(R.id.collage);
		collage.setLayoutParams(new LinearLayout.LayoutParams(widths, heights));
		Bitmap pic = BitmapFactory.decodeResource(getResources(), R.drawable.pic_default);
		// Frames are added in order f1, f2, f3 and the overlay after them, so the overlay lies on
		// top and gets touches first.
		f1 = frame(0, pic);
		f2 = frame(1, pic);
		f3 = frame(2, pic);
		View overlay = new View(this);
		overlay.setOnTouchListener(new LayoutTouchListener(this));
		collage.addView(overlay);
		mViewFlipper = (ViewFlipper) findViewById(R.id.mViewFlipper);
		findViewById(R.id.photoBtn).setOnClickListener(this);
		findViewById(R.id.backgroundBtn).setOnClickListener(this);
	}

	/**
	 * Scales frame i's fractional box to pixels as its top-left and bottom-right corners. An index
	 * past the shape's box count reuses the last box, so hidden frames still get coordinates; e.g.
	 * row 0 at 720 by 960 gives (0,0) and (720,960) for any i.
	 */
	private Point[] box(int i) {
		float[][] boxes = BOXES[SHAPE[iFrame]];
		float[] b = boxes[Math.min(i, boxes.length - 1)];
		return new Point[] { new Point((int) (b[0] * widths), (int) (b[1] * heights)),
				new Point((int) (b[2] * widths), (int) (b[3] * heights)) };
	}

	private FrameLayout frame(int i, Bitmap pic) {
		Point[] xy = box(i);
		// A closed outline: the four corners clockwise from top-left and back to the first, white,
		// width 6.
		FrameLayout f = new CustomLayout(this, Arrays.asList(xy[0], new Point(xy[1].x, xy[0].y),
				xy[1], new Point(xy[0].x, xy[1].y), xy[0]), Color.WHITE, 6);
		f.addView(new SandboxView2(this, pic, xy[0], xy[1]));
		// Extra frames are still created and added, only hidden, so f1, f2 and f3 are never null.
		if (i >= BOXES[SHAPE[iFrame]].length)
			f.setVisibility(View.GONE);
		collage.addView(f);
		return f;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.photoBtn:
			// Request code 100 pairs with the check in onActivityResult; with the single-pick
			// action the picker answers with single_path.
			startActivityForResult(new Intent(Action.ACTION_PICK), 100);
			break;
		case R.id.backgroundBtn:
			new choiceBackground(this, backgroundHandler).show();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick is filtered out here before data is read.
		if (requestCode == 100 && resultCode == RESULT_OK) {
			Bitmap bitmap = BitmapFactory.decodeFile(data.getStringExtra("single_path"));
			if (bitmap == null)
				return;
			FrameLayout f = selImageView == 0 ? f1 : selImageView == 1 ? f2 : f3;
			Point[] xy = box(selImageView);
			// The old view is removed first, so the frame holds one SandboxView2, sized to the
			// same box as when created.
			f.removeAllViews();
			f.addView(new SandboxView2(this, bitmap, xy[0], xy[1]));
		}
	}
}
