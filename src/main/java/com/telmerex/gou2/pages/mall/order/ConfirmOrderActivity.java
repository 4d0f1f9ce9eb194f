/*
 * Hosts the order confirmation screen. It takes the cart product list passed in the intent under
 * "ShopCartProductBean" and shows a ConfirmOrderFragment in the shared content container, giving
 * it that same list as an argument. The title bar's back button and the back key both finish the
 * activity.
 */
package com.telmerex.gou2.pages.mall.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.telmerex.gou2.R;
import com.telmerex.gou2.common.activity.BaseActivity;
import com.telmerex.gou2.pages.api.ShopCartProductBean;
import com.telmerex.gou2.widget.FragmentSwitcher;

import java.util.ArrayList;

public class ConfirmOrderActivity extends BaseActivity implements View.OnClickListener {
	
	private ArrayList<ShopCartProductBean> cartProducts = null;
	FragmentSwitcher switcher;
	private ConfirmOrderFragment orderFragment;
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        
        setContentView(R.layout.layout_public_activity_view);
        initTitle();
        Intent intent = getIntent();
        if( intent != null ) {
        	// This is an unchecked cast, so the extra must be an ArrayList of ShopCartProductBean.
        	// Without an intent, cartProducts stays null and that null is passed on to the
        	// fragment.
        	cartProducts = (ArrayList<ShopCartProductBean>) intent.getSerializableExtra("ShopCartProductBean");
        }
        // Only on a first launch; after recreation, the fragment manager restores the fragment
        // that was already added.
        if(savedInstanceState == null ) {
        	showOrderFragment();
        }
	}
	
    private void initTitle()
    {
    	initTitleBar("填写订单", this);

        // init component
        initComponents();
    }
    
    private void initComponents()
    {
        
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    
	private void showOrderFragment()
	{
	    switcher = new FragmentSwitcher(getSupportFragmentManager(),
                R.id.mall_activity_content);

        orderFragment = new ConfirmOrderFragment();
		Bundle args = new Bundle();
		// The same key the fragment reads in its onCreate.
		args.putSerializable("ShopCartProductBean", cartProducts);
		orderFragment.setArguments(args);
	    switcher.showFragment(orderFragment);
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
    
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		// The back key finishes the activity first and then still goes to the default key
		// handling.
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onDestroy()
	{
	    finish();
		super.onDestroy();
	}
}
