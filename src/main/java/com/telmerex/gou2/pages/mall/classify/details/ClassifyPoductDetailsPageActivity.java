/*
 * Hosts a ClassifyDetailsPageFragment for the category passed in the intent extra, with the
 * activity's own title bar hidden. On first creation it puts the bean into the fragment's
 * arguments and shows it in the content container; after recreation it looks up the fragment
 * already placed there. Back first closes the fragment's filter drawer when it is open, otherwise
 * it finishes the activity.
 */
package com.telmerex.gou2.pages.mall.classify.details;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.telmerex.gou2.R;
import com.telmerex.gou2.common.activity.BaseActivity;
import com.telmerex.gou2.pages.api.MallClassifyBean;
import com.telmerex.gou2.widget.FragmentSwitcher;

public class ClassifyPoductDetailsPageActivity extends BaseActivity implements
		View.OnClickListener {

	FragmentSwitcher fragmentSwitcher;
	ClassifyDetailsPageFragment fragment;

	private MallClassifyBean classifyBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//获取intent传递过来的MALLCLASSIFYBEAN对象
		Intent intent = getIntent();
		classifyBean = (MallClassifyBean)intent.getSerializableExtra("MallClassifyBean");
		
		setContentView(R.layout.layout_mall_page_classify_poductdetails);

		initTitle();

		// Only a fresh start attaches a new fragment; on restore the fragment manager re-adds the
		// saved one, so adding again would place a second copy.
		if (savedInstanceState == null) {
			attachFragment();
		} else {
			fragment = (ClassifyDetailsPageFragment) getSupportFragmentManager()
					.findFragmentById(R.id.mall_activity_content);
		}

	}

	private void initTitle() {
		
		initTitleBar(classifyBean.getName(),this); 
		setTitleBarVisibility(View.GONE);
		
		initViews();
	}

	private void initViews() {

	}

	@Override
	protected void onResume() {

		super.onResume();

	}

	private void attachFragment() {
		fragmentSwitcher = new FragmentSwitcher(getSupportFragmentManager(),
				R.id.mall_activity_content);
		//附上数据
		fragment = new ClassifyDetailsPageFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("MallClassifyBean", classifyBean);
		fragment.setArguments(bundle);
		fragmentSwitcher.showFragment(fragment);

		
	}

	@Override
	protected void onNewIntent(Intent newIntent) {
		super.onNewIntent(newIntent);
	}

	@Override
	public void onClick(View v) {
		if (v == leftBackIcon) {

		} else if (v == rightButton) {

		} else if (v != rightButton) {

		}
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// Returns without calling super after closing the drawer, so this Back press only
			// closes the drawer; otherwise finish() runs before the super call.
			if (fragment != null && fragment.closeDrawerIfOpen()) {

				return false;
			} else {

				finish();
			}

		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
