/*
 * Feeds a grid one image cell per drawable id and sizes each image as a fraction of
 * MenuClass.CAMERA_WIDTH. A new cell is inflated on every call, and convertView is not reused.
 */
package com.selravik.creative_photo_collage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ImageAdapterStyle2 extends BaseAdapter {
    private Context context;
    private final int[] mThumbIds;
    public ImageAdapterStyle2(Context c, int[] Ids) {
        context = c;
        mThumbIds = Ids;
    }

    @Override
    public int getCount() {
        return mThumbIds.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

    	LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
		
		View gridView = inflater.inflate(R.layout.item_gridview, null);
		ImageView imageView = (ImageView) gridView.findViewById(R.id.img_moreapps);
		imageView.setImageResource(mThumbIds[position]);
		android.view.ViewGroup.LayoutParams params = imageView.getLayoutParams();
		// Both sides come from CAMERA_WIDTH and are truncated to int. With 720, the height is
		// 720/7 = 102.86, which becomes 102, and the width is 720/3.4 = 211.76, which becomes 211,
		// giving a wide cell.
		params.height = (int) (MenuClass.CAMERA_WIDTH/7f);
		params.width = (int) (MenuClass.CAMERA_WIDTH/3.4f);
		
        return gridView;
    }
}
