/*
 * Draws one bitmap through a matrix rebuilt on each draw from position, scale and angle, and
 * updates those three from touches. onTouch feeds each event to TouchManager, then moves or scales
 * and rotates, and invalidates so onDraw applies the new values.
 */
package com.selravik.creative_photo_collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.bornander.math.Vector2D;

/**
 * One sticker: draws its bitmap, at first unscaled in the middle of the view. One finger drags
 * it, two fingers scale and rotate it.
 */
public class SandboxView extends View implements View.OnTouchListener {
	private final Bitmap bitmap;
	private final Matrix transform = new Matrix();
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final TouchManager touchManager = new TouchManager(2);
	private Vector2D position;
	private float scale = 1;
	private float angle = 0;

	public SandboxView(Context context, Bitmap bitmap) {
		super(context);
		this.bitmap = bitmap;
		setOnTouchListener(this);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The view has no size at construction, so the centre is set lazily on the first draw or
		// touch, whichever comes first.
		if (position == null)
			position = new Vector2D().set(getWidth() / 2f, getHeight() / 2f);
		transform.reset();
		// Moving the bitmap's centre to the origin first makes rotation and scaling pivot on it
		// before the final move to position.
		transform.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
		transform.postRotate((float) Math.toDegrees(angle));
		transform.postScale(scale, scale);
		transform.postTranslate(position.getX(), position.getY());
		canvas.drawBitmap(bitmap, transform, paint);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		touchManager.update(event);
		if (position == null)
			position = new Vector2D().set(getWidth() / 2f, getHeight() / 2f);
		if (touchManager.getPressCount() == 1) {
			position.add(touchManager.moveDelta(0));
		} else if (touchManager.getPressCount() == 2) {
			Vector2D now = touchManager.getVector(0, 1);
			Vector2D previous = touchManager.getPreviousVector(0, 1);
			// Skipped when the previous fingers coincided, which would divide by zero; e.g.
			// fingers going from 100 px to 150 px apart multiply scale by 1.5.
			if (previous.getLength() != 0)
				scale *= now.getLength() / previous.getLength();
			angle -= Vector2D.getSignedAngleBetween(now, previous);
		}
		invalidate();
		// Returning true keeps the rest of the gesture coming to this view.
		return true;
	}
}
