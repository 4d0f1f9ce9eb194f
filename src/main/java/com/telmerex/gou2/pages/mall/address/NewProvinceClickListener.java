/*
 * Handles a province tap in the new-address picker. It saves the province, starts loading level-1
 * regions for its id, and opens the city dialog with a fresh list layout titled for choosing a
 * city.
 */
package com.telmerex.gou2.pages.mall.address;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.telmerex.gou2.R;

class NewProvinceClickListener implements AdapterView.OnItemClickListener {
	final NewProvinceResponseHandler handler;

	NewProvinceClickListener(NewProvinceResponseHandler i) {
		handler = i;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		handler.activity.province = handler.activity.addressList.get(position).getMyTexts();
		handler.activity.loadRegions(1,	handler.activity.addressList.get(position).getId());
		handler.activity.cityDialog.show();
		handler.activity.cityDialog.setCanceledOnTouchOutside(false);// 点击空白时，无法关闭对话框
		// The dialog is sized to 80% of screen width and 85% of screen height, and the int cast
		// truncates, so a 1080x1920 screen gives 864x1632.
		handler.activity.cityDialog.getWindow().setLayout(
				(int) (handler.activity.displayMetrics.widthPixels * 0.8),
				(int) (handler.activity.displayMetrics.heightPixels * 0.85));// 设置dialog的宽度和高度大小
		View dialogView = LayoutInflater.from(handler.activity.getApplicationContext()).inflate(R.layout.addr_city, null);
		// The new list view is stored on the activity; no adapter or click listener is attached
		// here.
		handler.activity.provinceListView = (ListView) dialogView.findViewById(R.id.lv_city);
		TextView textView = (TextView) dialogView.findViewById(R.id.tv_title);
		textView.setText("选择城市");
		handler.activity.cityDialog.getWindow().setContentView(dialogView);
	}
}
