/*
 * Shows a grid of picked photos from file paths, ending with an add-photo cell. Rows reuse a
 * holder tag. The last position shows the upload image with no delete button, and every other
 * position loads its file and shows a delete button. A delete tap is reported through
 * PhotoDeleteClickListener.
 */
package com.telmerex.gou2.pages.mall.order;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.adapter.BaseListAdapter;

public class PhotoAdapter extends BaseListAdapter<String> {


	public PhotoAdapter(Activity activity) {
		super(activity);
	}

	private int itemLayoutId=0;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhotoHolder holder;
		if (convertView == null) {
			if(itemLayoutId !=0){
				convertView =View.inflate(activity, itemLayoutId, null);
			}else{
				convertView = View.inflate(activity, R.layout.layout_photo_item, null);
			}
			holder = new PhotoHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.goods_item_image);
			holder.deleteButton=(TextView) convertView.findViewById(R.id.cleat_btn);
			convertView.setTag(holder);
		} else {
			holder = (PhotoHolder) convertView.getTag();
		}
		
		// the last item is the "add photo" placeholder
		int pos=0;
		// With no items the placeholder index is 0 rather than -1; otherwise it is the last index.
		// For example, 3 items give placeholder position 2, so only positions 0 and 1 load files.
		if(items.size()==0){
			pos=0;
		}else{
			pos=items.size()-1;
		}
		
		if (position == pos) {
			
			holder.deleteButton.setVisibility(View.GONE);
			String uri = "drawable://" + R.drawable.up_pic;
			TaiheApplication.getImageLoader().displayImage(uri,holder.image,
					TaiheApplication.buildDisplayOptions( R.drawable.up_pic));
		} else {
			holder.deleteButton.setVisibility(View.VISIBLE);
			String uri = "file://" + items.get(position).toString();
			TaiheApplication.getImageLoader().displayImage(uri,holder.image,
					TaiheApplication.buildDisplayOptions( R.drawable.up_pic));
		}
		holder.deleteButton.setOnClickListener(new PhotoDeleteClickListener(this, position));
		return convertView;
	}

	public class PhotoHolder {
		public ImageView image;
		public TextView deleteButton;
	}
}
