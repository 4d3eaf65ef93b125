/*
 * Draws a stroked outline through a list of points over a transparent frame layout. The
 * constructor builds the path once, and each draw strokes it with the given color and width.
 */
package com.selravik.creative_photo_collage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Region;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class CustomLayout extends FrameLayout{
	List<Point> listPoint;
	int color;
	Paint paint;
	Path path;
	Region region;
	/**
	 * listPoint must hold at least one point, because the first point starts the path; weightColor
	 * becomes the stroke width in pixels.
	 */
	public CustomLayout(Context context, List<Point> listPoint,int color,int weightColor) {
		super(context);
		setBackgroundColor(Color.TRANSPARENT);
		this.listPoint = listPoint;
		this.color = color;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		path= new Path();
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		paint.setStrokeWidth(weightColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setAntiAlias(true);
        path.moveTo(listPoint.get(0).x, listPoint.get(0).y);
		// Points are joined in list order and the path is never closed, so the last point does not
		// link back to the first.
		for (int i = 1; i < listPoint.size(); i++) {
			path.lineTo(listPoint.get(i).x, listPoint.get(i).y);

		}
		
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (paint!=null) {
			canvas.save(Canvas.MATRIX_SAVE_FLAG);
			canvas.drawPath(path, paint);
			canvas.clipPath(path);	
			canvas.restore();
		}
		
	}
	
	

}
