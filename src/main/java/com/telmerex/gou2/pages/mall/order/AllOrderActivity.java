/*
 * Hosts the order list screen. It reads the tab to open from the launching intent's
 * "order_tab_type" extra, sets the shared layout and title bar, and places one AllOrderFragment in
 * the content container with that tab index as its argument. The back key and the title bar's back
 * button both finish the activity.
 */
package com.telmerex.gou2.pages.mall.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.telmerex.gou2.R;
import com.telmerex.gou2.common.activity.BaseActivity;
import com.telmerex.gou2.widget.FragmentSwitcher;

public class AllOrderActivity extends BaseActivity implements View.OnClickListener {
	
	private int tabType = 0;
	
	FragmentSwitcher switcher;
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Extras are read before the fragment is built so that tabType holds the requested tab.
        // With no intent or no extra, tabType stays 0.
        readIntentExtras();
        
        setContentView(R.layout.layout_public_activity_view);
        initPage();
        // A new fragment is added only on a first launch. After recreation, the fragment manager
        // restores the fragment that was already added.
        if(savedInstanceState == null ) {
        	showTabFragment(tabType);
        }
	}
	
    private void initPage()
    {
        initTitleBar("我的订单", this);

        // init component
        initViews();
    }
    
    public void readIntentExtras()
    {
    	Intent intent = getIntent();
    	if( intent != null ) {
    		tabType = intent.getIntExtra("order_tab_type", 0);
    	}
    }
    
    private void initViews()
    {
    	
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    
	private void showTabFragment(int tabType)
	{
	    switcher = new FragmentSwitcher(getSupportFragmentManager(),
                R.id.mall_activity_content);

        AllOrderFragment fragment = new AllOrderFragment();
		Bundle args = new Bundle();
		// This is the same key the fragment reads in onCreate to pick its starting tab.
		args.putInt("order_tab_type", tabType);
		fragment.setArguments(args);
	    switcher.showFragment(fragment);
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
	}

    public void onClick(View v) {
		if (v == leftBackIcon || v == rightButton || v == rightButton) {
		    
		}else if( v == leftBackButton ) {
		    finish();
            
		}
	}
    
	/**
	 * Returns true for the back key; other keys go to the default handling. Back finishes the
	 * activity here.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onDestroy()
	{
	    finish();
		super.onDestroy();
	}
}
