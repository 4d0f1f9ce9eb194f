/*
 * Does the same as MarketGoodsClassifyClickListener: stores the category id and position under
 * "classify_id" and "classify_pos", then posts a "mall_tab_classify" ItemEvent with the position
 * as level and the id as message.
 */
package com.telmerex.gou2.pages.mall;

import android.view.View;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.event.entity.ItemEvent;

class MarketGoodsClickListener implements View.OnClickListener {
    final MarketGoodsItemView itemView;
    final String classifyId;
    final int position;


    MarketGoodsClickListener(MarketGoodsItemView view, String id, int pos) {
        super();
        itemView = view;
        classifyId = id;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        // Values are stored before the post, so EventBus subscribers can read them from the
        // session store.
        TaiheApplication.getInstance().getSessionStore().put("classify_id", classifyId);
        TaiheApplication.getInstance().getSessionStore().put("classify_pos", Integer.valueOf(position));
        ItemEvent itemEvent = new ItemEvent();
        itemEvent.setLabel("mall_tab_classify");
        itemEvent.setLevel(position);
        itemEvent.setMessage(classifyId);
        de.greenrobot.event.EventBus.getDefault().post(itemEvent);
    }
}
