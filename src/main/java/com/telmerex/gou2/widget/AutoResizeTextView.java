/*
 * Each change of the text, the view's size or the resize switch reruns one fit. It binary-searches
 * whole pixel sizes, asks the SizeChecker (a TextFitter built with this view) whether each one
 * fits the box inside the compound padding, and applies the best.
 */
package com.telmerex.gou2.widget;

import android.content.Context;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * TextView that shrinks its text size, down to 8 px at least, until the text fits its box. The
 * largest size is the one set in the layout.
 */
public class AutoResizeTextView extends TextView {
	TextPaint textPaint;
	int widthLimit;
	float spacingMult;
	float spacingAdd;
	private float maxTextSize;
	private boolean resizeEnabled = true;
	private SizeChecker sizeChecker;
	private final RectF availableSpace = new RectF();

	interface SizeChecker {
		/**
		 * adjustTextSize treats a negative result as fits and anything else as too large.
		 */
		int checkSize(int suggestedSize, RectF availableSpace);
	}

	public AutoResizeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A copy of the view's paint, so trial sizes can be set on it without touching the paint
		// that draws.
		textPaint = new TextPaint(getPaint());
		// Read once here; the setTextSize calls this class makes later never raise this upper
		// bound.
		maxTextSize = getTextSize();
		spacingMult = getLineSpacingMultiplier();
		spacingAdd = getLineSpacingExtra();
		sizeChecker = new TextFitter(this);
	}

	public void setResizeEnabled(boolean enabled) {
		this.resizeEnabled = enabled;
		adjustTextSize();
	}

	@Override
	public void setLineSpacing(float add, float mult) {
		// Keeps the cached spacing in step with the view, so fitting measures with the line
		// spacing actually drawn.
		super.setLineSpacing(add, mult);
		spacingMult = mult;
		spacingAdd = add;
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		adjustTextSize();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		adjustTextSize();
	}

	private void adjustTextSize() {
		// TextView's constructor can trigger onTextChanged before sizeChecker is assigned, hence
		// the null check.
		if (sizeChecker == null || !resizeEnabled) {
			return;
		}
		widthLimit = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
		int heightLimit = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
		// Before the first layout, width and height are 0, so nothing is fitted until
		// onSizeChanged.
		if (widthLimit <= 0 || heightLimit <= 0) {
			return;
		}
		availableSpace.right = widthLimit;
		availableSpace.bottom = heightLimit;
		// Binary search for the largest size that fits.
		int low = 8;
		int high = (int) maxTextSize;
		// If no size fits, 8 is still applied; the same happens when maxTextSize is below 8 and
		// the loop never runs.
		int best = low;
		while (low <= high) {
			// Example with maxTextSize 20, where sizes up to 14 fit: 14 fits (low 15), 17 fails
			// (high 16), 15 fails (high 14), and the loop ends with best 14.
			int middle = (low + high) >>> 1;
			if (sizeChecker.checkSize(middle, availableSpace) < 0) {
				best = middle;
				low = middle + 1;
			} else {
				high = middle - 1;
			}
		}
		super.setTextSize(TypedValue.COMPLEX_UNIT_PX, best);
	}
}
