package com.telmerex.gou2.pages.mall.productdetails;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ProductInfoWebViewClient extends WebViewClient {
    Activity activity;

    ProductInfoWebViewClient(Activity info) {
        super();
        activity = info;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            // Already an http(s) URL
        } else if (url.startsWith("fake")) {
            // Replace the fake scheme with http
            url = "http" + url.substring("fake".length());
        } else if (Uri.parse(url).getScheme() == null) {
            // Otherwise assume http
            url = "http://" + url;
        }
        Uri uri = Uri.parse(url);
        // Open in an external viewer
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        // If no installed activity handles the URI, startActivity throws
        // ActivityNotFoundException.
        activity.startActivity(intent);

        // Returning true stops the web view from loading the URL itself.
        return true;
    }
}
