/*
 * Hosts the product details screen. It reads the ProductId extra from the launching intent and
 * sets up the title bar. It then shows a ProductDetailsPageFragment in the mall_activity_content
 * container through a FragmentSwitcher, passing the id in the fragment's arguments. The back key
 * is first offered to the fragment's handleBack, and the title bar's back button closes the
 * activity.
 */
package com.telmerex.gou2.pages.mall.productdetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.telmerex.gou2.R;
import com.telmerex.gou2.common.activity.BaseActivity;
import com.telmerex.gou2.widget.FragmentSwitcher;

public class MallPoductDetailsPageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Stays null when the intent has no ProductId extra; the null is still passed to the fragment.
     */
    private String productId;
    FragmentSwitcher fragmentSwitcher;
    /**
     * Kept so onKeyDown can ask the fragment to handle the back key.
     */
    ProductDetailsPageFragment detailsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (null != intent) {
            productId = intent.getStringExtra("ProductId");
        }
        setContentView(R.layout.mall_page_poductdetails);
        initTitle();
        setupFragment();
    }

    private void initTitle() {
        initTitleBar("商品详情", this);
        initViews();
    }

    private void initViews() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setupFragment() {
        fragmentSwitcher = new FragmentSwitcher(getSupportFragmentManager(), R.id.mall_activity_content);

        detailsFragment = new ProductDetailsPageFragment();
        Bundle args = new Bundle();
        // Uses the same ProductId key under which the intent supplied the id.
        args.putString("ProductId", productId);

        detailsFragment.setArguments(args);
        // The fragment is created fresh on every onCreate.
        fragmentSwitcher.showFragment(detailsFragment);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onClick(View v) {
        // Only leftBackButton acts here; the back icon and right button are ignored.
        if (v == leftBackIcon || v == rightButton || v == rightButton) {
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // When handleBack() returns true, the back key is not passed to super, so the
            // default back handling does not run.
            if(detailsFragment.handleBack()){
                return false;
            }
        }

        // Keys other than back, and a back press the fragment does not take, go to the default
        // handling.
        return super.onKeyDown(keyCode, event);
    }


}
