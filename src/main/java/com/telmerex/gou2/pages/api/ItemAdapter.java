/*
 * Wraps an OrderGalleryAdapter so that it can travel with a serializable item. initAdapter builds
 * a new adapter from an Activity and a list of OrderProduct. getImageAdapter returns null until
 * initAdapter or setImageAdapter has been called.
 */
package com.telmerex.gou2.pages.api;

import android.app.Activity;

import com.telmerex.gou2.pages.mall.order.OrderGalleryAdapter;

import java.io.Serializable;
import java.util.ArrayList;

public class ItemAdapter implements Serializable {
    private static final long serialVersionUID = 1L;
    private OrderGalleryAdapter imageAdapter;

    public void initAdapter(Activity activity, ArrayList<OrderProduct> beanArrayList) {
        imageAdapter = new OrderGalleryAdapter(activity, beanArrayList);
    }

    public OrderGalleryAdapter getImageAdapter() {
        return imageAdapter;
    }

    public void setImageAdapter(OrderGalleryAdapter imageAdapter) {
        this.imageAdapter = imageAdapter;
    }
}
