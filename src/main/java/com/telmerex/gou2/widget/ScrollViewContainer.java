package com.telmerex.gou2.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Two ScrollViews, one above the other. Pulling up at the bottom of the first one brings in the
 * second; pulling down at the top of the second one goes back. On release the move finishes in
 * steps of BounceHandler.
 */
public class ScrollViewContainer extends RelativeLayout {
	int currentViewIndex = 0;
	boolean canPullUp;
	boolean canPullDown;
	float moveLength;
	/** 0 moves to the second view, 1 back to the first, 2 settled. */
	int state = 2;
	int viewHeight;
	BounceTimer timer;
	private View topView;
	private View bottomView;
	private float lastY;

	public ScrollViewContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		timer = new BounceTimer(new BounceHandler(this));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (topView == null && getChildCount() >= 2) {
			topView = getChildAt(0);
			bottomView = getChildAt(1);
			topView.setOnTouchListener(new BottomTouchListener(this));
			bottomView.setOnTouchListener(new TopTouchListener(this));
		}
		viewHeight = getMeasuredHeight();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (topView == null) {
			super.onLayout(changed, l, t, r, b);
			return;
		}
		int top = (int) moveLength;
		topView.layout(0, top, topView.getMeasuredWidth(), top + topView.getMeasuredHeight());
		top += topView.getMeasuredHeight();
		bottomView.layout(0, top, bottomView.getMeasuredWidth(), top + bottomView.getMeasuredHeight());
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getY();
			timer.cancel();
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getY() - lastY;
			lastY = ev.getY();
			if ((currentViewIndex == 0 && canPullUp) || (currentViewIndex == 1 && canPullDown)) {
				moveLength = Math.max(-viewHeight, Math.min(0, moveLength + dy));
				requestLayout();
				if (moveLength != 0 && moveLength != -viewHeight) {
					return true;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			if (moveLength != 0 && moveLength != -viewHeight) {
				// Past half the height the move goes on to the other view, otherwise it goes back.
				state = moveLength < -viewHeight / 2F ? 0 : 1;
				timer.schedule(2);
			}
			break;
		}
		super.dispatchTouchEvent(ev);
		return true;
	}

	/**
	 * Sends a tick to the handler every period milliseconds until cancelled.
	 */
	static class BounceTimer {
		private final Handler handler;
		private Timer timer;

		BounceTimer(Handler handler) {
			this.handler = handler;
		}

		void schedule(long period) {
			cancel();
			timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					handler.obtainMessage().sendToTarget();
				}
			}, 0, period);
		}

		void cancel() {
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
		}
	}
}
