/*
 * Resolves image sources for Html.fromHtml in the product details fragment. A source already in
 * the image loader's disk cache is decoded, scaled to the screen's pixel size, and returned with
 * bounds set to its intrinsic size. Otherwise a load is started whose listener re-renders the
 * fragment's HTML, so the next getDrawable call for that source finds the image cached.
 */
package com.telmerex.gou2.pages.mall.productdetails;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.DisplayMetrics;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.util.AppHelper;
import com.telmerex.gou2.util.BitmapUtil;

class HtmlImageGetter implements Html.ImageGetter {
    /**
     * Holds the last drawable built; it is shared across calls and overwritten each time a cached
     * source is decoded.
     */
    Drawable drawable;
    ProductDetailsPageFragment fragment;

    HtmlImageGetter(ProductDetailsPageFragment fm) {
        drawable = null;
        fragment = fm;
    }

    public Drawable getDrawable(String source) {

        if (TaiheApplication.getImageLoader().getDiskCache().get(source).exists()) {

            DisplayMetrics dm = new DisplayMetrics();

            // Dereferences getActivity, so the getter can only be used while the fragment is
            // attached.
            fragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

            int width = dm.widthPixels;
            int height = dm.heightPixels;

            drawable = BitmapUtil.toDrawable(
                    BitmapUtil.loadScaledBitmap(
                            TaiheApplication.getImageLoader().getDiskCache().get(source), width, height));
            // A drawable's default bounds are empty, so without this the image would take no space
            // in the text.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;

        } else {

            // Otherwise a load is started and null is returned, so Html shows its placeholder
            // until the image for this source is cached.
            ImageSize size = new ImageSize(2000, 2000);
            TaiheApplication.getImageLoader().loadImage(source, AppHelper.createDefaultImageOptions(), new HtmlImageLoadListener(this));
            return null;
        }
    }
};
