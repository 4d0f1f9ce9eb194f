/*
 * Grid adapter that binds each ProductSet to a cell showing its image, name, ad description and
 * points price. getView reuses recycled cells through a holder stored as the view tag. It resolves
 * the image address against the site URL and loads it through the application's image loader. The
 * market price text is filled in and struck through but kept hidden.
 */
package com.telmerex.gou2.pages.mall.search;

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

public class ProductGridAdapter extends
		BaseListAdapter<ProductSet> {
	private int columns = 0;

	public ProductGridAdapter(Activity activity) {
		super(activity);
	}

	/**
	 * Rebinds every field on each call, so a recycled cell never keeps the previous product's
	 * data; the findViewById lookups run only when a new cell is inflated.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		ProductGridViewHolder holder = null;

		// A null convertView means no recycled cell is available, so the layout is inflated and
		// its children cached in a new holder. Otherwise the tag is cast back, which works because
		// every view this adapter returns got its holder here.
		if (convertView == null) {
			view = View.inflate(activity,
					R.layout.layout_mall_classify_page_poductdetail_item, null);
			holder = new ProductGridViewHolder();
			holder.image = (ImageView) view
					.findViewById(R.id.classify_details_item_image_1);
			holder.name = (TextView) view
					.findViewById(R.id.classify_details_item_name_tv_1);
			holder.description = (TextView) view
					.findViewById(R.id.classify_details_info_scontent);
			holder.price = (TextView) view
					.findViewById(R.id.classify_details_item_price_tv_1);
			holder.marketPrice = (TextView) view
					.findViewById(R.id.classify_details_sell_price_tv_1);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ProductGridViewHolder) view.getTag();
		}
		String imageUrl = "";
		// Paths not starting with "http:" or "https:" get the server's Mobile prefix, and full URLs are used
		// as is.
		if(!items.get(position).getImgURL().startsWith("http:")
				&& !items.get(position).getImgURL().startsWith("https:")){
			imageUrl = (BaseApplication.getInstance().getAppConfig().getSiteUrl() + "/Mobile")+items.get(position).getImgURL();
		}else{
			imageUrl = items.get(position).getImgURL();
		}
		
		TaiheApplication.getImageLoader().displayImage(imageUrl, holder.image,
				TaiheApplication.buildDisplayOptions(R.drawable.default_bg));
		holder.name.setText(items.get(position).getName());
		// TextUtils.isEmpty covers both null and "", and either case writes an empty string so a
		// recycled cell drops the old text. Both branches leave the view visible.
		if(TextUtils.isEmpty(items.get(position).getADDescription())){
			holder.description.setText("");
			holder.description.setVisibility(View.VISIBLE);
		}else{
			holder.description.setText(items.get(position).getADDescription());
			holder.description.setVisibility(View.VISIBLE);
		}
		// The points price gets only the monetary unit appended, with no "￥" prefix, unlike the
		// market price below.
		holder.price.setText(AppHelper.formatPrice(items.get(position).getPointsPrice())
				.concat(AppHelper.getMonetaryUnit()));
		holder.marketPrice.setText("￥"+AppHelper.formatPrice(items.get(position).getMarketPrice())
				.concat(AppHelper.getMonetaryUnit()));
		// Because the market price is hidden on every bind, the strike-through set next only shows
		// if this view is made visible later.
		holder.marketPrice.setVisibility(View.GONE);
		// ORing the flag into the existing paint flags keeps any flags already set, and repeated
		// binds of a recycled cell set the same bit again with no further change.
		holder.marketPrice.getPaint().setFlags(holder.marketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

		return view;
	}

	/**
	 * Caches a cell's child views, so a rebind skips the view lookups.
	 */
	class ProductGridViewHolder {
		public ImageView image;
		public TextView name;
		public TextView description;
		public TextView price;
		public TextView marketPrice;
	}
}
