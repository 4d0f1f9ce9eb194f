/*
 * Handles a tap on a business-circle row: it closes the city-selection screen, opens the home mall
 * page and stores the chosen BusinessCirclesBean in the session store.
 */
package com.telmerex.gou2.pages.mall.area;

import android.view.View;
import android.widget.AdapterView;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.pages.api.BusinessCirclesBean;
import com.telmerex.gou2.util.PageNavigator;

class DistrictItemClickListener implements AdapterView.OnItemClickListener {
    final MarketDistrictActivity activity;

    DistrictItemClickListener(MarketDistrictActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // The class name string must match MarketCityActivity exactly, or that screen stays in the
        // back stack.
        TaiheApplication.finishActivitiesByClass("com.telmerex.gou2.pages.mall.area.MarketCityActivity");

        PageNavigator.openHomeMallPage(activity);

        // id, not position, is the index into districts, so it relies on the adapter's item ids
        // matching list indices.
        BusinessCirclesBean circlesBean = activity.districts.get((int)id);

        // Anything that reads the choice must use the same "BusinessCirclesBean" key.
        TaiheApplication.getInstance().getSessionStore().put("BusinessCirclesBean", circlesBean);
    }
}
