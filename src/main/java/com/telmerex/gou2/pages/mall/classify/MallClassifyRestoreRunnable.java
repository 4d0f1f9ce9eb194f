/*
 * Restores or initializes the first-level category selection of N_MallClassifyPageFragment through
 * its FirstLevelHandler. If the session store holds a saved classify_id, the matching first-level
 * entry is marked selected and the saved keys are removed. The second-level data is then cleared
 * and reloaded for that entry. Otherwise the subcategories of the first entry are loaded.
 */
package com.telmerex.gou2.pages.mall.classify;

import android.text.TextUtils;

class MallClassifyRestoreRunnable implements Runnable {
	final N_MallClassifyPageFragment.FirstLevelHandler owner;

	MallClassifyRestoreRunnable(N_MallClassifyPageFragment.FirstLevelHandler handler) {
		this.owner = handler;
	}

	@Override
	public void run() {
		String classifyId = owner.fragment.app.getSessionStore().getValue(
				"classify_id");
		// 关掉二级菜单返回的时候恢复当前选中的一级菜单的信息
		if (!TextUtils.isEmpty(classifyId)) {
			// findPositionOfId must return a valid index into firstLevelList, because index is
			// used below without a range check.
			int index = owner.fragment.findPositionOfId(classifyId);

			// Both saved keys are removed before reloading, so the restore happens only once; a
			// later run finds no classify_id and takes the default branch.
			owner.fragment.app.getSessionStore().remove("classify_id");
			owner.fragment.app.getSessionStore().remove("classify_pos");
			// Exactly one entry ends up selected: with 4 entries and index 2, entries 0, 1 and 3
			// are cleared and entry 2 is set.
			for(int i = 0;i<owner.fragment.firstLevelList.size();i++){
				if(i==index){
					owner.fragment.firstLevelList.get(index).setSelectState(true);
				}else{
					owner.fragment.firstLevelList.get(i).setSelectState(false);
				}
				
			}
			owner.fragment.firstAdapter.setItems(owner.fragment.firstLevelList);
			if (owner.fragment.secondLevelList != null) {
				owner.fragment.secondLevelList.clear();
			}
	         // A first-level entry whose name matches this literal calls loadFuLiCategories
	         // instead of loading subcategories by ID.
	         if(owner.fragment.firstLevelList.get(index).getName().equals("福礼说")){
	        	 owner.fragment.loadFuLiCategories();
	         }else{
				owner.fragment.loadSubCategories(owner.fragment.firstLevelList
						.get(index).getID());
	         }
		} else {
			// 正常情况刚进来的时候把第一个一级菜单的信息加载进去
			owner.fragment.loadSubCategories(owner.fragment.firstLevelList.get(
					0).getID());
		}

	}
}
