/*
 * Supplies the image views for a banner flow in one of two modes. Mode 0 draws from the
 * BannerBean's welcome image list, and any other mode draws from a list of advertising items.
 * getCount and getView both branch on the mode field. Each view gets a BannerClickListener that
 * reads the same package-visible mode, banner and items fields when tapped, so those fields are
 * shared state. setBanner and setItems swap the data and call notifyDataSetChanged so the host
 * rebinds.
 */
package com.telmerex.gou2.pages.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.pages.api.AdvertisingItem;
import com.telmerex.gou2.pages.api.BannerBean;

import java.util.ArrayList;

public class BannerAdapter extends BaseAdapter {

    Context context;
    BannerBean banner;
    ArrayList<AdvertisingItem> items;
    private LayoutInflater inflater;
    /**
     * 0 selects the banner's welcome list, and any other value selects items; only the
     * three-argument constructor changes it.
     */
    int mode = 0;

    /**
     * Leaves mode at 0 and items null; a null banner counts as zero items until one is set.
     */
    public BannerAdapter(Context context, BannerBean banner) {
        this.context = context;
        this.banner = banner;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Leaves banner null, so the mode passed here decides which data is ever shown.
     */
    public BannerAdapter(Context context, ArrayList<AdvertisingItem> items, int mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Returns 0 when the current mode's data is null, so the host draws no views. For example,
        // mode 1 with three items gives 3.
        int count = 0;
        if (mode == 0) {
            if (banner != null && banner.getWelBeans() != null) {
                count = banner.getWelBeans().size();
            }
        } else {
            if (items != null && items.size() > 0) {
                count = items.size();
            }
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not a data object.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BannerViewHolder holder = null;
        if (convertView == null) {
            holder = new BannerViewHolder();
            convertView = inflater.inflate(R.layout.view_flow_image_item, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.smallvillage_logo);
            convertView.setTag(holder);
        } else {
            holder = (BannerViewHolder) convertView.getTag();
        }

        if (mode == 0) {
            // A null banner or an empty welcome list falls back to the launcher icon as a
            // background.
            if (banner != null && banner.getWelBeans().size() > 0) {
                TaiheApplication.getImageLoader().displayImage(banner.getWelBeans().get(position), holder.imageView,
                        TaiheApplication.buildDisplayOptions(R.drawable.default_bg));
            } else {
                holder.imageView.setBackgroundResource(R.drawable.ic_launcher);
            }
        } else {
            // Indexes items directly; getCount keeps position within its size.
            TaiheApplication.getImageLoader().displayImage(items.get(position).getADImageURL(), holder.imageView, TaiheApplication.buildDisplayOptions(R.drawable.default_bg));
        }
        // A fresh listener is set on every bind because a recycled view must report its current
        // position, not the one it was first built for.
        convertView.setOnClickListener(
                new BannerClickListener(BannerAdapter.this, position));
        return convertView;
    }

    public void setBanner(BannerBean banner) {
        this.banner = banner;
        notifyDataSetChanged();
    }

    public void setItems(ArrayList<AdvertisingItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    class BannerViewHolder {
        ImageView imageView;

    }

}
