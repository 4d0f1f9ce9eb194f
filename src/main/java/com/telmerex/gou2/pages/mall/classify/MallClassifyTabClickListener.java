/*
 * Handles taps on the first-level category tabs of N_MallClassifyPageFragment. It moves the
 * selection flag to the tapped tab, refreshes the first-level adapter, clears the second-level
 * list and loads the matching second-level data.
 */
package com.telmerex.gou2.pages.mall.classify;

import android.view.View;
import android.widget.AdapterView;

class MallClassifyTabClickListener implements AdapterView.OnItemClickListener {
	final N_MallClassifyPageFragment fragment;

	MallClassifyTabClickListener(N_MallClassifyPageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		// Every other tab is unselected, so the adapter highlights only the tapped one.
		for(int i = 0;i<fragment.firstLevelList.size();i++){
			if(i==position){
				fragment.firstLevelList.get(position).setSelectState(true);
			}else{
				fragment.firstLevelList.get(i).setSelectState(false);
			}
			
		}
		fragment.firstAdapter.setItems(fragment.firstLevelList);
		
		// Clearing first keeps the old subcategories from showing while the new ones load; a null
		// list is skipped.
		if (fragment.secondLevelList != null) {
			fragment.secondLevelList.clear();
		}
		 // The entry with this literal name loads its own categories instead of subcategories by
		 // ID.
		 if(fragment.firstLevelList.get(position).getName().equals("福礼说")){
        	 fragment.loadFuLiCategories();
         }else{
 			// 根据选择的Tab更新二级分类
 			fragment.loadSubCategories(fragment.firstLevelList.get(position).getID());
         }
	}
}
