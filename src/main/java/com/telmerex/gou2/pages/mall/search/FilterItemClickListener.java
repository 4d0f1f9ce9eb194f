/*
 * Turns a tap on a filter row into a single-choice dialog, titled with the tapped filter's name
 * and passed the row position for the later write-back.
 */
package com.telmerex.gou2.pages.mall.search;

import android.view.View;
import android.widget.AdapterView;

import com.telmerex.gou2.pages.api.Items;

import java.util.ArrayList;

class FilterItemClickListener implements AdapterView.OnItemClickListener {

    final SearchProductPageFragment fragment;

    FilterItemClickListener(SearchProductPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ArrayList<String> optionArray = new ArrayList<>();
        // Values are copied in getItems order, so dialog index n maps back to item n; position
        // indexes filters directly, with no header offset.
        for (Items items : fragment.filters.get(position).getItems()) {
            optionArray.add(items.getValue());
        }
        String[] options = optionArray.toArray(new String[optionArray.size()]);
        fragment.showSingleChoiceDialog(fragment.filters.get(position).getName(), options, position);
    }
}
