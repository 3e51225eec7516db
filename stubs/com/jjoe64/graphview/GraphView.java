/*
 * Stand-in for the GraphView chart library (com.jjoe64.graphview), which Maven Central serves only
 * as 4.x AARs with another API. It holds just the members the app calls, written from those calls:
 * series of (x, y) points in a colour and line thickness, drawn scaled to the view, with a title,
 * evenly spaced axis labels and an optional legend.
 */
package com.jjoe64.graphview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class GraphView extends View {

	public static class GraphViewData {
		public final double valueX;
		public final double valueY;

		public GraphViewData(double valueX, double valueY) {
			this.valueX = valueX;
			this.valueY = valueY;
		}
	}

	public static class GraphViewStyle {
		public final int color;
		public final int thickness;

		public GraphViewStyle(int color, int thickness) {
			this.color = color;
			this.thickness = thickness;
		}
	}

	public static class GraphViewSeries {
		final String description;
		final GraphViewStyle style;
		final GraphViewData[] values;

		public GraphViewSeries(String description, GraphViewStyle style, GraphViewData[] values) {
			this.description = description;
			this.style = style;
			this.values = values;
		}
	}

	/** Where the legend sits; without one it is drawn at the top. */
	public enum LegendAlign {
		BOTTOM
	}

	private final String title;
	private final List<GraphViewSeries> series = new ArrayList<GraphViewSeries>();
	private String[] horizontalLabels = {};
	private String[] verticalLabels = {};
	private boolean showLegend;
	private LegendAlign legendAlign;
	private float legendWidth = 120;
	protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public GraphView(Context context, String title) {
		super(context);
		this.title = title;
	}

	public void addSeries(GraphViewSeries s) {
		series.add(s);
		invalidate();
	}

	public void setHorizontalLabels(String[] labels) {
		horizontalLabels = labels;
		invalidate();
	}

	/** The first label is drawn at the top, the last at the bottom. */
	public void setVerticalLabels(String[] labels) {
		verticalLabels = labels;
		invalidate();
	}

	public void setShowLegend(boolean showLegend) {
		this.showLegend = showLegend;
		invalidate();
	}

	public void setLegendAlign(LegendAlign legendAlign) {
		this.legendAlign = legendAlign;
		invalidate();
	}

	public void setLegendWidth(float legendWidth) {
		this.legendWidth = legendWidth;
		invalidate();
	}

	/** Draws one series as the subclass shows it, mapping data to the given area. */
	protected abstract void drawSeries(Canvas canvas, GraphViewSeries s, RectF area,
			double minX, double diffX, double minY, double diffY);

	@Override
	protected void onDraw(Canvas canvas) {
		float textSize = Math.max(12, getHeight() / 14f);
		paint.setTextSize(textSize);
		paint.setStrokeWidth(0);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.GRAY);

		float labelWidth = 0;
		for (String label : verticalLabels) {
			labelWidth = Math.max(labelWidth, paint.measureText(label));
		}
		RectF area = new RectF(labelWidth + 8, textSize * 1.5f, getWidth() - 8, getHeight() - textSize * 1.5f);

		paint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText(title, getWidth() / 2f, textSize, paint);
		for (int i = 0; i < horizontalLabels.length; i++) {
			float x = horizontalLabels.length == 1 ? area.centerX()
					: area.left + area.width() * i / (horizontalLabels.length - 1);
			// the last label ends at the right edge instead of running past it
			paint.setTextAlign(i > 0 && i == horizontalLabels.length - 1 ? Paint.Align.RIGHT : Paint.Align.CENTER);
			canvas.drawText(horizontalLabels[i], x, getHeight() - textSize / 3, paint);
			canvas.drawLine(x, area.top, x, area.bottom, paint);
		}
		paint.setTextAlign(Paint.Align.LEFT);
		for (int i = 0; i < verticalLabels.length; i++) {
			float y = verticalLabels.length == 1 ? area.centerY()
					: area.top + area.height() * i / (verticalLabels.length - 1);
			canvas.drawText(verticalLabels[i], 0, y + textSize / 3, paint);
			canvas.drawLine(area.left, y, area.right, y, paint);
		}

		double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE;
		double minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
		for (GraphViewSeries s : series) {
			for (GraphViewData d : s.values) {
				minX = Math.min(minX, d.valueX);
				maxX = Math.max(maxX, d.valueX);
				minY = Math.min(minY, d.valueY);
				maxY = Math.max(maxY, d.valueY);
			}
		}
		if (minX > maxX) {
			return;
		}
		double diffX = maxX > minX ? maxX - minX : 1;
		double diffY = maxY > minY ? maxY - minY : 1;
		for (GraphViewSeries s : series) {
			drawSeries(canvas, s, area, minX, diffX, minY, diffY);
		}

		if (showLegend) {
			float rowHeight = textSize * 1.2f;
			float top = legendAlign == LegendAlign.BOTTOM
					? area.bottom - rowHeight * series.size() : area.top;
			float left = area.right - legendWidth;
			paint.setStyle(Paint.Style.FILL);
			for (int i = 0; i < series.size(); i++) {
				GraphViewSeries s = series.get(i);
				float y = top + rowHeight * i;
				paint.setColor(s.style.color);
				canvas.drawRect(left, y + rowHeight * 0.2f, left + textSize * 0.8f, y + rowHeight, paint);
				paint.setColor(Color.GRAY);
				canvas.drawText(s.description, left + textSize, y + rowHeight * 0.9f, paint);
			}
		}
	}
}
