/*
 * Binds product sets into rows showing image, name and points price. getCount reports an unbounded
 * count for longer lists so the list can scroll without end. getView wraps each position back onto
 * the item list, then resolves the image address, loads it through the shared image loader and
 * sets the texts.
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

public class LikeProductAdapter extends BaseListAdapter<ProductSet> {

    private LayoutInflater inflater;

    public LikeProductAdapter(Activity activity) {
        super(activity);
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // Ten or more items are repeated endlessly
        if (items == null || items.size() == 0) {
            return 0;
        } else {
            // Below ten, the real count is returned; for example, 4 items give 4 rows. From ten
            // up, Integer.MAX_VALUE rows are reported and getView maps each one back with a
            // modulo.
            return items.size() < 10 ? items.size() : Integer.MAX_VALUE;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LikeProductViewHolder holder = null;
        if (convertView == null) {
            holder = new LikeProductViewHolder();
            convertView = inflater.inflate(R.layout.layout_mall_page_like_product_list_item, null);
            holder.image = (ImageView) convertView.findViewById(R.id.goods_item_image);
            holder.name = (TextView) convertView.findViewById(R.id.goods_item_name_tv);
            holder.headPrice=(TextView) convertView.findViewById(R.id.goods_item_price_head_tv_1);
            holder.price = (TextView) convertView.findViewById(R.id.goods_item_price_tv_1);
            holder.sellNum = (TextView) convertView.findViewById(R.id.goods_sell_num_tv_1);
            convertView.setTag(holder);
        } else {
            holder = (LikeProductViewHolder) convertView.getTag();
        }
        // With no items, the inflated row is returned without any data bound.
        if (items != null && items.size() > 0) {
            // Reassigning position makes every lookup below use the wrapped index; for example, 12
            // items and position 25 give index 1.
            position = position % items.size();
            // Values not starting with "http:" or "https:" are appended to the site_url prefix.
            // getImgURL() must not be null.
            String imgURL = items.get(position).getImgURL().startsWith("http:") || items.get(position).getImgURL().startsWith("https:") ? items.get(position).getImgURL() : (BaseApplication.getInstance().getAppConfig().getSiteUrl() + "/Mobile").concat(items.get(position).getImgURL());
            TaiheApplication.getImageLoader().displayImage(
                    imgURL,
                    holder.image,
                    TaiheApplication.buildDisplayOptions(R.drawable.default_bg));

            holder.name.setText(items.get(position).getName());
            // The price text is the formatted points price followed directly by the monetary unit.
            holder.price.setText(AppHelper.formatPrice(items.get(position).getPointsPrice()).concat(AppHelper.getMonetaryUnit()));
        }
        return convertView;
    }

    class LikeProductViewHolder {
        public ImageView image;
        public TextView name;
        public TextView headPrice;
        public TextView price;
        public TextView sellNum;
    }

}
