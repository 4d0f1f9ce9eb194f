/*
 * Builds the introduce list. Each FuliIntroduceBean becomes a row with a title from its sketch,
 * its HTML description shown in a MarkdownView, its point price as text, and a button that opens
 * the product's details. Rows are recycled through a holder kept in the view's tag.
 */
package com.telmerex.gou2.pages.mall.fuli;

import android.app.Activity;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.common.adapter.BaseListAdapter;
import com.telmerex.gou2.common.views.webview.MarkdownView;
import com.telmerex.gou2.pages.api.FuliIntroduceBean;

import java.nio.charset.Charset;

public class FuliIntroduceAdapter extends BaseListAdapter<FuliIntroduceBean> {

    private int layoutRes = 0;

    public FuliIntroduceAdapter(Activity activity) {
        super(activity);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FuliIntroduceViewHolder holder = null;
        if (convertView == null) {

                convertView = View.inflate(activity, R.layout.layout_fuli_page_introduce_list_item, null);
                holder = new FuliIntroduceViewHolder();
                holder.titleView = (TextView) convertView.findViewById(R.id.title_tv);
                holder.contentView = (MarkdownView) convertView.findViewById(R.id.content_tv);
                holder.signLayout = (LinearLayout) convertView.findViewById(R.id.sign_layout);
                holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
                holder.infoButton=(Button)convertView.findViewById(R.id.info_btn);

            convertView.setTag(holder);
        } else {
            holder = (FuliIntroduceViewHolder) convertView.getTag();
        }

        holder.titleView.setText(items.get(position).getSketch());
        // The charset is declared inside the MIME type, and the content is passed base64-encoded.
        holder.contentView.loadData(Base64.encodeToString(items.get(position).getDescription().getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP), "text/html; charset=UTF-8", "base64");
        holder.nameView.setText(String.valueOf(items.get(position).getPointPriceOfProduct()));

        // A new listener is attached on each bind, so a recycled row's button points at the
        // position it shows now. Without this it would keep the position the row was first created
        // for.
        holder.infoButton.setOnClickListener(new FuliIntroduceButtonClickListener(this,position));

        return convertView;
    }

    class FuliIntroduceViewHolder {
        public TextView titleView;
        public MarkdownView contentView;
        public LinearLayout signLayout;
        public TextView nameView;
        public Button infoButton;
    }
}
