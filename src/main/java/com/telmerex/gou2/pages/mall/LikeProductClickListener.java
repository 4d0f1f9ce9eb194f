/*
 * Opens the product page for a LikeProductItemView's list when clicked. It sends a ClassifyBean
 * with page index 1, a fixed title and the view's products list as it is at click time.
 */
package com.telmerex.gou2.pages.mall;

import android.app.Activity;
import android.view.View;

import com.telmerex.gou2.pages.api.ClassifyBean;
import com.telmerex.gou2.util.PageNavigator;

class LikeProductClickListener implements View.OnClickListener {
    final LikeProductItemView itemView;

    LikeProductClickListener(LikeProductItemView view) {
        super();
        itemView = view;
    }

    @Override
    public void onClick(View view) {
        ClassifyBean classifyBean = new ClassifyBean();
        classifyBean.setPageIndex(1);
        classifyBean.setName("猜你喜欢");
        classifyBean.setProductSet(itemView.products);
        PageNavigator.openProductPage((Activity) itemView.context, classifyBean);
    }
}
