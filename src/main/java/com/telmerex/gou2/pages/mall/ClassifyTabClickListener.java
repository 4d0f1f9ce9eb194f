/*
 * Records the tapped classify tab in the application session store and announces it on the default
 * EventBus.
 */
package com.telmerex.gou2.pages.mall;

import android.view.View;
import android.widget.AdapterView;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.event.entity.ItemEvent;

// 主页分级tab点击事件处理
class ClassifyTabClickListener implements AdapterView.OnItemClickListener
{
	final MarketPageFragment fragment;
    
    ClassifyTabClickListener(MarketPageFragment thisFragment) {
    	fragment = thisFragment;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The row id, cast to int, indexes classifyList. It is also saved as classify_pos and sent
        // as the event level.
        String classId = fragment.classifyList.get((int) id).getID();
        TaiheApplication.getInstance().getSessionStore().put("classify_id", classId);
        TaiheApplication.getInstance().getSessionStore().put("classify_pos", (int) id);
        
        // Subscribers recognise this event by its mall_tab_classify label; the message carries the
        // classify id.
        ItemEvent itemEvent = new ItemEvent();
        itemEvent.setLabel("mall_tab_classify");
        itemEvent.setLevel((int) id);
        itemEvent.setMessage(classId);
        de.greenrobot.event.EventBus.getDefault().post(itemEvent);
    }
}
