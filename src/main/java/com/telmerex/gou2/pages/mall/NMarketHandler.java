/*
 * On any message, rebuilds NMarketPageFragment's category list from the "ProductBeanList" session
 * entry. A non-empty list goes to classifyFunctions, which is set on the goods item view before
 * that view is refreshed.
 */
package com.telmerex.gou2.pages.mall;

import android.os.Handler;
import android.os.Message;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.pages.api.ApiResponseParser;

class NMarketHandler extends Handler {
    final NMarketPageFragment fragment;

    NMarketHandler(NMarketPageFragment pageFragment) {
        // The no-argument Handler constructor binds to the creating thread's Looper, so this
        // object must be built on a thread that has one.
        super();
        fragment = pageFragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // The message content is ignored. A missing entry reaches the parser as the text "null".
        Object object = TaiheApplication.getInstance().getSessionStore().get("ProductBeanList");
        fragment.categoryList = ApiResponseParser.parseCategoryList(String.valueOf(object));
        if (fragment.categoryList != null && fragment.categoryList.size() > 0) {
            fragment.classifyFunctions.setProductBeanList(fragment.categoryList);
            fragment.goodsItemView.setClassify(fragment.classifyFunctions);
            fragment.goodsItemView.refresh();
        }
    }
}
