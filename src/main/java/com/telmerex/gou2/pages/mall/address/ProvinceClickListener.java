/*
 * Handles a province tap in the edit-address picker. It saves the province, starts loading level-1
 * areas for its id, and opens areaDialog with a fresh list layout titled for choosing a city.
 */
package com.telmerex.gou2.pages.mall.address;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.telmerex.gou2.R;

class ProvinceClickListener implements AdapterView.OnItemClickListener {
	final ProvinceResponseHandler handler;

	ProvinceClickListener(ProvinceResponseHandler i) {
		handler = i;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		handler.activity.province = handler.activity.addressList
				.get(position).getMyTexts();
		handler.activity.loadAreas(1,
				handler.activity.addressList
						.get(position).getId());
		handler.activity.areaDialog.show();
		handler.activity.areaDialog
				.setCanceledOnTouchOutside(false);// 点击空白时，无法关闭对话框
		// The dialog takes 80% of screen width and 85% of screen height, and the int cast
		// truncates, so a 720x1280 screen gives 576x1088.
		handler.activity.areaDialog.getWindow().setLayout(
				(int) (handler.activity.displayMetrics.widthPixels * 0.8),
				(int) (handler.activity.displayMetrics.heightPixels * 0.85));// 设置dialog的宽度和高度大小
		View dialogView = LayoutInflater.from(
				handler.activity
						.getApplicationContext()).inflate(
				R.layout.addr_city, null);
		// Kept on the activity as provinceList; no adapter or listener is bound to it here.
		handler.activity.provinceList = (ListView) dialogView
				.findViewById(R.id.lv_city);
		TextView textView = (TextView) dialogView.findViewById(R.id.tv_title);
		textView.setText("选择城市");
		handler.activity.areaDialog.getWindow()
				.setContentView(dialogView);
	}
}
