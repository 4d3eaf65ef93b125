package com.bornander.math;

/**
 * Stand-in for the outside 2D vector class that SandboxView2 imports, written from its callers:
 * only the members that the app calls.
 */
public class Vector2D {
	private float x, y;

	public Vector2D() {
	}

	public Vector2D set(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}

	public Vector2D add(Vector2D other) {
		x += other.x;
		y += other.y;
		return this;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getLength() {
		return (float) Math.sqrt(x * x + y * y);
	}

	/**
	 * Angle in radians that turns a onto b's direction, positive towards +y. On a screen, whose y
	 * axis points down, positive is clockwise.
	 */
	public static float getSignedAngleBetween(Vector2D a, Vector2D b) {
		return (float) Math.atan2(a.x * b.y - a.y * b.x, a.x * b.x + a.y * b.y);
	}
}
