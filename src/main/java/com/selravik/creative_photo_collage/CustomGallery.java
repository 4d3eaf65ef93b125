/*
 * Pairs a path string with a selected flag that starts out false.
 */
package com.selravik.creative_photo_collage;

public class CustomGallery {
	public String sdcardPath;	
	public boolean isSeleted = false;	
}
