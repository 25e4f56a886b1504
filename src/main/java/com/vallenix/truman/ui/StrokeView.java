/*
 * Draws a list of pen strokes as paths on the view's canvas. Point coordinates are fractions of
 * the canvas size, so a point at x 0.5 on an 800-pixel-wide canvas lands at 400. Each stroke is
 * built from quadratic curves plus closing lines, then drawn with its own colour and with a width
 * scaled by the stroke_width_unit dimension.
 */
package com.vallenix.truman.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.data.Point;
import com.vallenix.truman.data.Stroke;

import java.util.List;

public class StrokeView extends View {

	private List<Stroke> strokes;
	private int strokeUnit;
	/**
	 * Shared paint whose colour and width are overwritten for every stroke in onDraw.
	 */
	private Paint paint = new Paint() {
		{
			setStyle(Style.STROKE);
			setColor(0xffff0000);
			setStrokeCap(Cap.ROUND);
			setStrokeWidth(3);
			setAntiAlias(true);
		}
	};
	private Path path;

	private void init() {
		strokeUnit = getResources().getDimensionPixelSize(
				R.dimen.stroke_width_unit);
		path = new Path();
	}

	public StrokeView(Context context) {
		super(context);
		init();
	}

	public StrokeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public StrokeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * Only stores the list; nothing here calls invalidate, so the new strokes appear on the next
	 * draw pass.
	 */
	public void setStrokes(List<Stroke> strokes) {
		this.strokes = strokes;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (strokes != null && !strokes.isEmpty()) {
			for (Stroke stroke : strokes) {
				Point[] points = stroke.getPoints();
				// a stroke without at least two points ends the drawing
				if (null == points) {
					return;
				}
				int N = points.length;
				if (N < 2) {
					return;
				}
				Point a = points[0];
				Point b;
				Point p = points[1];
				int i = 1;
				path.reset();
				path.moveTo(toPixelX(canvas, a), toPixelY(canvas, a));
				// Odd-indexed points become curve ends and the even point before each is the
				// control point. With 5 points the curves run to points 1 and 3 with controls 0
				// and 2, the loop stops at i 5, and a line goes to point 4.
				for (i = 1; i < N - 1; i += 2) {
					b = points[i];
					p = points[i + 1];
					path.quadTo(toPixelX(canvas, a), toPixelY(canvas, a),
							toPixelX(canvas, b), toPixelY(canvas, b));
					a = p;
				}
				// With an even count, for example 4, the loop stops at i 3, so lines go to point 2
				// and then point 3.
				if (i == N - 1) {
					lineToPoint(canvas, path, p);
					lineToPoint(canvas, path, points[i]);
				} else if (i == N) {
					lineToPoint(canvas, path, p);
				}
				// A colour of 0 means red. Values with an alpha byte are used as full ARGB. Others
				// are treated as RGB and made opaque, so 0x00ff00 becomes 0xff00ff00.
				if (0 == stroke.getColor()) {
					paint.setColor(0xffff0000);
				} else if ((stroke.getColor() & 0xff000000) != 0) {
					paint.setColor(stroke.getColor());
				} else {
					paint.setColor(0xff000000 + stroke.getColor());
				}
				// Width 0 gives 2 units; otherwise half the width rounded up, so width 3 gives 2
				// units and width 5 gives 3.
				int rate = stroke.getWidth() == 0 ? 2 : (int) Math.ceil(stroke
						.getWidth() / 2.0);
				paint.setStrokeWidth(rate * strokeUnit);

				canvas.drawPath(path, paint);
			}
		} else {
			// The colour has zero alpha, so nothing visible is painted when there are no strokes.
			canvas.drawColor(0x00000000);
		}
	}

	private void lineToPoint(Canvas canvas, Path path, Point point) {
		path.lineTo(toPixelX(canvas, point), toPixelY(canvas, point));
	}

	private static float toPixelX(Canvas canvas, Point point) {
		return canvas.getWidth() * point.getX();
	}

	private static float toPixelY(Canvas canvas, Point point) {
		return canvas.getHeight() * point.getY();
	}
}
