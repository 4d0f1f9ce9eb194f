package com.telmerex.gou2.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that, shortly after the finger lifts, tells its listener whether it rests at the
 * bottom, at the top or in between (see ScrollEndHandler).
 */
public class MyScrollView extends ScrollView {
	View contentView;
	OnScrollListener onScrollListener;
	private final Handler handler = new ScrollEndHandler(this);

	public interface OnScrollListener {
		void onBottom();

		void onTop();

		void onScroll();
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_UP && getChildCount() > 0) {
			contentView = getChildAt(0);
			handler.sendEmptyMessageDelayed(1, 200);
		}
		return super.onTouchEvent(ev);
	}
}
