/*
 * Builds a liked-products strip with the same structure as the hot-product strip. Inflating from
 * XML puts the layout into this view and binds a LikeProductAdapter to the horizontal list. It
 * also hides the goods container and wires the see-more button and item clicks to listeners that
 * hold this view. Unlike the hot strip, it starts no request of its own.
 */
package com.telmerex.gou2.pages.mall;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.common.views.HorizontalListView;
import com.telmerex.gou2.pages.api.ProductSet;

import java.util.ArrayList;

public class LikeProductItemView extends LinearLayout {
	
	Context context;
	
	ArrayList<ProductSet> products = new ArrayList<ProductSet>();
	
	private TextView titleText;
	private Button seeMoreButton;
	
	private LinearLayout goodsItemLayout;
	private HorizontalListView productList;
	
	private LikeProductAdapter productAdapter;
	private TypedArray colorArray;

	public LikeProductItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		colorArray = context.getResources().obtainTypedArray(
				R.array.mall_home_item_color);
		colorArray.recycle();
	}
	
	public LikeProductItemView(Context context) {
		super(context);
		this.context = context;
		colorArray = context.getResources().obtainTypedArray(
				R.array.mall_home_item_color);
		colorArray.recycle();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		LayoutInflater.from(context).inflate(R.layout.layout_mall_page_like_item_view,
		          this, true);
		initViews();
	}

	
	private void initViews(){
		goodsItemLayout = (LinearLayout)findViewById(R.id.layoutgoodsitem);
		titleText = (TextView)findViewById(R.id.lie_title_name);
		// The see-more control here is a Button with its own id, unlike the TextView used by the
		// hot-product strip.
		seeMoreButton = (Button)findViewById(R.id.ssee_more_btn);
		productList = (HorizontalListView)findViewById(R.id.horizontalListView1);
		// Requires an Activity context, or the cast throws ClassCastException.
		productAdapter = new LikeProductAdapter((Activity)context);
		productList.setListAdapter(productAdapter);
		goodsItemLayout.setVisibility(View.GONE);
		seeMoreButton.setOnClickListener(new LikeProductClickListener(this));
		productList.setOnItemClickListener(new LikeProductItemClickListener(this));
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

}
