package com.selravik.creative_photo_collage;

import android.view.MotionEvent;

import com.bornander.math.Vector2D;

/**
 * Keeps the current and the previous point of each finger down, indexed by pointer id, for up to
 * maxPointers fingers.
 */
public class TouchManager {
	private final Vector2D[] points;
	private final Vector2D[] previousPoints;

	public TouchManager(int maxPointers) {
		points = new Vector2D[maxPointers];
		previousPoints = new Vector2D[maxPointers];
	}

	public int getPressCount() {
		int count = 0;
		for (Vector2D point : points) {
			if (point != null)
				count++;
		}
		return count;
	}

	/**
	 * Current minus previous point of finger i; zero for a finger that is not down.
	 */
	public Vector2D moveDelta(int i) {
		if (points[i] == null)
			return new Vector2D();
		return difference(previousPoints[i], points[i]);
	}

	/**
	 * From finger a's current point to finger b's.
	 */
	public Vector2D getVector(int a, int b) {
		return difference(points[a], points[b]);
	}

	public Vector2D getPreviousVector(int a, int b) {
		return difference(previousPoints[a], previousPoints[b]);
	}

	private static Vector2D difference(Vector2D from, Vector2D to) {
		return new Vector2D().set(to.getX() - from.getX(), to.getY() - from.getY());
	}

	public void update(MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			for (int i = 0; i < points.length; i++) {
				points[i] = null;
				previousPoints[i] = null;
			}
			return;
		}
		for (int i = 0; i < event.getPointerCount(); i++) {
			int id = event.getPointerId(i);
			if (id >= points.length)
				continue;
			Vector2D point = new Vector2D().set(event.getX(i), event.getY(i));
			previousPoints[id] = points[id] == null ? point : points[id];
			points[id] = point;
		}
		if (action == MotionEvent.ACTION_POINTER_UP) {
			int id = event.getPointerId(event.getActionIndex());
			if (id < points.length) {
				points[id] = null;
				previousPoints[id] = null;
			}
		}
	}
}
