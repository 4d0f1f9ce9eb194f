/*
 * Opens the details page of the product tapped in a LikeProductItemView.
 */
package com.telmerex.gou2.pages.mall;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.telmerex.gou2.util.PageNavigator;

class LikeProductItemClickListener implements AdapterView.OnItemClickListener {
    final LikeProductItemView itemView;

    LikeProductItemClickListener(LikeProductItemView view) {
        super();
        itemView = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The modulo folds positions of a longer list back to an index; for example, 5 products
        // and position 12 give 2. products must be non-empty.
        PageNavigator.openProductDetails((Activity) itemView.context, itemView.products.get(position % itemView.products.size()).getID());
    }
}
