/*
 * Opens the product page for a MarketProposalProductItemView's products when clicked. It sends a
 * ClassifyBean with page index 1 and the same fixed title as LikeProductClickListener, with the
 * list read at click time.
 */
package com.telmerex.gou2.pages.mall;

import android.app.Activity;
import android.view.View;

import com.telmerex.gou2.pages.api.ClassifyBean;
import com.telmerex.gou2.util.PageNavigator;

class ProposalProductClickListener implements View.OnClickListener {
    final MarketProposalProductItemView itemView;

    ProposalProductClickListener(MarketProposalProductItemView view) {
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
