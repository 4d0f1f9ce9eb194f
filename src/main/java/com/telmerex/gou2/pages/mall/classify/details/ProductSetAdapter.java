/*
 * Binds ProductSet entries to product rows that show an image, name, description and points price,
 * reusing views through a view holder. Both prices go through AppHelper.formatPrice and get the
 * monetary unit appended. The market price is filled in and struck through but kept hidden.
 */
package com.telmerex.gou2.pages.mall.classify.details;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.adapter.BaseListAdapter;
import com.telmerex.gou2.util.AppHelper;
import com.telmerex.gou2.pages.api.ProductSet;

public class ProductSetAdapter extends BaseListAdapter<ProductSet> {

  private int count = 0;

  public ProductSetAdapter(Activity activity) {
    super(activity);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ProductSetViewHolder holder;

    if (convertView == null) {
      // Every row uses the same layout, so a recycled convertView always carries a
      // ProductSetViewHolder tag.
      convertView = View.inflate(activity, R.layout.layout_mall_classify_page_poductdetail_item, null);
      holder = new ProductSetViewHolder();
      holder.image = (ImageView) convertView.findViewById(R.id.classify_details_item_image_1);
      holder.nameText = (TextView) convertView.findViewById(R.id.classify_details_item_name_tv_1);
      holder.descText = (TextView) convertView.findViewById(R.id.classify_details_info_scontent);
      holder.pointsPriceText = (TextView) convertView.findViewById(R.id.classify_details_item_price_tv_1);
      holder.marketPriceText = (TextView) convertView.findViewById(R.id.classify_details_sell_price_tv_1);
      holder.buyButton = (Button) convertView.findViewById(R.id.buy_quick_btn);

      convertView.setTag(holder);
    } else {
      holder = (ProductSetViewHolder) convertView.getTag();
    }

    //图片
    String url = AppHelper.identity(items.get(position).getImgURL());
    // The image URL first passes through AppHelper.identity, and default_bg is the resource handed
    // to the display options.
    TaiheApplication.getImageLoader().displayImage(url, holder.image, TaiheApplication.buildDisplayOptions(R.drawable.default_bg));

    //名称
    holder.nameText.setText(items.get(position).getName());
    //描述
    holder.descText.setText(items.get(position).getADDescription());
    //积分价格
    holder.pointsPriceText.setText(AppHelper.formatPrice(items.get(position).getPointsPrice()).concat(AppHelper.getMonetaryUnit()));
    //市场价
    holder.marketPriceText.setText(AppHelper.formatPrice(items.get(position).getMarketPrice()).concat(AppHelper.getMonetaryUnit()));

    //不显示市场价和划线
    holder.marketPriceText.setVisibility(View.GONE);
    // OR-ing the strike-through bit into the existing paint flags keeps the other flags. It also
    // makes repeated binds of a recycled row harmless, since setting the bit again changes
    // nothing.
    holder.marketPriceText.getPaint().setFlags(holder.marketPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    return convertView;
  }


  public class ProductSetViewHolder {
    public ImageView image;
    public TextView nameText;
    public TextView descText;
    public TextView pointsPriceText;
    public TextView marketPriceText;
    public Button buyButton;

  }


}
