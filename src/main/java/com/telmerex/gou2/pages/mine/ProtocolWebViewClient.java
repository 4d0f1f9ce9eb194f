/*
 * Sends every link clicked in the protocol WebView to an external app instead of loading it in
 * place.
 */
package com.telmerex.gou2.pages.mine;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ProtocolWebViewClient extends WebViewClient {
    final ProtocolInfoActivity activity;
    ProtocolWebViewClient(ProtocolInfoActivity a){
        activity = a;
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")){
            // Only the leading "fake" of the URL is rewritten.
            if (url.startsWith("fake")){
                url = "http" + url.substring("fake".length());
            } else if (Uri.parse(url).getScheme() == null) {
                url = "http://" + url;
            }
        }
        Uri webpage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        activity. startActivity(intent);
        // Returning true stops the WebView from loading the URL itself after the ACTION_VIEW
        // intent is started.
        return true;
    }
}
