/*
 * Opens the details page of the tapped hot product.
 */
package com.telmerex.gou2.pages.mall;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.telmerex.gou2.util.PageNavigator;

class HotProductItemClickListener implements AdapterView.OnItemClickListener {
    final HotProductItemView itemView;

    HotProductItemClickListener(HotProductItemView view) {
        super();
        itemView = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The modulo maps positions of a repeating list back onto products; for example, 3
        // products and position 7 give index 1. products must not be empty.
        PageNavigator.openProductDetails((Activity) itemView.context, itemView.products.get(position % itemView.products.size()).getID());
    }
}
