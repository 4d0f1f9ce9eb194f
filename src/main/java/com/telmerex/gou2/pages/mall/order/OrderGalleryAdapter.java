/*
 * Feeds a gallery-style view with one image per product of an order. Each cell inflates a layout
 * holding a single ImageView and keeps it in a holder tag, so recycled views skip the lookup. The
 * product's representative image is loaded into it, with the default background as placeholder.
 */
package com.telmerex.gou2.pages.mall.order;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.pages.api.OrderProduct;

import java.util.ArrayList;

public class OrderGalleryAdapter extends BaseAdapter {

    private Context context;

    /**
     * The product list is stored as given, not copied, so later changes to it appear in the
     * gallery once the adapter is refreshed.
     */
    public OrderGalleryAdapter(Activity context, ArrayList<OrderProduct> products) {
        
        this.context = context;
        this.products= products;


    }

    public OrderGalleryAdapter(Context context) {
        this.context = context;
    }

    public int getCount() {
    	TaiheApplication.getInstance().getLogger().log("Products.size():"+products.size());
        return products.size();
    }

    /**
     * Both the item and the id are the position itself, so callers map a cell back to its product
     * by index.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        GalleryItemHolder holder;
        // Only new views are inflated and a recycled one reuses its holder. The image is set on
        // every bind, so a recycled cell never keeps an older product's picture.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_mine_all_order_page_gallery_item, null);
            holder = new GalleryItemHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.gallery_item_image);

            convertView.setTag(holder);
        } else {
            holder = (GalleryItemHolder) convertView.getTag();

        }
        TaiheApplication.getImageLoader().displayImage( products.get(position).getRepresentImgUrl(),  holder.image, TaiheApplication.buildDisplayOptions( R.drawable.default_bg));
        
        return convertView;
    }

    class GalleryItemHolder {
        public ImageView image;
    }
    private String[] imageUrls = {
			 "http://img13.360buyimg.com/n7/g13/M09/0B/05/rBEhVFIxaGkIAAAAAAGEV0SZGCMAADEsQOGrOkAAYRv640.jpg!q70.jpg",
			"http://img13.360buyimg.com/n7/g13/M09/0B/05/rBEhVFIxaGkIAAAAAAGEV0SZGCMAADEsQOGrOkAAYRv640.jpg!q70.jpg",
			"http://img13.360buyimg.com/n7/g13/M09/0B/05/rBEhVFIxaGkIAAAAAAGEV0SZGCMAADEsQOGrOkAAYRv640.jpg!q70.jpg",
			"http://img13.360buyimg.com/n7/g13/M09/0B/05/rBEhVFIxaGkIAAAAAAGEV0SZGCMAADEsQOGrOkAAYRv640.jpg!q70.jpg"

	};

	private ArrayList<OrderProduct> products;//订单里的商品

	
}
