/*
 * Refreshes the featured page's goods view from category data cached in the session store,
 * whatever message arrives.
 */
package com.telmerex.gou2.pages.mall;

import android.os.Handler;
import android.os.Message;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.pages.api.ApiResponseParser;

// 精选主页数据数据返回处理
class JXPageHandler extends Handler {
    final MarketJXPageFragment fragment;
    
    JXPageHandler(MarketJXPageFragment thisFragment) {
        fragment = thisFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // String.valueOf turns a missing entry into the text "null", which is then parsed like any
        // other string.
        String savedCate = String.valueOf(TaiheApplication.getInstance().getSessionStore().get("ProductBeanList"));
        fragment.categories = ApiResponseParser.parseCategoryList(savedCate);
        
        // A null or empty parse result leaves the classify data and the goods view untouched.
        if (fragment.categories != null && fragment.categories.size() > 0) {
            fragment.classify.setProductBeanList(fragment.categories);
            fragment.goodsItemView.setClassify(fragment.classify);
            fragment.goodsItemView.refresh();
        }
    }
}
