/*
 * Opens the details page for the tapped entry of the featured page's resultProducts.
 */
package com.telmerex.gou2.pages.mall;

import android.view.View;

import com.telmerex.gou2.common.adapter.BaseListAdapter;
import com.telmerex.gou2.util.PageNavigator;

class ProductSetClickListener implements BaseListAdapter.OnItemClickListener {
	final MarketJXPageFragment fragment;
    
    ProductSetClickListener(MarketJXPageFragment theFragment) {
    	fragment = theFragment;
    }
    
    @Override
    public void onItemClick(View view, Object object, int position) {
        // Only the position is used, and it must be a valid index into resultProducts. The passed
        // object is ignored.
        String productSetId = fragment.resultProducts.get(position).getID();
        PageNavigator.openProductDetails(fragment.getActivity(), productSetId);
    }
}
