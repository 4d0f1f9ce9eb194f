/*
 * Shows one row per product filter: the filter's name and the value of the option at its stored
 * index. The value is coloured by whether that index is the first option.
 */
package com.telmerex.gou2.pages.mall.classify.details;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.common.adapter.BaseListAdapter;
import com.telmerex.gou2.pages.api.ProductFilterBean;

public class ProductFilterAdapter extends BaseListAdapter<ProductFilterBean> {

  private int count = 0;

  public ProductFilterAdapter(Activity activity) {
    super(activity);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ProductFilterViewHolder holder;

    if (convertView == null) {
      convertView = View.inflate(activity, R.layout.product_fiter_list_item, null);

      holder = new ProductFilterViewHolder();
      holder.menuText = (TextView) convertView.findViewById(R.id.product_filter_menu);
      holder.icon = (ImageView) convertView.findViewById(R.id.product_filter_iv);
      holder.chosenText = (TextView) convertView.findViewById(R.id.product_filter_choosed);
      holder.divider = convertView.findViewById(R.id.filter_item_diving_line);

      convertView.setTag(holder);
    } else {
      holder = (ProductFilterViewHolder) convertView.getTag();
    }

    holder.menuText.setText(items.get(position).getName());
    // getIndex must be a valid position in the filter's items list; a filter with an empty items
    // list has no entry to show here.
    holder.chosenText.setText(items.get(position).getItems().get(items.get(position).getIndex()).getValue());

    // Index 0 gets one colour and any other index gets the other, so a row looks different once an
    // option past the first is chosen.
    if (items.get(position).getIndex() == 0) {
      holder.chosenText.setTextColor(Color.parseColor("#ff848689"));
    } else {
      holder.chosenText.setTextColor(Color.parseColor("#F1BABA"));
    }

    return convertView;
  }

  public class ProductFilterViewHolder {

    private TextView menuText;
    private ImageView icon;
    private TextView chosenText;
    private View divider;

  }


}
