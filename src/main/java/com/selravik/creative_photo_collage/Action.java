/*
 * Declares two public string constants, ACTION_PICK and ACTION_MULTIPLE_PICK, for other code to
 * share.
 */
package com.selravik.creative_photo_collage;

public class Action {

	public static final String ACTION_PICK = "creative_photo_collage.ACTION_PICK";
	public static final String ACTION_MULTIPLE_PICK = "creative_photo_collage.ACTION_MULTIPLE_PICK";

}
