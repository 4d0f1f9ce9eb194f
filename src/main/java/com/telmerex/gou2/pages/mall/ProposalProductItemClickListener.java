/*
 * Opens the details page of the tapped proposal product.
 */
package com.telmerex.gou2.pages.mall;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.telmerex.gou2.util.PageNavigator;

class ProposalProductItemClickListener implements AdapterView.OnItemClickListener {
    final MarketProposalProductItemView itemView;

    ProposalProductItemClickListener(MarketProposalProductItemView view) {
        super();
        itemView = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is folded with a modulo; for example, 4 products and position 9 give index
        // 1. products must not be empty.
        PageNavigator.openProductDetails((Activity) itemView.context, itemView.products.get(position % itemView.products.size()).getID());
    }
}
