package com.selravik.creative_photo_collage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows one entry's name and image, taken from the "country" and "flag" extras of the launching
 * intent.
 */
public class SingleItemView extends Activity {
	// Declare Variables
	TextView txtcountry;
	TextView txtpopulation;
	TextView txtrank;
	ImageView imgflag;
	String country;
	int flag;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Get the view from singleitemview.xml
		setContentView(R.layout.singleitemview);

		// Retrieve data from the starting intent
		Intent i = getIntent();

		// Get the results of country
		country = i.getStringExtra("country");

		// Get the results of flag
		flag = i.getIntExtra("flag", flag);

		// Locate the TextView in singleitemview.xml
		txtcountry = (TextView) findViewById(R.id.country);

		// Locate the ImageView in singleitemview.xml
		imgflag = (ImageView) findViewById(R.id.flag);

		// Load results into the TextView
		txtcountry.setText(country);

		// Load results into the ImageView
		imgflag.setImageResource(flag);

	}
}
