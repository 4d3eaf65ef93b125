package com.selravik.creative_photo_collage;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
