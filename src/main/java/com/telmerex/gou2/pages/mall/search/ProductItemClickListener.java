/*
 * Opens the product detail page for a tapped search result.
 */
package com.telmerex.gou2.pages.mall.search;

import android.view.View;
import android.widget.AdapterView;

import com.telmerex.gou2.util.PageNavigator;

class ProductItemClickListener implements AdapterView.OnItemClickListener {

    final SearchProductPageFragment fragment;

    ProductItemClickListener(SearchProductPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row positions run one ahead of products, so position 1 opens products.get(0); the
        // numeric ID is passed as a string.
        String productId = String.valueOf(fragment.products.get(position - 1).getID());
        PageNavigator.openProductDetails(fragment.getActivity(), productId);
    }
}
