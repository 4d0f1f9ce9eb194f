/*
 * Handles a tap in one category block's grid by finding the tapped child of the category this
 * listener was built for and opening that child's fuli info page.
 */
package com.telmerex.gou2.pages.mall.fuli;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.telmerex.gou2.util.PageNavigator;

class CategoryChildClickListener implements AdapterView.OnItemClickListener {
	final MallFuLiItemView itemView;
	/**
	 * This is an index into itemView.categories, not the block's place in the container. The click
	 * position then picks the child.
	 */
	final int position;
	
	CategoryChildClickListener(MallFuLiItemView itemView,int position) {
		this.itemView=itemView;
        this.position=position;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
        // The cast needs the view's context to be an Activity. The category list is read at click
        // time, so the lookup follows whatever list the view holds then.
        PageNavigator.openFuliInfo((Activity)itemView.context,
                (itemView.categories.get(this.position).getChildren().get(position)));
    }
}
