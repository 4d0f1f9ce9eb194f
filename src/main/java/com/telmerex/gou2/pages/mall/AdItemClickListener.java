/*
 * Handles taps in the main page's ad list. The tapped entry in the fragment's recommendItems opens
 * either a product listing built from the ad's name and id, or a single product's details page.
 */
package com.telmerex.gou2.pages.mall;

import android.view.View;
import android.widget.AdapterView;

import com.telmerex.gou2.pages.api.ClassifyBean;
import com.telmerex.gou2.util.PageNavigator;

// 主页广告item处理
class AdItemClickListener implements AdapterView.OnItemClickListener {
	final MarketPageFragment fragment;
    
    AdItemClickListener(MarketPageFragment thisFragment) {
    	fragment = thisFragment;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row id, cast to int, indexes recommendItems, so the adapter's ids must match list
        // positions. A product flag of -1 opens a listing page. Any other flag is taken as the
        // product id: flag 1234 opens details for "1234".
        if (fragment.recommendItems.get((int) id).getProductFlag() == -1L) {
            ClassifyBean classifyBean = new ClassifyBean();
            classifyBean.setPageIndex(0);
            classifyBean.setName(fragment.recommendItems.get((int) id).getADName());
            classifyBean.setID(fragment.recommendItems.get((int) id).getADID());
            PageNavigator.openProductPage(fragment.getActivity(), classifyBean);
        } 
        else {
            PageNavigator.openProductDetails(fragment.getActivity(), String.valueOf(fragment.recommendItems.get((int) id).getProductFlag()));
        }
    }
}
