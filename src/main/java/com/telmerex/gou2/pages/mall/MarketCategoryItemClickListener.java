/*
 * Opens the product list of a sub-category tapped in a MarketGoodsItemView grid. The parent
 * category index is fixed when the listener is built, while the child index comes from the click.
 * The child's ID serves as both the bean's ID and its selected state.
 */
package com.telmerex.gou2.pages.mall;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.telmerex.gou2.pages.api.MallClassifyBean;
import com.telmerex.gou2.util.PageNavigator;

class MarketCategoryItemClickListener implements AdapterView.OnItemClickListener {
    final MarketGoodsItemView itemView;
    final int position;

    MarketCategoryItemClickListener(MarketGoodsItemView view, int pos) {
        super();
        itemView = view;
        position = pos;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int childIndex, long id) {
        MallClassifyBean mallClassifyBean = new MallClassifyBean();
        // For example, position 2 and childIndex 0 read
        // getProductBeanList().get(2).getChildren().get(0) from itemView.classify as it is at
        // click time.
        mallClassifyBean.setID(itemView.classify.getProductBeanList().get(position).getChildren().get(childIndex).getID());
        mallClassifyBean.setName(itemView.classify.getProductBeanList().get(position).getChildren().get(childIndex).getName());
        mallClassifyBean.setSelectStateId(itemView.classify.getProductBeanList().get(position).getChildren().get(childIndex).getID());
        PageNavigator.openClassifyProductDetails((Activity) itemView.context, mallClassifyBean);
    }
}
