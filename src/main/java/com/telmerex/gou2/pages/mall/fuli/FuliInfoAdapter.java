/*
 * Renders each FuliInfoBean in the items list as a row with a rounded, remotely loaded image and a
 * title taken from the bean's sketch. Row views are inflated once and then recycled through a
 * holder stored in the view's tag, so the lookups by id happen only when a row is first created.
 */
package com.telmerex.gou2.pages.mall.fuli;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.adapter.BaseListAdapter;
import com.telmerex.gou2.util.AppHelper;
import com.telmerex.gou2.pages.api.FuliInfoBean;

public class FuliInfoAdapter extends BaseListAdapter<FuliInfoBean> {

    private int layoutRes = 0;

    private String[] imageUrls = {
            "http://img02.liwushuo.com/image/150411/eml0gg4xb.jpg-w720",
            "http://img02.liwushuo.com/image/150410/zpxg0qmek.jpg-w720",
            "http://img03.liwushuo.com/image/150409/p0kfbwozk.jpg-w720",
            "http://img03.liwushuo.com/image/150410/zjzzqtusr.jpg-w720",
            "http://img01.liwushuo.com/image/150409/gu40pimlg.jpg-w720"
    };


    private String[] sketches = {
            "穿搭 | 条纹连衣裙：跃动的青春",
            "饰品 | 暖春时节，腕颈应添花",
            "美妆 | 十二款好用卸妆产品",
            "穿搭 | 裙摆飘飘，被裙子承包的夏天",
            "美妆 | 防晒有道，夏日不做黑美人"
    };

    /**
     * This is the activity passed to the constructor. It is also handed to the base adapter, and
     * getView inflates with the base adapter's activity field.
     */
    private Activity hostActivity;

    public FuliInfoAdapter(Activity activity) {
        super(activity);
        this.hostActivity=activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FuliInfoViewHolder holder = null;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // child views are cached. Otherwise the cached holder is reused and only the data below is
        // rebound.
        if (convertView == null) {
                convertView = View.inflate(activity, R.layout.layout_mall_page_fuliinfo_item, null);
                holder = new FuliInfoViewHolder();
                holder.image = (ImageView) convertView.findViewById(R.id.fuli_item_imagview);
                holder.feedCount = (TextView) convertView.findViewById(R.id.feed_count_tv);
                holder.title = (TextView) convertView.findViewById(R.id.item_title_tv);

            convertView.setTag(holder);
        } else {
            holder = (FuliInfoViewHolder) convertView.getTag();
        }

        // Both the image and the title are set on every call, because a recycled row still shows
        // the previous item's data. The c_def drawable is shown while the image loads.
        TaiheApplication.getImageLoader().displayImage(items.get(position).getImage(), holder.image,
                AppHelper.createRoundedImageOptions(R.drawable.c_def));

        holder.title.setText(items.get(position).getSketch());

        return convertView;
    }

    class FuliInfoViewHolder {
        private ImageView image;
        private TextView feedCount;
        private TextView title;
    }
}
