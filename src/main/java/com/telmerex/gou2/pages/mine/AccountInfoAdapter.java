/*
 * Binds account-history rows to a recycled list item showing creation time, type, points received,
 * paid and remaining, and a remark. getView keeps the looked-up TextViews in a holder stored in
 * the view's tag. The remark cell shows an arrow and opens the order only for rows of type "消費"
 * (as written in code: "消费").
 */
package com.telmerex.gou2.pages.mine;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.common.adapter.BaseListAdapter;
import com.telmerex.gou2.pages.api.AccountInfoBean;
import com.telmerex.gou2.util.DateUtil;

public class AccountInfoAdapter extends BaseListAdapter<AccountInfoBean> {

    /**
     * A single drawable, loaded once in the constructor, shared by every row that shows the arrow.
     */
    Drawable arrowDrawable ;

    private int zeroOffset = 0;

    public AccountInfoAdapter(Activity activity) {
        super(activity);
        arrowDrawable = activity.getResources().getDrawable(R.drawable.arrow_right);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The views are looked up only when there is no view to recycle; a recycled view returns
        // its holder from the tag set below.
        AccountViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.layout_mine_account_page_list_item, null);
            holder = new AccountViewHolder();

            holder.timeView = (TextView) convertView.findViewById(R.id.time_tv);
            holder.typeView = (TextView) convertView.findViewById(R.id.type_tv);
            holder.depositView = (TextView) convertView.findViewById(R.id.deposit_tv);
            holder.spendingView = (TextView) convertView.findViewById(R.id.spending_tv);
            holder.remainingView = (TextView) convertView.findViewById(R.id.remaining_tv);
            holder.noteView = (TextView) convertView.findViewById(R.id.note_tv);

            convertView.setTag(holder);
        } else {
            holder = (AccountViewHolder) convertView.getTag();
        }

        // Every field is set on each call because a recycled view still shows the previous row's
        // text.
        holder.timeView.setText(DateUtil.formatDate(items.get(position).getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        holder.typeView.setText(items.get(position).getType());
        holder.depositView.setText(String.valueOf( items.get(position).getReceivePoints()));
        holder.spendingView.setText(String.valueOf(items.get(position).getPayPoints()));
        holder.remainingView.setText( String.valueOf(items.get(position).getRemainingPoints()));
        holder.noteView.setText( items.get(position).getRemark());
        // Other types must clear the drawable, or a recycled view that last showed a "消费" row
        // would keep its arrow.
        if (!items.get(position).getType().equals("消费")){
            holder.noteView.setCompoundDrawables(null, null, null, null);
        }else{
            // setCompoundDrawables draws using the drawable's current bounds, so they are set from
            // its minimum size first; with empty bounds nothing would show.
            arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
            holder.noteView.setCompoundDrawables(null, null, arrowDrawable, null);
        }

        // A new listener per bind captures the current position, so a recycled view opens the
        // order of the row it now shows.
        holder.noteView.setOnClickListener(new AccountNoteClickListener(this,position));


        return convertView;
    }

    class AccountViewHolder {
        private TextView timeView;
        private TextView typeView;
        private TextView depositView;
        private TextView spendingView;
        private TextView remainingView;
        private TextView noteView;


    }

}
