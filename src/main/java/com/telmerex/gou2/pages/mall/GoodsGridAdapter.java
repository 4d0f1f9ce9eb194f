/*
 * Binds product sets into grid cells, each showing the product image, name and points price.
 * getView inflates either the layout given to the constructor or a default grid layout and caches
 * the child views in a GoodsViewHolder on the cell's tag. It then resolves the image address and
 * hands it to the shared image loader with a default placeholder.
 */
package com.telmerex.gou2.pages.mall;

import com.telmerex.gou2.common.BaseApplication;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.adapter.BaseListAdapter;
import com.telmerex.gou2.pages.api.ProductSet;
import com.telmerex.gou2.util.AppHelper;

public class GoodsGridAdapter extends BaseListAdapter<ProductSet> {

    private LayoutInflater inflater;
    private int layoutRes = 0;
    /**
     * A layoutResId of 0 selects the default goods grid layout.
     */
    public GoodsGridAdapter(Activity activity,int layoutResId) {
        super(activity);
        inflater = LayoutInflater.from(activity);
        layoutRes = layoutResId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsViewHolder holder = null;
        if (convertView == null) {
            holder = new GoodsViewHolder();
            if(layoutRes != 0){
                convertView = inflater.inflate(layoutRes, null);
            }else{
                convertView = inflater.inflate(R.layout.layout_mall_page_goods_grid_item, null);
            }
            holder.image = (ImageView) convertView.findViewById(R.id.goods_item_image);
            holder.name = (TextView) convertView.findViewById(R.id.goods_item_name_tv);
            holder.headPrice=(TextView) convertView.findViewById(R.id.goods_item_price_head_tv_1);
            holder.price = (TextView) convertView.findViewById(R.id.goods_item_price_tv_1);
            holder.sellNum = (TextView) convertView.findViewById(R.id.goods_sell_num_tv_1);
            convertView.setTag(holder);
        } else {
            holder = (GoodsViewHolder) convertView.getTag();
        }

        // There is no modulo or empty check here, so position must index an existing item and
        // getImgURL() must not be null. Values not starting with "http:" or "https:" are appended to the
        // site_url prefix.
        String imgURL = (items.get(position).getImgURL().startsWith("http:") || items.get(position).getImgURL().startsWith("https:")) ? items.get(position).getImgURL() : (BaseApplication.getInstance().getAppConfig().getSiteUrl() + "/Mobile").concat(items.get(position).getImgURL());
        TaiheApplication.getImageLoader().displayImage(
                imgURL,
                holder.image,
                TaiheApplication.buildDisplayOptions(R.drawable.default_bg));
        holder.name.setText(items.get(position).getName());
        // The formatted points price is followed directly by the monetary unit, with no space
        // between.
        holder.price.setText(AppHelper.formatPrice(items.get(position).getPointsPrice()) +AppHelper.getMonetaryUnit());
        return convertView;
    }

    /**
     * Holds the views found once per inflated cell, so recycled cells skip the lookups.
     */
    class GoodsViewHolder {
        public ImageView image;
        public TextView name;
        public TextView headPrice;
        public TextView price;
        public TextView sellNum;
    }

}
