/*
 * Reacts to a tap in the city list of the new-address picker. It stores the tapped entry's text as
 * the city and asks the activity to load level-2 regions for that entry's id.
 */
package com.telmerex.gou2.pages.mall.address;

import android.view.View;
import android.widget.AdapterView;

class NewCityClickListener implements AdapterView.OnItemClickListener {
	final NewAddressPageActivity.RegionLoadCallback callback;

	NewCityClickListener(NewAddressPageActivity.RegionLoadCallback i) {
		callback = i;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		callback.activity.city = callback.activity.provinces.get(position).getMyTexts();
		callback.activity.loadRegions(2, callback.activity.provinces.get(position).getId());
	}
}
