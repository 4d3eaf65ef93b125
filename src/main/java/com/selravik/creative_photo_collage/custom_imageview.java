/*
 * Shows a photo through an image matrix that starts as a centred cover fit and then follows
 * touches: one finger moves it, two fingers scale it about their midpoint. A long click maps the
 * view id to its index in SLOTS and posts it to the handler from setLongClickHandler; with no
 * handler the long click is not consumed. The fit is computed only in initializeValues, which
 * onSizeChanged calls, so a new drawable keeps the old matrix until it is called again.
 */
package com.selravik.creative_photo_collage;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * A photo slot of LayoutFrame (pic0..pic9). The photo fills the slot, centred; one finger drags
 * it and two fingers zoom it. A long press sends the slot number as int "KEY" to the handler.
 */
public class custom_imageview extends ImageView {
	/**
	 * The index here is the slot number sent; e.g. the view with id pic3 sends 3.
	 */
	private static final int[] SLOTS = { R.id.pic0, R.id.pic1, R.id.pic2, R.id.pic3, R.id.pic4,
			R.id.pic5, R.id.pic6, R.id.pic7, R.id.pic8, R.id.pic9 };
	private LayoutFrame mainactivity;
	private Handler longClickHandler;
	private final Matrix matrix = new Matrix();
	private final PointF last = new PointF();
	private float lastSpacing;

	public custom_imageview(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
		setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (longClickHandler == null)
					return false;
				Message msg = new Message();
				Bundle b = new Bundle();
				// A view whose id is not listed sends a bundle with no KEY, which getInt reads as
				// 0.
				for (int i = 0; i < SLOTS.length; i++) {
					if (SLOTS[i] == getId())
						b.putInt("KEY", i);
				}
				msg.setData(b);
				longClickHandler.sendMessage(msg);
				return true;
			}
		});
	}

	public void setMainactivity(LayoutFrame mainactivity) {
		this.mainactivity = mainactivity;
	}

	public void setLongClickHandler(Handler handler) {
		longClickHandler = handler;
	}

	/**
	 * Scales the photo so that it covers the slot and centres it. Before the first layout the
	 * slot has no size yet; onSizeChanged fits it then.
	 */
	public void initializeValues() {
		Drawable d = getDrawable();
		if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0)
			return;
		// The larger ratio makes the photo cover the slot and crops the overflow; e.g. 400x200 in
		// a 200x200 slot gives s = max(0.5, 1) = 1 and a shift of -100 px in x to centre it.
		float s = Math.max((float) getWidth() / d.getIntrinsicWidth(),
				(float) getHeight() / d.getIntrinsicHeight());
		matrix.setScale(s, s);
		matrix.postTranslate((getWidth() - s * d.getIntrinsicWidth()) / 2f,
				(getHeight() - s * d.getIntrinsicHeight()) / 2f);
		setImageMatrix(matrix);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		initializeValues();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			last.set(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			lastSpacing = spacing(event);
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// When one of two fingers lifts, the other becomes the drag anchor so the photo does
			// not jump: index 1 if index 0 lifted, else index 0.
			int stays = event.getActionIndex() == 0 ? 1 : 0;
			last.set(event.getX(stays), event.getY(stays));
			break;
		case MotionEvent.ACTION_MOVE:
			if (event.getPointerCount() == 1) {
				matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
				last.set(event.getX(), event.getY());
			} else {
				float spacing = spacing(event);
				// lastSpacing is 0 until a second finger has gone down, so no scale is applied
				// before that; e.g. fingers going from 100 to 120 px apart scale by 1.2.
				if (lastSpacing > 0)
					matrix.postScale(spacing / lastSpacing, spacing / lastSpacing,
							(event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
				lastSpacing = spacing;
			}
			setImageMatrix(matrix);
			break;
		default:
			break;
		}
		// The base class still sees each event so long clicks keep firing; true claims the gesture
		// either way.
		super.onTouchEvent(event);
		return true;
	}

	private static float spacing(MotionEvent event) {
		return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
	}
}
