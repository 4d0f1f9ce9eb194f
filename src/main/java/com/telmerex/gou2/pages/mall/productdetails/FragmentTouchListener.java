/*
 * Forwards every touch event it receives to the fragment's headPager. It returns the pager's own
 * result, so the touched view counts as handled only when the pager consumed the event.
 */
package com.telmerex.gou2.pages.mall.productdetails;

import android.view.MotionEvent;
import android.view.View;

/**
 * Convey touch events to the head pager.
 */
class FragmentTouchListener implements View.OnTouchListener {
    ProductDetailsPageFragment fragment;

    FragmentTouchListener(ProductDetailsPageFragment fm) {
        fragment = fm;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        return fragment.headPager.dispatchTouchEvent(motionEvent);
    }
};
