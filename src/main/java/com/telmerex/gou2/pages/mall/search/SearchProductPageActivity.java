/*
 * Hosts the product search screen. It reads an optional ClassifyBean and an int type from the
 * launching intent and hides the title bar. On a fresh start it places a SearchProductPageFragment
 * carrying both values in the content container; after a restore it looks up the existing fragment
 * instead. The back key first asks the fragment to close its filter drawer and otherwise finishes
 * the activity.
 */
package com.telmerex.gou2.pages.mall.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.telmerex.gou2.R;
import com.telmerex.gou2.common.activity.BaseActivity;
import com.telmerex.gou2.pages.api.ClassifyBean;
import com.telmerex.gou2.widget.FragmentSwitcher;

public class SearchProductPageActivity extends BaseActivity implements View.OnClickListener{

    FragmentSwitcher switcher;
    private SearchProductPageFragment productFragment;

    private ClassifyBean classifyBean;
    private int pageType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_public_activity_view);

        Intent intent = getIntent();
        if (intent != null) {
            classifyBean = (ClassifyBean) intent.getSerializableExtra("ClassifyBean");
            // Missing extras leave classifyBean null and pageType 0, and both are still forwarded
            // to the fragment.
            pageType= intent.getIntExtra("type", 0);
        } 

        initTitle();
        // Adds the fragment only on a fresh start, because after recreation the fragment manager
        // restores the old fragment and adding another would stack a second copy.
        if (savedInstanceState == null) {
            initFragment();
        } else {
            // Recovers the fragment reference so the back key can still reach the drawer. If the
            // container holds something else, productFragment stays null and back just finishes.
            Object restored = getSupportFragmentManager().findFragmentById(R.id.mall_activity_content);
            if (restored instanceof SearchProductPageFragment) {
                productFragment = (SearchProductPageFragment) restored;
            }
        }
    }

    private void initTitle() {
        initTitleBar("", this);
        setTitleBarVisibility(View.GONE);
        initViews();
    }

    private void initViews() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initFragment() {
        switcher = new FragmentSwitcher(getSupportFragmentManager(),
                R.id.mall_activity_content);
        
        productFragment=new SearchProductPageFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("ClassifyBean", classifyBean);
        // putSerializable boxes pageType as an Integer, and the fragment still reads it with
        // getInt("type"); a value of 0 means no products load until the user searches.
        bundle.putSerializable("type", pageType);
        productFragment.setArguments(bundle);
        switcher.showFragment(productFragment);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onClick(View v) {
        // Clicks on the back icon or the right button do nothing; only leftBackButton closes the
        // activity.
        if (v == leftBackIcon || v == rightButton || v == rightButton) {

        } else if (v == leftBackButton) {
            finish();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // If the fragment reports that it closed an open drawer, false is returned and the
            // super call is skipped, so the activity stays open.
            boolean flag=productFragment != null && productFragment.closeDrawerIfOpen();
            if(flag){
                return false;
            }else{
                // With no open drawer, finish runs and then the super call also handles the key.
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
