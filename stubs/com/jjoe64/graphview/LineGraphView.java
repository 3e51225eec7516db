/*
 * Stand-in for the GraphView chart library's line graph (see GraphView): each series is drawn as
 * one line through its points, in its style's colour and thickness.
 */
package com.jjoe64.graphview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class LineGraphView extends GraphView {

	public LineGraphView(Context context, String title) {
		super(context, title);
	}

	@Override
	protected void drawSeries(Canvas canvas, GraphViewSeries s, RectF area,
			double minX, double diffX, double minY, double diffY) {
		paint.setColor(s.style.color);
		paint.setStrokeWidth(s.style.thickness);
		paint.setStyle(Paint.Style.STROKE);
		float lastX = 0, lastY = 0;
		for (int i = 0; i < s.values.length; i++) {
			float x = (float) (area.left + (s.values[i].valueX - minX) / diffX * area.width());
			float y = (float) (area.bottom - (s.values[i].valueY - minY) / diffY * area.height());
			if (i > 0) {
				canvas.drawLine(lastX, lastY, x, y, paint);
			}
			lastX = x;
			lastY = y;
		}
	}
}
