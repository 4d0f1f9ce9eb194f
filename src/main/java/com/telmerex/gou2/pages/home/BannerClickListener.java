/*
 * Opens a page when a banner entry is tapped, reading the adapter's mode, banner and items fields
 * at click time. In mode 0 it builds a MallClassifyBean from the banner's first-id, title and
 * second-id lists at the same position. In other modes an item whose product flag is -1 opens a
 * product list named after the ad, and any other flag opens product details keyed by the flag as
 * text.
 */
package com.telmerex.gou2.pages.home;

import android.app.Activity;
import android.view.View;

import com.telmerex.gou2.pages.api.AdvertisingItem;
import com.telmerex.gou2.pages.api.ClassifyBean;
import com.telmerex.gou2.pages.api.MallClassifyBean;
import com.telmerex.gou2.util.PageNavigator;

class BannerClickListener implements View.OnClickListener {
	final BannerAdapter adapter;
	final int position;

	BannerClickListener(BannerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.mode == 0) {
			// Does nothing when the first-id list is null or empty. The title and second-id lists
			// are read at the same position, so they must be at least as long.
			if (adapter.banner.getClass_first_id() != null && adapter.banner.getClass_first_id().size() > 0) {
				MallClassifyBean classify = new MallClassifyBean();
				classify.setID(adapter.banner.getClass_first_id().get(this.position));
				classify.setName(this.adapter.banner.getClass_title().get(this.position));
				classify.setSelectStateId(adapter.banner.getClass_second_id().get(this.position));
				// The adapter's context is cast to Activity, so the adapter must be built with an
				// Activity.
				PageNavigator.openClassifyProductDetails((Activity) adapter.context, classify);
			}
		} else {
			if(adapter.items.get(position).getProductFlag()==-1) {
				ClassifyBean classifyBean = new ClassifyBean();
				classifyBean.setPageIndex(0);
				classifyBean.setName(adapter.items.get(position).getADName());
				classifyBean.setID(adapter.items.get(position).getADID());
				PageNavigator.openProductPage((Activity) adapter.context, classifyBean);
			}else{
				PageNavigator.openProductDetails((Activity) adapter.context,
						String.valueOf(adapter.items.get(position).getProductFlag()));
			}
		}

	}
}
