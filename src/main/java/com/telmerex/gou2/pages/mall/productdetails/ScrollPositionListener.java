/*
 * After each global layout pass, reads footerScrollView's current vertical scroll offset and
 * passes it to the fragment's onTabTranslated.
 */
package com.telmerex.gou2.pages.mall.productdetails;

import android.view.ViewTreeObserver;

class ScrollPositionListener implements ViewTreeObserver.OnGlobalLayoutListener {
    ProductDetailsPageFragment fragment;

    ScrollPositionListener(ProductDetailsPageFragment fm) {
        fragment = fm;
    }

    @Override
    public void onGlobalLayout() {
        int scrollY = fragment.footerScrollView.getScrollY();
        fragment.onTabTranslated(scrollY);
    }
};
