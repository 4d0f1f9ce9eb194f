/*
 * Binds each refund record to a recycled row with the product image, original and refund order
 * ids, courier info, state, application time, name with quantity, price and product number. An
 * image path without an http or https scheme gets the configured site URL plus "/Mobile" put in
 * front of it. Each row's apply button is shown only for a record awaiting return with no courier
 * yet. Clicking it posts the row position on the EventBus.
 */
package com.telmerex.gou2.pages.mall.order;

import com.telmerex.gou2.common.BaseApplication;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.adapter.BaseListAdapter;
import com.telmerex.gou2.pages.api.RefundOrderBean;
import com.telmerex.gou2.util.AppHelper;
import com.telmerex.gou2.util.DateUtil;

public class RefundOrderAdapter extends BaseListAdapter<RefundOrderBean> {

	public int selectedIndex = 0;

	public RefundOrderAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public View getView(final int position, View view, final ViewGroup viewGroup) {
		ViewHolder holder = null;
		if (view == null) {
			view = View.inflate(activity, R.layout.layout_refund_order_page_list_item, null);
			holder = new ViewHolder();
			holder.applyButton = (TextView) view.findViewById(R.id.apply_btn);
			holder.orderInfoLayout = (LinearLayout) view.findViewById(R.id.order_info_layout);
			holder.originalOrderIdText = (TextView) view.findViewById(R.id.original_order_id_tv);
			holder.rejectedOrderIdText = (TextView) view.findViewById(R.id.rejected_order_id_tv);
			holder.applyTimeText = (TextView) view.findViewById(R.id.apply_time_tv);
			holder.shoppingRateText = (TextView) view.findViewById(R.id.shopping_rate_tv);
			holder.productImage = (ImageView) view.findViewById(R.id.order_roduct_item_image);
			holder.productInfoText = (TextView) view.findViewById(R.id.order_roduct_info_tv);
			holder.productSubcontentText = (TextView) view.findViewById(R.id.order_item_subcontent_tv);
			holder.productPriceText = (TextView) view.findViewById(R.id.ordre_cart_roduct_item_Price);
			holder.productNumText = (TextView) view.findViewById(R.id.order_item_num_tv);
			holder.goodsGgLayout = (LinearLayout) view.findViewById(R.id.goods_gg_layout);
			holder.productNumberText = (TextView) view.findViewById(R.id.poduct_number);
			holder.stateText = (TextView) view.findViewById(R.id.order_state);
			view.setTag(holder);

		} else {
			holder = (ViewHolder) view.getTag();
		}

		// Holds the final image URL, either taken as is or built from a relative path.
		String url = "";

		// relative image paths are resolved against the server base URL
		if (!items.get(position).getOrderProducts().getRepresentImgUrl().startsWith("http:")
				&& !items.get(position).getOrderProducts().getRepresentImgUrl().startsWith("https:")) {
			// For a relative path "/img/a.jpg" the URL becomes the site URL followed by
			// "/Mobile/img/a.jpg". The product and its image path must be non-null, because both
			// checks call startsWith.
			url = (BaseApplication.getInstance().getAppConfig().getSiteUrl() + "/Mobile") + items.get(position).getOrderProducts().getRepresentImgUrl();
		} else
			url = items.get(position).getOrderProducts().getRepresentImgUrl();
		TaiheApplication.getImageLoader().displayImage(url, holder.productImage,
				TaiheApplication.buildDisplayOptions(R.drawable.default_bg));

		holder.originalOrderIdText.setText(String.valueOf(items.get(position).getOrderID()));
		holder.rejectedOrderIdText.setText(String.valueOf(items.get(position).getRefundID()));
		if (!TextUtils.isEmpty(items.get(position).getExpressName())) {
			// Courier name and tracking number are joined with a comma, for example
			// "Express,12345". An empty name clears the text so a recycled row does not show the
			// previous record's courier.
			holder.shoppingRateText.setText(items.get(position).getExpressName() + "," + items.get(position).getExpressNo());
		} else {
			holder.shoppingRateText.setText("");
		}
		holder.stateText.setText(items.get(position).getState());
		holder.applyTimeText.setText(DateUtil.formatDate(items.get(position).getApplyRefundTime(), "yyyy-MM-dd HH:mm:ss"));
		holder.productInfoText.setText(items.get(position).getOrderProducts().getProductsName() + " x "
				+ items.get(position).getOrderProducts().getProductsNumber());
		holder.productPriceText
				.setText(AppHelper.formatPrice(items.get(position).getOrderProducts().getProductsPrice()) + AppHelper.getMonetaryUnit());

		holder.productNumberText.setText(items.get(position).getOrderProducts().getProductNo());

		// The button appears only when the state is exactly "待退货" (awaiting return) and no courier
		// name is recorded yet. The state must be non-null, because equals is called on it.
		if (items.get(position).getState().equals("待退货") && TextUtils.isEmpty(items.get(position).getExpressName())) {
			holder.applyButton.setVisibility(View.VISIBLE);
		} else {
			holder.applyButton.setVisibility(View.GONE);
		}

		// A new listener is set on every bind, so a recycled row posts its current position rather
		// than the one it was inflated for.
		holder.applyButton.setOnClickListener(new RefundOrderClickListener(this,position));

		return view;
	}

	/**
	 * Child views cached per row. The adapter reads these private fields directly, which Java
	 * allows within the same top-level class.
	 */
	class ViewHolder {
		
		private LinearLayout orderInfoLayout;
		private TextView originalOrderIdText;
		private TextView rejectedOrderIdText;
		private TextView applyTimeText;
		private TextView shoppingRateText;
		private ImageView productImage;
		private TextView productInfoText;
		private TextView productSubcontentText;
		private TextView productPriceText;
		private TextView productNumText;
		private LinearLayout goodsGgLayout;
		private TextView productNumberText;
		private TextView applyButton;
		private TextView stateText;

	}
	
}
