/*
 * Binds product sets into market rows showing image, name, points price and a struck-through
 * market price. As in LikeProductAdapter, getCount reports an unbounded count once there are ten
 * or more items. getView wraps each position onto the list with a modulo before loading the image
 * through the shared loader and setting the texts.
 */
package com.telmerex.gou2.pages.mall;

import com.telmerex.gou2.common.BaseApplication;

import android.app.Activity;
import android.graphics.Paint;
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

public class MarketProductAdapter extends BaseListAdapter<ProductSet> {

    private LayoutInflater inflater;

    public MarketProductAdapter(Activity activity) {
        super(activity);
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // Ten or more items are repeated endlessly
        if (items == null || items.size() == 0) {
            return 0;
        } else {
            // Fewer than ten items give the real count. Ten or more report Integer.MAX_VALUE; for
            // example, with 10 items, row 23 shows item 3.
            return items.size() < 10 ? items.size() : Integer.MAX_VALUE;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductViewHolder holder = null;
        if (convertView == null) {
            holder = new ProductViewHolder();
            convertView = inflater.inflate(R.layout.layout_marketl_page_like_product_list_item, null);
            holder.image = (ImageView) convertView.findViewById(R.id.goods_item_image);
            holder.name = (TextView) convertView.findViewById(R.id.goods_item_name_tv);
            holder.headPrice=(TextView) convertView.findViewById(R.id.goods_item_price_head_tv_1);
            holder.price = (TextView) convertView.findViewById(R.id.goods_item_price_tv_1);
            holder.sellNum = (TextView) convertView.findViewById(R.id.goods_sell_num_tv_1);
            convertView.setTag(holder);
        } else {
            holder = (ProductViewHolder) convertView.getTag();
        }
        // With no items, the row is returned unbound.
        if (items != null && items.size() > 0) {
            position = position % items.size();
            // Only values starting with "http:" or "https:" are used as given; any other value is appended to
            // the site_url prefix. getImgURL() must not return null here.
            String imgURL = (items.get(position).getImgURL().startsWith("http:") || items.get(position).getImgURL().startsWith("https:")) ? items.get(position).getImgURL() : (BaseApplication.getInstance().getAppConfig().getSiteUrl() + "/Mobile").concat(items.get(position).getImgURL());
            TaiheApplication.getImageLoader().displayImage(
                    imgURL,
                    holder.image,
                    TaiheApplication.buildDisplayOptions(R.drawable.default_bg));

            holder.name.setText(items.get(position).getName());
            // headPrice shows the points price and sellNum the market price, each after a leading
            // ¥.
            holder.headPrice.setText("¥"+AppHelper.formatPrice(items.get(position).getPointsPrice()));
            holder.sellNum.setText("¥"+AppHelper.formatPrice(items.get(position).getMarketPrice()));
            // OR-ing the flag keeps the paint's other flags, and setting it again on a recycled
            // row changes nothing.
            holder.sellNum.getPaint().setFlags(holder.sellNum.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        return convertView;
    }

    /**
     * Holds the child views found once per inflated row, so recycled rows skip the lookups.
     */
    class ProductViewHolder {
        public ImageView image;
        public TextView name;
        public TextView headPrice;
        public TextView price;
        public TextView sellNum;
    }

}
