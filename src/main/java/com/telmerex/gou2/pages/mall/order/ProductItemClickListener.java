/*
 * Opens product details when a row of the order's product list is tapped. The row id is used as an
 * index into the activity's products.
 */
package com.telmerex.gou2.pages.mall.order;

import android.view.View;
import android.widget.AdapterView;

import com.telmerex.gou2.pages.api.OrderProduct;
import com.telmerex.gou2.util.PageNavigator;

class ProductItemClickListener implements AdapterView.OnItemClickListener{

	final OrderInfoActivity activity;
	
	ProductItemClickListener(OrderInfoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Negative ids are ignored, and no page is opened for them.
		if(id>=0){
			int index = (int)id;
			OrderProduct product = activity.orderInfo.getProducts().get(index);
			PageNavigator.openProductDetails(activity, String.valueOf(product.getProductsID()));
		}	
	}

}
