package com.telmerex.gou2.pages.mall.fuli;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.telmerex.gou2.util.PageNavigator;

/**
 * This is set by updateCategoryViews. Its position field is the index into categories of the
 * block's category. The click position picks the child.
 */
class RebindCategoryChildClickListener implements AdapterView.OnItemClickListener {
	final MallFuLiItemView  itemView;
    final int position;
	RebindCategoryChildClickListener(MallFuLiItemView itemView,int position) {
		this.itemView = itemView;
        this.position=position;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
        PageNavigator.openFuliInfo((Activity)itemView.context,
                (itemView.categories.get(this.position).getChildren().get(position)));

    }



}
