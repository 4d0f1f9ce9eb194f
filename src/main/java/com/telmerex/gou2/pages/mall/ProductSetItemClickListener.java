/*
 * Opens the details page of a special product when its row on the main page is tapped.
 */
package com.telmerex.gou2.pages.mall;

import android.view.View;
import android.widget.AdapterView;

import com.telmerex.gou2.util.PageNavigator;

// 主页 专题 item处理
class ProductSetItemClickListener implements AdapterView.OnItemClickListener {
	final MarketPageFragment fragment;
    
    ProductSetItemClickListener(MarketPageFragment thisFragment) {
    	fragment = thisFragment;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long productSetPosition) {
        // The row id, not the position, is cast to int and indexes specialProducts, so the
        // adapter's ids must equal list indices.
        String productSetId = fragment.specialProducts.get((int)productSetPosition).getID();
        PageNavigator.openProductDetails(fragment.getActivity(), productSetId);
    }
}
