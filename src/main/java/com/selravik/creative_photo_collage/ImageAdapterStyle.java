/*
 * Feeds a grid one image cell per drawable id. Each cell's image gets the width and height passed
 * to the constructor, so every cell has the same size.
 */
package com.selravik.creative_photo_collage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ImageAdapterStyle extends BaseAdapter {
    private Context context;
    private final int[] mThumbIds;
    private int imgWidth,imgHeight;
    public ImageAdapterStyle(Context c, int[] Ids,int widthImage,int heightImage) {
        context = c;
        mThumbIds = Ids;
        this.imgWidth=widthImage;
        this.imgHeight = heightImage;
        
    }

    @Override
    public int getCount() {
        return mThumbIds.length;
    }

    /**
     * getItem returns null and getItemId always returns 0, so click handlers must work from the
     * position alone.
     */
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

    	// A new cell is inflated on every call and convertView is never reused.
    	LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
		
		View gridView = inflater.inflate(R.layout.item_gridview, null);
		ImageView imageView = (ImageView) gridView.findViewById(R.id.img_moreapps);
		imageView.setImageResource(mThumbIds[position]);
		// The sizes are written into the inflated image's existing layout params. This means
		// item_gridview must give img_moreapps layout params, or this step throws.
		android.view.ViewGroup.LayoutParams params = imageView.getLayoutParams();
		params.height = imgHeight;
		params.width = imgWidth;
		
        return gridView;
    }
}
