/*
 * Shows a titled horizontal strip of hot products on the mall page. When inflated from XML, it
 * inflates its own layout into itself and binds the strip to a LikeProductAdapter. It then hides
 * the goods container and wires the see-more button and item clicks to listeners that hold this
 * view. Finally it requests hot products with a HotProductCallback that also receives this view.
 */
package com.telmerex.gou2.pages.mall;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.api.RestApi;
import com.telmerex.gou2.common.network.RequestParams;
import com.telmerex.gou2.common.views.HorizontalListView;
import com.telmerex.gou2.pages.api.ProductSet;

import java.util.ArrayList;

public class HotProductItemView extends LinearLayout {
	
	Context context;
	
	ArrayList<ProductSet> products = new ArrayList<ProductSet>();
	
	private TextView titleText;
	private TextView seeMoreButton;
	
	LinearLayout goodsItemLayout;
	private HorizontalListView productList;
	
	LikeProductAdapter productAdapter;
	private TypedArray colorArray;

	public HotProductItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		colorArray = context.getResources().obtainTypedArray(
				R.array.mall_home_item_color);
		colorArray.recycle();
	}
	
	public HotProductItemView(Context context) {
		super(context);
		this.context = context;
		colorArray = context.getResources().obtainTypedArray(
				R.array.mall_home_item_color);
		colorArray.recycle();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		LayoutInflater.from(context).inflate(R.layout.layout_mall_page_hot_item_view,
		          this, true);
		initViews();
		loadHotProducts();
	}

	
	private void initViews(){
		goodsItemLayout = (LinearLayout)findViewById(R.id.layoutgoodsitem);
		titleText = (TextView)findViewById(R.id.lie_title_name);
		seeMoreButton = (TextView)findViewById(R.id.see_more_btn);
		productList = (HorizontalListView)findViewById(R.id.horizontalListView1);
		// The cast requires the context to be an Activity; any other Context throws
		// ClassCastException.
		productAdapter = new LikeProductAdapter((Activity)context);
		productList.setListAdapter(productAdapter);
		goodsItemLayout.setVisibility(View.GONE);
		seeMoreButton.setOnClickListener(new HotProductClickListener(this));
		productList.setOnItemClickListener(new HotProductItemClickListener(this));
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}


	public void loadHotProducts(){
		RequestParams params = new RequestParams();
		// Every request asks for a count of 10.
		params.put("count", 10);
		RestApi.getHotProducts(context, params, new HotProductCallback(this));
	}


}
