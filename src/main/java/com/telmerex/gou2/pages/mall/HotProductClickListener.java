/*
 * When the attached view is clicked, opens the product page for the whole hot product list. It
 * passes a ClassifyBean with page index 2, a fixed title and the view's products list as it is at
 * click time.
 */
package com.telmerex.gou2.pages.mall;

import android.app.Activity;
import android.view.View;

import com.telmerex.gou2.pages.api.ClassifyBean;
import com.telmerex.gou2.util.PageNavigator;

class HotProductClickListener implements View.OnClickListener {
    final HotProductItemView itemView;

    HotProductClickListener(HotProductItemView view) {
        super();
        itemView = view;
    }

    @Override
    public void onClick(View view) {
        ClassifyBean classifyBean = new ClassifyBean();
        classifyBean.setPageIndex(2);
        classifyBean.setName("热卖商品");
        classifyBean.setProductSet(itemView.products);
        PageNavigator.openProductPage((Activity) itemView.context, classifyBean);
    }
}
