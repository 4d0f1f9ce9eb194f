/*
 * Binds phone-recharge records to a recycled list item: order number, creation time, mobile
 * number, amount, result text and two point fields. getView creates the holder of seven TextViews
 * only for a new view and reads it back from the tag for a recycled one. Every field is then
 * overwritten with the current row's values.
 */
package com.telmerex.gou2.pages.mine;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.common.adapter.BaseListAdapter;
import com.telmerex.gou2.pages.api.PhoneRechargeInfoBean;
import com.telmerex.gou2.util.DateUtil;

public class PhoneRechargeAdapter extends BaseListAdapter<PhoneRechargeInfoBean> {

    private int zeroOffset = 0;
    Drawable arrowDrawable;

    public PhoneRechargeAdapter(Activity activity) {
        super(activity);
        // The arrow drawable is loaded once per adapter, at construction.
        arrowDrawable = activity.getResources().getDrawable(R.drawable.arrow_right);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RechargeViewHolder holder;
        // A null convertView means the list has no view to reuse, so the layout is inflated and
        // its views are looked up once.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.layout_phonerecharge_page_list_item, null);
            holder = new RechargeViewHolder();

            holder.orderIdView = (TextView) convertView.findViewById(R.id.order_id_tv);
            holder.timeView = (TextView) convertView.findViewById(R.id.time_tv);
            holder.phoneView = (TextView) convertView.findViewById(R.id.phone_tv);
            holder.priceView = (TextView) convertView.findViewById(R.id.price_tv);
            holder.orderStateView = (TextView) convertView.findViewById(R.id.order_state_tv);
            holder.ykouJfView = (TextView) convertView.findViewById(R.id.ykou_jf_tv);
            holder.ytuiJfView= (TextView) convertView.findViewById(R.id.ytui_jf_tv);

            // Storing the holder in the tag saves repeating findViewById each time the view is
            // reused.
            convertView.setTag(holder);
        } else {
            // The tag is always a RechargeViewHolder, because views come only from the branch
            // above.
            holder = (RechargeViewHolder) convertView.getTag();
        }

        // All seven fields are set on every call, so no text from a previously shown row remains
        // on a recycled view.
        holder.orderIdView.setText(items.get(position).getCpOrderNo());
        // Creation time is formatted with seconds, as "yyyy-MM-dd HH:mm:ss".
        holder.timeView.setText(DateUtil.formatDate(items.get(position).getCreateDate(), "yyyy-MM-dd HH:mm:ss"));
        holder.phoneView.setText(items.get(position).getMobileNum());
        holder.priceView.setText(items.get(position).getAmount());
        holder.orderStateView.setText(items.get(position).getRetResultText());
        holder.ykouJfView.setText(items.get(position).getKouFei());
        holder.ytuiJfView.setText(items.get(position).getTuiFei());

        return convertView;
    }

    /**
     * Holds the looked-up views of one list item, keeping them with the view through its tag.
     */
    class RechargeViewHolder {
        private TextView orderIdView;
        private TextView timeView;
        private TextView phoneView;
        private TextView priceView;
        private TextView orderStateView;
        private TextView ykouJfView;
        private TextView ytuiJfView;
    }
}
