/*
 * Handles a tap in one category's child grid. The group index fixed at construction and the tapped
 * cell's index pick a child from the item view's classify data. The child's id and name fill a
 * MallClassifyBean that opens the classify product page.
 */
package com.telmerex.gou2.pages.mall;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.telmerex.gou2.pages.api.MallClassifyBean;
import com.telmerex.gou2.util.PageNavigator;

// 商品Item的点击处理
class CategoryItemClickListener implements AdapterView.OnItemClickListener {
	final MarketGoodsItemView itemView;
    final int position;
    
    CategoryItemClickListener(MarketGoodsItemView theItemView, int thisPosition) {
    	itemView = theItemView;
        position = thisPosition;
    }
    
    @Override
    public void onItemClick(AdapterView<?> view, View child, int position2,
            long id) {
        // position selects the group in getProductBeanList and position2 selects the child. The
        // child's id is used both as the bean's id and as its selected state. The item view's
        // context must be an Activity for the cast below.
        MallClassifyBean bean = new MallClassifyBean();
        bean.setID(itemView.classify.getProductBeanList().get(position).getChildren().get(position2).getID());
        bean.setName(itemView.classify.getProductBeanList().get(position).getChildren().get(position2).getName());
        bean.setSelectStateId(itemView.classify.getProductBeanList().get(position).getChildren().get(position2).getID());
        PageNavigator.openClassifyProductDetails((Activity) itemView.context, bean);
    }
}
