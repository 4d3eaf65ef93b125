/*
 * Holds one list row's app name and icon resource id, set only by the constructor.
 */
package com.selravik.creative_photo_collage;

public class WorldPopulation {
	private String appName;
	private int appIcon;

	public WorldPopulation(String appName, int appIcon) {
		this.appName = appName;
		this.appIcon = appIcon;
	}

	public String getappName() {
		return appName;
	}

	public int getappIcon() {
		return this.appIcon;
	}
}
