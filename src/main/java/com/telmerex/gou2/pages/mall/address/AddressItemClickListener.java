/*
 * Reacts to a tap on an address row in one of two modes chosen by the activity's addressType: with
 * 0 it opens the editor for that address, otherwise it posts the tapped address over EventBus with
 * type 1 and closes the list.
 */
package com.telmerex.gou2.pages.mall.address;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.telmerex.gou2.pages.api.AddressBean;
import com.telmerex.gou2.util.PageNavigator;

import de.greenrobot.event.EventBus;

class AddressItemClickListener implements AdapterView.OnItemClickListener {
	final AddressPageActivity activity;

	AddressItemClickListener(AddressPageActivity activitys) {
		activity = activitys;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (activity.addressType == 0) {
			// The row index is stored on the bean before the bean is handed to the editor along
			// with that same position.
			activity.addresses.get(position).setIndex(position);
			PageNavigator.openEditAddress((Activity) activity.context, activity.addresses.get(position), position);
		} else {
			AddressBean addressBean = activity.addresses.get(position);

			addressBean.setType(1);
			EventBus.getDefault().post(addressBean);
			activity.finish();
		}
	}
}
