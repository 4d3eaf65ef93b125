/*
 * Binds a list of WorldPopulation entries to rows and reports taps through a Handler instead of an
 * item click listener. getView inflates a row or reuses one, fills it from the entry at its
 * position and gives it a click listener that sends that position.
 */
package com.selravik.creative_photo_collage;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One row per WorldPopulation: its icon and its name. A tap on a row sends the row position as
 * int "KEY" to the handler.
 */
public class ListViewAdapter extends BaseAdapter {
	private final Context mContext;
	private final ArrayList<WorldPopulation> worldpopulationlist;
	private final Handler mHandler;

	public ListViewAdapter(Context context, ArrayList<WorldPopulation> worldpopulationlist,
			Handler handler) {
		mContext = context;
		this.worldpopulationlist = worldpopulationlist;
		mHandler = handler;
	}

	@Override
	public int getCount() {
		return worldpopulationlist.size();
	}

	@Override
	public Object getItem(int position) {
		return worldpopulationlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		if (view == null)
			view = LayoutInflater.from(mContext).inflate(R.layout.listview_item, parent, false);
		WorldPopulation wp = worldpopulationlist.get(position);
		((ImageView) view.findViewById(R.id.appIcon)).setImageResource(wp.getappIcon());
		((TextView) view.findViewById(R.id.appName)).setText(wp.getappName());
		// The listener is set again on every bind, so a reused row reports its current position
		// rather than the one it was built for; mHandler must not be null.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Message msg = new Message();
				Bundle b = new Bundle();
				// The position is zero-based and indexes the list given to the constructor.
				b.putInt("KEY", position);
				msg.setData(b);
				mHandler.sendMessage(msg);
			}
		});
		return view;
	}
}
