package com.selravik.creative_photo_collage;

import android.content.Context;

/**
 * Stand-in for the ad service's interstitial ad, which is not rebuilt here: it loads and shows
 * nothing. It keeps only the calls the app makes.
 */
public class StartAppAd {
	public StartAppAd(Context context) {
	}

	public void showAd() {
	}

	public void loadAd() {
	}
}
