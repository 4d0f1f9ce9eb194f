/*
 * Supplies a ViewPager with one ImageView page per product file set. Each page's picture is loaded
 * from the file set's path through the application image loader, with default_bg as the
 * placeholder. Pages are built on demand in instantiateItem and removed in destroyItem. Every item
 * reports POSITION_NONE, so a data refresh rebuilds all pages.
 */
package com.telmerex.gou2.pages.mall.productdetails;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.pages.api.FileSetOfProduct;

import java.util.List;

/**
 * 商品详情页面图片缓冲器
 */
public class HeadPhotoPagerAdapter extends PagerAdapter {
    /**
     * Held by reference; changes to this list show up only after the pager is told the data
     * changed.
     */
    private List<FileSetOfProduct> fileSets;
    Context context;
    int mode;

    public HeadPhotoPagerAdapter(Context context, int mode, List<FileSetOfProduct> fileSets) {
        this.context = context;
        this.mode = mode;
        this.fileSets = fileSets;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view==obj;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page rather than
        // keep existing ones.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int index, Object obj) {
        // With one page or none, the view is left in the container instead of being removed.
        if(getCount()>1){
            ((ViewPager)container).removeView((View)obj);
        }
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public int getCount() {
        if (fileSets == null)
            return 0;
        return fileSets.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int index) {
        ImageView imageView = new ImageView(context);

        // getCount returns 0 for a null or empty list, so this fallback only serves a call made
        // outside that count.
        if (fileSets == null || fileSets.size() <= 0) {
            imageView.setBackgroundResource(R.drawable.default_bg);
        } else{
            String downloadTail = fileSets.get(index).getPath();

            // The image is set asynchronously; default_bg is shown until the load finishes or if
            // it fails.
            TaiheApplication.getImageLoader().displayImage(downloadTail, imageView, TaiheApplication.buildDisplayOptions(R.drawable.default_bg));
        }

        ((ViewPager) container).addView(imageView);
        return imageView;
    }

}
