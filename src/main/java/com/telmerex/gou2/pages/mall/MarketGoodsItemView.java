/*
 * Builds a vertical list of category rows from the category list held by a ClassifyBeanFunctions,
 * one row for each category that has children. After XML inflation the view inflates its own
 * layout and finds the row container. setClassify must then be called before showGoods, refresh or
 * refreshGoods, since all three read the classify field. Each row shows the category image and
 * name above a three-column grid of that category's children. refresh clears and rebuilds every
 * row, while refreshGoods rewrites the rows already present in place.
 */
package com.telmerex.gou2.pages.mall;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.pages.api.CategoryBean;
import com.telmerex.gou2.pages.api.ClassifyBeanFunctions;
import com.telmerex.gou2.widget.MyGridView;

public class MarketGoodsItemView extends LinearLayout {
	Context context;

	private LinearLayout goodsLayout;
	private TypedArray colorArray;

	public MarketGoodsItemView(Context context) {
		super(context);
		this.context = context;
		colorArray = context.getResources().obtainTypedArray(R.array.mall_home_item_color);
		colorArray.recycle();
	}

	public MarketGoodsItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		colorArray = context.getResources().obtainTypedArray(R.array.mall_home_item_color);
		colorArray.recycle();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// LayoutInflater invokes onFinishInflate only when this view comes from XML. goodsLayout
		// stays null until this has run, so the show and refresh methods need an XML-inflated
		// view.
		LayoutInflater.from(context).inflate(R.layout.layout_mall_page_goods_item_view, this, true);
		initLayout();

	}

	private void initLayout() {
		goodsLayout = (LinearLayout) findViewById(R.id.layoutgoodsitem);
	}

	public void showGoods() {
		addGoodsViews();
	}

	ClassifyBeanFunctions classify;
	private void addGoodsViews() {
		// Index i walks the whole category list, including skipped entries, and is the position
		// the listeners receive.
		for (int i = 0, n = classify.getProductBeanList().size(); i < n; i++) {
			// 没有子分类的分类不显示
			if(classify.getProductBeanList().get(i).getChildren().size() == 0){
				continue;
			}
			
			View view;
			// Parity follows the list index, not the number of rows added. With categories A, B
			// (no children) and C, A at i=0 and C at i=2 both get layout_market_page_goods.
			if(i % 2 == 0)
				view = LayoutInflater.from(context).inflate(
                    R.layout.layout_market_page_goods, null);
			else
				view = LayoutInflater.from(context).inflate(
					R.layout.layout_market_page_goods_l, null);

			CategoryBean t = classify.getProductBeanList().get(i);
			ImageView img = (ImageView) view.findViewById(R.id.goods_item_image);
			String imgurl = t.getCategoryImg();
			TaiheApplication
					.getImageLoader()
					.displayImage(imgurl, img,
							TaiheApplication
									.buildDisplayOptions(R.drawable.default_bg));

			TextView title = (TextView) view.findViewById(R.id.Category_title);
			title.setText(t.getName());

             final String id = t.getID();
			// The listener receives this view, the category ID and the list index i.
			img.setOnClickListener(new MarketGoodsClickListener(this,id,i));

            MyGridView gridView = (MyGridView) view.findViewById(R.id.goods_gridview);
            gridView.setNumColumns(3);

            // The cast requires the context given to the constructor to be an Activity.
            CategoryChildGridAdapter adapter = new CategoryChildGridAdapter((Activity)context);
            adapter.setItems(classify.getProductBeanList().get(i).getChildren());

            gridView.setAdapter(adapter);

            gridView.setOnItemClickListener(new MarketCategoryItemClickListener(this,i));

			goodsLayout.addView(view);
			
			this.invalidate();
		}

	}

	public void refreshGoods() {
		int size = goodsLayout.getChildCount();
		// Nothing is rewritten when there are no rows yet, or when the list is null or empty. Rows
		// are then created only by showGoods or refresh.
		if (size > 0 && classify.getProductBeanList() != null&&classify.getProductBeanList().size()>0) {
			// Child views are paired with list entries that have children, skipping the same
			// categories as addGoodsViews; i stays the position in the category list.
			for (int i = 0, c = 0, n = classify.getProductBeanList().size(); i < n && c < size; i++) {
				CategoryBean t = classify.getProductBeanList().get(i);
				if (t.getChildren().size() == 0) {
					continue;
				}
				// Example: for categories A (2 children), B (0) and C (1) with two rows, row 0
				// gets A with i=0, B is skipped, and row 1 gets C with i=2.
				View view = goodsLayout.getChildAt(c++);
				ImageView img = (ImageView) view.findViewById(R.id.goods_item_image);
				String imgurl = t.getCategoryImg();
				TaiheApplication
						.getImageLoader()
						.displayImage(imgurl, img,
								TaiheApplication
										.buildDisplayOptions(R.drawable.default_bg));
				TextView title = (TextView) view.findViewById(R.id.Category_title);
				title.setText(t.getName());


                final String id = t.getID();
                // Rows refreshed here get MarketGoodsClassifyClickListener and
                // CategoryItemClickListener, not the listener types that addGoodsViews installed.
                img.setOnClickListener(new MarketGoodsClassifyClickListener(this, id, i));

                MyGridView gridView = (MyGridView) view.findViewById(R.id.goods_gridview);
                gridView.setNumColumns(3);

                // Reuses the adapter that addGoodsViews attached; the cast assumes the row was
                // built by that method.
                CategoryChildGridAdapter adapter = (CategoryChildGridAdapter) gridView.getAdapter();

                adapter.setItems(classify.getProductBeanList().get(i).getChildren());

                gridView.setOnItemClickListener(new CategoryItemClickListener(this,i));
			}
		}
	}

	/**
	 * Rebuilds the rows from the current categories, so rows and categories stay paired.
	 */
	public void refresh() {
		// Removing the old rows first keeps the rebuilt rows from being appended after them.
		goodsLayout.removeAllViews();
		addGoodsViews();
	}

	public void setClassify(ClassifyBeanFunctions classify) {
		this.classify = classify;
	}

}
