/*
 * Holds two shared string key constants for other classes to read.
 */
package com.selravik.creative_photo_collage;

public class Var {
	public static String KEY_SCORE = "key_sc";
	public static String AD_COUNT = "ad_count";
}
