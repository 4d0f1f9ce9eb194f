/*
 * Binds ProductSet items to grid cells, reusing recycled cells through a ViewHolder kept in the
 * view tag. For each position it resolves the image address and loads it with a default
 * placeholder. It then fills in the name and description and shows the formatted points price with
 * the monetary unit.
 */
package com.telmerex.gou2.pages.mall.product;

import com.telmerex.gou2.common.BaseApplication;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.adapter.BaseListAdapter;
import com.telmerex.gou2.pages.api.ProductSet;
import com.telmerex.gou2.util.AppHelper;

public class ProductAdapter extends BaseListAdapter<ProductSet> {

	private int itemOffset = 0;

	public ProductAdapter(Activity context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new cell is inflated and its child views are looked up once; recycled cells reuse the
		// holder stored by setTag.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.layout_mall_classify_page_poductdetail_item, null);
			holder = new ViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.classify_details_item_image_1);
			holder.nameText = (TextView) convertView.findViewById(R.id.classify_details_item_name_tv_1);
			holder.descText = (TextView) convertView.findViewById(R.id.classify_details_info_scontent);
			holder.priceText = (TextView) convertView.findViewById(R.id.classify_details_item_price_tv_1);
			holder.marketPriceText = (TextView) convertView.findViewById(R.id.classify_details_sell_price_tv_1);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String imgURl = "";
		// Any path not starting with "http:" or "https:" is treated as relative and prefixed with the site_url
		// prefix. getImgURL must be non-null.
		if (!items.get(position).getImgURL().startsWith("http:") && !items.get(position).getImgURL().startsWith("https:")) {
			// For example, a stored path "/img/a.jpg" becomes the configured site URL followed by
			// "/Mobile/img/a.jpg".
			imgURl = (BaseApplication.getInstance().getAppConfig().getSiteUrl() + "/Mobile") + items.get(position).getImgURL();
		} else {
			imgURl = items.get(position).getImgURL();
		}
		TaiheApplication.getImageLoader().displayImage(imgURl, holder.image, TaiheApplication.buildDisplayOptions(R.drawable.default_bg));
		
		holder.nameText.setText(items.get(position).getName());
		 
		// A null or empty description falls back to a fixed promotional text; both branches make
		// the view visible.
		if (TextUtils.isEmpty(items.get(position).getADDescription())) {
			holder.descText.setText("最具人气的商品");
			holder.descText.setVisibility(View.VISIBLE);
		} else {
			holder.descText.setText(items.get(position).getADDescription());
			holder.descText.setVisibility(View.VISIBLE);
		}
		
		holder.priceText.setText(AppHelper.formatPrice(items.get(position).getPointsPrice()).concat(AppHelper.getMonetaryUnit()));
		// The market price is formatted and struck through, but its view is hidden, so only the
		// points price shows.
		holder.marketPriceText.setText("￥"+AppHelper.formatPrice(items.get(position).getMarketPrice()).concat(AppHelper.getMonetaryUnit()));
		holder.marketPriceText.setVisibility(View.GONE);
		 
		// The strike flag is OR-ed into the existing paint flags so other flags survive, and
		// repeating it on a recycled cell changes nothing.
		holder.marketPriceText.getPaint().setFlags(holder.marketPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//设置中划线
		return convertView;
	}

	/**
	 * Caches the cell's child views so getView skips findViewById on recycled cells.
	 */
	class ViewHolder {
		public ImageView image;
		public TextView nameText;
		public TextView descText;
		public TextView priceText;
		public TextView marketPriceText;
	}

	 

}
