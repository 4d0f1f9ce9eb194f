/*
 * Tests whether the AutoResizeTextView's text fits a drawing rectangle at a candidate size. It
 * sets the view's textPaint to that size. It measures the text either as one line or as a
 * StaticLayout wrapped at widthLimit. It then compares the resulting box with drawingRect.
 */
package com.telmerex.gou2.widget;

import android.annotation.TargetApi;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;

class TextFitter implements AutoResizeTextView.SizeChecker {
	final AutoResizeTextView view;
	final RectF bounds;

	TextFitter(AutoResizeTextView v) {
		view = v;
		bounds = new RectF();
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public int checkSize(int suggestedSize, RectF drawingRect) {
		// Returns -1 if the text fits at the suggested size, 1 if it is too big
		int result = -1;
		// Changes the view's shared paint as a side effect.
		view.textPaint.setTextSize(suggestedSize);
		String text = view.getText().toString();
		boolean singleline = (view.getMaxLines() == 1);
		if (singleline) {
			// Single line: the height is the font spacing and the width is the unwrapped text
			// width.
			bounds.bottom = view.textPaint.getFontSpacing();
			bounds.right = view.textPaint.measureText(text);
		} else {
			StaticLayout layout = new StaticLayout(text, view.textPaint, view.widthLimit, Layout.Alignment.ALIGN_NORMAL,
					view.spacingMult, view.spacingAdd, true);

			// return early if we have more lines
			if (view.getMaxLines() != -1 && layout.getLineCount() > view.getMaxLines()) {
				return 1;
			}
			bounds.bottom = layout.getHeight();
			int max = -1;
			for (int i = 0; i < layout.getLineCount(); i++) {
				if (max < (layout.getLineRight(i) - layout.getLineLeft(i)))
					max = (int) layout.getLineRight(i) - (int) layout.getLineLeft(i);
			}
			bounds.right = max;
		}
		// Anchors the measured box at (0,0) before the containment test.
		bounds.offsetTo(0, 0);
		// contains also accepts equal edges, so an exact fit returns -1.
		if (drawingRect.contains(bounds)) {
			result = -1;
		} else {
			result = 1;
		}
		return result;

	}
}
