/*
 * A ViewPager that advances itself on a timer. startAutoScroll posts a delayed message to
 * ScrollHandler, which moves one page with scrollToNext and posts the next message, until
 * stopAutoScroll removes it. A scroller injected by reflection replaces the pager's own.
 * onTouchEvent pauses the timer for the length of a touch, and in the circle and allow-scroll
 * modes it decides at the first and last pages whether the parent may take the gesture.
 */
package com.telmerex.gou2.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import java.lang.reflect.Field;

public class AutoScrollViewPager extends ViewPager {
	/**
	 * 滑到首尾时的触摸处理方式
	 */
	private static final int SCROLL_STOP_MODE_SINGLE = 0;		// 不做处理
	private static final int SCROLL_STOP_MODE_CIRCLE = 1;		// 滑到首尾时跳到另一端
	private static final int SCROLL_STOP_MODE_ALLOWSCROLL = 2;	// 滑到首尾时交给父控件处理
	
	/**
	 * Milliseconds between page moves, and also the first delay after startAutoScroll.
	 */
	private long interval = 1500;	// 滚动的间隔,默认1.5秒
	private static final int DIRECTION_LEFT = 0;
	private static final int DIRECTION_RIGHT = 1;
	private int direction = DIRECTION_RIGHT;	// 滚动方向,默认向右
	private boolean loop = true;// 是否无限循环,默认true
	private boolean stopOnTouch = true;	// 拖动或者点击过程中停止滚动,默认true
	private int scrollMode = SCROLL_STOP_MODE_SINGLE;
	private boolean smooth = true;// 是否平滑滚动,默认true
	
	private boolean autoScrolling = false;
	private Handler scrollHandler;
	private static final int WHAT_SCROLL_NEXT = 0;
	private boolean pausedByTouch = false;
	private float currentX = 0;
	private float downX = 0;
	private DurationScroller scroller = null;
	
	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	private void init() {
		this.scrollHandler = new ScrollHandler();
		injectScroller();// 反射注入自定义的Scroller
	}
	
	/**
	 * 开始自动滚动
	 */
	public void startAutoScroll() {
		this.autoScrolling = true;
		this.scheduleNext(this.interval);
	}
	
	/**
	 * 停止自动滚动
	 */
	public void stopAutoScroll() {
		this.autoScrolling = false;
		this.pausedByTouch = false;
		this.scrollHandler.removeMessages(WHAT_SCROLL_NEXT);
	}
	
	/**
	 * 延迟一段时间后滚动
	 * @param delay 延迟时间
	 */
	private void scheduleNext(long delay) {
		// Removing pending messages first keeps at most one scroll message queued, so repeated
		// starts never speed up the timer.
		this.scrollHandler.removeMessages(WHAT_SCROLL_NEXT);
		this.scrollHandler.sendEmptyMessageDelayed(WHAT_SCROLL_NEXT, delay);
	}
	
	private void injectScroller() {
		try {
			// Looks up the private ViewPager fields mScroller and sInterpolator by name. If either
			// step fails, the exception is printed and the pager keeps its default scroller.
			Field fieldMScroller = ViewPager.class.getDeclaredField("mScroller");
			fieldMScroller.setAccessible(true);// 反射私有的mScroller
			
			Field sInterpolator = ViewPager.class.getDeclaredField("sInterpolator");
			sInterpolator.setAccessible(true);
			scroller = new DurationScroller(getContext(), 
				(Interpolator) sInterpolator.get(null));
			fieldMScroller.set(this, scroller);// 指定mScroller为我们自定义的Scroller
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void scrollToNext() {
		PagerAdapter adapter = this.getAdapter();
		int currentItem = this.getCurrentItem();
		if (adapter != null) {
			int len = adapter.getCount();
			// With zero or one page there is nowhere to move.
			if (len > 1) {
				int next;
				if (this.direction == DIRECTION_LEFT) {
					next = currentItem - 1;
				} else {
					next = currentItem + 1;
				}
				// Stepping past either end wraps only when loop is set. For example, with 4 pages
				// moving right from item 3, next is 4, which equals len, so the pager goes to item
				// 0.
				if (next < 0) {
					if (this.loop) {
						this.setCurrentItem(len - 1, this.smooth);
					}
				} else if (next == len) {
					if (this.loop) {
						this.setCurrentItem(0, this.smooth);
					}
				} else {
					// Inner steps always animate, while wraps follow smooth.
					this.setCurrentItem(next, true);
				}
			}
		}
	}
	
	private class ScrollHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what) {
			case WHAT_SCROLL_NEXT:
				scrollToNext();
				// Rescheduling after every tick keeps scrolling going until stopAutoScroll clears
				// the queue.
				scheduleNext(interval);
				break;
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// pausedByTouch is cleared on ACTION_UP and by stopAutoScroll, so only the touch that
		// paused scrolling restarts it.
		if (this.stopOnTouch) {
			if (ev.getAction() == MotionEvent.ACTION_DOWN
					&& this.autoScrolling) {
				stopAutoScroll();
				pausedByTouch = true;
			} else if (ev.getAction() == MotionEvent.ACTION_UP
					&& this.pausedByTouch) {
				pausedByTouch = false;
				startAutoScroll();
			}
		}
		if (scrollMode == SCROLL_STOP_MODE_CIRCLE
				|| scrollMode == SCROLL_STOP_MODE_ALLOWSCROLL) {
			currentX = ev.getX();
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				downX = currentX;
			}
			int currentItem = getCurrentItem();
			PagerAdapter adapter = getAdapter();
			int pageCount = adapter == null ? 0 : adapter.getCount();
			// Taken on the first page when the finger has not moved left of its down point, or on
			// the last page when it has not moved right. In circle mode with 5 pages, item 4 jumps
			// to 5 - 4 - 1 = 0.
			if ((currentItem == 0 && downX <= currentX)
					|| (currentItem == pageCount - 1 && downX >= currentX)) {
				if (scrollMode == SCROLL_STOP_MODE_ALLOWSCROLL) {
					getParent().requestDisallowInterceptTouchEvent(false);
				} else {
					if (pageCount > 1) {
						setCurrentItem(pageCount - currentItem - 1, smooth);
					}
					getParent().requestDisallowInterceptTouchEvent(true);
				}
				return super.onTouchEvent(ev);
			}
		}
		// Away from the edges, the pager keeps the gesture from its parent.
		getParent().requestDisallowInterceptTouchEvent(true);
		return super.onTouchEvent(ev);
	}
}
