/*
 * Finishes the edit-address area picker when a district is tapped. It saves the county, joins
 * province, city and county into one string, closes all three picker dialogs, and shows the result
 * in the address field and in a short toast.
 */
package com.telmerex.gou2.pages.mall.address;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class DistrictClickListener implements AdapterView.OnItemClickListener {
	final EditAddressPageActivity.AreaRequestCallback callback;

	DistrictClickListener(
			EditAddressPageActivity.AreaRequestCallback i) {
		callback = i;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		callback.activity.county = callback.activity.subAreas
				.get(position).getMyTexts();
		// The parts are joined without separators, so they run together in province, city, county
		// order.
		String addressString = callback.activity.province
				+ callback.activity.city
				+ callback.activity.county;
		callback.activity.pickerDialog.dismiss();
		callback.activity.areaDialog.dismiss();
		callback.activity.cityDialog.dismiss();
		callback.activity.areasText
				.setText(addressString);
		Toast.makeText(callback.activity.context,
				addressString, Toast.LENGTH_SHORT).show();
	}
}
