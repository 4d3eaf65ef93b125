/*
 * Hit-tests each touch against the frame regions of the layout chosen by layout.iFrame. It enables
 * the child view of whichever of f1, f2 or f3 lies under the finger and disables the other two.
 * The chosen frame is recorded as 0, 1 or 2 in layout.selImageView, written straight into the
 * shared Layout object. Thresholds are fractions of layout.widths and layout.heights, so those
 * must be set before touches arrive.
 */
package com.selravik.creative_photo_collage;

import android.view.MotionEvent;
import android.view.View;

// Enables the frame under the touch point for the current collage layout
class LayoutTouchListener implements View.OnTouchListener {
	/**
	 * Shared state: the listener reads iFrame, widths, heights, the flipper and the three frames,
	 * and writes selImageView.
	 */
	final Layout layout;

	LayoutTouchListener(Layout layout) {
		this.layout = layout;

	}

	@Override
	public boolean onTouch(View view, MotionEvent motionevent) {
		// Any touch while the first flipper child is shown switches to the second child before hit
		// testing.
		if (layout.mViewFlipper.getDisplayedChild() == 0)
			layout.mViewFlipper.setDisplayedChild(1);
		float x = motionevent.getX();
		float y = motionevent.getY();
		// Lifting the finger disables all three frames. Down, move and cancel all go through the
		// hit test below.
		if (motionevent.getAction() == MotionEvent.ACTION_UP) {
			// Each of f1, f2 and f3 needs a child at index 0, because getChildAt returns null
			// otherwise and this line throws.
			layout.f1.getChildAt(0).setEnabled(false);
			layout.f2.getChildAt(0).setEnabled(false);
			layout.f3.getChildAt(0).setEnabled(false);
		} else {
			// An iFrame outside 0 to 20 reaches default and leaves every frame and selImageView as
			// they were.
			switch (layout.iFrame) {
			// In these single-frame layouts, f1 is always enabled whatever the touch point.
			case 0:
			case 1:
				layout.f1.getChildAt(0).setEnabled(true);
				layout.f2.getChildAt(0).setEnabled(false);
				layout.f3.getChildAt(0).setEnabled(false);
				layout.selImageView = 0;
				break;
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
				// The top half maps to f1 and the bottom half to f2; f3 is never enabled in these
				// layouts.
				if (y < layout.heights / 2) {
					layout.f1.getChildAt(0).setEnabled(true);
					layout.f2.getChildAt(0).setEnabled(false);
					layout.f3.getChildAt(0).setEnabled(false);
					layout.selImageView = 0;
				} else {
					layout.f1.getChildAt(0).setEnabled(false);
					layout.f2.getChildAt(0).setEnabled(true);
					layout.f3.getChildAt(0).setEnabled(false);
					layout.selImageView = 1;
				}
				break;
			case 13:
				// The top-left quarter goes to f1, the right side between 0.2 and 0.7 of the
				// height goes to f2, and everything else goes to f3. With widths 600 and heights
				// 1000, a touch at (450, 100) fails both tests and selects f3.
				if (y < layout.heights / 2
						&& x < layout.widths / 2) {
					layout.f1.getChildAt(0).setEnabled(true);
					layout.f2.getChildAt(0).setEnabled(false);
					layout.f3.getChildAt(0).setEnabled(false);
					layout.selImageView = 0;
				} else if ((y >= 0.2D * layout.heights)
						&& (y <= 0.7D * layout.heights)
						&& (x > layout.widths / 2)) {
					layout.f1.getChildAt(0).setEnabled(false);
					layout.f2.getChildAt(0).setEnabled(true);
					layout.f3.getChildAt(0).setEnabled(false);
					layout.selImageView = 1;
				} else {
					layout.f1.getChildAt(0).setEnabled(false);
					layout.f2.getChildAt(0).setEnabled(false);
					layout.f3.getChildAt(0).setEnabled(true);
					layout.selImageView = 2;
				}
				break;
			case 14:
			case 15:
				// The height is cut into thirds at 0.33 and 0.66. With heights 900, y 300 lies
				// past 297 and below 594, so it selects f2.
				if (y <= 0.33D * layout.heights) {
					layout.f1.getChildAt(0).setEnabled(true);
					layout.f2.getChildAt(0).setEnabled(false);
					layout.f3.getChildAt(0).setEnabled(false);
					layout.selImageView = 0;
				} else if ((y > 0.33D * layout.heights)
						&& (y < 0.66D * layout.heights)) {
					layout.f1.getChildAt(0).setEnabled(false);
					layout.f2.getChildAt(0).setEnabled(true);
					layout.f3.getChildAt(0).setEnabled(false);
					layout.selImageView = 1;
				} else {
					layout.f1.getChildAt(0).setEnabled(false);
					layout.f2.getChildAt(0).setEnabled(false);
					layout.f3.getChildAt(0).setEnabled(true);
					layout.selImageView = 2;
				}
				break;
			case 16:
				// Top-right goes to f1, the left middle to f2 and the bottom-right to f3. There is
				// no final else, so a touch matching none, such as one in the bottom-left corner,
				// leaves the previous enable states and selImageView unchanged.
				if (y <= 0.5F * layout.heights
						&& x > layout.widths * 0.5F) {
					layout.f1.getChildAt(0).setEnabled(true);
					layout.f2.getChildAt(0).setEnabled(false);
					layout.f3.getChildAt(0).setEnabled(false);
					layout.selImageView = 0;
				} else if ((y > 0.2D * layout.heights)
						&& (y < 0.7D * layout.heights)
						&& (x < layout.widths / 2)) {
					layout.f1.getChildAt(0).setEnabled(false);
					layout.f2.getChildAt(0).setEnabled(true);
					layout.f3.getChildAt(0).setEnabled(false);
					layout.selImageView = 1;
				} else if ((y > 0.5F * layout.heights)
						&& (x > layout.widths * 0.5F)) {
					layout.f1.getChildAt(0).setEnabled(false);
					layout.f2.getChildAt(0).setEnabled(false);
					layout.f3.getChildAt(0).setEnabled(true);
					layout.selImageView = 2;
				}
				break;
			case 17:
				// This mirrors layout 16: top-left up to 0.45 of the height, then the right
				// middle, then bottom-left below 0.55. A point matching none keeps the previous
				// state.
				if (y <= 0.45F * layout.heights
						&& x < layout.widths * 0.5F) {
					layout.f1.getChildAt(0).setEnabled(true);
					layout.f2.getChildAt(0).setEnabled(false);
					layout.f3.getChildAt(0).setEnabled(false);
					layout.selImageView = 0;
				} else if ((y > 0.2D * layout.heights)
						&& (y < 0.7D * layout.heights)
						&& (x > layout.widths / 2)) {
					layout.f1.getChildAt(0).setEnabled(false);
					layout.f2.getChildAt(0).setEnabled(true);
					layout.f3.getChildAt(0).setEnabled(false);
					layout.selImageView = 1;
				} else if ((y > 0.55F * layout.heights)
						&& (x < layout.widths * 0.5F)) {
					layout.f1.getChildAt(0).setEnabled(false);
					layout.f2.getChildAt(0).setEnabled(false);
					layout.f3.getChildAt(0).setEnabled(true);
					layout.selImageView = 2;
				}
				break;
			case 18:
				// With widths 600 and heights 1000: (300, 400) selects f1. (200, 500) misses f1
				// because y is over 400, so it selects f2. (400, 700) selects f3. (300, 700)
				// matches none, so nothing changes.
				if (y <= 0.4F * layout.heights
						&& x > layout.widths * 0.33F
						&& x < layout.widths * 0.84D) {
					layout.f1.getChildAt(0).setEnabled(true);
					layout.f2.getChildAt(0).setEnabled(false);
					layout.f3.getChildAt(0).setEnabled(false);
					layout.selImageView = 0;
				} else if ((y > 0.28D * layout.heights)
						&& (y < 0.6D * layout.heights)
						&& (x < layout.widths * 0.44D)) {
					layout.f1.getChildAt(0).setEnabled(false);
					layout.f2.getChildAt(0).setEnabled(true);
					layout.f3.getChildAt(0).setEnabled(false);
					layout.selImageView = 1;
				} else if ((y > 0.52F * layout.heights)
						&& (x > layout.widths * 0.57F)) {
					layout.f1.getChildAt(0).setEnabled(false);
					layout.f2.getChildAt(0).setEnabled(false);
					layout.f3.getChildAt(0).setEnabled(true);
					layout.selImageView = 2;
				}
				break;
			case 19:
				// The height is cut into bands at 0.41 and 0.7.
				if (y <= 0.41D * layout.heights) {
					layout.f1.getChildAt(0).setEnabled(true);
					layout.f2.getChildAt(0).setEnabled(false);
					layout.f3.getChildAt(0).setEnabled(false);
					layout.selImageView = 0;
				} else if ((y > 0.41D * layout.heights)
						&& (y < 0.7D * layout.heights)) {
					layout.f1.getChildAt(0).setEnabled(false);
					layout.f2.getChildAt(0).setEnabled(true);
					layout.f3.getChildAt(0).setEnabled(false);
					layout.selImageView = 1;
				} else {
					layout.f1.getChildAt(0).setEnabled(false);
					layout.f2.getChildAt(0).setEnabled(false);
					layout.f3.getChildAt(0).setEnabled(true);
					layout.selImageView = 2;
				}
				break;
			case 20:
				// The width is cut into vertical bands at 0.35 and 0.65.
				if (x <= 0.35D * layout.widths) {
					layout.f1.getChildAt(0).setEnabled(true);
					layout.f2.getChildAt(0).setEnabled(false);
					layout.f3.getChildAt(0).setEnabled(false);
					layout.selImageView = 0;
				} else if ((x > 0.35D * layout.widths)
						&& (x <= 0.65D * layout.widths)) {
					layout.f1.getChildAt(0).setEnabled(false);
					layout.f2.getChildAt(0).setEnabled(true);
					layout.f3.getChildAt(0).setEnabled(false);
					layout.selImageView = 1;
				} else {
					layout.f1.getChildAt(0).setEnabled(false);
					layout.f2.getChildAt(0).setEnabled(false);
					layout.f3.getChildAt(0).setEnabled(true);
					layout.selImageView = 2;
				}
				break;
			default:
				break;
			}
		}
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}
}
