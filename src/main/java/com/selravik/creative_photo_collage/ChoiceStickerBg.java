package com.selravik.creative_photo_collage;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * Bottom-anchored dialog with a grid of one of MenuClass's three sticker sets and a button for
 * each set and for the user's own sticker. A tap on a cell sends its position as int "KEY" to the
 * handler of the set shown; "my sticker" sends an empty message to the fourth handler. The dialog
 * closes after sending.
 */
public class ChoiceStickerBg extends Dialog implements View.OnClickListener {
	private final Handler[] mHandlers;
	private int mSet = 0;
	private GridView gridView;

	public ChoiceStickerBg(Context context, Handler h1, Handler h2, Handler h3, Handler h4) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.choice_sticker);
		Window window = getWindow();
		window.getAttributes().windowAnimations = R.anim.goup;
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		WindowManager.LayoutParams wlp = window.getAttributes();
		wlp.gravity = Gravity.BOTTOM;
		wlp.y = MenuClass.CAMERA_HEIGHT / 16;
		wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		window.setAttributes(wlp);
		setCanceledOnTouchOutside(true);

		mHandlers = new Handler[] { h1, h2, h3, h4 };
		findViewById(R.id.stickerSet1).setOnClickListener(this);
		findViewById(R.id.stickerSet2).setOnClickListener(this);
		findViewById(R.id.stickerSet3).setOnClickListener(this);
		findViewById(R.id.mySticker).setOnClickListener(this);
		gridView = (GridView) findViewById(R.id.gridView1);
		showSet(0);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Message msg = new Message();
				Bundle b = new Bundle();
				b.putInt("KEY", position);
				msg.setData(b);
				mHandlers[mSet].sendMessage(msg);
				dismiss();
			}
		});
	}

	private void showSet(int set) {
		mSet = set;
		int[] stickers = set == 0 ? MenuClass.stickerPicLis1_hd
				: set == 1 ? MenuClass.stickerPicLis1_hd2 : MenuClass.stickerPicLis1_hd3;
		gridView.setAdapter(new ImageAdapterStyle(getContext(), stickers,
				MenuClass.CAMERA_WIDTH / 5, MenuClass.CAMERA_WIDTH / 5));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.stickerSet1:
			showSet(0);
			break;
		case R.id.stickerSet2:
			showSet(1);
			break;
		case R.id.stickerSet3:
			showSet(2);
			break;
		case R.id.mySticker:
			mHandlers[3].sendMessage(new Message());
			dismiss();
			break;
		default:
			break;
		}
	}
}
