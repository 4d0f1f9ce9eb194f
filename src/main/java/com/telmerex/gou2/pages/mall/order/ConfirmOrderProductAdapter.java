/*
 * Binds each product of the order being confirmed to a recycled row, showing its image, name, SKU
 * remark, quantity, sum price and product type. Child views are cached in a ViewHolder kept in the
 * row's tag. The product type also decides whether the row's shipping block is hidden, or shown
 * with a fixed label.
 */
package com.telmerex.gou2.pages.mall.order;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.adapter.BaseListAdapter;
import com.telmerex.gou2.pages.api.OrderProductsInfo;
import com.telmerex.gou2.util.AppHelper;

public class ConfirmOrderProductAdapter extends BaseListAdapter<OrderProductsInfo> {
	
	private int selectedIndex = 0;

	public ConfirmOrderProductAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public View getView(final int position, View view, final ViewGroup viewGroup) {
		ViewHolder holder = null;
		// Inflation and view lookups happen only when there is no recycled row to reuse.
		if (view == null) {
			view = View.inflate(activity, R.layout.layout_mall_confirm_order_page_list_item, null);
			holder = new ViewHolder();
			holder.productImage = (ImageView) view.findViewById(R.id.cart_roduct_item_image);
			holder.priceText = (TextView) view.findViewById(R.id.ordre_cart_roduct_item_Price);
			holder.productInfoText = (TextView) view.findViewById(R.id.order_roduct_info_tv);
			holder.productSubcontentText = (TextView) view.findViewById(R.id.order_item_subcontent_tv);
			holder.productNumText = (TextView) view.findViewById(R.id.order_item_num_tv);
			holder.productMarkingText = (TextView) view.findViewById(R.id.poduct_marking);
			holder.priceLine = view.findViewById(R.id.pr_line);
			holder.shoppingRatesLayout = view.findViewById(R.id.ShoppingRates_layout);
			holder.expressFeeText = (TextView) view.findViewById(R.id.item_express_fee);
			holder.expressFeeTitleText = (TextView) view.findViewById(R.id.item_express_fee_title);
			view.setTag(holder);

		} else {
			holder = (ViewHolder) view.getTag();
		}

		
		TaiheApplication.getImageLoader().displayImage(items.get(position).getRepresentImgUrl(),
				holder.productImage, TaiheApplication.buildDisplayOptions(R.drawable.default_bg));
		holder.productInfoText.setText(items.get(position).getProductsName());
		holder.productSubcontentText.setText(items.get(position).getSKURemark());
		// A quantity of 3 shows as "x 3".
		holder.productNumText.setText("x " + items.get(position).getProductsNumber());
		// Shows the line's sum price, followed by the currency unit.
		holder.priceText.setText(AppHelper.formatPrice(items.get(position).getSumPrice()).concat(AppHelper.getMonetaryUnit()));
		
		// Through String.valueOf(Object), a null type is printed as the text "null".
		holder.productMarkingText.setText(String.valueOf((Object)items.get(position).getProductType()));
		
		// Physical goods, the literal compared here, hide the shipping block. Every other type,
		// null included, shows the block with the title "无" (none) and an empty fee. Putting the
		// literal first in equals keeps a null type from throwing.
		if("实物商品".equals(items.get(position).getProductType())){
			holder.shoppingRatesLayout.setVisibility(View.GONE);
		}else{
			holder.shoppingRatesLayout.setVisibility(View.VISIBLE);
			holder.expressFeeTitleText.setText("无");
			holder.expressFeeText.setText("");
		}

		return view;
	}


	class ViewHolder {
		public ImageView productImage;
		public TextView priceText;
		public TextView productInfoText;
		public TextView productSubcontentText;
		public TextView productNumText;
		public TextView productMarkingText;
		public View priceLine;
		public TextView expressFeeText;
		public TextView expressFeeTitleText;
		public View shoppingRatesLayout;
	}
}
