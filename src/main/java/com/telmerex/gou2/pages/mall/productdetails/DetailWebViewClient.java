package com.telmerex.gou2.pages.mall.productdetails;

/**
 * The product page's web view client: as in ProductInfoWebViewClient, a tapped link opens in an
 * external viewer instead of inside the tab.
 */
class DetailWebViewClient extends ProductInfoWebViewClient {
    DetailWebViewClient(ProductDetailsPageFragment detailsFragment) {
        super(detailsFragment.getActivity());
    }
}
