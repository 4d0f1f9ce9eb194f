/*
 * Stand-in for the UnionPay payment screen (com.unionpay.uppay.PayActivity), a billing service
 * that is not rebuilt here. It finishes at once with the extra "pay_result": "cancel", unless a
 * test's own call to setNextResult chose another answer for the next payment only.
 */
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {
    private static String nextResult;

    /** For tests only: the answer of the next payment ("success", "fail" or "cancel"). */
    public static void setNextResult(String result) {
        nextResult = result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String result = nextResult == null ? "cancel" : nextResult;
        nextResult = null;
        setResult(RESULT_OK, new Intent().putExtra("pay_result", result));
        finish();
    }
}
