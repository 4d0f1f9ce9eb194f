/*
 * Hosts the shopping cart screen as a single ShopCartPageFragment placed in mall_activity_content
 * through a FragmentSwitcher. The activity's own title bar is set up and then hidden, because the
 * fragment draws its own. The fragment is added only on a fresh start, and the back key finishes
 * the activity before the key goes on to the base class.
 */
package com.telmerex.gou2.pages.mall.shopcart;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.telmerex.gou2.R;
import com.telmerex.gou2.common.activity.BaseActivity;
import com.telmerex.gou2.widget.FragmentSwitcher;

public class ShopCartPageActivity extends BaseActivity implements View.OnClickListener {
    private ShopCartPageFragment cartFragment;
    FragmentSwitcher fragmentSwitcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_public_activity_view);
        initTitle();
        // On recreation the fragment manager restores the earlier fragment, so adding again here
        // would stack a second copy.
        if (savedInstanceState == null) {
            addCartFragment();
        }
    }

    /**
     * Sets up the title bar and then hides it; initViews has an empty body.
     */
    private void initTitle() {
        initTitleBar("购物车", this);
        setTitleBarVisibility(View.GONE);
        initViews();
    }

    private void initViews() {
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void addCartFragment() {
        fragmentSwitcher = new FragmentSwitcher(getSupportFragmentManager(),
                R.id.mall_activity_content);
        cartFragment = new ShopCartPageFragment();
        Bundle b = new Bundle();
        // Type 1 makes the fragment show its back button, which finishes this activity.
        b.putInt("ShopCartPageType", 1);
        cartFragment.setArguments(b);
        fragmentSwitcher.showFragment(cartFragment);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onClick(View v) {
        if (v == leftBackIcon) {
        } else if (v == rightButton) {
        } else if (v == rightButton) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity, and the key is still passed to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        finish();
        super.onDestroy();
    }
}
