/*
 * Opens the entry tapped in the activity's classify grid.
 */
package com.telmerex.gou2.pages.mine;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.telmerex.gou2.event.entity.ItemEvent;
import com.telmerex.gou2.pages.api.ClassifyBean;
import com.telmerex.gou2.util.PageNavigator;

import de.greenrobot.event.EventBus;

class ClassifyItemClickListener implements AdapterView.OnItemClickListener {
    final UserInfoActivity activity;
    ClassifyItemClickListener(UserInfoActivity a){
        activity = a;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The emptiness check guards the get below.
        if (activity.classifyList != null && activity.classifyList.size() > 0){
            ClassifyBean classify = activity.classifyList.get(position);
            // Entries whose activity string contains "Activity" are launched by package and class
            // name, with the bean passed along. Any other string, for example "scan", is posted on
            // the default EventBus as an ItemEvent label for subscribers to handle.
            if (classify.getActivity().contains("Activity")){
                PageNavigator.openNamedActivity((Activity) activity.context, classify.getPackage(), classify.getActivity(), classify);
            } else {
                ItemEvent event = new ItemEvent();
                event.setLabel(classify.getActivity());
                EventBus.getDefault().post(event);
            }
        }
    }
}
