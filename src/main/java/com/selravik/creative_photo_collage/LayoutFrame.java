/*
 * Runs the collage editor. onCreate loads one of 48 frame layouts chosen by an intent extra, then
 * wires up to ten photo slots, a sixteen-entry sticker strip, color swatches, pattern cells and a
 * border seek bar. Picked photos reach onActivityResult, are shrunk by scaleBitmap and tracked per
 * slot in imagePathForView, picViewFlag and picCount; a long press chooses the slot that rotate,
 * flip and replace act on. Stickers arrive through four handlers passed to ChoiceStickerBg and
 * live as frames inside lsave, indexed by numSticker. Save and share draw lsave into a bitmap that
 * SaveThread writes, and isSaved decides whether leaving asks first.
 */
package com.selravik.creative_photo_collage;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;
import android.widget.ViewFlipper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The activity is also the click listener for every button and thumbnail it registers, so a single
 * onClick handles them all by switching on view id.
 */
public class LayoutFrame extends Activity implements View.OnClickListener {
	/**
	 * mViewFlipper0 switches the upper panel by child index: 0 at start, 1 after a slot long
	 * press, 2 to 5 and 7 from the sticker category buttons, and 6 from change_bgColor.
	 * mViewFlipper1 switches the lower panel: 0 from colorBtn, 1 from patternBtn, 2 at start and
	 * on most returns, 3 from borderChangeBtn.
	 */
	private ViewFlipper mViewFlipper0, mViewFlipper1;
	/**
	 * Working copy of the selected slot's photo. Rotate and flip build a new bitmap from it and
	 * store the result back here, so successive edits on one slot build on each other until
	 * another slot is selected or a new photo is picked.
	 */
	private Bitmap mBitmap;
	/**
	 * top, top_layout and the three spacers get their weights in onCreate from the screen's aspect
	 * ratio; patternList receives one thumbnail cell per pattern.
	 */
	private LinearLayout top_layout, top, spacer01, spacer1, spacer10, patternList;
	/**
	 * Scale animation played on a sticker's frame when its thumbnail is tapped; onClick loads a
	 * fresh instance into this field before each start.
	 */
	private Animation animation;
	/**
	 * Progress dialog of the most recently created SaveThread. Each new task overwrites this
	 * field, and onDestroy dismisses whatever it holds.
	 */
	ProgressDialog savingProcessing;
	/**
	 * Four corners, clockwise from the top-left, of the rectangle handed to every sticker
	 * CustomLayout; built once in onCreate from widths and heights.
	 */
	private List<Point> stickerCorners;
	/**
	 * lsave is the container captured into saved and shared images and the parent of every sticker
	 * frame. colorTable is the hsv panel whose visibility several buttons test before acting.
	 */
	private FrameLayout lsave, colorTable;
	/**
	 * Receives the chosen background color or pattern; each new choice replaces whatever
	 * background it had before.
	 */
	private LinearLayout lsave2;
	/**
	 * width is the display width in pixels; widths and heights size the sticker bounds in
	 * stickerCorners.
	 */
	private int width, heights, widths, adCount;
	/**
	 * Slide animations shared by mViewFlipper0 as its in and out transitions and by colorTable.
	 */
	private Animation slide_in_left, slide_out_right;
	
	/**
	 * Eighteen swatches; onClick maps each id to a fixed hex color for lsave2.
	 */
	private Button colorBtn0, colorBtn1, colorBtn2, colorBtn3, colorBtn4, colorBtn5, colorBtn6, colorBtn7,
	colorBtn8,colorBtn9, colorBtn10, colorBtn11, colorBtn12, colorBtn13, colorBtn14, colorBtn15, colorBtn16,colorBtn17;

	/**
	 * Toolbar buttons. onCreate registers this activity as the click listener of every one of
	 * them, and onClick branches on their ids.
	 */
	private ImageButton rotateLeft, replaceImage, horizontalFlip, verticalFlip,
			change_bgColor, save_image, add_image, share_image, backBtn,
			backView, rotateRight, colorBtn, patternBtn, stickerBtn, animalStickerBtn,
			bearStickerBtn, weddingStickerBtn, backToMainToolbar,
			backToMainStickerList, backToMainStickerList1, cakeStickerBtn,
			backToMainStickerList2, backToMainStickerList3, backToMainToolbar2,
			borderChangeBtn;
	/**
	 * Its progress, read as dp, sets the gap around every photo slot through setImageViewMargin.
	 */
	private SeekBar borderWidthSeekBar;

	/**
	 * Sixteen thumbnails in the sticker strip. Index 0 shows the reset picture placed after a
	 * photo is added; from index 1 up each thumbnail mirrors stickerFrame and stickerBitmap at the
	 * same index.
	 */
	private ImageView[] stickerViewArray = new ImageView[16];
	/**
	 * Delete button paired with the thumbnail at the same index. Index 0's button clears the photo
	 * slots instead of removing a sticker.
	 */
	private Button[] stickerViewBtnArray = new Button[16];

	/**
	 * Photo slots. onCreate assigns only those the chosen layout contains; the rest stay null,
	 * which is why setImageForView and setImageViewMargin test each view before touching it.
	 */
	private custom_imageview pic0 = null, pic1 = null, pic2 = null,
			pic3 = null, pic4 = null, pic5 = null, pic6 = null, pic7 = null,
			pic8 = null, pic9 = null;
	/**
	 * True when a slot holds a picked photo rather than the default picture; the multi-pick loop
	 * fills the first slot whose flag is false. The entries are Boolean objects and start as null,
	 * so onCreate sets each to false before anything unboxes them.
	 */
	private Boolean[] picViewFlag = new Boolean[10];

	// sticker
	private View stickerPhotoView;
	/**
	 * Next free sticker index, one more than the number of stickers present. It starts at 1
	 * because index 0 of the strip belongs to the reset picture; additions stop once it reaches
	 * 15, so at most 14 stickers exist, and each delete decrements it after shifting later entries
	 * down.
	 */
	private int numSticker = 1;
	/**
	 * Frame wrapping each sticker's SandboxView, indexed like the thumbnails; with the cap on
	 * numSticker only indices 1 to 14 are ever filled.
	 */
	private FrameLayout[] stickerFrame = new FrameLayout[20];

	/**
	 * Small pattern images for the strip. Index i here matches index i of patternPicLis_hd, which
	 * a tapped cell decodes, so both arrays must keep the same order and length of 15.
	 */
	private int[] patternPicLis = { R.drawable.pp1, R.drawable.pp2,
			R.drawable.pp3, R.drawable.pp4, R.drawable.pp5, R.drawable.pp6,
			R.drawable.pp7, R.drawable.pp8, R.drawable.pp9, R.drawable.pp10,
			R.drawable.pp11, R.drawable.pp12, R.drawable.pp13,
			R.drawable.pp14, R.drawable.pp15 };
	private int[] patternPicLis_hd = { R.drawable.p1, R.drawable.p2,
			R.drawable.p3, R.drawable.p4, R.drawable.p5, R.drawable.p6,
			R.drawable.p7, R.drawable.p8, R.drawable.p9, R.drawable.p10,
			R.drawable.p11, R.drawable.p12, R.drawable.p13, R.drawable.p14,
			R.drawable.p15 };

	/**
	 * selImageView is the slot chosen by the last long press, -1 until then. totalSupportedPic is
	 * the chosen layout's slot count, and picCount counts filled slots; the multi-pick loop stops
	 * when the two meet.
	 */
	private int selImageView = -1, totalSupportedPic = 0, picCount = 0;
	/**
	 * Source file path for each slot; an empty path marks a slot without a picked photo, and the
	 * long-press handler and the rotate and flip cases test it before using mBitmap.
	 */
	private String[] imagePathForView = new String[10];
	/**
	 * Decoded bitmap for each sticker index, kept so a delete can move thumbnails down without
	 * decoding the resources again.
	 */
	private Bitmap[] stickerBitmap = new Bitmap[16];

	/**
	 * Starts true and turns false when a photo or sticker is added. While false, back and back_btn
	 * open exitDialog instead of finishing.
	 */
	private Boolean isSaved = true;

	/**
	 * Receives long presses from the photo slots, which get this handler in onCreate; the slot
	 * index arrives in the message's bundle under KEY.
	 */
	public Handler ImageViewLongClick = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int slot = msg.getData().getInt("KEY");
			// The edit toolbar, child 1, replaces the panel only when the starting child 0 is
			// showing; a long press while another panel is open leaves that panel in place.
			if (mViewFlipper0.getDisplayedChild() == 0)
				mViewFlipper0.setDisplayedChild(1);
			// mBitmap is reloaded only when the selection changes. Long-pressing the same slot
			// again keeps mBitmap with its earlier rotations and flips, while switching away and
			// back restarts from the file on disk.
			if (slot != selImageView) {
				selImageView = slot;
				// For a slot without a picked photo mBitmap keeps its previous content; the edit
				// cases apply the same path test before using it.
				if (!imagePathForView[selImageView].equals(""))
					mBitmap = scaleBitmap(imagePathForView[selImageView]);
			}
		}
	};

	/**
	 * Adds a sticker from MenuClass.stickerPicLis1_hd at the index sent under KEY. The three
	 * handlers below repeat these steps with a different image source, so a change to one
	 * generally belongs in all four.
	 */
	private Handler choiceStickerHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			// isSaved drops before the cap test, so even a refused sticker makes back ask about
			// saving.
			isSaved = false;
			int picureIndex = msg.getData().getInt("KEY");
			// The test allows numSticker 1 to 14; the increment at the end leaves it pointing at
			// the next free index.
			if (numSticker < 15) {
				Bitmap m = BitmapFactory.decodeResource(getResources(),
						MenuClass.stickerPicLis1_hd[picureIndex]);
				// Stored by index so deleteStickerImageFromView can shift it down together with
				// its frame.
				stickerBitmap[numSticker] = m;
				stickerPhotoView = new SandboxView(LayoutFrame.this, m);
				// Each sticker gets its own CustomLayout bounded by stickerCorners. It goes into
				// lsave so that getBitmapFromView(lsave) includes it in saved and shared images.
				stickerFrame[numSticker] = new CustomLayout(LayoutFrame.this, stickerCorners, 0, 0);
				stickerFrame[numSticker].addView(stickerPhotoView);
				lsave.addView(stickerFrame[numSticker]);
				// Enables touch on the new sticker's view; the enabled state of earlier stickers
				// is not changed here.
				stickerFrame[numSticker].getChildAt(0).setEnabled(true);
				// Shows the sticker in its thumbnail with its delete button, then highlights that
				// thumbnail and dims the other fifteen.
				insertStickerImageForImageView(m, numSticker);
				setBtnBg(numSticker);
				numSticker++;
			} else
				Toast.makeText(LayoutFrame.this, "Enough photos",
						Toast.LENGTH_LONG).show();
		}
	};
	/**
	 * Same steps as choiceStickerHandler, drawing from MenuClass.stickerPicLis1_hd2.
	 */
	private Handler choiceStickerHandler2 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			isSaved = false;
			int picureIndex = msg.getData().getInt("KEY");
			if (numSticker < 15) {
				Bitmap m = BitmapFactory.decodeResource(getResources(),
						MenuClass.stickerPicLis1_hd2[picureIndex]);
				stickerBitmap[numSticker] = m;
				stickerPhotoView = new SandboxView(LayoutFrame.this, m);
				stickerFrame[numSticker] = new CustomLayout(LayoutFrame.this, stickerCorners, 0, 0);
				stickerFrame[numSticker].addView(stickerPhotoView);
				lsave.addView(stickerFrame[numSticker]);

				stickerFrame[numSticker].getChildAt(0).setEnabled(true);
				insertStickerImageForImageView(m, numSticker);
				setBtnBg(numSticker);
				numSticker++;
			} else
				Toast.makeText(LayoutFrame.this, "Enough photos",
						Toast.LENGTH_LONG).show();
		}
	};
	/**
	 * Same steps as choiceStickerHandler, drawing from MenuClass.stickerPicLis1_hd3.
	 */
	private Handler choiceStickerHandler3 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			isSaved = false;
			int picureIndex = msg.getData().getInt("KEY");
			if (numSticker < 15) {
				Bitmap m = BitmapFactory.decodeResource(getResources(),
						MenuClass.stickerPicLis1_hd3[picureIndex]);
				stickerBitmap[numSticker] = m;
				stickerPhotoView = new SandboxView(LayoutFrame.this, m);
				stickerFrame[numSticker] = new CustomLayout(LayoutFrame.this, stickerCorners, 0, 0);
				stickerFrame[numSticker].addView(stickerPhotoView);
				lsave.addView(stickerFrame[numSticker]);

				stickerFrame[numSticker].getChildAt(0).setEnabled(true);
				insertStickerImageForImageView(m, numSticker);
				setBtnBg(numSticker);
				numSticker++;
			} else
				Toast.makeText(LayoutFrame.this, "Enough photos",
						Toast.LENGTH_LONG).show();
		}
	};
	/**
	 * Same steps as choiceStickerHandler, but the bitmap is decoded from a fixed PNG path under
	 * external storage, so no KEY is read from the message.
	 */
	private Handler choiceStickerHandler4 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			isSaved = false;
			if (numSticker < 15) {
				String imagePath = Environment.getExternalStorageDirectory()
						+ "/Creative Photo Collage/.temp_to_share.png";
				Bitmap m = BitmapFactory.decodeFile(imagePath);
				stickerBitmap[numSticker] = m;
				stickerPhotoView = new SandboxView(LayoutFrame.this, m);
				stickerFrame[numSticker] = new CustomLayout(LayoutFrame.this, stickerCorners, 0, 0);
				stickerFrame[numSticker].addView(stickerPhotoView);
				lsave.addView(stickerFrame[numSticker]);

				stickerFrame[numSticker].getChildAt(0).setEnabled(true);
				insertStickerImageForImageView(m, numSticker);
				setBtnBg(numSticker);
				numSticker++;
			} else
				Toast.makeText(LayoutFrame.this, "Enough photos",
						Toast.LENGTH_LONG).show();
		}
	};

	/**
	 * Builds the editor for the layout number in the NUMBERFRAME extra, then binds toolbars,
	 * sticker strip, swatches, pattern cells and the border seek bar, and sets the starting
	 * panels. Display size drives both the sticker bounds and the toolbar weights.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isSaved = true;
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// Display width in pixels; it sizes the sticker bounds further down.
		width = displaymetrics.widthPixels;

		Intent in = getIntent();
		// Missing extra falls back to layout 1.
		int iFrame = in
				.getIntExtra(ChoiceFrameActivityStyle.NUMBERFRAME, 1);
		// Each case sets the layout, its slot count and the slot views pic0 up to one below that
		// count, handing each this activity and ImageViewLongClick, and sets picCount to 0. A
		// number outside 1 to 48 matches no case, so no layout or slot is set.
		switch (iFrame) {
		// Two slots, as in case 2; the two cases differ only in layout resource and statement
		// order.
		case 1:
			setContentView(R.layout.frame1);
			totalSupportedPic = 2;
			picCount = 0;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			break;
		case 2:
			setContentView(R.layout.frame2);
			totalSupportedPic = 2;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			break;
		// Three slots; cases 4, 5 and 11 repeat this with their own layouts.
		case 3:
			setContentView(R.layout.frame3);
			totalSupportedPic = 3;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			break;
		case 4:
			setContentView(R.layout.frame4);
			totalSupportedPic = 3;
			picCount = 0;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			break;
		case 5:
			setContentView(R.layout.frame5);
			totalSupportedPic = 3;
			picCount = 0;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			break;
		// Four slots, pic0 to pic3.
		case 6:
			setContentView(R.layout.frame6);
			totalSupportedPic = 4;
			picCount = 0;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			break;
		case 7:
			setContentView(R.layout.frame7);
			totalSupportedPic = 5;
			picCount = 0;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			break;

		case 8:
			setContentView(R.layout.frame8);
			totalSupportedPic = 5;
			picCount = 0;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			break;
		case 9:
			setContentView(R.layout.frame9);
			totalSupportedPic = 5;
			picCount = 0;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			break;
		// Six slots, pic0 to pic5.
		case 10:
			setContentView(R.layout.frame10);
			totalSupportedPic = 6;
			picCount = 0;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			break;
		case 11:
			setContentView(R.layout.frame11);
			totalSupportedPic = 3;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			break;
		case 12:
			setContentView(R.layout.frame12);
			totalSupportedPic = 4;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			break;
		case 13:
			setContentView(R.layout.frame13);
			totalSupportedPic = 4;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			break;
		case 14:
			setContentView(R.layout.frame14);
			totalSupportedPic = 4;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			break;
		case 15:
			setContentView(R.layout.frame15);
			totalSupportedPic = 6;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			break;
		case 16:
			setContentView(R.layout.frame16);
			totalSupportedPic = 6;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			break;
		case 17:
			setContentView(R.layout.frame17);
			totalSupportedPic = 7;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			pic6 = (custom_imageview) findViewById(R.id.pic6);
			pic6.setMainactivity(this);
			pic6.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			break;
		case 18:
			setContentView(R.layout.frame18);
			totalSupportedPic = 8;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			pic6 = (custom_imageview) findViewById(R.id.pic6);
			pic6.setMainactivity(this);
			pic6.setLongClickHandler(ImageViewLongClick);
			pic7 = (custom_imageview) findViewById(R.id.pic7);
			pic7.setMainactivity(this);
			pic7.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			break;
		// Nine slots; the only case that stops at pic8.
		case 19:
			setContentView(R.layout.frame19);
			totalSupportedPic = 9;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			pic6 = (custom_imageview) findViewById(R.id.pic6);
			pic6.setMainactivity(this);
			pic6.setLongClickHandler(ImageViewLongClick);
			pic7 = (custom_imageview) findViewById(R.id.pic7);
			pic7.setMainactivity(this);
			pic7.setLongClickHandler(ImageViewLongClick);
			pic8 = (custom_imageview) findViewById(R.id.pic8);
			pic8.setMainactivity(this);
			pic8.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			break;
		case 20:
			setContentView(R.layout.frame20);
			totalSupportedPic = 4;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			break;
		case 21:
			setContentView(R.layout.frame21);
			totalSupportedPic = 5;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			break;
		case 22:
			setContentView(R.layout.frame22);
			totalSupportedPic = 5;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			break;
		case 23:
			setContentView(R.layout.frame23);
			totalSupportedPic = 7;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			pic6 = (custom_imageview) findViewById(R.id.pic6);
			pic6.setMainactivity(this);
			pic6.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			break;
		case 24:
			setContentView(R.layout.frame24);
			totalSupportedPic = 4;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			break;
		case 25:
			setContentView(R.layout.frame25);
			totalSupportedPic = 4;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			break;
		case 26:
			setContentView(R.layout.frame26);
			totalSupportedPic = 4;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			break;
		case 27:
			setContentView(R.layout.frame27);
			totalSupportedPic = 6;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			break;
		case 28:
			setContentView(R.layout.frame28);
			totalSupportedPic = 7;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			pic6 = (custom_imageview) findViewById(R.id.pic6);
			pic6.setMainactivity(this);
			pic6.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			break;
		case 29:
			setContentView(R.layout.frame29);
			totalSupportedPic = 6;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			break;
		case 30:
			setContentView(R.layout.frame30);
			totalSupportedPic = 6;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			break;
		case 31:
			setContentView(R.layout.frame31);
			totalSupportedPic = 6;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			break;
		case 32:
			setContentView(R.layout.frame32);
			totalSupportedPic = 5;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			break;
		case 33:
			setContentView(R.layout.frame33);
			totalSupportedPic = 5;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			break;
		case 34:
			setContentView(R.layout.frame34);
			totalSupportedPic = 5;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			break;
		case 35:
			setContentView(R.layout.frame35);
			totalSupportedPic = 6;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			break;
		case 36:
			setContentView(R.layout.frame36);
			totalSupportedPic = 6;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			break;
		// Ten slots; with case 47, the only layouts that assign pic9 and so use every entry of
		// imagePathForView and picViewFlag.
		case 37:
			setContentView(R.layout.frame37);
			totalSupportedPic = 10;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			pic6 = (custom_imageview) findViewById(R.id.pic6);
			pic6.setMainactivity(this);
			pic6.setLongClickHandler(ImageViewLongClick);
			pic7 = (custom_imageview) findViewById(R.id.pic7);
			pic7.setMainactivity(this);
			pic7.setLongClickHandler(ImageViewLongClick);
			pic8 = (custom_imageview) findViewById(R.id.pic8);
			pic8.setMainactivity(this);
			pic8.setLongClickHandler(ImageViewLongClick);
			pic9 = (custom_imageview) findViewById(R.id.pic9);
			pic9.setMainactivity(this);
			pic9.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			break;
		case 38:
			setContentView(R.layout.frame38);
			totalSupportedPic = 6;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			break;
		case 39:
			setContentView(R.layout.frame39);
			totalSupportedPic = 5;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			break;
		case 40:
			setContentView(R.layout.frame40);
			totalSupportedPic = 4;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			break;
		case 41:
			setContentView(R.layout.frame41);
			totalSupportedPic = 7;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			pic6 = (custom_imageview) findViewById(R.id.pic6);
			pic6.setMainactivity(this);
			pic6.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			break;
		case 42:
			setContentView(R.layout.frame42);
			totalSupportedPic = 7;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			pic6 = (custom_imageview) findViewById(R.id.pic6);
			pic6.setMainactivity(this);
			pic6.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			break;
		case 43:
			setContentView(R.layout.frame43);
			totalSupportedPic = 7;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			pic6 = (custom_imageview) findViewById(R.id.pic6);
			pic6.setMainactivity(this);
			pic6.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			break;
		case 44:
			setContentView(R.layout.frame44);
			totalSupportedPic = 8;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			pic6 = (custom_imageview) findViewById(R.id.pic6);
			pic6.setMainactivity(this);
			pic6.setLongClickHandler(ImageViewLongClick);
			pic7 = (custom_imageview) findViewById(R.id.pic7);
			pic7.setMainactivity(this);
			pic7.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			break;
		case 45:
			setContentView(R.layout.frame45);
			totalSupportedPic = 8;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			pic6 = (custom_imageview) findViewById(R.id.pic6);
			pic6.setMainactivity(this);
			pic6.setLongClickHandler(ImageViewLongClick);
			pic7 = (custom_imageview) findViewById(R.id.pic7);
			pic7.setMainactivity(this);
			pic7.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			break;
		case 46:
			setContentView(R.layout.frame46);
			totalSupportedPic = 7;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			pic6 = (custom_imageview) findViewById(R.id.pic6);
			pic6.setMainactivity(this);
			pic6.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			break;
		case 47:
			setContentView(R.layout.frame47);
			totalSupportedPic = 10;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			pic6 = (custom_imageview) findViewById(R.id.pic6);
			pic6.setMainactivity(this);
			pic6.setLongClickHandler(ImageViewLongClick);
			pic7 = (custom_imageview) findViewById(R.id.pic7);
			pic7.setMainactivity(this);
			pic7.setLongClickHandler(ImageViewLongClick);
			pic8 = (custom_imageview) findViewById(R.id.pic8);
			pic8.setMainactivity(this);
			pic8.setLongClickHandler(ImageViewLongClick);
			pic9 = (custom_imageview) findViewById(R.id.pic9);
			pic9.setMainactivity(this);
			pic9.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			break;
		// Eight slots; cases 18, 44 and 45 have the same count.
		case 48:
			setContentView(R.layout.frame48);
			totalSupportedPic = 8;
			pic0 = (custom_imageview) findViewById(R.id.pic0);
			pic0.setMainactivity(this);
			pic0.setLongClickHandler(ImageViewLongClick);
			pic1 = (custom_imageview) findViewById(R.id.pic1);
			pic1.setMainactivity(this);
			pic1.setLongClickHandler(ImageViewLongClick);
			pic2 = (custom_imageview) findViewById(R.id.pic2);
			pic2.setMainactivity(this);
			pic2.setLongClickHandler(ImageViewLongClick);
			pic3 = (custom_imageview) findViewById(R.id.pic3);
			pic3.setMainactivity(this);
			pic3.setLongClickHandler(ImageViewLongClick);
			pic4 = (custom_imageview) findViewById(R.id.pic4);
			pic4.setMainactivity(this);
			pic4.setLongClickHandler(ImageViewLongClick);
			pic5 = (custom_imageview) findViewById(R.id.pic5);
			pic5.setMainactivity(this);
			pic5.setLongClickHandler(ImageViewLongClick);
			pic6 = (custom_imageview) findViewById(R.id.pic6);
			pic6.setMainactivity(this);
			pic6.setLongClickHandler(ImageViewLongClick);
			pic7 = (custom_imageview) findViewById(R.id.pic7);
			pic7.setMainactivity(this);
			pic7.setLongClickHandler(ImageViewLongClick);
			picCount = 0;
			break;
		}
		// Initial scale animation; sticker taps reload it before each use.
		animation = AnimationUtils.loadAnimation(this, R.anim.scale1);
		lsave = (FrameLayout) findViewById(R.id.lsave);
		lsave2 = (LinearLayout) findViewById(R.id.lsave2);
		// Sticker bounds are width by width × 12 / 9 in integer pixels; a 1080 px wide screen
		// gives 1080 by 1440.
		heights = width * 12 / 9;
		widths = width;
		stickerCorners = new ArrayList<Point>();
		// Multiplying by 0.0f and 1.0f keeps the corners on the bounds' edges: in the example
		// above (0,0), (1080,0), (1080,1440) and (0,1440), clockwise from the top-left.
		stickerCorners.add(new Point((int) (widths * 0.0f), (int) (heights * 0.0f)));
		stickerCorners.add(new Point((int) (widths * 1.0f), (int) (heights * 0.0f)));
		stickerCorners.add(new Point((int) (widths * 1.0f), (int) (heights * 1.0f)));
		stickerCorners.add(new Point((int) (widths * 0.0f), (int) (heights * 1.0f)));
		mViewFlipper0 = (ViewFlipper) findViewById(R.id.mViewFlipper0);
		mViewFlipper1 = (ViewFlipper) findViewById(R.id.mViewFlipper1);
		top_layout = (LinearLayout) findViewById(R.id.top_layout);
		top = (LinearLayout) findViewById(R.id.top);
		spacer01 = (LinearLayout) findViewById(R.id.spacer01);
		spacer1 = (LinearLayout) findViewById(R.id.spacer1);
		spacer10 = (LinearLayout) findViewById(R.id.spacer10);
		Display display = getWindowManager().getDefaultDisplay();
		// These locals shadow the field width from here to the end of onCreate. They are floats so
		// displayRatio keeps its fraction instead of truncating in integer division.
		float width = display.getWidth();
		float height = display.getHeight();
		float displayRatio = height / width;
		// A ratio below 1.4 takes the shorter-screen weights: 1024 / 768 ≈ 1.33 lands here, while
		// 1920 / 1080 ≈ 1.78 takes the else branch.
		if (displayRatio < 1.4) {
			// Weights below are shares of top's weight sum, 12 here and 14 in the else branch;
			// children of top not touched here keep the weights from the layout.
			top.setWeightSum(12f);
			LinearLayout.LayoutParams top_layoutParams = (LinearLayout.LayoutParams) top_layout.getLayoutParams();
			top_layoutParams.weight = 0.85f;
			top_layout.setLayoutParams(top_layoutParams);
			
			LinearLayout.LayoutParams spacer01Params = (LinearLayout.LayoutParams) spacer01.getLayoutParams();
			spacer01Params.weight = 0.05f;
			spacer01.setLayoutParams(spacer01Params);
			
			LinearLayout.LayoutParams spacer1Params = (LinearLayout.LayoutParams) spacer1.getLayoutParams();
			spacer1Params.weight = 1.1f;
			// LayoutParams margins are in pixels, so this gap stays 5 px whatever the screen
			// density.
			spacer1Params.topMargin = 5;
			spacer1.setLayoutParams(spacer1Params);
			
			LinearLayout.LayoutParams spacer10Params = (LinearLayout.LayoutParams) spacer10.getLayoutParams();
			spacer10Params.weight = 1.0f;
			spacer10Params.topMargin = 5;
			spacer10.setLayoutParams(spacer10Params);
			
			
		} else {
			top.setWeightSum(14f);
			LinearLayout.LayoutParams top_layoutParams = (LinearLayout.LayoutParams) top_layout.getLayoutParams();
			top_layoutParams.weight = 1f;
			top_layout.setLayoutParams(top_layoutParams);
			
			LinearLayout.LayoutParams spacer01Params = (LinearLayout.LayoutParams) spacer01.getLayoutParams();
			spacer01Params.weight = 1.05f;
			spacer01.setLayoutParams(spacer01Params);
			
			LinearLayout.LayoutParams spacer1Params = (LinearLayout.LayoutParams) spacer1.getLayoutParams();
			spacer1Params.weight = 2.0f;
			spacer1Params.topMargin = 5;
			spacer1.setLayoutParams(spacer1Params);
			
			LinearLayout.LayoutParams spacer10Params = (LinearLayout.LayoutParams) spacer10.getLayoutParams();
			spacer10Params.weight = 0.95f;
			spacer10Params.topMargin = 5;
			spacer10.setLayoutParams(spacer10Params);
		}
		
        // All sixteen thumbnails start hidden and click into onClick;
        // insertStickerImageForImageView reveals one when its sticker or the reset picture
        // arrives.
        stickerViewArray[0] = (ImageView) findViewById(R.id.stickerView1);
        stickerViewArray[0].setOnClickListener(this);
        stickerViewArray[0].setVisibility(View.GONE);
        
        stickerViewArray[1] = (ImageView) findViewById(R.id.stickerView2);
        stickerViewArray[1].setOnClickListener(this);
        stickerViewArray[1].setVisibility(View.GONE);
        
        stickerViewArray[2] = (ImageView) findViewById(R.id.stickerView3);
        stickerViewArray[2].setOnClickListener(this);
        stickerViewArray[2].setVisibility(View.GONE);
        
        stickerViewArray[3] = (ImageView) findViewById(R.id.stickerView4);
        stickerViewArray[3].setOnClickListener(this);
        stickerViewArray[3].setVisibility(View.GONE);
        
        stickerViewArray[4] = (ImageView) findViewById(R.id.stickerView5);
        stickerViewArray[4].setOnClickListener(this);
        stickerViewArray[4].setVisibility(View.GONE);
        
        stickerViewArray[5] = (ImageView) findViewById(R.id.stickerView6);
        stickerViewArray[5].setOnClickListener(this);
        stickerViewArray[5].setVisibility(View.GONE);
        
        stickerViewArray[6] = (ImageView) findViewById(R.id.stickerView7);
        stickerViewArray[6].setOnClickListener(this);
        stickerViewArray[6].setVisibility(View.GONE);
        
        stickerViewArray[7] = (ImageView) findViewById(R.id.stickerView8);
        stickerViewArray[7].setOnClickListener(this);
        stickerViewArray[7].setVisibility(View.GONE);
        
        stickerViewArray[8] = (ImageView) findViewById(R.id.stickerView9);
        stickerViewArray[8].setOnClickListener(this);
        stickerViewArray[8].setVisibility(View.GONE);
        
        stickerViewArray[9] = (ImageView) findViewById(R.id.stickerView10);
        stickerViewArray[9].setOnClickListener(this);
        stickerViewArray[9].setVisibility(View.GONE);
        
        stickerViewArray[10] = (ImageView) findViewById(R.id.stickerView11);
        stickerViewArray[10].setOnClickListener(this);
        stickerViewArray[10].setVisibility(View.GONE);
        
        stickerViewArray[11] = (ImageView) findViewById(R.id.stickerView12);
        stickerViewArray[11].setOnClickListener(this);
        stickerViewArray[11].setVisibility(View.GONE);
        
        stickerViewArray[12] = (ImageView) findViewById(R.id.stickerView13);
        stickerViewArray[12].setOnClickListener(this);
        stickerViewArray[12].setVisibility(View.GONE);
        
        stickerViewArray[13] = (ImageView) findViewById(R.id.stickerView14);
        stickerViewArray[13].setOnClickListener(this);
        stickerViewArray[13].setVisibility(View.GONE);
        
        stickerViewArray[14] = (ImageView) findViewById(R.id.stickerView15);
        stickerViewArray[14].setOnClickListener(this);
        stickerViewArray[14].setVisibility(View.GONE);
        
        stickerViewArray[15] = (ImageView) findViewById(R.id.stickerView16);
        stickerViewArray[15].setOnClickListener(this);
        stickerViewArray[15].setVisibility(View.GONE);
        
        // Delete buttons start hidden too and appear together with their thumbnail.
        stickerViewBtnArray[0] = (Button) findViewById(R.id.stickerView1Btn);
        stickerViewBtnArray[0].setOnClickListener(this);
        stickerViewBtnArray[0].setVisibility(View.GONE);
        
        stickerViewBtnArray[1] = (Button) findViewById(R.id.stickerView2Btn);
        stickerViewBtnArray[1].setOnClickListener(this);
        stickerViewBtnArray[1].setVisibility(View.GONE);
        
        stickerViewBtnArray[2] = (Button) findViewById(R.id.stickerView3Btn);
        stickerViewBtnArray[2].setOnClickListener(this);
        stickerViewBtnArray[2].setVisibility(View.GONE);
        
        stickerViewBtnArray[3] = (Button) findViewById(R.id.stickerView4Btn);
        stickerViewBtnArray[3].setOnClickListener(this);
        stickerViewBtnArray[3].setVisibility(View.GONE);
        
        stickerViewBtnArray[4] = (Button) findViewById(R.id.stickerView5Btn);
        stickerViewBtnArray[4].setOnClickListener(this);
        stickerViewBtnArray[4].setVisibility(View.GONE);
        
        stickerViewBtnArray[5] = (Button) findViewById(R.id.stickerView6Btn);
        stickerViewBtnArray[5].setOnClickListener(this);
        stickerViewBtnArray[5].setVisibility(View.GONE);
        
        stickerViewBtnArray[6] = (Button) findViewById(R.id.stickerView7Btn);
        stickerViewBtnArray[6].setOnClickListener(this);
        stickerViewBtnArray[6].setVisibility(View.GONE);
        
        stickerViewBtnArray[7] = (Button) findViewById(R.id.stickerView8Btn);
        stickerViewBtnArray[7].setOnClickListener(this);
        stickerViewBtnArray[7].setVisibility(View.GONE);
        
        stickerViewBtnArray[8] = (Button) findViewById(R.id.stickerView9Btn);
        stickerViewBtnArray[8].setOnClickListener(this);
        stickerViewBtnArray[8].setVisibility(View.GONE);
        
        stickerViewBtnArray[9] = (Button) findViewById(R.id.stickerView10Btn);
        stickerViewBtnArray[9].setOnClickListener(this);
        stickerViewBtnArray[9].setVisibility(View.GONE);
        
        stickerViewBtnArray[10] = (Button) findViewById(R.id.stickerView11Btn);
        stickerViewBtnArray[10].setOnClickListener(this);
        stickerViewBtnArray[10].setVisibility(View.GONE);
        
        stickerViewBtnArray[11] = (Button) findViewById(R.id.stickerView12Btn);
        stickerViewBtnArray[11].setOnClickListener(this);
        stickerViewBtnArray[11].setVisibility(View.GONE);
        
        stickerViewBtnArray[12] = (Button) findViewById(R.id.stickerView13Btn);
        stickerViewBtnArray[12].setOnClickListener(this);
        stickerViewBtnArray[12].setVisibility(View.GONE);
        
        stickerViewBtnArray[13] = (Button) findViewById(R.id.stickerView14Btn);
        stickerViewBtnArray[13].setOnClickListener(this);
        stickerViewBtnArray[13].setVisibility(View.GONE);
        
        stickerViewBtnArray[14] = (Button) findViewById(R.id.stickerView15Btn);
        stickerViewBtnArray[14].setOnClickListener(this);
        stickerViewBtnArray[14].setVisibility(View.GONE);
        
        stickerViewBtnArray[15] = (Button) findViewById(R.id.stickerView16Btn);
        stickerViewBtnArray[15].setOnClickListener(this);
        stickerViewBtnArray[15].setVisibility(View.GONE);
        
        colorBtn0 = (Button) findViewById(R.id.color0);
        colorBtn1 = (Button) findViewById(R.id.color1);
        colorBtn2 = (Button) findViewById(R.id.color2);
        colorBtn3 = (Button) findViewById(R.id.color3);
        colorBtn4 = (Button) findViewById(R.id.color4);
        colorBtn5 = (Button) findViewById(R.id.color5);
        colorBtn6 = (Button) findViewById(R.id.color6);
        colorBtn7 = (Button) findViewById(R.id.color7);
        colorBtn8 = (Button) findViewById(R.id.color8);
        colorBtn9 = (Button) findViewById(R.id.color9);
        colorBtn10 = (Button) findViewById(R.id.color10);
        colorBtn11 = (Button) findViewById(R.id.color11);
        colorBtn12 = (Button) findViewById(R.id.color12);
        colorBtn13 = (Button) findViewById(R.id.color13);
        colorBtn14 = (Button) findViewById(R.id.color14);
        colorBtn15 = (Button) findViewById(R.id.color15);
        colorBtn16 = (Button) findViewById(R.id.color16);
        colorBtn17 = (Button) findViewById(R.id.color17);
       
        // Every swatch clicks into onClick, which holds the color for each id.
        colorBtn0.setOnClickListener(this);
        colorBtn1.setOnClickListener(this);
        colorBtn2.setOnClickListener(this);
        colorBtn3.setOnClickListener(this);
        colorBtn4.setOnClickListener(this);
        colorBtn5.setOnClickListener(this);
        colorBtn6.setOnClickListener(this);
        colorBtn7.setOnClickListener(this);
        colorBtn8.setOnClickListener(this);
        colorBtn9.setOnClickListener(this);
        colorBtn10.setOnClickListener(this);
        colorBtn11.setOnClickListener(this);
        colorBtn12.setOnClickListener(this);
        colorBtn13.setOnClickListener(this);
        colorBtn14.setOnClickListener(this);
        colorBtn15.setOnClickListener(this);
        colorBtn16.setOnClickListener(this);
        colorBtn17.setOnClickListener(this);
        
        // Hidden here and shown again at the end of onCreate, once mViewFlipper1 has been set to
        // child 2.
        colorTable = (FrameLayout) findViewById(R.id.hsv);
        colorTable.setVisibility(View.GONE);
        
        
        backToMainToolbar = (ImageButton) findViewById(R.id.backToMainToolbar);
        backToMainToolbar.setOnClickListener(this);
        
        backToMainToolbar2 = (ImageButton) findViewById(R.id.backToMainToolbar2);
        backToMainToolbar2.setOnClickListener(this);
        
        colorBtn = (ImageButton) findViewById(R.id.colorBtn);
        colorBtn.setOnClickListener(this);

        
        patternBtn = (ImageButton) findViewById(R.id.patternBtn);
        patternBtn.setOnClickListener(this);
        
        
        backToMainStickerList = (ImageButton) findViewById(R.id.backToMainStickerList);
        backToMainStickerList.setOnClickListener(this);

        backToMainStickerList1 = (ImageButton) findViewById(R.id.backToMainStickerList1);
        backToMainStickerList1.setOnClickListener(this);
        
        backToMainStickerList2 = (ImageButton) findViewById(R.id.backToMainStickerList2);
        backToMainStickerList2.setOnClickListener(this);
        
        backToMainStickerList3 = (ImageButton) findViewById(R.id.backToMainStickerList3);
        backToMainStickerList3.setOnClickListener(this);
        
       
        stickerBtn = (ImageButton) findViewById(R.id.stickerBtn);
        stickerBtn.setOnClickListener(this);
        
        // Sticker category buttons; onClick opens upper children 3, 4, 5 and 7 for them.
        animalStickerBtn = (ImageButton) findViewById(R.id.lovely_animals_frame);
        animalStickerBtn.setOnClickListener(this);
        
        bearStickerBtn = (ImageButton) findViewById(R.id.lovely_bear_frame);
        bearStickerBtn.setOnClickListener(this);
        
        weddingStickerBtn = (ImageButton) findViewById(R.id.lovely_wedding_frame);
        weddingStickerBtn.setOnClickListener(this);
        
        cakeStickerBtn = (ImageButton) findViewById(R.id.lovely_cake_frame);
        cakeStickerBtn.setOnClickListener(this);
        
        borderChangeBtn = (ImageButton) findViewById(R.id.borderChangeBtn);
        borderChangeBtn.setOnClickListener(this);
        
        // The border seek bar carries the layout id redSeekBar.
        borderWidthSeekBar = (SeekBar) findViewById(R.id.redSeekBar);
        // Only onProgressChanged acts, and it runs for drags and for programmatic progress changes
        // alike, since fromUser is not tested.
        borderWidthSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
              // Progress 0 still gives a 2 px gap. With xdpi 320, progress 5 gives round(5 × 320 /
              // 160) + 2 = 12 px.
              int px = dpToPx(progresValue) + 2;
              // All ten slots are passed; setImageViewMargin skips the null ones the layout does
              // not contain.
              setImageViewMargin(pic0, px);
              setImageViewMargin(pic1, px);
              setImageViewMargin(pic2, px);
              setImageViewMargin(pic3, px);
              setImageViewMargin(pic4, px);
              setImageViewMargin(pic5, px);
              setImageViewMargin(pic6, px);
              setImageViewMargin(pic7, px);
              setImageViewMargin(pic8, px);
              setImageViewMargin(pic9, px);

            }
        });

		// No slot selected yet, and the upper panel shows its starting child.
		selImageView = -1;
		mViewFlipper0.setDisplayedChild(0);
		slide_in_left = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
		slide_out_right = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);
		mViewFlipper0.setInAnimation(slide_in_left);
		mViewFlipper0.setOutAnimation(slide_out_right);
		colorTable.setAnimation(slide_in_left);
		// The counter persists across visits: an ad is shown only when the stored value is 0, and
		// this block and both back paths each add 1, wrapping at 3. Starting from 0, opening shows
		// an ad and stores 1, back stores 2, the next opening shows none, and back wraps to 0.
		adCount = PreferenceUtil.getValue(this, Var.AD_COUNT, 0);
		if (adCount == 0) {
			MenuClass.startAppAd.showAd();
			MenuClass.startAppAd.loadAd();
			adCount++;
			if (adCount >= 3) {
				adCount = 0;
			}
			PreferenceUtil.setValue(this, Var.AD_COUNT, adCount);
		}

		// Must run before any pick result arrives: onActivityResult unboxes picViewFlag entries
		// and the edit cases call equals on the paths, both of which need non-null values.
		for (int i = 0; i < 10; i++) {
			imagePathForView[i] = "";
			picViewFlag[i] = false;
		}

		// Main toolbar buttons; every click lands in onClick.
		add_image = (ImageButton) findViewById(R.id.add_image);
		add_image.setOnClickListener(this);

		save_image = (ImageButton) findViewById(R.id.save_image);
		save_image.setOnClickListener(this);

		share_image = (ImageButton) findViewById(R.id.share_image);
		share_image.setOnClickListener(this);

		backBtn = (ImageButton) findViewById(R.id.back_btn);
		backBtn.setOnClickListener(this);

		backView = (ImageButton) findViewById(R.id.backView);
		backView.setOnClickListener(this);

		rotateRight = (ImageButton) findViewById(R.id.rotateRight);
		rotateRight.setOnClickListener(this);

		rotateLeft = (ImageButton) findViewById(R.id.rotateLeft);
		rotateLeft.setOnClickListener(this);

		replaceImage = (ImageButton) findViewById(R.id.replaceImage);
		replaceImage.setOnClickListener(this);

		horizontalFlip = (ImageButton) findViewById(R.id.horizontalFlip);
		horizontalFlip.setOnClickListener(this);

		verticalFlip = (ImageButton) findViewById(R.id.verticalFlip);
		verticalFlip.setOnClickListener(this);

		change_bgColor = (ImageButton) findViewById(R.id.change_bgColor);
		change_bgColor.setOnClickListener(this);

		patternList = (LinearLayout) findViewById(R.id.patternList);
		// Cell side is 2.2 / 16 of the screen height: 1920 px gives 120 × 2.2 = 264 px per cell.
		for (int i = 0; i < patternPicLis.length; i++)
			patternList.addView(insertPatternCell(patternPicLis[i],
					(int) ((height / 16) * (2.2)), i));
		// Lower panel starts at child 2, the one most buttons return it to.
		mViewFlipper1.setDisplayedChild(2);
		colorTable.setVisibility(View.VISIBLE);

	}

	

	/**
	 * Builds one square cell of the pattern strip: a LinearLayout pthotoWidth pixels on a side
	 * centering an ImageView 2 px smaller, which leaves a 1 px gap on each side. The position is
	 * stored as the view's tag and read back on click to find the full-size pattern.
	 */
	final View insertPatternCell(int photoIndex, int pthotoWidth, int position) {
		Bitmap bm = decodeSampledBitmap(photoIndex, pthotoWidth - 2,
				pthotoWidth - 2);
		LinearLayout layout0 = new LinearLayout(getApplicationContext());
		layout0.setLayoutParams(new LinearLayout.LayoutParams(pthotoWidth, pthotoWidth));
		layout0.setGravity(Gravity.CENTER);
		ImageView imageView0 = new ImageView(getApplicationContext());
		imageView0.setLayoutParams(new LinearLayout.LayoutParams(pthotoWidth - 2,
				pthotoWidth - 2));
		imageView0.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView0.setImageBitmap(bm);
		imageView0.setTag(position);
		imageView0.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The tag holds the Integer set above; toString and parseInt turn it back into the
				// index into patternPicLis_hd.
				int location = Integer.parseInt(v.getTag().toString());
				Bitmap m = BitmapFactory.decodeResource(getResources(),
						patternPicLis_hd[location]);
				Drawable d = new BitmapDrawable(getResources(), m);
				// Replaces lsave2's background, including any color chosen earlier; a later swatch
				// replaces this pattern in turn.
				lsave2.setBackground(d);
			}
		});
		layout0.addView(imageView0);
		return layout0;
	}

	/**
	 * Shows m in thumbnail order and reveals that thumbnail's delete button; order must be 0 to
	 * 15. Index 0 is used for the reset picture and higher indices for stickers.
	 */
	private void insertStickerImageForImageView(Bitmap m, int order) {
		stickerViewArray[order].setImageBitmap(m);
		stickerViewArray[order].setVisibility(View.VISIBLE);
		stickerViewBtnArray[order].setVisibility(View.VISIBLE);
	}

	/**
	 * Removes the sticker at btnOrder and closes the gap. Its frame leaves lsave; entries after it
	 * move down one index in stickerFrame, stickerBitmap and the thumbnails, and the last
	 * thumbnail in use is hidden. The caller decrements numSticker afterwards, so here both the
	 * field numSticker and the parameter numStiker still hold the count from before the delete.
	 */
	private void deleteStickerImageFromView(int btnOrder, int numStiker) {
		lsave.removeView(stickerFrame[btnOrder]);

		// Deleting the last sticker, where numSticker equals btnOrder + 1, needs no shift, so only
		// its thumbnail and button are hidden.
		if (numSticker == 1 || numSticker == btnOrder + 1) {
			stickerViewArray[btnOrder].setVisibility(View.GONE);
			stickerViewBtnArray[btnOrder].setVisibility(View.GONE);
			return;
		} else {// shift the following stickers down by one slot
			// With stickers at 1, 2 and 3 (numSticker 4), deleting 1 copies entry 2 into slot 1
			// here, the loop copies 3 into 2 and ends at i = 3, and thumbnail 3 with its button is
			// hidden.
			stickerViewArray[btnOrder].setImageBitmap(stickerBitmap[btnOrder + 1]);

			stickerFrame[btnOrder] = stickerFrame[btnOrder + 1];
			stickerBitmap[btnOrder] = stickerBitmap[btnOrder + 1];

			int i;
			// i finishes at numStiker - 1, the last occupied index, or at btnOrder + 1 when the
			// loop does not run.
			for (i = btnOrder + 1; i < numStiker - 1; i++) {
				stickerViewArray[i].setImageBitmap(stickerBitmap[i + 1]);
				
				stickerFrame[i] = stickerFrame[i + 1];
				stickerBitmap[i] = stickerBitmap[i + 1];
			}
			stickerViewArray[i].setVisibility(View.GONE);
			stickerViewBtnArray[i].setVisibility(View.GONE);
		}
	}

	/**
	 * Returns the drawable resource photoIndex as decoded by BitmapFactory.decodeResource;
	 * insertPatternCell uses it for the pattern strip images.
	 */
	public Bitmap decodeSampledBitmap(int photoIndex, int reqWidth,
			int reqHeight) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(getResources(), photoIndex);
		options.inSampleSize = calculateInSampleSize(options, reqWidth,
				reqHeight);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeResource(getResources(), photoIndex);
	}

	/**
	 * Returns 1 when the image already fits both requested sides; otherwise divides the shorter
	 * source side by its requested side and rounds. Example: outWidth 1200, outHeight 800 against
	 * 240 × 240 gives round(800 / 240) = round(3.33) = 3.
	 */
	public int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		// Only one side needs to exceed its request. The rounding can give 0, as with 1000 × 100
		// against 500 × 500, where round(100 / 500) = round(0.2) = 0; BitmapFactory treats a
		// sample size of 1 or less as 1.
		if (height > reqHeight || width > reqWidth) {
			if (width > height) {
				inSampleSize = Math.round((float) height / (float) reqHeight);
			} else {
				inSampleSize = Math.round((float) width / (float) reqWidth);
			}
		}
		return inSampleSize;
	}
	/**
	 * Dispatches every registered view by id. The sticker select cases for stickerView2 to
	 * stickerView16 and their delete cases repeat one pattern with their own index.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_btn:
			// Same steps as onBackPressed: advance the stored ad counter, then ask or finish
			// depending on isSaved.
			adCount++;
			if (adCount >= 3)
				adCount = 0;
			PreferenceUtil.setValue(this, Var.AD_COUNT, adCount);
			if (!isSaved)
				exitDialog();
			else
				finish();
			break;
		case R.id.colorBtn:
			mViewFlipper1.setDisplayedChild(0);
			break;
		case R.id.color0:
			// Each swatch replaces lsave2's background with one fixed color, discarding any
			// pattern drawable set before.
			lsave2.setBackgroundColor(Color.parseColor("#FFFFFF"));
			break;
		case R.id.color1:
			lsave2.setBackgroundColor(Color.parseColor("#696969"));
			break;
		case R.id.color2:
			lsave2.setBackgroundColor(Color.parseColor("#EEE8AA"));
			break;
		case R.id.color3:
			lsave2.setBackgroundColor(Color.parseColor("#F4A460"));
			break;
		case R.id.color4:
			lsave2.setBackgroundColor(Color.parseColor("#8470FF"));
			break;
		case R.id.color5:
			lsave2.setBackgroundColor(Color.parseColor("#0000FF"));
			break;
		case R.id.color6:
			lsave2.setBackgroundColor(Color.parseColor("#00FFFF"));
			break;
		case R.id.color7:
			lsave2.setBackgroundColor(Color.parseColor("#00FF00"));
			break;
		case R.id.color8:
			lsave2.setBackgroundColor(Color.parseColor("#FFFF00"));
			break;
		case R.id.color9:
			lsave2.setBackgroundColor(Color.parseColor("#CD5C5C"));
			break;
		case R.id.color10:
			lsave2.setBackgroundColor(Color.parseColor("#FF7F00"));
			break;
		case R.id.color11:
			lsave2.setBackgroundColor(Color.parseColor("#FF0000"));
			break;
		case R.id.color12:
			lsave2.setBackgroundColor(Color.parseColor("#FF1493"));
			break;
		case R.id.color13:
			lsave2.setBackgroundColor(Color.parseColor("#CD00CD"));
			break;
		case R.id.color14:
			lsave2.setBackgroundColor(Color.parseColor("#ECAB53"));
			break;
		case R.id.color15:
			lsave2.setBackgroundColor(Color.parseColor("#C0C0C0"));
			break;
		case R.id.color16:
			lsave2.setBackgroundColor(Color.parseColor("#008080"));
			break;
		case R.id.color17:
			lsave2.setBackgroundColor(Color.parseColor("#FFCC99"));
			break;
			
		case R.id.stickerView1:
			// Thumbnail 0 is the reset picture, not a sticker: tapping it highlights it and
			// disables touch on every sticker view from index 1 to numSticker - 1.
			setBtnBg(0);
			for (int j = 0; j < numSticker; j++) {
				if (j == 0)
					continue;
				stickerFrame[j].getChildAt(0).setEnabled(false);
			}
			break;
		// Resets all ten slots to pic_default with their flags and paths cleared. setImageForView
		// ignores slots whose view is null, so this loop covers any layout.
		case R.id.stickerView1Btn:
			// When the hsv panel is showing, the lower panel first returns to child 2; save, add,
			// share, backView and backToMainToolbar2 open with the same test.
			if (colorTable.getVisibility() == View.VISIBLE) {
				mViewFlipper1.setDisplayedChild(2);
				colorTable.setVisibility(View.VISIBLE);
			}

			Bitmap bitmap;
			bitmap = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.pic_default);
			for (int j = 0; j < 10; j++) {
				setImageForView(bitmap, j, false);
				imagePathForView[j] = "";
			}
			// Sticker frames in lsave are not touched here; only the photo slots, picCount and the
			// reset thumbnail are cleared, and isSaved lets back leave without the dialog.
			picCount = 0;

			stickerViewArray[0].setVisibility(View.GONE);
			stickerViewBtnArray[0].setVisibility(View.GONE);

			isSaved = true;
			break;
		case R.id.stickerView2:
			// Selecting sticker 1: highlight its thumbnail, enable only its view among indices 1
			// to numSticker - 1, and play the scale animation on its frame so its position shows.
			setBtnBg(1);
			stickerFrame[1].getChildAt(0).setEnabled(true);
			for (int j = 1; j < numSticker; j++) {
				if (j != 1)
					stickerFrame[j].getChildAt(0).setEnabled(false);
			}
			// A fresh Animation is loaded into the field before each start.
			animation = AnimationUtils.loadAnimation(this, R.anim.scale1);
			stickerFrame[1].startAnimation(animation);
			break;
		case R.id.stickerView2Btn:
			// The count from before the decrement is passed, which deleteStickerImageFromView uses
			// to find the last occupied index.
			deleteStickerImageFromView(1, numSticker);
			numSticker--;
			break;
		case R.id.stickerView3:
			setBtnBg(2);
			stickerFrame[2].getChildAt(0).setEnabled(true);
			for (int j = 1; j < numSticker; j++) {
				if (j != 2)
					stickerFrame[j].getChildAt(0).setEnabled(false);
			}
			animation = AnimationUtils.loadAnimation(this, R.anim.scale1);
			stickerFrame[2].startAnimation(animation);
			break;
		case R.id.stickerView3Btn:
			deleteStickerImageFromView(2, numSticker);
			numSticker--;
			break;
		case R.id.stickerView4:
			setBtnBg(3);
			stickerFrame[3].getChildAt(0).setEnabled(true);
			for (int j = 1; j < numSticker; j++) {
				if (j != 3)
					stickerFrame[j].getChildAt(0).setEnabled(false);
			}
			animation = AnimationUtils.loadAnimation(this, R.anim.scale1);
			stickerFrame[3].startAnimation(animation);
			break;
		case R.id.stickerView4Btn:
			deleteStickerImageFromView(3, numSticker);
			numSticker--;
			break;
		case R.id.stickerView5:
			setBtnBg(4);
			stickerFrame[4].getChildAt(0).setEnabled(true);
			for (int j = 1; j < numSticker; j++) {
				if (j != 4)
					stickerFrame[j].getChildAt(0).setEnabled(false);
			}
			animation = AnimationUtils.loadAnimation(this, R.anim.scale1);
			stickerFrame[4].startAnimation(animation);
			break;
		case R.id.stickerView5Btn:
			deleteStickerImageFromView(4, numSticker);
			numSticker--;
			break;
		case R.id.stickerView6:
			setBtnBg(5);
			stickerFrame[5].getChildAt(0).setEnabled(true);
			for (int j = 1; j < numSticker; j++) {
				if (j != 5)
					stickerFrame[j].getChildAt(0).setEnabled(false);
			}
			animation = AnimationUtils.loadAnimation(this, R.anim.scale1);
			stickerFrame[5].startAnimation(animation);
			break;
		case R.id.stickerView6Btn:
			deleteStickerImageFromView(5, numSticker);
			numSticker--;
			break;
		case R.id.stickerView7:
			setBtnBg(6);
			stickerFrame[6].getChildAt(0).setEnabled(true);
			for (int j = 1; j < numSticker; j++) {
				if (j != 6)
					stickerFrame[j].getChildAt(0).setEnabled(false);
			}
			animation = AnimationUtils.loadAnimation(this, R.anim.scale1);
			stickerFrame[6].startAnimation(animation);
			break;
		case R.id.stickerView7Btn:
			deleteStickerImageFromView(6, numSticker);
			numSticker--;
			break;
		case R.id.stickerView8:
			setBtnBg(7);
			stickerFrame[7].getChildAt(0).setEnabled(true);
			for (int j = 1; j < numSticker; j++) {
				if (j != 7)
					stickerFrame[j].getChildAt(0).setEnabled(false);
			}
			animation = AnimationUtils.loadAnimation(this, R.anim.scale1);
			stickerFrame[7].startAnimation(animation);
			break;
		case R.id.stickerView8Btn:
			deleteStickerImageFromView(7, numSticker);
			numSticker--;
			break;
		case R.id.stickerView9:
			setBtnBg(8);
			stickerFrame[8].getChildAt(0).setEnabled(true);
			for (int j = 1; j < numSticker; j++) {
				if (j != 8)
					stickerFrame[j].getChildAt(0).setEnabled(false);
			}
			animation = AnimationUtils.loadAnimation(this, R.anim.scale1);
			stickerFrame[8].startAnimation(animation);
			break;
		case R.id.stickerView9Btn:
			deleteStickerImageFromView(8, numSticker);
			numSticker--;
			break;
		case R.id.stickerView10:
			setBtnBg(9);
			stickerFrame[9].getChildAt(0).setEnabled(true);
			for (int j = 1; j < numSticker; j++) {
				if (j != 9)
					stickerFrame[j].getChildAt(0).setEnabled(false);
			}
			animation = AnimationUtils.loadAnimation(this, R.anim.scale1);
			stickerFrame[9].startAnimation(animation);
			break;
		case R.id.stickerView10Btn:
			deleteStickerImageFromView(9, numSticker);
			numSticker--;
			break;
		case R.id.stickerView11:
			setBtnBg(10);
			stickerFrame[10].getChildAt(0).setEnabled(true);
			for (int j = 1; j < numSticker; j++) {
				if (j != 10)
					stickerFrame[j].getChildAt(0).setEnabled(false);
			}
			animation = AnimationUtils.loadAnimation(this, R.anim.scale1);
			stickerFrame[10].startAnimation(animation);
			break;
		case R.id.stickerView11Btn:
			deleteStickerImageFromView(10, numSticker);
			numSticker--;
			break;
		case R.id.stickerView12:
			setBtnBg(11);
			stickerFrame[11].getChildAt(0).setEnabled(true);
			for (int j = 1; j < numSticker; j++) {
				if (j != 11)
					stickerFrame[j].getChildAt(0).setEnabled(false);
			}
			animation = AnimationUtils.loadAnimation(this, R.anim.scale1);
			stickerFrame[11].startAnimation(animation);
			break;
		case R.id.stickerView12Btn:
			deleteStickerImageFromView(11, numSticker);
			numSticker--;
			break;
		case R.id.stickerView13:
			setBtnBg(12);
			stickerFrame[12].getChildAt(0).setEnabled(true);
			for (int j = 1; j < numSticker; j++) {
				if (j != 12)
					stickerFrame[j].getChildAt(0).setEnabled(false);
			}
			animation = AnimationUtils.loadAnimation(this, R.anim.scale1);
			stickerFrame[12].startAnimation(animation);
			break;
		case R.id.stickerView13Btn:
			deleteStickerImageFromView(12, numSticker);
			numSticker--;
			break;
		case R.id.stickerView14:
			setBtnBg(13);
			stickerFrame[13].getChildAt(0).setEnabled(true);
			for (int j = 1; j < numSticker; j++) {
				if (j != 13)
					stickerFrame[j].getChildAt(0).setEnabled(false);
			}
			animation = AnimationUtils.loadAnimation(this, R.anim.scale1);
			stickerFrame[13].startAnimation(animation);
			break;
		case R.id.stickerView14Btn:
			deleteStickerImageFromView(13, numSticker);
			numSticker--;
			break;
		case R.id.stickerView15:
			setBtnBg(14);
			stickerFrame[14].getChildAt(0).setEnabled(true);
			for (int j = 1; j < numSticker; j++) {
				if (j != 14)
					stickerFrame[j].getChildAt(0).setEnabled(false);
			}
			animation = AnimationUtils.loadAnimation(this, R.anim.scale1);
			stickerFrame[14].startAnimation(animation);
			break;
		case R.id.stickerView15Btn:
			deleteStickerImageFromView(14, numSticker);
			numSticker--;
			break;
		case R.id.stickerView16:
			setBtnBg(15);
			stickerFrame[15].getChildAt(0).setEnabled(true);
			for (int j = 1; j < numSticker; j++) {
				if (j != 15)
					stickerFrame[j].getChildAt(0).setEnabled(false);
			}
			animation = AnimationUtils.loadAnimation(this, R.anim.scale1);
			stickerFrame[15].startAnimation(animation);
			break;
		case R.id.stickerView16Btn:
			deleteStickerImageFromView(15, numSticker);
			numSticker--;
			break;
		case R.id.save_image:
			if (colorTable.getVisibility() == View.VISIBLE) {
				mViewFlipper1.setDisplayedChild(2);
				colorTable.setVisibility(View.VISIBLE);
			}

			// The collage is drawn here on the UI thread, where views are drawn, and only the file
			// write moves to SaveThread. lsave must already have a non-zero size, since
			// getBitmapFromView sizes its bitmap from it.
			Bitmap collage = getBitmapFromView(lsave);
			new SaveThread(collage, false).execute();
			// isSaved is set as soon as the task is started, before the write completes.
			isSaved = true;
			break;

		case R.id.add_image:
			if (colorTable.getVisibility() == View.VISIBLE) {
				mViewFlipper1.setDisplayedChild(2);
				colorTable.setVisibility(View.VISIBLE);
			}
			// Request code 200 routes the returned paths to the multi-pick branch of
			// onActivityResult.
			Intent i = new Intent(Action.ACTION_MULTIPLE_PICK);
			startActivityForResult(i, 200);
			break;

		case R.id.stickerBtn:
			// Returns the lower panel to child 2, then opens the sticker chooser with the four
			// handlers that add a sticker from each source.
			mViewFlipper1.setDisplayedChild(2);
			colorTable.setVisibility(View.VISIBLE);
			ChoiceStickerBg mChoiceStickerBg = new ChoiceStickerBg(this,
					choiceStickerHandler, choiceStickerHandler2,
					choiceStickerHandler3, choiceStickerHandler4);
			mChoiceStickerBg.show();
			break;
		case R.id.share_image:
			if (colorTable.getVisibility() == View.VISIBLE) {
				mViewFlipper1.setDisplayedChild(2);
				colorTable.setVisibility(View.VISIBLE);
			}

			// Same capture as save, but SaveThread writes the fixed share file and opens a
			// chooser; isSaved stays as it was.
			collage = getBitmapFromView(lsave);
			new SaveThread(collage, true).execute();

			break;

		case R.id.backView:
			if (colorTable.getVisibility() == View.VISIBLE) {
				mViewFlipper1.setDisplayedChild(2);
				colorTable.setVisibility(View.VISIBLE);
			}
			// Returns the upper panel to the main toolbar.
			mViewFlipper0.setDisplayedChild(0);
			break;
		case R.id.replaceImage:
			// Request code 100 replaces the photo in the selected slot; onActivityResult handles
			// the result.
			Intent itent = new Intent(Action.ACTION_PICK);
			startActivityForResult(itent, 100);
			break;

		case R.id.verticalFlip:
			// preScale(-1, 1) negates x, mirroring the photo left to right about its vertical
			// axis; createBitmap applies the matrix with filtering and returns a new bitmap.
			Matrix matrix = new Matrix();
			matrix.reset();
			matrix.preScale(-1, 1);

			// selImageView here is the slot set by the last ImageViewLongClick message; the path
			// test leaves slots without a picked photo alone.
			if (!imagePathForView[selImageView].equals("")) {
				mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(),
						mBitmap.getHeight(), matrix, true);
				setImageForView(mBitmap, selImageView, true);
			}
			break;

		case R.id.horizontalFlip:
			matrix = new Matrix();
			matrix.reset();
			// preScale(1, -1) negates y, mirroring the photo top to bottom.
			matrix.preScale(1, -1);
			if (!imagePathForView[selImageView].equals("")) {
				mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(),
						mBitmap.getHeight(), matrix, true);
				setImageForView(mBitmap, selImageView, true);
			}
			break;

		case R.id.backToMainToolbar:
			// Returns both flippers to their starting children and disables every sticker view
			// from index 1 to numSticker - 1.
			mViewFlipper0.setDisplayedChild(0);
			mViewFlipper1.setDisplayedChild(2);

			colorTable.setVisibility(View.VISIBLE);
			for (int j = 1; j < numSticker; j++) {
				stickerFrame[j].getChildAt(0).setEnabled(false);
			}
			break;

		case R.id.lovely_animals_frame:
			// Sticker categories open upper children 3, 4, 5 and 7; child 6 belongs to
			// change_bgColor.
			mViewFlipper0.setDisplayedChild(3);
			break;
		case R.id.lovely_bear_frame:
			mViewFlipper0.setDisplayedChild(4);
			break;
		case R.id.lovely_wedding_frame:
			mViewFlipper0.setDisplayedChild(5);
			break;
		case R.id.lovely_cake_frame:
			mViewFlipper0.setDisplayedChild(7);
			break;

		case R.id.backToMainStickerList:
			// Each category page returns to the category list at upper child 2.
			mViewFlipper0.setDisplayedChild(2);
			break;
		case R.id.backToMainStickerList1:
			mViewFlipper0.setDisplayedChild(2);
			break;
		case R.id.backToMainStickerList2:
			mViewFlipper0.setDisplayedChild(2);
			break;
		case R.id.backToMainStickerList3:
			mViewFlipper0.setDisplayedChild(2);
			break;

		case R.id.change_bgColor:
			// Both branches below leave colorTable visible, so this case ends with upper child 6,
			// lower child 0 and the table shown.
			mViewFlipper0.setDisplayedChild(6);
			mViewFlipper1.setDisplayedChild(0);
			if (colorTable.getVisibility() == View.VISIBLE) {
				colorTable.setVisibility(View.VISIBLE);
				break;
			} else
				colorTable.setVisibility(View.VISIBLE);
			break;
		case R.id.rotateRight:
			matrix = new Matrix();
			matrix.reset();
			// postRotate(90) turns the photo clockwise by 90 degrees; createBitmap sizes the
			// result to the rotated bounds, so 1032 × 774 becomes 774 × 1032.
			matrix.postRotate(90);

			if (!imagePathForView[selImageView].equals("")) {
				mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(),
						mBitmap.getHeight(), matrix, true);
				setImageForView(mBitmap, selImageView, true);
			}
			break;
		case R.id.rotateLeft:
			matrix = new Matrix();
			matrix.reset();
			// postRotate(-90) turns the photo counterclockwise, undoing one rotateRight.
			matrix.postRotate(-90);

			if (!imagePathForView[selImageView].equals("")) {
				mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(),
						mBitmap.getHeight(), matrix, true);
				setImageForView(mBitmap, selImageView, true);
			}
			break;
		case R.id.backToMainToolbar2:
			if (colorTable.getVisibility() == View.VISIBLE) {
				mViewFlipper1.setDisplayedChild(2);
				colorTable.setVisibility(View.VISIBLE);
			}
			mViewFlipper0.setDisplayedChild(0);
			break;
		case R.id.patternBtn:
			// Lower child 1 holds patternList, filled with pattern cells in onCreate.
			mViewFlipper1.setDisplayedChild(1);
			break;
		case R.id.borderChangeBtn:
			mViewFlipper1.setDisplayedChild(3);
			colorTable.setVisibility(View.VISIBLE);
			
			
			break;
		default:
			break;
		}
	}

	/**
	 * Replaces the default back behavior: advances the stored ad counter, wrapping from 2 to 0,
	 * then finishes directly when isSaved is true or asks through exitDialog.
	 */
	@Override
	public void onBackPressed() {
		adCount++;
		if (adCount >= 3)
			adCount = 0;
		PreferenceUtil.setValue(this, Var.AD_COUNT, adCount);
		if (!isSaved) 
			exitDialog();
		else
			finish();
	}

	/**
	 * Yes starts the save task and finishes right away; the write itself continues in the
	 * background task, and onDestroy takes down its progress dialog. Cancelling the dialog leaves
	 * the activity open.
	 */
	public void exitDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("Save the photo before exists");
		alertDialogBuilder.setMessage("Click yes to save").setCancelable(true)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// The collage is captured before finish, while lsave is still attached and
						// drawable.
						Bitmap collage = getBitmapFromView(lsave);
						new SaveThread(collage, false).execute();
						finish();
					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// No discards the changes and leaves.
						finish();
					}
				});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	@Override
	protected void onDestroy() {
		// A dialog still showing when its activity is destroyed leaks its window, so the latest
		// SaveThread's dialog is dismissed here if one was ever created.
		if (savingProcessing != null)
			savingProcessing.dismiss();
		super.onDestroy();
	}

	/**
	 * Acts only when resultCode is RESULT_OK; cancelled or failed picks change nothing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 200: // multiple images picked
				// Array of file paths returned by the multi-pick activity.
				String[] all_path = data.getStringArrayExtra("all_path");
				Bitmap temp;
				// Fills empty slots in index order until the paths run out or picCount reaches the
				// layout's slot count. Example: three slots with slot 0 filled and four paths: the
				// first two go to slots 1 and 2, picCount reaches 3 and the last two are ignored.
				for (int i = 0; i < all_path.length && picCount < totalSupportedPic; i++) {
					isSaved = false;
					// Each path takes the first slot whose flag is false, so slots cleared by the
					// reset button are refilled from index 0 upward.
					if (!picViewFlag[0]) {
						picCount++;
						temp = scaleBitmap(all_path[i]);
						imagePathForView[0] = all_path[i];
						pic0.setImageBitmap(temp);
						pic0.initializeValues();
						picViewFlag[0] = true;
					} else if (!picViewFlag[1]) {
						picCount++;
						temp = scaleBitmap(all_path[i]);
						imagePathForView[1] = all_path[i];
						pic1.setImageBitmap(temp);
						pic1.initializeValues();
						picViewFlag[1] = true;
					} else if (!picViewFlag[2]) {
						picCount++;
						temp = scaleBitmap(all_path[i]);
						imagePathForView[2] = all_path[i];
						pic2.setImageBitmap(temp);
						pic2.initializeValues();
						picViewFlag[2] = true;
					} else if (!picViewFlag[3]) {
						picCount++;
						temp = scaleBitmap(all_path[i]);
						imagePathForView[3] = all_path[i];
						pic3.setImageBitmap(temp);
						pic3.initializeValues();
						picViewFlag[3] = true;
					} else if (!picViewFlag[4]) {
						picCount++;
						temp = scaleBitmap(all_path[i]);
						imagePathForView[4] = all_path[i];
						pic4.setImageBitmap(temp);
						pic4.initializeValues();
						picViewFlag[4] = true;
					} else if (!picViewFlag[5]) {
						picCount++;
						temp = scaleBitmap(all_path[i]);
						imagePathForView[5] = all_path[i];
						pic5.setImageBitmap(temp);
						pic5.initializeValues();
						picViewFlag[5] = true;
					} else if (!picViewFlag[6]) {
						picCount++;
						temp = scaleBitmap(all_path[i]);
						imagePathForView[6] = all_path[i];
						pic6.setImageBitmap(temp);
						pic6.initializeValues();
						picViewFlag[6] = true;
					} else if (!picViewFlag[7]) {
						picCount++;
						temp = scaleBitmap(all_path[i]);
						imagePathForView[7] = all_path[i];
						pic7.setImageBitmap(temp);
						pic7.initializeValues();
						picViewFlag[7] = true;
					} else if (!picViewFlag[8]) {
						picCount++;
						imagePathForView[8] = all_path[i];
						temp = scaleBitmap(all_path[i]);
						pic8.setImageBitmap(temp);
						pic8.initializeValues();
						picViewFlag[8] = true;
					} else if (!picViewFlag[9]) {
						picCount++;
						imagePathForView[9] = all_path[i];
						temp = scaleBitmap(all_path[i]);
						pic9.setImageBitmap(temp);
						pic9.initializeValues();
						picViewFlag[9] = true;
					}
					// sticker
					temp = BitmapFactory.decodeResource(getResources(),
							R.drawable.t19);
					// After any photo is placed, thumbnail 0 shows the reset picture and is
					// highlighted; this repeats on every pass of the loop with the same result.
					insertStickerImageForImageView(temp, 0);
					stickerViewArray[0].setBackgroundResource(R.drawable.image_view_bg3);
				}
				break;
			// Launch when pick 1 image
			case 100: 	
				// single_path is null when the picker returned no path; then nothing changes.
				String single_path = data.getStringExtra("single_path");
				if (single_path != null) {
					// picCount grows only when the slot was empty; replacing an existing photo
					// keeps the count.
					if (!picViewFlag[selImageView])
						picCount++;
					imagePathForView[selImageView] = single_path;
					mBitmap = scaleBitmap(single_path);
					// The flag true marks the slot filled, and mBitmap now holds the unedited
					// photo for later rotations and flips.
					setImageForView(mBitmap, selImageView, true);

					// sticker
					temp = BitmapFactory.decodeResource(getResources(),
							R.drawable.t19);
					insertStickerImageForImageView(temp, 0);
					stickerViewArray[0].setBackgroundResource(R.drawable.image_view_bg3);
					isSaved = false;
				}
				break;
			}

			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Writes bmp as a quality-100 JPEG into All Photo Collage under external storage and returns
	 * the file's path, or an empty string when any exception occurs. It runs on SaveThread's
	 * background thread. JPEG stores no alpha channel, so transparent areas of the capture are
	 * flattened in the file.
	 */
	public String savePhoto(Bitmap bmp, Boolean share) {
		File imageFileFolder = new File(Environment.getExternalStorageDirectory(),
				"All Photo Collage");
		// mkdir's result is not checked; when the folder cannot be made, the FileOutputStream
		// constructor throws and the method returns the empty result.
		imageFileFolder.mkdir();
		FileOutputStream out = null;
		Calendar c = Calendar.getInstance();
		// The name joins month (Calendar.MONTH counts from 0), day, year, hour, minute and second
		// as unpadded decimal numbers with no separators.
		String date = fromInt(c.get(Calendar.MONTH)) + fromInt(c.get(Calendar.DATE))
				+ fromInt(c.get(Calendar.YEAR)) + fromInt(c.get(Calendar.HOUR_OF_DAY))
				+ fromInt(c.get(Calendar.MINUTE)) + fromInt(c.get(Calendar.SECOND));
		File imageFileName = null;
		// Sharing reuses one hidden file name, so each share overwrites the previous share file.
		if (!share)
			imageFileName = new File(imageFileFolder, "pic_" + date.toString()
					+ ".jpg");
		else
			imageFileName = new File(imageFileFolder, ".temp_to_share" + ".jpg");
		String result = "";
		try {
			out = new FileOutputStream(imageFileName);
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
			out.close();

			// Starts a media scan so the new file is indexed; the scan goes on after this method
			// returns.
			scanPhoto(imageFileName.toString());
			result = imageFileName.toString();
		} catch (Exception e) {
			e.printStackTrace();
			result = "";
		} finally {
			// Closes the stream when compress or flush threw before the close above.
			try {
				if (out != null)
					out.close();
			} catch (Exception e) {
			}
		}
		return result;
	}

	public String fromInt(int val) {
		return String.valueOf(val);
	}

	/**
	 * Read by the scan callbacks below, so scanPhoto assigns it before calling connect.
	 */
	MediaScannerConnection msConn;

	/**
	 * Connects to the media scanner, requests a scan of imageFileName once connected, and
	 * disconnects when the scan reports completion. Passing null as the MIME type lets the scanner
	 * infer it from the file extension.
	 */
	public void scanPhoto(final String imageFileName) {
		msConn = new MediaScannerConnection(LayoutFrame.this,
				new MediaScannerConnection.MediaScannerConnectionClient() {
					public void onMediaScannerConnected() {
						msConn.scanFile(imageFileName, null);
						Log.i("msClient obj  in Photo Utility",
								"connection established");

					}

					public void onScanCompleted(String path, Uri uri) {
						msConn.disconnect();
						Log.i("msClient obj in Photo Utility", "scan completed");
					}
				});
		msConn.connect();
	}

	/**
	 * Renders view into a new ARGB_8888 bitmap of its current size: its background drawable, or
	 * transparent, first, then view.draw, which paints the view and all its children, such as the
	 * sticker frames in lsave. The view must be laid out, since createBitmap throws
	 * IllegalArgumentException for a zero width or height.
	 */
	public static Bitmap getBitmapFromView(View view) {
		Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(returnedBitmap);
		Drawable bgDrawable = view.getBackground();
		if (bgDrawable != null)
			bgDrawable.draw(canvas);
		else
			canvas.drawColor(Color.TRANSPARENT);
		view.draw(canvas);
		return returnedBitmap;
	}

	/**
	 * Puts bitmap into slot ImageViewOrder, calls initializeValues on that view and records flag
	 * in picViewFlag. Orders outside 0 to 9 and slots whose view is null are ignored, so the flag
	 * of a missing slot never changes.
	 */
	public void setImageForView(Bitmap bitmap, int ImageViewOrder, Boolean flag) {
		switch (ImageViewOrder) {
		case 0:
			if (pic0 != null) {
				pic0.setImageBitmap(bitmap);
				pic0.initializeValues();
				picViewFlag[0] = flag;
			}
			break;
		case 1:
			if (pic1 != null) {
				pic1.setImageBitmap(bitmap);
				pic1.initializeValues();
				picViewFlag[1] = flag;
			}
			break;
		case 2:
			if (pic2 != null) {
				pic2.setImageBitmap(bitmap);
				pic2.initializeValues();
				picViewFlag[2] = flag;
			}
			break;
		case 3:
			if (pic3 != null) {
				pic3.setImageBitmap(bitmap);
				pic3.initializeValues();
				picViewFlag[3] = flag;
			}
			break;
		case 4:
			if (pic4 != null) {
				pic4.setImageBitmap(bitmap);
				pic4.initializeValues();
				picViewFlag[4] = flag;
			}
			break;
		case 5:
			if (pic5 != null) {
				pic5.setImageBitmap(bitmap);
				pic5.initializeValues();
				picViewFlag[5] = flag;
			}
			break;
		case 6:
			if (pic6 != null) {
				pic6.setImageBitmap(bitmap);
				pic6.initializeValues();
				picViewFlag[6] = flag;
			}
			break;
		case 7:
			if (pic7 != null) {
				pic7.setImageBitmap(bitmap);
				pic7.initializeValues();
				picViewFlag[7] = flag;
			}
			break;
		case 8:
			if (pic8 != null) {
				pic8.setImageBitmap(bitmap);
				pic8.initializeValues();
				picViewFlag[8] = flag;
			}
			break;
		case 9:
			if (pic9 != null) {
				pic9.setImageBitmap(bitmap);
				pic9.initializeValues();
				picViewFlag[9] = flag;
			}
			break;
		}
	}

	/**
	 * Holds the bitmap scaleBitmap most recently produced.
	 */
	Bitmap b;

	/**
	 * Loads the photo at path capped near 0.8 megapixels. A bounds-only decode gives its size;
	 * scale grows until the area divided by scale² is at most IMAGE_MAX_SIZE, then steps back one,
	 * so the sampled decode stays above the cap and createScaledBitmap shrinks it to that area at
	 * the same aspect ratio. Example: 4000 × 3000 stops at 4 and drops to 3; the decoder rounds 3
	 * down to a power of two, giving 2000 × 1500, then y = √(800000 / 1.333) ≈ 774 and x ≈ 1032.
	 */
	private Bitmap scaleBitmap(String path) {
		final double IMAGE_MAX_SIZE = 800000; // 0.8MP
		int scale = 1;
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, o);
		while ((o.outWidth * o.outHeight) * (1 / Math.pow(scale, 2)) > IMAGE_MAX_SIZE)
			scale++;
		// Photos of up to four times the cap, such as 1000 × 1000, stop at scale 2 and drop back
		// to 1, so they take the else branch and are decoded at full size. An unreadable file
		// reports bounds of -1 × -1, stays at scale 1, and decodeFile then returns null.
		if (scale > 1) {
			scale--;

			o = new BitmapFactory.Options();
			o.inSampleSize = scale;
			b = BitmapFactory.decodeFile(path, o);
			int height = b.getHeight();
			int width = b.getWidth();
			double y = Math
					.sqrt(IMAGE_MAX_SIZE / (((double) width) / height));
			double x = (y / height) * width;
			Bitmap scaledBitmap = Bitmap.createScaledBitmap(b, (int) x,
					(int) y, true);
			// Frees the sampled decode's pixels; only the resized copy is returned.
			b.recycle();
			b = scaledBitmap;

			// Asks for a collection once the large intermediate bitmap has been released.
			System.gc();
		} else
			b = BitmapFactory.decodeFile(path);
		return b;
	}

	/**
	 * Writes a captured collage off the UI thread. It must be constructed on the UI thread,
	 * because the constructor shows the progress dialog. That dialog is kept in the activity field
	 * savingProcessing and dismissed in onPostExecute, or in onDestroy if the activity ends first.
	 */
	public class SaveThread extends AsyncTask<Void, Void, Void> {
		/**
		 * Collage captured on the UI thread before the task was created.
		 */
		Bitmap bitmap;
		private boolean share;
		/**
		 * Path returned by savePhoto, set in doInBackground and read in onPostExecute; it stays
		 * empty when the write fails.
		 */
		private String linkSave = "";

		public SaveThread(Bitmap bitmap, boolean share) {
			this.bitmap = bitmap;
			this.share = share;
			savingProcessing = new ProgressDialog(LayoutFrame.this);
			savingProcessing.setMessage("Saving..");
			savingProcessing.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			linkSave = savePhoto(bitmap, share);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			savingProcessing.dismiss();
			if (!linkSave.equals("") && share) {
				// The file goes out as a file URI in EXTRA_STREAM, with fixed subject and text
				// extras.
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("image/*");
				String shareBody = "Here is the share content body";
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				sharingIntent.putExtra(Intent.EXTRA_STREAM,
						Uri.fromFile(new File(linkSave)));
				LayoutFrame.this.startActivity(Intent.createChooser(sharingIntent,
						"Share via"));
			} else
				Toast.makeText(LayoutFrame.this,
						linkSave.equals("") ? "Photo could not be saved"
								: "Photo is saved to All Photo Collage folder",
						Toast.LENGTH_LONG).show();
		}

	}

	

	/**
	 * Converts dp to pixels using the screen's horizontal physical density xdpi over 160; with
	 * xdpi 480, 4 dp becomes round(4 × 3) = 12 px.
	 */
	public int dpToPx(int dp) {

		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

		int px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));

		return px;

	}
	
	/**
	 * Sets img's margins from px and ignores a null img. Equal margins all become px; otherwise
	 * each side holding the largest margin becomes 2 × px and the others px. Example: top 4,
	 * bottom 8, left 4, right 4 with px 12 gives bottom 24 and the other three 12. The layout
	 * params must be MarginLayoutParams, or the cast throws ClassCastException.
	 */
	public void setImageViewMargin(ImageView img, int px)  {
		if (img != null)  {
			ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams)img.getLayoutParams();
			// largest is taken before any margin changes, and each side is compared with its own
			// old value. Equal margins therefore stay equal, and repeated seek bar moves never
			// change which sides are wide.
			int largest = Math.max(Math.max(margins.bottomMargin, margins.topMargin), Math.max(margins.leftMargin, margins.rightMargin));
			if (margins.bottomMargin == margins.topMargin && margins.leftMargin == margins.rightMargin && margins.bottomMargin == margins.leftMargin)  {
				margins.bottomMargin = px;
				margins.topMargin = px;
				margins.rightMargin = px;
				margins.leftMargin = px;
			} else  {
				if (margins.bottomMargin < largest ) 
					margins.bottomMargin = px;
				else
					margins.bottomMargin = px * 2;
				if (margins.topMargin < largest) 
					margins.topMargin = px;
				else
					margins.topMargin = px * 2;
				if (margins.leftMargin < largest) 
					margins.leftMargin = px;
				else
					margins.leftMargin = px * 2;
				if (margins.rightMargin < largest) 
					margins.rightMargin = px;
				else
					margins.rightMargin = px * 2;
			}
			// Setting the params back requests a new layout, so the new margins take effect.
			img.setLayoutParams(margins);
		}
	}

	/**
	 * Highlights thumbnail order with image_view_bg3 and gives the other fifteen image_view_bg2,
	 * hidden ones included; order must be 0 to 15.
	 */
	private void setBtnBg(int order) {
		for (int i = 0; i < 16; i++) {
			if (i != order)
				stickerViewArray[i].setBackgroundResource(R.drawable.image_view_bg2);
		}
		stickerViewArray[order]
				.setBackgroundResource(R.drawable.image_view_bg3);
	}

}
