/*
 * Shows the outcome of a payment in a PaymentReusltFragment built from the "pay_type" and
 * "pay_reulst" extras, the latter defaulting to 99. The system back key is ignored, so the title's
 * back button is the way out. Result 1 also closes open PaymentOrderActivity instances and opens
 * the all-orders list at tab 0. Results 2 and 3 only finish, and any other value leaves the screen
 * open.
 */
package com.telmerex.gou2.pages.mall.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.activity.BaseActivity;
import com.telmerex.gou2.util.PageNavigator;
import com.telmerex.gou2.widget.FragmentSwitcher;

public class PayReusltActivity extends BaseActivity implements View.OnClickListener {

    FragmentSwitcher fragmentSwitcher;
    private PaymentReusltFragment resultFragment;

    private String payType;
    private int payResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_public_activity_view);
        initTitleBar("支付订单", this);
        Intent intent = getIntent();
        if (intent != null) {
            payType = intent.getStringExtra("pay_type");
            payResult = intent.getIntExtra("pay_reulst", 99);
        }
        // After recreation the fragment manager restores the fragment, so it is added only on a
        // first start.
        if (savedInstanceState == null) {
            showResult(payType, payResult);
        }
    }

    private void showResult(String payType, int payResult) {
        fragmentSwitcher=new FragmentSwitcher(getSupportFragmentManager(), R.id.mall_activity_content);
        resultFragment = PaymentReusltFragment.newInstance(payType, payResult);
        fragmentSwitcher.showFragment(resultFragment);
    }

    /**
     * Left empty so the back key does nothing.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onClick(View v) {
        if (v == leftBackButton) {
            if (payResult == 1) {
                finish();

                /*在此关闭付款订单页面*/
                TaiheApplication.getInstance().finishActivitiesByClass("com.telmerex.gou2.pages.mall.order.PaymentOrderActivity");

                PageNavigator.openAllOrders(this, 0);

            } else if (payResult == 2) {
                finish();
            }else if(payResult ==3){
                finish();
            }
        }

    }


    @Override
    protected void onStop() {
        super.onStop();
    }

}
