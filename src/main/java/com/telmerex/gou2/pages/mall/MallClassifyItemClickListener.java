/*
 * Handles taps on the mall classify grid. An entry whose activity value names an Activity is
 * opened by package and class name. Any other value is posted on the default EventBus as the label
 * of an ItemEvent.
 */
package com.telmerex.gou2.pages.mall;

import android.view.View;
import android.widget.AdapterView;

import com.telmerex.gou2.event.entity.ItemEvent;
import com.telmerex.gou2.pages.api.ClassifyBean;
import com.telmerex.gou2.util.PageNavigator;

class MallClassifyItemClickListener implements AdapterView.OnItemClickListener {
    final MallPageFragment fragment;

    MallClassifyItemClickListener(MallPageFragment pageFragment) {
        super();
        fragment = pageFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.classifyFunctions.getClassifyList() != null && fragment.classifyFunctions.getClassifyList().size() > 0) {
            // position indexes the list directly with no wrap, so the grid must show exactly the
            // entries of getClassifyList.
            ClassifyBean classifyBean = fragment.classifyFunctions.getClassifyList().get(position);
            // A case-sensitive substring test; getActivity() must not return null.
            if (classifyBean.getActivity().contains("Activity")) {
                PageNavigator.openNamedActivity(fragment.getActivity(), classifyBean.getPackage(), classifyBean.getActivity(), classifyBean);
            } else {
                // Not an activity name: broadcast it as an event instead
                ItemEvent itemEvent = new ItemEvent();
                itemEvent.setLabel(classifyBean.getActivity());
                de.greenrobot.event.EventBus.getDefault().post(itemEvent);
            }
        }
    }
}
