/*
 * Handles the cart page's back control: when the fragment's pageType is 0 it posts an ItemEvent
 * with code 2 and label "mall_tab_mall" on the default EventBus; otherwise it finishes the hosting
 * activity.
 */
package com.telmerex.gou2.pages.mall.shopcart;

import android.view.View;

import com.telmerex.gou2.event.entity.ItemEvent;

import de.greenrobot.event.EventBus;

class BackClickListener implements View.OnClickListener {
	final ShopCartPageFragment fragment;

	BackClickListener(ShopCartPageFragment owner) {
		fragment = owner;
	}

	@Override
	public void onClick(View v) {
		if (fragment.pageType == 0) {
			ItemEvent event = new ItemEvent();
			event.setCode(2);
			event.setLabel("mall_tab_mall");

			EventBus.getDefault()
					.post(event);
		} else {
			fragment.getActivity().finish();
		}
	}
}
