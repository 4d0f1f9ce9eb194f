/*
 * Renders ClassifyBean entries as icon-and-label cells, with placeholder icons chosen by type. The
 * constructor loads a name array and an icon TypedArray from resources through initResources.
 * getView loads each item's icon URL with a placeholder from that array, or sets the placeholder
 * directly as the background when the URL is empty. The label text comes from the bean's name.
 */
package com.telmerex.gou2.pages.home;

import android.app.Activity;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.adapter.BaseListAdapter;
import com.telmerex.gou2.pages.api.ClassifyBean;

public class MallClassifyAdapter extends BaseListAdapter<ClassifyBean> {

    private String[] itemNames;
    private TypedArray itemIcons;
    /**
     * Stays 0 in this class, so getView always inflates the default mall item layout.
     */
    private int layoutRes = 0;
    private int type = 0;

    public MallClassifyAdapter(Activity context, int type) {
        super(context);
        // Runs before type is assigned, so it works from the argument rather than the field.
        initResources(context, type);
        this.type = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassifyViewHolder holder = null;
        if (convertView == null) {
            if (layoutRes != 0) {
                convertView = View.inflate(activity, layoutRes, null);
            } else {
                convertView = View.inflate(activity, R.layout.layout_home_page_mall_item, null);
            }
            holder = new ClassifyViewHolder();
            holder.iconView = (ImageView) convertView.findViewById(R.id.grid_item_imagview);
            holder.labelView = (TextView) convertView.findViewById(R.id.grid_item_textview);
            convertView.setTag(holder);
        } else {
            holder = (ClassifyViewHolder) convertView.getTag();
        }
        if (!TextUtils.isEmpty(items.get(position).getIconUrl())) {
            TaiheApplication.getImageLoader().displayImage(items.get(position).getIconUrl(), holder.iconView,
                    TaiheApplication.buildDisplayOptions(itemIcons.getResourceId(position % itemIcons.length(), 0)));
        } else {
            // With no URL, the placeholder is set as the background directly instead of going
            // through the image loader.
            holder.iconView.setBackgroundResource(itemIcons.getResourceId(position % itemIcons.length(), 0));
        }

        holder.labelView.setText(items.get(position).getName());
        return convertView;
    }

    /**
     * Modes 0 and 1 load identical arrays. Modes 2 and 3 share the class icon array but use
     * different name arrays. Any other mode leaves both fields null.
     */
    public void initResources(Activity activity, int dataMode) {
        if (dataMode == 0) {
            itemNames = activity.getResources().getStringArray(R.array.mall_home_item_name);
            itemIcons = activity.getResources().obtainTypedArray(R.array.mall_home_item);
        } else if (dataMode == 1) {
            itemNames = activity.getResources().getStringArray(R.array.mall_home_item_name);
            itemIcons = activity.getResources().obtainTypedArray(R.array.mall_home_item);
        } else if (dataMode == 2) {
            itemNames = activity.getResources().getStringArray(R.array.mall_class_item_name);
            itemIcons = activity.getResources().obtainTypedArray(R.array.mall_class_item);
        } else if (dataMode == 3) {
            itemNames = activity.getResources().getStringArray(R.array.classifypoductdetails_item_name);
            itemIcons = activity.getResources().obtainTypedArray(R.array.mall_class_item);
        }
    }

    class ClassifyViewHolder {
        ImageView iconView;
        TextView labelView;
    }
}
