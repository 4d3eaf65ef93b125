package com.selravik.creative_photo_collage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores int values, such as the ad counter Var.AD_COUNT, in the app's shared preferences.
 */
public class PreferenceUtil {
	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	}

	public static int getValue(Context context, String key, int defaultValue) {
		return preferences(context).getInt(key, defaultValue);
	}

	public static void setValue(Context context, String key, int value) {
		preferences(context).edit().putInt(key, value).apply();
	}
}
