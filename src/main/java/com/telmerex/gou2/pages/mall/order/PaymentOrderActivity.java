/*
 * Hosts a PaymentOrderFragment for the order id from the "OrderID" extra and owns the UPPayUtil
 * that the fragment uses. The activity creates the util and hands it to the fragment. It then
 * forwards every onActivityResult to the util so activity results reach it.
 */
package com.telmerex.gou2.pages.mall.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.telmerex.gou2.R;
import com.telmerex.gou2.common.activity.BaseActivity;
import com.telmerex.gou2.common.uppay.UPPayUtil;
import com.telmerex.gou2.widget.FragmentSwitcher;

public class PaymentOrderActivity extends BaseActivity implements View.OnClickListener {
    private String orderId;

    FragmentSwitcher fragmentSwitcher;
    private PaymentOrderFragment orderFragment;

    UPPayUtil payUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_public_activity_view);
        orderId = getIntent().getStringExtra("OrderID");
        initTitle();

        // On a first start the fragment is created and added. On recreation the restored fragment
        // in the content container is found and given a fresh util, and any other fragment there
        // gets none.
        if (savedInstanceState == null) {
            showPaymentFragment();
        } else {
            payUtil = new UPPayUtil(this);
            Fragment restored = getSupportFragmentManager().findFragmentById(R.id.mall_activity_content);
            if (restored instanceof PaymentOrderFragment) {
                orderFragment = (PaymentOrderFragment) restored;
                orderFragment.setUpPayUtil(payUtil);
            }
        }
    }

    private void initTitle() {
        initTitleBar("支付订单", this);
        initViews();
    }

    private void initViews() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void showPaymentFragment() {
        fragmentSwitcher=new FragmentSwitcher(getSupportFragmentManager(), R.id.mall_activity_content);
        // On a first start payUtil is created here. After recreation onCreate creates it and
        // hands it to the restored fragment, which sets its result callback on it.
        payUtil = new UPPayUtil(this);
        // The order id goes in as the second argument; the first is passed empty.
        orderFragment = PaymentOrderFragment.newInstance("", orderId);
        orderFragment.setUpPayUtil(payUtil);
        fragmentSwitcher.showFragment(orderFragment);
    }



    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onClick(View v) {
        // Only the back button acts; the back icon and right button branches are empty.
        if(v==leftBackIcon){

        }else if(v==rightButton){

        }else if(v==rightButton){
        }else if(v==leftBackButton){
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity before the key reaches the base class.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        finish();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Guards against payUtil not having been created.
        if(payUtil != null){
            payUtil.onActivityResult(requestCode, resultCode, data);
        }
    }
}
