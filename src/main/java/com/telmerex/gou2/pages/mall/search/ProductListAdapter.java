/*
 * List adapter that binds ProductSet items to rows with a rounded image, name, ad text, points
 * price, struck-through market price and an optional buy button. Rows are recycled through a
 * holder kept in the view tag. The image path gets the site URL plus "/Mobile" in front unless it
 * already starts with an http or https scheme. Each bind attaches a new BuyClickListener holding
 * this adapter and the row position, and on click it reads items and columns back from the
 * adapter.
 */
package com.telmerex.gou2.pages.mall.search;

import com.telmerex.gou2.common.BaseApplication;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telmerex.gou2.AppFlags;
import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.adapter.BaseListAdapter;
import com.telmerex.gou2.pages.api.ProductSet;
import com.telmerex.gou2.util.AppHelper;

public class ProductListAdapter extends BaseListAdapter<ProductSet> {
	/**
	 * Read by BuyClickListener on each buy click. It stays 0 with the one-argument constructor,
	 * and the search fragment passes 4.
	 */
	int columns=0;
	public ProductListAdapter(Activity activity) {
		super(activity);
	}
	
	public ProductListAdapter(Activity activity,int columns) {
		super(activity);
		this.columns=columns;
	}

	/**
	 * Returns the row for position, inflating it only when nothing is recycled. All data, the buy
	 * button visibility and its listener are reapplied on every call.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		ProductListViewHolder holder = null;
		// Inflates and caches the lookups only when no recycled row is passed in; a recycled row
		// comes from this adapter and already carries its holder as the tag.
		if (convertView == null) {
			view = View.inflate(activity, R.layout.product_list_item_new, null);
			holder = new ProductListViewHolder();
			holder.itemLayout = (RelativeLayout) view.findViewById(R.id.product_list_item);
			holder.image = (ImageView) view.findViewById(R.id.product_item_image);
			holder.ebookIcon = (ImageView) view.findViewById(R.id.product_item_ebook_icon);
			holder.name = (TextView) view.findViewById(R.id.product_item_name);
			holder.adWord = (TextView) view.findViewById(R.id.product_item_adword);
			holder.jdPrice = (TextView) view.findViewById(R.id.product_item_jdPrice);
			holder.martPrice = (TextView) view.findViewById(R.id.product_item_martPrice);
			holder.goodLayout = (RelativeLayout) view.findViewById(R.id.product_item_good_layout);
			holder.goodText = (TextView) view.findViewById(R.id.product_item_good);
			holder.commentCount = (TextView) view.findViewById(R.id.product_item_commentNumber);
			holder.sellerName = (TextView) view.findViewById(R.id.product_item_seller_name);
			holder.listLayout = (LinearLayout) view.findViewById(R.id.product_item_list_layout);
			holder.oneHourText = (TextView) view.findViewById(R.id.product_item_list_one_hour_come);
			holder.vipIcon = (ImageView) view.findViewById(R.id.product_item_list_vip_icon);
			holder.jiangIcon = (ImageView) view.findViewById(R.id.product_item_list_jiang_icon);
			holder.zengIcon = (ImageView) view.findViewById(R.id.product_item_list_zeng_icon);
			holder.douIcon = (ImageView) view.findViewById(R.id.product_item_list_dou_icon);
			holder.quanIcon = (ImageView) view.findViewById(R.id.product_item_list_quan_icon);
			holder.sellerText = (TextView) view.findViewById(R.id.product_item_seller_text);
			holder.listIndex = (ImageView) view.findViewById(R.id.list_idex);
			holder.buyButton=(Button)view.findViewById(R.id.buy_quick_btn);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ProductListViewHolder) view.getTag();
		}
		String imageUrl = "";
		if(!items.get(position).getImgURL().startsWith("http:") && !items.get(position).getImgURL().startsWith("https:")){
			imageUrl = (BaseApplication.getInstance().getAppConfig().getSiteUrl() + "/Mobile")+items.get(position).getImgURL();
		}else{
			imageUrl = items.get(position).getImgURL();
		}
		// The rounded options helper receives default_bg and a radius of 10, so list images differ
		// from grid images, which use plain display options.
		TaiheApplication.getImageLoader().displayImage(imageUrl, holder.image,
				AppHelper.createRoundedImageOptionsWithRadius(R.drawable.default_bg,10));
		
		holder.name.setText(items.get(position).getName());
		// Null or empty ad text is written as "" so a recycled row does not keep the previous
		// product's ad text; the view stays visible either way.
		if(TextUtils.isEmpty(items.get(position).getADDescription())){
			holder.adWord.setText("");
			holder.adWord.setVisibility(View.VISIBLE);
		}else{
			holder.adWord.setText(items.get(position).getADDescription());
			holder.adWord.setVisibility(View.VISIBLE);
		}
		// Both prices get a "￥" prefix and the monetary unit suffix. For example, if formatPrice
		// returned "12.00", the text is "￥12.00" followed by the unit.
		holder.jdPrice.setText("￥"+AppHelper.formatPrice(items.get(position).getPointsPrice()).concat(AppHelper.getMonetaryUnit()));
		holder.martPrice.setText("￥"+AppHelper.formatPrice(items.get(position).getMarketPrice()).concat(AppHelper.getMonetaryUnit()));
		// Strike-through is added to the paint's existing flags.
		holder.martPrice.getPaint().setFlags(holder.martPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		// Visibility is set on every bind, not only at inflation, so a recycled row always matches
		// the current value of AppFlags.enabled.
		if (AppFlags.enabled) {
            holder.buyButton.setVisibility(View.VISIBLE);
        } else {
            holder.buyButton.setVisibility(View.GONE);
        }
		
		// A fresh listener replaces the previous one on each bind, so a recycled button posts its
		// current position instead of the position its row was first created for.
		holder.buyButton.setOnClickListener(new BuyClickListener(this, position));

		return view;
	}

	/**
	 * Caches every child view looked up when the row is inflated.
	 */
	class ProductListViewHolder {
		public RelativeLayout  itemLayout;
		public ImageView image;
		public ImageView ebookIcon;
		public TextView name;
		public TextView adWord;
		public TextView jdPrice;
		public TextView martPrice;
		public RelativeLayout goodLayout;
		public TextView goodText;
		public TextView commentCount;
		public TextView sellerName;
		public LinearLayout listLayout;
		public TextView oneHourText;
		public ImageView vipIcon;
		public ImageView jiangIcon;
		public ImageView zengIcon;
		public ImageView douIcon;
		public ImageView quanIcon;
		public TextView sellerText;
		public ImageView listIndex;
		public Button buyButton;
	}
}
