/*
 * Opens a single-choice dialog for the clicked filter, listing the value of each of its option
 * items in order. The dialog gets the filter's name as its title and the filter's position so the
 * choice can be stored back.
 */
package com.telmerex.gou2.pages.mall.classify.details;

import android.view.View;
import android.widget.AdapterView;

import com.telmerex.gou2.pages.api.Items;

import java.util.ArrayList;

class FilterItemClickListener implements AdapterView.OnItemClickListener {

	final ClassifyDetailsPageFragment fragment;

	FilterItemClickListener(ClassifyDetailsPageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		ArrayList<String> comple = new ArrayList<String>();
		for (Items st : fragment.filters.get(position).getItems()) {
			comple.add(st.getValue());
		}

		String[] from = comple.toArray(new String[comple.size()]);
		fragment.showSingleChoiceDialog(fragment.filters.get(position).getName(), from, position);

	}
}
