/*
 * Closes the protocol page's loading dialog once the WebView reports full progress.
 */
package com.telmerex.gou2.pages.mine;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProtocolChromeClient extends WebChromeClient {
    final ProtocolInfoActivity activity;
    ProtocolChromeClient(ProtocolInfoActivity a){
        activity = a;
    }
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Only progress 100 counts as loaded, and the dialog is dismissed only when it exists and
        // is visible. The superclass still gets every update.
        if (newProgress == 100){
            if (activity.loadDialog != null && activity.loadDialog.isVisible()){
                activity.loadDialog.dismiss();
            }
        }
        super.onProgressChanged(view, newProgress);
    }
}
