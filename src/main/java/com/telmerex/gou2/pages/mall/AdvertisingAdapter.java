/*
 * Binds advertising items to list rows, each row showing one item's image and name. The
 * constructor fixes the layout and the type. With a non-zero layout, images go through the image
 * loader into BlurImageLoadListener, which paints them as rounded row backgrounds. With the
 * default layout, the loader displays them straight into the row's ImageView. loadItemData picks
 * string and typed arrays by type during construction.
 */
package com.telmerex.gou2.pages.mall;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.adapter.BaseListAdapter;
import com.telmerex.gou2.pages.api.AdvertisingItem;

public class AdvertisingAdapter extends BaseListAdapter<AdvertisingItem> {

    private TypedArray icons;
    private String[] names;
    /**
     * Zero selects the default mall item layout. The value is set only in the constructor, so
     * every row of one adapter takes the same image branch in getView.
     */
    private int layoutRes = 0;
    private int type;

    public AdvertisingAdapter(Activity activity, int layoutResId,int type) {
        super(activity);
        this.activity=activity;
        layoutRes = layoutResId;
        // Runs before type is stored, so the type field is still zero during this call;
        // loadItemData reads only its parameter.
        loadItemData(activity,type);
        this.type=type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AdvertisingViewHolder holder = null;
        if (convertView == null) {
            if(layoutRes != 0){
                convertView = View.inflate(activity, layoutRes, null);
            }else{
                convertView = View.inflate(activity, R.layout.layout_home_page_mall_item, null);
            }
            holder = new AdvertisingViewHolder();
            holder.image = (ImageView)convertView.findViewById(R.id.grid_item_imagview);
            holder.name = (TextView)convertView.findViewById(R.id.grid_item_textview);
            convertView.setTag(holder);
        } else {
            // A reused row brings back the holder stored as its tag, so the findViewById lookups
            // run once per inflated row.
            holder = (AdvertisingViewHolder) convertView.getTag();
        }
        if (layoutRes != 0) {
            // Custom layouts show the loaded bitmap as the image's background. The holder keeps
            // the url it is bound to, so a load finishing after the row is reused is dropped.
            holder.imageUrl = items.get(position).getADImageURL();
            TaiheApplication.getImageLoader().loadImage(items.get(position).getADImageURL(),
                    TaiheApplication.buildDisplayOptions(R.drawable.def_bg),
                    new BlurImageLoadListener(this, holder));
        } else {
            TaiheApplication.getImageLoader().displayImage(
                    items.get(position).getADImageURL(),
                    holder.image,
                    TaiheApplication.buildDisplayOptions(R.drawable.def_bg));
        }

        holder.name.setText(items.get(position).getADName());
        return convertView;
    }

    class AdvertisingViewHolder {
        ImageView image;
        TextView name;
        String imageUrl;
    }

    /**
     * Types 0 and 1 load the same home arrays, while types 2 and 3 share the class icon array but
     * take different name arrays. Any other type leaves both fields as they were. The typed array
     * is then recycled and the field cleared, so after the call only names holds loaded data.
     */
    public void loadItemData(Activity activity,int type) {
        if(type==0){
            this.names = activity.getResources().getStringArray(R.array.mall_home_item_name);
            this.icons = activity.getResources().obtainTypedArray(R.array.mall_home_item);
        }
        else if(type==1){
            this.names = activity.getResources().getStringArray(R.array.mall_home_item_name);
            this.icons = activity.getResources().obtainTypedArray(R.array.mall_home_item);
        }
        else if(type==2){
            this.names = activity.getResources().getStringArray(R.array.mall_class_item_name);
            this.icons = activity.getResources().obtainTypedArray(R.array.mall_class_item);
        }
        else if(type==3){
            this.names = activity.getResources().getStringArray(R.array.classifypoductdetails_item_name);
            this.icons = activity.getResources().obtainTypedArray(R.array.mall_class_item);
        }
        if (this.icons != null) {
            this.icons.recycle();
            this.icons = null;
        }
    }

}
