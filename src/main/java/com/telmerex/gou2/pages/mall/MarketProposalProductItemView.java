package com.telmerex.gou2.pages.mall;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.telmerex.gou2.R;
import com.telmerex.gou2.api.RestApi;
import com.telmerex.gou2.common.views.HorizontalListView;
import com.telmerex.gou2.pages.api.ProductSet;

import java.util.ArrayList;

/**
 * A horizontal strip of special-price products, inflated from XML like HotProductItemView. It loads
 * when its host calls loadData; SpecialPriceCallback fills products and the adapter.
 */
public class MarketProposalProductItemView extends LinearLayout {

	Context context;

	ArrayList<ProductSet> products = new ArrayList<ProductSet>();

	MarketProductAdapter productAdapter;

	public MarketProposalProductItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		LayoutInflater.from(context).inflate(R.layout.layout_mall_page_like_item_view, this, true);
		HorizontalListView productList = (HorizontalListView) findViewById(R.id.horizontalListView1);
		// The context must be an Activity, or this cast throws ClassCastException.
		productAdapter = new MarketProductAdapter((Activity) context);
		productList.setListAdapter(productAdapter);
		findViewById(R.id.ssee_more_btn).setOnClickListener(new ProposalProductClickListener(this));
		productList.setOnItemClickListener(new ProposalProductItemClickListener(this));
	}

	public void loadData() {
		// Null params make RestApi ask for its default of 10 products.
		RestApi.getSpecialPriceProducts(context, null, new SpecialPriceCallback(this));
	}
}
