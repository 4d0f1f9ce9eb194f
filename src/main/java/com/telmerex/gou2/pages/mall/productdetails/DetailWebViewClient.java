package com.telmerex.gou2.pages.mall.productdetails;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The product page's counterpart of ProductInfoWebViewClient: a tapped link opens in an external
 * viewer instead of inside the tab.
 */
class DetailWebViewClient extends WebViewClient {
    ProductDetailsPageFragment fragment;

    DetailWebViewClient(ProductDetailsPageFragment detailsFragment) {
        super();
        fragment = detailsFragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            // Already an http(s) URL
        } else if (url.startsWith("fake")) {
            url = url.replace("fake", "http");
        } else {
            url = "http://" + url;
        }
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        return true;
    }
}
