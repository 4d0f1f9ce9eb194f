/*
 * Binds each order in the all-orders list to a recycled row view, showing its id, total paid with
 * shipping, creation time, state and pay style. A ViewHolder keeps the row's child views in the
 * view's tag, so findViewById runs only when a row is first inflated. Orders with more than one
 * product show a horizontal image strip fed by the order's own image adapter. Single-product
 * orders show one image and a "name x count" line.
 */
package com.telmerex.gou2.pages.mall.order;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.adapter.BaseListAdapter;
import com.telmerex.gou2.common.views.HorizontalListView;
import com.telmerex.gou2.common.views.MGallery;
import com.telmerex.gou2.pages.api.OrderProduct;
import com.telmerex.gou2.pages.api.OrdersInfoBean;
import com.telmerex.gou2.util.AppHelper;
import com.telmerex.gou2.util.DateUtil;

public class AllOrderAdapter extends BaseListAdapter<OrdersInfoBean> {

    private int selectedIndex = 0;

    public AllOrderAdapter(Activity activity) {
        super(activity);

    }

    @Override
    public View getView(final int position, View view, final ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A null view means there is no row to recycle, so the layout is inflated and each child
        // is looked up once and stored in a new holder.
        if (view == null) {
            view = View.inflate(activity, R.layout.layout_mine_all_order_page_list_item, null);
            holder = new ViewHolder();
            holder.markingIcon = (ImageView) view.findViewById(R.id.marking_icon);
            holder.orderInfoLayout = (RelativeLayout) view.findViewById(R.id.order_info_layout);
            holder.orderIdLayout = (LinearLayout) view.findViewById(R.id.order_id_layout);
            holder.orderIdText = (TextView) view.findViewById(R.id.order_id_tv);
            holder.userPayLayout = (LinearLayout) view.findViewById(R.id.user_pay_layout);
            holder.userPayText = (TextView) view.findViewById(R.id.user_pay_tv);
            holder.orderTimeLayout = (LinearLayout) view.findViewById(R.id.user_order_time_layout);
            holder.orderTimeText = (TextView) view.findViewById(R.id.user_order_time_tv);
            holder.productImage = (ImageView) view.findViewById(R.id.order_roduct_item_image);
            holder.productInfoText = (TextView) view.findViewById(R.id.order_roduct_info_tv);
            holder.productGallery = (MGallery) view.findViewById(R.id.gallery1);
            holder.specialAccountLayout = (LinearLayout) view.findViewById(R.id.user_special_account_layout);
            holder.specialAccountText = (TextView) view.findViewById(R.id.user_special_account_tv);
            holder.singleProductLayout = view.findViewById(R.id.single_layout);
            holder.multiProductLayout = view.findViewById(R.id.multi_layout);
            holder.productList = (HorizontalListView) view.findViewById(R.id.horizontalListView1);
            holder.payTypeLayout = view.findViewById(R.id.user_pay_type_layout);
            holder.payTypeText = (TextView) view.findViewById(R.id.user_pay_type_tv);

            view.setTag(holder);

        } else {
            // A recycled row carries the holder stored when it was inflated, so its views are
            // reused without further lookups.
            holder = (ViewHolder) view.getTag();
        }

        // The strip's adapter is rebound on every call because a recycled row may still hold the
        // previous order's images.
        holder.productList.bindAdapter(items.get(position).getImageAdapter());

        // Stays empty unless the single-product branch below sets it, and is handed to the image
        // loader in either case.
        String imgUrl = "";
        // Product count picks the layout: an order with 3 products shows the multi-product strip,
        // and one with 1 product shows the single layout with text such as "Shoes x 2". The
        // products list must hold at least one entry, because the else branch reads index 0.
        if (items.get(position).getProducts().size() > 1) {
            holder.singleProductLayout.setVisibility(View.GONE);
            holder.multiProductLayout.setVisibility(View.VISIBLE);
        } else {
            holder.singleProductLayout.setVisibility(View.VISIBLE);
            holder.multiProductLayout.setVisibility(View.GONE);

            OrderProduct product = items.get(position).getProducts().get(0);
            imgUrl = items.get(position).getProducts().get(0).getRepresentImgUrl();
            String productName = items.get(position).getProducts().get(0).getProductsName();
            holder.productInfoText.setText(productName + " x " + product.getProductsNumber());
        }

        holder.orderIdText.setText(String.valueOf(items.get(position).getID()));
        // The formatted total is followed by the currency unit, then by the shipping rate in
        // parentheses after a label meaning "shipping included".
        holder.userPayText.setText(AppHelper.formatPrice(items.get(position).getTotalPay())
                + AppHelper.getMonetaryUnit() + "（含运费：" + items.get(position).getShoppingRates() + "）");
        // Creation time is shown with a 24-hour pattern that includes seconds.
        holder.orderTimeText.setText(DateUtil.formatDate(items.get(position).getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        holder.specialAccountText.setText(items.get(position).getOrderState());
        holder.payTypeText.setText(items.get(position).getPayStyle());

        // Set visible on every bind, whatever the order data is.
        holder.payTypeLayout.setVisibility(View.VISIBLE);
        // The image is requested on every bind, with display options built around the default
        // background drawable.
        TaiheApplication.getImageLoader().displayImage(imgUrl, holder.productImage,
                TaiheApplication.buildDisplayOptions(R.drawable.default_bg));

        return view;
    }

    /**
     * Per-row cache of child views, filled once at inflation and read back through the row's tag.
     */
    class ViewHolder {
        public ImageView markingIcon;
        public RelativeLayout orderInfoLayout;
        public LinearLayout orderIdLayout;
        public TextView orderIdText;
        public LinearLayout userPayLayout;
        public TextView userPayText;
        public LinearLayout orderTimeLayout;
        public TextView orderTimeText;
        public ImageView productImage;
        public TextView productInfoText;
        public MGallery productGallery;
        public LinearLayout specialAccountLayout;
        public TextView specialAccountText;
        public View singleProductLayout;
        public View multiProductLayout;
        public HorizontalListView productList;
        public View payTypeLayout;
        public TextView payTypeText;
    }
}
