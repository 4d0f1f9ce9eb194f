/*
 * Handles a tap on a city row by opening district selection for that city, forwarding the
 * activity's type.
 */
package com.telmerex.gou2.pages.mall.area;

import android.view.View;
import android.widget.AdapterView;

import com.telmerex.gou2.util.PageNavigator;

class CityItemClickListener implements AdapterView.OnItemClickListener {
    final MarketCityActivity activity;

    CityItemClickListener(MarketCityActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The click's id, not its position, indexes cities, read at tap time so it sees the list
        // the response handler last stored.
        PageNavigator.openMarketDistrict(activity, activity.type, activity.cities.get((int)id).getId());
    }
}
