/*
 * Binds an order's products to list rows on the order details page. Each row shows the image, the
 * name with its quantity, the formatted price, the product number and the spec. Voucher products
 * get a bottom bar listing their codes and never an action button. Other products get a refund
 * button once completed, or else a label with their state and an optional remark. Every row's
 * button gets a RefundClickListener, which repeats the completed and non-voucher checks, so only
 * those rows open the refund page.
 */
package com.telmerex.gou2.pages.mall.order;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.adapter.BaseListAdapter;
import com.telmerex.gou2.pages.api.OrderProduct;
import com.telmerex.gou2.pages.api.OrdersInfoBeanm;
import com.telmerex.gou2.pages.api.PEletronic;
import com.telmerex.gou2.util.AppHelper;

import java.util.ArrayList;

public class OrderProductAdapter extends BaseListAdapter<OrderProduct> {

	public int mode = 0;
	public OrdersInfoBeanm ordersInfo; // 保留本次页面的订单信息
	public ArrayList<PEletronic> eletronics; // 保留本次页面的团购券信息
	/**
	 * The voucher list is kept for the page, while rows read vouchers from each product's own
	 * list.
	 */
	public void setEletronics(ArrayList<PEletronic> eletronics) {
		this.eletronics = eletronics;
	}
	public OrderProductAdapter(Activity activity) {
		super(activity);
	}
	public void setOrdersInfo(OrdersInfoBeanm ordersInfo) {
		this.ordersInfo = ordersInfo;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderProductHolder holder;
		// New rows inflate the layout and cache every child view in the holder tag. Recycled rows
		// take the holder back, so every shown field must be reset on each bind.
		if (convertView == null) {

				convertView = View.inflate(activity, R.layout.layout_order_info_page_list_item, null);
				holder = new OrderProductHolder();
				holder.image = (ImageView) convertView.findViewById(R.id.order_roduct_item_image);
				holder.name = (TextView) convertView.findViewById(R.id.order_roduct_info_tv);
				holder.subContent = (TextView) convertView.findViewById(R.id.order_item_subcontent_tv);
				holder.price = (TextView) convertView.findViewById(R.id.ordre_cart_roduct_item_Price);
				holder.quantity = (TextView) convertView.findViewById(R.id.order_item_num_tv);
				holder.actionButton = (TextView) convertView.findViewById(R.id.order_btn);

				holder.specLayout=(LinearLayout) convertView.findViewById(R.id.goods_gg_layout);
				holder.productNo=(TextView) convertView.findViewById(R.id.poduct_number);
				holder.spec=(TextView) convertView.findViewById(R.id.poduct_guige);

				holder.sendToMobileButton=(TextView) convertView.findViewById(R.id.send_tomobile_btn);
				holder.voucherLayout=(LinearLayout) convertView.findViewById(R.id.goods_qh_layout);
				holder.voucherNo=(TextView) convertView.findViewById(R.id.poduct_voucher_no);
				holder.voucherNo.setTextIsSelectable(true);
				holder.consumerCode=(TextView) convertView.findViewById(R.id.poduct_consumer_code);
				holder.remark=(TextView) convertView.findViewById(R.id.remark_tv);
				holder.bottomBar = convertView.findViewById(R.id.item_bottom);
				convertView.setTag(holder);


		} else {
			holder = (OrderProductHolder) convertView.getTag();
		}

		TaiheApplication.getImageLoader().displayImage( items.get(position).getRepresentImgUrl(), holder.image, TaiheApplication.buildDisplayOptions( R.drawable.default_bg));
		// Name and count share one text: a product named Tea with 2 units shows Tea x 2.
		holder.name.setText(items.get(position).getProductsName() + " x " + items.get(position).getProductsNumber());
			// The price text is AppHelper's formatted price followed directly by the currency
			// unit, with no space between them.
			holder.price.setText( AppHelper.formatPrice(  items.get(position).getProductsPrice() ) + AppHelper.getMonetaryUnit());
		holder.productNo.setText(String.valueOf(items.get(position).getProductNo()));
		holder.spec.setText(String.valueOf(items.get(position).getSKURemark()));

		// 电子券商品的展示
		if (!TextUtils.isEmpty(items.get(position).getProductType())&&items.get(position).getProductType().equals("电子券商品")) {
			// Voucher rows show the bottom bar. The separate consumer-code field is hidden because
			// formatVouchers already puts each password next to its code.
			holder.bottomBar.setVisibility(View.VISIBLE);
			holder.consumerCode.setVisibility(View.GONE);
			// With no vouchers the texts are emptied rather than left alone, because a recycled
			// row may still hold another product's codes.
			if(items.get(position).getPEletronics()!=null&&items.get(position).getPEletronics().size()>0){
				holder.voucherNo.setText(formatVouchers(items.get(position).getPEletronics()));
				holder.consumerCode.setText("");
			}else{
				holder.voucherNo.setText("");
				holder.consumerCode.setText("");
			}
		}else{
			holder.bottomBar.setVisibility(View.GONE);
		}
		// The button background and the hidden remark are reset first, because a recycled row may
		// still carry a white background or a visible remark from an earlier bind.
		holder.actionButton.setBackgroundResource(R.drawable.shopping_cart_to_account_bg);
		holder.remark.setVisibility(View.GONE);

		//当购买商品订单状态 为 已完成，可以退货。
		if (!TextUtils.isEmpty(items.get(position).getOrderDetailState())&&items.get(position).getOrderDetailState().equals("已完成")) {
			// 电子券商品不允许退货
			if (!TextUtils.isEmpty(items.get(position).getProductType())&&items.get(position).getProductType().equals("电子券商品")) {
				// Voucher products get no button, whatever their state.
				holder.actionButton.setVisibility(View.GONE);
			}else{
			holder.actionButton.setVisibility(View.VISIBLE);
			holder.actionButton.setText("退款/退货");
			holder.actionButton.setTextColor(Color.WHITE);
			}
		}else{
			if (!TextUtils.isEmpty(items.get(position).getProductType())&&items.get(position).getProductType().equals("电子券商品")) {
				holder.actionButton.setVisibility(View.GONE);
			}else{
				holder.actionButton.setVisibility(View.VISIBLE);
				
				// The label is the raw state text, in black on the white background. In both
				// branches the remark row shows only when a remark exists.
				holder.actionButton.setText(items.get(position).getOrderDetailState());
				holder.actionButton.setBackgroundColor(Color.WHITE);
				if(!TextUtils.isEmpty(items.get(position).getOrderDetailState())&&items.get(position).getOrderDetailState().startsWith("退款")){
					holder.actionButton.setTextColor(Color.BLACK);
					if(!TextUtils.isEmpty(items.get(position).getRemark())){
						holder.remark.setText(items.get(position).getRemark());
						holder.remark.setVisibility(View.VISIBLE);
					}else{
						holder.remark.setVisibility(View.GONE);
					}
				}else{
					holder.actionButton.setTextColor(Color.BLACK);
					if(!TextUtils.isEmpty(items.get(position).getRemark())){
						holder.remark.setText(items.get(position).getRemark());
						holder.remark.setVisibility(View.VISIBLE);
					}else{
						holder.remark.setVisibility(View.GONE);
					}
				}
			}
		}
		// The listener is attached to every row, hidden buttons included, and it does nothing
		// unless the row is a completed non-voucher product.
		holder.actionButton.setOnClickListener(new RefundClickListener(this, position));
		return convertView;
	}


	/**
	 * Holds the child views that are looked up once per inflated row.
	 */
	class OrderProductHolder {
		public ImageView image;
		public TextView name, subContent, price, quantity;
		public TextView actionButton;

		public LinearLayout specLayout;
		public TextView productNo;
		public TextView spec;

		public TextView sendToMobileButton;
		public LinearLayout voucherLayout;
		public TextView voucherNo;
		public TextView consumerCode;
		public TextView remark;
		private View bottomBar;
	}
	/**
	 * Joins vouchers into one text. Each voucher gives a code and password pair, two bars go
	 * between pairs, and then every bar becomes a line break, leaving a blank line between
	 * entries. For voucher A with password a and voucher B with password b, the result is code A,
	 * spaces, password a, two line breaks, then code B and password b.
	 */
	private String formatVouchers(ArrayList<PEletronic> eles) {
		StringBuffer buffer = new StringBuffer();
		int index = 0;

		for (PEletronic peletronic : eles) {
			buffer.append( "券号：" + peletronic.getPECode());
			buffer.append("    ");
			buffer.append("消费码：" + peletronic.getPEPassword());
			if(index<eles.size()-1 ){
				buffer.append( "|" );
				buffer.append( "|" );//两次添加。
			}
			index++;
		}
		return buffer.toString().replace("|", "\n");

	}
}
