package com.telmerex.gou2.pages.mall;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.telmerex.gou2.util.BitmapUtil;

/**
 * Despite the name, no blur is applied. The bitmap gets rounded corners and becomes the background
 * of the holder's image.
 */
class BlurImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {

    final AdvertisingAdapter adapter;
    final AdvertisingAdapter.AdvertisingViewHolder holder;

    BlurImageLoadListener(AdvertisingAdapter advertisingAdapter, AdvertisingAdapter.AdvertisingViewHolder advertisingViewHolder) {
        adapter = advertisingAdapter;
        this.holder = advertisingViewHolder;
    }

    @Override
    public void onLoadingStarted(String s, View view) {
    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        // The corner radius is 25.0. Setting the background leaves the ImageView's own image
        // untouched; the other callbacks do nothing. A holder rebound to another url keeps its own.
        if (TextUtils.equals(s, this.holder.imageUrl)) {
            this.holder.image.setBackground(BitmapUtil.toDrawable(BitmapUtil.toRoundCorner(bitmap, 25.0F)));
        }
    }

    @Override
    public void onLoadingCancelled(String s, View view) {
    }
}
