/*
 * Reacts to image loads started by HtmlImageGetter. When a load finishes, it re-parses the
 * fragment's statusText with the same image getter and sets the result on htmlTv, so images now in
 * the disk cache replace their placeholders. Start, failure and cancel events are ignored.
 */
package com.telmerex.gou2.pages.mall.productdetails;

import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

class HtmlImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    HtmlImageGetter owner;

    HtmlImageLoadListener(HtmlImageGetter owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadingStarted(String s, View view) {
    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {

        // Runs once per completed load, and each run parses and lays out the whole text again.
        owner.fragment.htmlTv.setText(
                Html.fromHtml(owner.fragment.statusText, owner.fragment.imageGetter, null));
    }

    @Override
    public void onLoadingCancelled(String s, View view) {
    }
}
