/*
 * Draws count dots of radius 4 dp, each in a cell four radii wide, with the row centred in the
 * view. setPages moves the filled dot and triggers a new layout only when the page count changes.
 */
package com.telmerex.gou2.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot per page of a ViewFlow; the current page's dot is filled white.
 */
public class CircleFlowIndicator extends View {
	private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;
	private int count;
	private int current;

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The radius is in pixels, for example 8 px at density 2.
		radius = 4 * context.getResources().getDisplayMetrics().density;
		activePaint.setColor(Color.WHITE);
		inactivePaint.setColor(Color.parseColor("#80808080"));
	}

	void setPages(int count, int current) {
		// A new count changes the measured width, so it needs a layout pass; a new current page
		// only needs a redraw.
		if (this.count != count) {
			this.count = count;
			requestLayout();
		}
		this.current = current;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Each dot takes four radii, its diameter plus an equal gap, so 5 dots at radius 8 px need
		// 160 px plus padding. The height is one diameter plus 1 px.
		int width = getPaddingLeft() + getPaddingRight() + (int) (count * radius * 4);
		int height = getPaddingTop() + getPaddingBottom() + (int) (radius * 2) + 1;
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// left is the centre of the first cell, half a cell in from the start of the centred row.
		// For example, width 200, 5 dots and radius 8 give a row from 20 to 180, a first centre at
		// 36 and the next at 68.
		float left = (getWidth() - count * radius * 4) / 2 + radius * 2;
		float y = getHeight() / 2F;
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(left + i * radius * 4, y, radius, i == current ? activePaint : inactivePaint);
		}
	}
}
