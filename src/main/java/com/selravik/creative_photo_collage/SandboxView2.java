/*
 * Draws one bitmap that the user moves with one finger and scales and turns with two. On the first
 * draw the bitmap is fitted inside the box between xy0 and xy1 and centred there. After that only
 * onTouch changes position, scale and angle and calls invalidate, and onDraw rebuilds the matrix
 * from those three values every time.
 */
package com.selravik.creative_photo_collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import com.bornander.math.Vector2D;

public class SandboxView2 extends View implements View.OnTouchListener {

	private Matrix transform = new Matrix();

	private Vector2D position = new Vector2D();

	private float scale = 1;

	private float angle = 0;

	private final Bitmap bitmap;

	private final int width;

	private final int height;
	private TouchManager touchManager = new TouchManager(2);

	private Point xy0;

	private Point xy1;

	private boolean isInitialized = false;

	public SandboxView2(Context context, Bitmap bitmap) {
		super(context);
		this.bitmap = bitmap;
		this.width = bitmap.getWidth();
		this.height = bitmap.getHeight();
		// With no box given, the box is the bitmap's own size, so the fit in onDraw keeps scale 1.
		this.xy0 = new Point(0, 0);
		this.xy1 = new Point(width, height);
		setOnTouchListener(this);
	}

	/**
	 * The centre is taken as xy0 plus half the box size, so xy0 acts as the box's top-left corner.
	 */
	public SandboxView2(Context context, Bitmap bitmap, Point xy0, Point xy1) {
		super(context);
		this.bitmap = bitmap;
		this.width = bitmap.getWidth();
		this.height = bitmap.getHeight();
		this.xy0 = xy0;
		this.xy1 = xy1;
		setOnTouchListener(this);
	}

	private static float getDegreesFromRadians(float angle) {
		return (float) (angle * 180.0 / Math.PI);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Runs once, so the fit does not undo later touch changes.
		if (!isInitialized) {
			// Fit the bitmap into the area between the two points and center it there
			int diffWidth = Math.abs(xy1.x - xy0.x);
			int diffHeight = Math.abs(xy1.y - xy0.y);
			float scaleX = (float) width / diffWidth;
			float scaleY = (float) height / diffHeight;

			// Takes the smaller factor so both sides fit: a 400x200 bitmap in a 200x200 box gives
			// scaleX 2 and scaleY 1, so scale is 0.5 and the bitmap draws at 200x100.
			if (scaleX > scaleY) {
				scale = 1 / scaleY;
			} else {
				scale = 1 / scaleX;
			}
			position.set(xy0.x + (diffWidth / 2), xy0.y + (diffHeight / 2));
			isInitialized = true;
		}

		Paint paint = new Paint();
		paint.setFilterBitmap(true);
		transform.reset();
		// Order matters: moving the bitmap's centre to the origin first makes rotate and scale act
		// about that centre before the bitmap is placed at position.
		transform.postTranslate(-width / 2f, -height / 2f);
		transform.postRotate(getDegreesFromRadians(angle));
		transform.postScale(scale, scale);
		transform.postTranslate(position.getX(), position.getY());

		canvas.drawBitmap(bitmap, transform, paint);

		try {
			paint.setColor(Color.rgb(0x00, 0x7f, 0x00));
			paint.setColor(Color.rgb(0x7f, 0x00, 0x00));
			paint.setColor(Color.RED);
			paint.setColor(Color.GREEN);
		} catch (NullPointerException e) {
			// Do nothing
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		try {

			touchManager.update(event);

			if (touchManager.getPressCount() == 1) {
				position.add(touchManager.moveDelta(0));

			} else if (touchManager.getPressCount() == 2) {
				// Pinch ratio: fingers going from 100 to 150 pixels apart multiply scale by 1.5. A
				// zero previous distance is skipped so nothing is divided by it.
				Vector2D v1 = touchManager.getVector(0, 1);
				Vector2D v2 = touchManager.getPreviousVector(0, 1);
				float scalePrev = v2.getLength();
				float scaleNow = v1.getLength();

				if (scalePrev != 0) {
					scale *= scaleNow / scalePrev;
				}
				angle -= Vector2D.getSignedAngleBetween(v1, v2);
			}
			invalidate();

		} catch (Throwable e) {
		}

		return true;
	}
}
