/*
 * List adapter that draws each cart product row and wires its controls. getView reuses a row's
 * ShopCartItemHolder through the view tag and fills it from items at that position. It then
 * attaches new SelectClickListener, MinusClickListener and PlusClickListener instances bound to
 * that position, row view and holder. Those listeners read and change the beans in items, call the
 * item listener set in the constructor and use hostActivity for toasts. The adapter's list is
 * therefore the state shared between drawing and editing.
 */
package com.telmerex.gou2.pages.mall.shopcart;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.adapter.BaseListAdapter;
import com.telmerex.gou2.pages.api.SalesPromotionTag;
import com.telmerex.gou2.pages.api.ShopCartProductBean;
import com.telmerex.gou2.util.AppHelper;

public class ShopCartAdapter extends BaseListAdapter<ShopCartProductBean> {

    private int selectedPosition = 0;
    /**
     * Kept as its own field so the click listeners in this package can reach the activity for
     * toasts.
     */
    Activity hostActivity;

    public ShopCartAdapter(Activity activity,OnItemClickListener itemClickListener) {
        super(activity);
        hostActivity = activity;
        setItemClickListener(itemClickListener);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ShopCartItemHolder holder;
        // A new row inflates the layout once and caches its child views in a holder stored as the
        // view tag; a recycled row reuses that holder.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.layout_mall_shop_cart_list_item, null);
            holder = new ShopCartItemHolder();
            holder.selectLayout = (RelativeLayout) convertView.findViewById(R.id.cart_single_product_select);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cart_single_product_cb);
            holder.image = (ImageView) convertView.findViewById(R.id.cart_roduct_item_image);
            holder.priceView = (TextView) convertView.findViewById(R.id.ordre_cart_roduct_item_Price);
            holder.nameView = (TextView) convertView.findViewById(R.id.order_roduct_info_tv);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.order_item_subcontent_tv);
            holder.skuView = (TextView) convertView.findViewById(R.id.order_item_sku_subcontent_tv);
            holder.stateView = (TextView) convertView.findViewById(R.id.roduct_state);
            holder.editLayout = (LinearLayout) convertView.findViewById(R.id.cart_select_num_layout);
            holder.removeView = (ImageView) convertView.findViewById(R.id.cart_iv_remove);
            holder.countView = (EditText) convertView.findViewById(R.id.cart_et_count);
            holder.addView = (ImageView) convertView.findViewById(R.id.cart_iv_add);
            convertView.setTag(holder);
        } else {
            holder = (ShopCartItemHolder) convertView.getTag();
        }

        // The checkbox's look comes from swapping its background drawable by the bean's selection
        // flag, not from its checked state.
        if(items.get(position).isIssSelectitem()) {
            holder.checkBox.setBackgroundResource(R.drawable.cart_product_select_on);
        } else {
            holder.checkBox.setBackgroundResource(R.drawable.checkbox);
        }

        // Only states other than "正常" are shown. The text is cleared otherwise because a recycled
        // row may still hold an earlier row's state.
        if(!items.get(position).getState().equals("正常")){
            holder.stateView.setText(items.get(position).getState());
        } else {
            holder.stateView.setText("");
        }

        // Quantity-editing mode hides the subtitle and SKU lines with INVISIBLE, so they keep
        // their layout space, and shows the minus/count/plus layout.
        if(items.get(position).isEditNum()) {
            holder.subtitleView.setVisibility(View.INVISIBLE);
            holder.skuView.setVisibility(View.INVISIBLE);
            holder.editLayout.setVisibility(View.VISIBLE);
        } else {
            holder.subtitleView.setVisibility(View.VISIBLE);
            holder.skuView.setVisibility(View.VISIBLE);
            holder.editLayout.setVisibility(View.INVISIBLE);
        }

        String url = items.get(position).getRepresentImgUrl();
        TaiheApplication.getImageLoader().displayImage(url,holder.image, TaiheApplication.buildDisplayOptions(R.drawable.default_bg));

        String tagPrefixText = "";

        SalesPromotionTag tag = items.get(position).getSalesPromotionTag();
        // A tag with a non-empty flag prefixes the name with the tag name in red brackets through
        // Html.fromHtml. For example, tag name X and product Y show as a red 【X】 then Y.
        if (tag != null && !TextUtils.isEmpty(tag.getTagFlag())) {
            tagPrefixText = "<font color=#C80815>【" + tag.getName() + "】</font>";
        } else {
            tagPrefixText = "";
        }
        holder.nameView.setText(Html.fromHtml(tagPrefixText + items.get(position).getProductsName()));
        holder.skuView.setText(items.get(position).getSKURemark());
        // The price is the formatted points price followed by the app's monetary unit.
        holder.priceView.setText("" + AppHelper.formatPrice(items.get(position).getPointsPrice()).concat(AppHelper.getMonetaryUnit()));
        holder.subtitleView.setText("数量: " + items.get(position).getProductsNumber());
        // The plus and minus listeners also rewrite this field directly after a change, without a
        // full redraw.
        holder.countView.setText(""+items.get(position).getProductsNumber());

        /**
         * 勾选点击事件
         */
        holder.selectLayout.setOnClickListener(new SelectClickListener(this, position, convertView));

        /**
         * 减的逻辑
         */
        holder.removeView.setOnClickListener(new MinusClickListener(this, position, convertView, holder));

        /**
         * 加的逻辑
         */
        holder.addView.setOnClickListener(new PlusClickListener(this, position, convertView, holder));

        return convertView;
    }

    /**
     * Caches one row's child views; the plus and minus listeners hold it so they can update
     * countView in place.
     */
    class ShopCartItemHolder {
        public ImageView image;
        public TextView nameView;
        public TextView priceView;
        public TextView subtitleView;
        public TextView skuView;
        public TextView stateView;
        public CheckBox checkBox;
        //勾选
        public RelativeLayout selectLayout;
        //编辑
        public LinearLayout editLayout;
        public ImageView removeView;
        public EditText countView;
        public ImageView addView;
    }
}
