/*
 * Records a tapped category's id and position in the session store under "classify_id" and
 * "classify_pos". It then posts an ItemEvent labelled "mall_tab_classify" on the default EventBus,
 * carrying the position as level and the id as message.
 */
package com.telmerex.gou2.pages.mall;

import android.view.View;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.event.entity.ItemEvent;

class MarketGoodsClassifyClickListener implements View.OnClickListener {
    final MarketGoodsItemView itemView;
    final String classifyId;
    final int position;

    MarketGoodsClassifyClickListener(MarketGoodsItemView view, String id, int position) {
        super();
        itemView = view;
        classifyId = id;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        TaiheApplication.getInstance().getSessionStore().put("classify_id", classifyId);
        TaiheApplication.getInstance().getSessionStore().put("classify_pos", Integer.valueOf(position));
        // The session entries are written before the post, so a subscriber reading them finds the
        // new values.
        ItemEvent itemEvent = new ItemEvent();
        itemEvent.setLabel("mall_tab_classify");
        itemEvent.setLevel(position);
        itemEvent.setMessage(classifyId);
        de.greenrobot.event.EventBus.getDefault().post(itemEvent);
    }
}
