package com.telmerex.gou2.common.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

import com.telmerex.gou2.widget.AutoScrollViewPager;

/**
 * Banner carousel: pages through the views of a plain Adapter, moves its CircleFlowIndicator and
 * turns the pages on its own once startAutoFlow is called.
 */
public class ViewFlow extends AutoScrollViewPager {
	private CircleFlowIndicator indicator;

	public interface ViewFlowListener {
		void onFlowStart();

		void onFlowEnd();
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				updateIndicator();
			}
		});
	}

	public void setFlowIndicator(CircleFlowIndicator indicator) {
		this.indicator = indicator;
		updateIndicator();
	}

	public void setAdapter(Adapter adapter, int initialPosition) {
		final FlowPagerAdapter pagerAdapter = new FlowPagerAdapter(adapter);
		adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				pagerAdapter.notifyDataSetChanged();
				updateIndicator();
			}
		});
		setAdapter(pagerAdapter);
		setCurrentItem(initialPosition, false);
		updateIndicator();
	}

	public void bindAdapter(Adapter adapter, int initialPosition) {
		setAdapter(adapter, initialPosition);
	}

	public void startAutoFlow() {
		startAutoScroll();
	}

	@Override
	protected void onDetachedFromWindow() {
		stopAutoScroll();
		super.onDetachedFromWindow();
	}

	private void updateIndicator() {
		if (indicator != null) {
			indicator.setPages(getAdapter() == null ? 0 : getAdapter().getCount(), getCurrentItem());
		}
	}

	private static class FlowPagerAdapter extends PagerAdapter {
		private final Adapter adapter;

		FlowPagerAdapter(Adapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public int getCount() {
			return adapter.getCount();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = adapter.getView(position, null, container);
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}
	}
}
