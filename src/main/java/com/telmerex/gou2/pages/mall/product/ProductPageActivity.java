/*
 * Hosts the product list for one category. It reads a ClassifyBean from the launching intent and
 * titles the bar with the bean's name. On a fresh start it hands the bean to a new
 * ProductPageFragment shown in mall_activity_content.
 */
package com.telmerex.gou2.pages.mall.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telmerex.gou2.R;
import com.telmerex.gou2.common.activity.BaseActivity;
import com.telmerex.gou2.pages.api.ClassifyBean;
import com.telmerex.gou2.widget.FragmentSwitcher;

/**
 * 商品列表页面
 * 
 */
public class ProductPageActivity extends BaseActivity implements View.OnClickListener {

	// 传过来的分类bean
	private ClassifyBean classifyBean;
	private ProductPageFragment productFragment;
	 
	FragmentSwitcher fragmentSwitcher;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_public_activity_view);
		Intent intent = getIntent();
		if (intent != null) {
			// classifyBean stays null if there is no intent or no extra. Callers must always pass
			// "ClassifyBean", because initTitle reads its name.
			classifyBean = (ClassifyBean) intent.getSerializableExtra("ClassifyBean");
		}
		 
		initTitle();
		// On a restored instance the fragment manager brings back the existing fragment, so adding
		// another one here would duplicate it.
		if (savedInstanceState == null) {
			showProductFragment();
		}
	}

	private void initTitle() {
		initTitleBar(classifyBean.getName(), this);
		initViews();
	}

	private void initViews() {

	}
	 
	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * 展示商品列表
	 */
	private void showProductFragment() {
		fragmentSwitcher = new FragmentSwitcher(getSupportFragmentManager(), R.id.mall_activity_content);
		productFragment = new ProductPageFragment();
		Bundle args = new Bundle();
		// The key must match the one ProductPageFragment reads in its onCreate.
		args.putSerializable("ClassifyBean", classifyBean);
		productFragment.setArguments(args);
		fragmentSwitcher.showFragment(productFragment);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	public void onClick(View v) {
		// Taps on the back icon or the right button fall into this empty branch; only
		// leftBackButton closes the page.
		if (v == leftBackIcon || v == rightButton || v == rightButton) {
			 
		} else if (v == rightButton) {
			 
		} else if (v == leftBackButton) {
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}
}
