/*
 * Shows each CategoryChild as a grid cell with an icon loaded from its category image URL and a
 * label with its name. The constructor loads name and icon resource arrays chosen by a numeric
 * type. getView reuses cells through a holder kept in the tag.
 */
package com.telmerex.gou2.pages.mall.fuli;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.adapter.BaseListAdapter;
import com.telmerex.gou2.pages.api.CategoryChild;

public class MallFuLiGridAdapter extends BaseListAdapter<CategoryChild> {

    private String[] itemNames;
    private TypedArray itemIcons;

    private int layoutRes = 0;

    private int type;

    public MallFuLiGridAdapter(Activity activity, int type) {
        super(activity);
        // loadTypeResources takes the type as an argument, so calling it before the field is
        // assigned does not change what it loads.
        loadTypeResources(activity, type);
        this.type = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridViewHolder holder = null;
        if (convertView == null) {

            // The default grid item layout is used while layoutRes is 0. Any non-zero value is
            // inflated as the layout resource instead.
            if (layoutRes != 0) {
                convertView = View.inflate(activity, layoutRes, null);
            } else {

                convertView = View.inflate(activity, R.layout.layout_mall_page_fuli_item, null);
            }

            holder = new GridViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.grid_item_imagview);
            holder.label = (TextView) convertView.findViewById(R.id.grid_item_textview);

            convertView.setTag(holder);

        } else {
            holder = (GridViewHolder) convertView.getTag();
        }

        // The default_bg drawable is the placeholder while the image loads. Icon and label are
        // rebound on every call, since recycled cells still hold the previous child.
        TaiheApplication.getImageLoader().displayImage(items.get(position).getCategoryImg(), holder.icon,
                TaiheApplication.buildDisplayOptions(R.drawable.default_bg));

        holder.label.setText(items.get(position).getName());


        return convertView;
    }

    class GridViewHolder {
        ImageView icon;
        TextView label;
    }

    // 按类型加载名称与图标资源
    public void loadTypeResources(Activity activity, int type) {
        // Types 0 and 1 load the same home arrays, and 2 loads the class arrays. Type 3 pairs the
        // product-detail names with the class icons. Any other value assigns nothing, so itemNames
        // stays null for a new adapter.
        if (type == 0) {
            itemNames = activity.getResources().getStringArray(R.array.mall_home_item_name);
            itemIcons = activity.getResources().obtainTypedArray(R.array.mall_home_item);
        } else if (type == 1) {
            itemNames = activity.getResources().getStringArray(R.array.mall_home_item_name);
            itemIcons = activity.getResources().obtainTypedArray(R.array.mall_home_item);
        } else if (type == 2) {
            itemNames = activity.getResources().getStringArray(R.array.mall_class_item_name);
            itemIcons = activity.getResources().obtainTypedArray(R.array.mall_class_item);
        } else if (type == 3) {
            itemNames = activity.getResources().getStringArray(R.array.classifypoductdetails_item_name);
            itemIcons = activity.getResources().obtainTypedArray(R.array.mall_class_item);
        }
        if (itemIcons != null) {
            itemIcons.recycle();
            itemIcons = null;
        }
    }

}
