/*
 * Handles a tap on a category cell in the fragment's header grid: it makes that category the
 * current one and the only selected entry, empties the shown products, hides the product area and
 * asks the fragment to load page 1 for the new category with the current sort.
 */
package com.telmerex.gou2.pages.mall.classify.details;

import android.view.View;
import android.widget.AdapterView;

import com.telmerex.gou2.pages.api.MallClassifyBean;

class  CategoryClickListener implements AdapterView.OnItemClickListener{

	final ClassifyDetailsPageFragment fragment;

	CategoryClickListener(ClassifyDetailsPageFragment pageFragment) {
		fragment = pageFragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		fragment.categoryId = fragment.categories.get(position).getID();
		
		// set select state
		for (MallClassifyBean s : fragment.categories) {
			s.setSelectState(false);
		}
		fragment.categories.get(position).setSelectState(true);
		fragment.categoryAdapter.setItems(fragment.categories);
		
		
		// Paging starts over at page 1, and with isLoadingMore false the reply replaces products
		// instead of being appended to them.
		fragment.pageIndex=1;
		fragment.isLoadingMore = false;
		fragment.products.clear();
		
		if(fragment.productGridView != null && fragment.productGridView.getVisibility() ==  View.VISIBLE){
			fragment.productGridAdapter.setItems(fragment.products);
		} 	

		if(fragment.productList != null && fragment.productList.getVisibility() ==  View.VISIBLE){
			fragment.productListAdapter.setItems(fragment.products);
			fragment.adjustListHeight(fragment.productList);
		}
		
		
		//重新选择类别时默认隐藏产品列表
		fragment.productListLayout.setVisibility(View.GONE);
		
		fragment.loadProducts(fragment.categoryId, fragment.sortType); //加载设置好参数的产品数据

	}

}
