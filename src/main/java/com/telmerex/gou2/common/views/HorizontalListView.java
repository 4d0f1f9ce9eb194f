/*
 * Child i always shows adapter position firstPosition + i, and one offset, scrollX, says how far
 * the content is scrolled. Drags and flings only change scrollX and request a layout. onLayout
 * then moves children that left the screen into recycled, adds adapter views at either edge,
 * clamps scrollX at both ends of the list and places the children. A new adapter or any data
 * change starts again at position 0.
 */
package com.telmerex.gou2.common.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;

/**
 * Horizontal list: builds only the item views that are on screen (so an adapter may report a very
 * large count), scrolls and flings with the finger, and reports item taps to the
 * OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
	private ListAdapter adapter;
	/**
	 * The adapter position of child 0.
	 */
	private int firstPosition;
	/** Left edge of the first laid-out child in content coordinates; on screen it is at firstLeft - scrollX. */
	private int firstLeft;
	/**
	 * The scroll offset in content pixels; it is kept at 0 or above.
	 */
	private int scrollX;
	/**
	 * Views taken out of layout, handed back to the adapter as convertView by obtainView.
	 */
	private final LinkedList<View> recycled = new LinkedList<View>();
	private final Scroller scroller;
	private final GestureDetector gestureDetector;
	/**
	 * Any data change drops all children and the scroll offset, so the list shows position 0
	 * again.
	 */
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			reset();
		}

		@Override
		public void onInvalidated() {
			reset();
		}
	};

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// A touch stops a running fling.
				scroller.forceFinished(true);
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// Once a drag starts, the parent is asked not to take over the gesture.
				getParent().requestDisallowInterceptTouchEvent(true);
				// distanceX is positive when the finger moves left, which moves the content
				// further along.
				scrollByPixels((int) distanceX);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// The velocity is negated so that a leftward fling raises scrollX. The upper bound
				// is left open, and onLayout clamps the end of the list.
				scroller.fling(scrollX, 0, (int) -velocityX, 0, 0, Integer.MAX_VALUE, 0, 0);
				postInvalidate();
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					// Only the x coordinate is tested, and the position follows from the child
					// index.
					if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
						int position = firstPosition + i;
						performItemClick(child, position, adapter.getItemId(position));
						return true;
					}
				}
				return false;
			}
		});
	}

	public void setListAdapter(ListAdapter adapter) {
		setAdapter(adapter);
	}

	public void bindAdapter(ListAdapter adapter) {
		setAdapter(adapter);
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		// Stops a running fling so it does not go on scrolling the new list.
		scroller.forceFinished(true);
		scrollX = 0;
		reset();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	private void reset() {
		// Old views are not reused for the new data, so recycled is cleared as well.
		removeAllViewsInLayout();
		recycled.clear();
		firstPosition = 0;
		firstLeft = 0;
		scrollX = 0;
		requestLayout();
	}

	private void scrollByPixels(int dx) {
		// Clamped only at 0; the right end is clamped in onLayout, which knows where the last item
		// ends.
		scrollX = Math.max(0, scrollX + dx);
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Without an exact height, the view takes item 0's height plus padding, using the item's
		// own height when its params fix one. That view then goes to recycled for reuse.
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && adapter != null && adapter.getCount() > 0) {
			View child = obtainView(0);
			int itemHeight = child.getLayoutParams().height;
			child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), itemHeight > 0
					? MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			int height = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
			recycled.add(child);
			setMeasuredDimension(getMeasuredWidth(), resolveSize(height, heightMeasureSpec));
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		if (adapter == null) {
			return;
		}
		int count = adapter.getCount();
		int width = right - left;
		// A second pass runs only after the end of the list forced scrollX back, which can uncover
		// items on the left.
		for (int pass = 0; pass < 2; pass++) {
			// Recycle the children that went off the left edge.
			while (getChildCount() > 0 && firstLeft - scrollX + getChildAt(0).getMeasuredWidth() <= 0) {
				View child = getChildAt(0);
				// firstLeft moves to the next child's left edge. For example, with firstLeft 0,
				// scrollX 130 and a 100 px child, the child ends at -30 on screen and is dropped,
				// firstLeft becomes 100 and child 1 starts at -30.
				firstLeft += child.getMeasuredWidth();
				firstPosition++;
				removeViewInLayout(child);
				recycled.add(child);
			}
			// Bring back the children on the left while scrolling back.
			while (firstPosition > 0 && firstLeft - scrollX > 0) {
				// Each item brought back is measured again, and firstLeft moves left by its width.
				View child = obtainView(firstPosition - 1);
				measureItem(child);
				addViewInLayout(child, 0, child.getLayoutParams(), true);
				firstPosition--;
				firstLeft -= child.getMeasuredWidth();
			}
			// A gap before item 0 pins item 0 to the left edge.
			if (firstPosition == 0 && firstLeft - scrollX > 0) {
				scrollX = firstLeft;
			}
			// Fill the right side.
			int x = firstLeft - scrollX;
			// Afterwards x is the screen right edge of the last child.
			for (int i = 0; i < getChildCount(); i++) {
				x += getChildAt(i).getMeasuredWidth();
			}
			// Filling stops when the screen is covered or the adapter has no more items.
			while (x < width && firstPosition + getChildCount() < count) {
				View child = obtainView(firstPosition + getChildCount());
				measureItem(child);
				addViewInLayout(child, -1, child.getLayoutParams(), true);
				x += child.getMeasuredWidth();
			}
			// At the end of the list, scroll back so the last item ends at the right edge.
			if (firstPosition + getChildCount() < count || x >= width || scrollX == 0) {
				break;
			}
			// This is reached only at the end of the list with a gap of width - x on the right,
			// and the list scrolls back by that gap. With width 100, x 70 and scrollX 50, scrollX
			// becomes 20, and the fling is stopped so it does not push past the end again.
			scrollX = Math.max(0, scrollX - (width - x));
			scroller.forceFinished(true);
		}
		// Recycle the children beyond the right edge, then place the rest.
		int x = firstLeft - scrollX;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// A child starting at or past the right edge goes to recycled, and so does everything
			// after it.
			if (x >= width) {
				while (getChildCount() > i) {
					View last = getChildAt(getChildCount() - 1);
					removeViewInLayout(last);
					recycled.add(last);
				}
				break;
			}
			int childTop = getPaddingTop();
			// Children are top-aligned under the top padding, with the height measureItem gave
			// them.
			child.layout(x, childTop, x + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
			x += child.getMeasuredWidth();
		}
	}

	@Override
	public void computeScroll() {
		// Each fling step moves scrollX and requests a layout, and postInvalidate keeps
		// computeScroll being called until the Scroller finishes.
		if (scroller.computeScrollOffset()) {
			scrollX = scroller.getCurrX();
			requestLayout();
			postInvalidate();
		}
	}

	private View obtainView(int position) {
		// poll returns the oldest recycled view, or null when none is left.
		View child = adapter.getView(position, recycled.poll(), this);
		// A view without params gets WRAP_CONTENT width and MATCH_PARENT height.
		if (child.getLayoutParams() == null) {
			child.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
		return child;
	}

	private void measureItem(View child) {
		ViewGroup.LayoutParams params = child.getLayoutParams();
		// MATCH_PARENT items get the exact content height once this view has been measured. Any
		// other height, and any width that is not fixed, is unbounded, so the item takes the size
		// it wants.
		int heightSpec = getMeasuredHeight() > 0 && params.height == ViewGroup.LayoutParams.MATCH_PARENT
				? MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		int widthSpec = params.width > 0 ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		child.measure(widthSpec, heightSpec);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Children get each event first, and the gesture detector still sees every event, so
		// scrolling and taps work over item views.
		boolean handled = super.dispatchTouchEvent(ev);
		handled |= gestureDetector.onTouchEvent(ev);
		return handled;
	}
}
