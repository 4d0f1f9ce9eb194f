/*
 * Rebuilds the main page's goods view from category data cached in the session store; the message
 * contents are never read.
 */
package com.telmerex.gou2.pages.mall;

import android.os.Handler;
import android.os.Message;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.pages.api.ApiResponseParser;

class PageHandler extends Handler {
    final MarketPageFragment fragment;
    
    PageHandler(MarketPageFragment thisFragment) {
        fragment = thisFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // A missing session entry becomes the string "null" through String.valueOf before it is
        // parsed.
        String savedCate = String.valueOf(TaiheApplication.getInstance().getSessionStore().get("ProductBeanList"));
        fragment.categoryList = ApiResponseParser.parseCategoryList(savedCate);
        
        // Only a non-empty list replaces classifyFunctions' data and refreshes the goods view.
        // Otherwise the view keeps its previous content.
        if (fragment.categoryList != null && fragment.categoryList.size() > 0) {
            fragment.classifyFunctions.setProductBeanList(fragment.categoryList);
            fragment.goodsItemView.setClassify(fragment.classifyFunctions);
            fragment.goodsItemView.refresh();
        }
    }
}
