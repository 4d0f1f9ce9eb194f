/*
 * Lets the user give points to another account. The title comes from a ClassifyBean passed in the
 * intent, and the inputs sit in a page added to the shared container layout. Tapping the save
 * button trims and reads four inputs, checks that each is non-empty, and then posts them through
 * RestApi.postToUser, with GiftIntegralHandler and a loading dialog handling the reply.
 */
package com.telmerex.gou2.pages.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.api.RestApi;
import com.telmerex.gou2.common.activity.BaseActivity;
import com.telmerex.gou2.common.network.RequestParams;
import com.telmerex.gou2.common.views.LoadingDialog;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.pages.api.ClassifyBean;
import com.telmerex.gou2.util.AppHelper;

public class GiftIntegralActivity extends BaseActivity implements View.OnClickListener {
    FrameLayout contentLayout;
    private EditText accountInput;
    private EditText pointsInput;
    private EditText payPasswordInput;
    private EditText reasonInput;
    private TextView typeView;
    private TextView pointsUnitView;
    private Button saveButton;

    private String account;
    private String points;
    private String payPassword;
    private String remark;

    private View pageView;

    private ClassifyBean classifyBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras must be read before initPage, because the title is taken from classifyBean.
        readIntentExtras();
        setContentView(R.layout.layout_public_activity_view);
        initPage();
    }

    private void initPage() {
        // Falls back to "积分互赠" when no bean was passed or its menu name is empty.
        initTitleBar(classifyBean != null && !TextUtils.isEmpty(classifyBean.getMenuName()) ? classifyBean
                .getMenuName() : "积分互赠", this);
        initViews();
    }

    public void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            classifyBean = (ClassifyBean) intent.getSerializableExtra("ClassifyBean");
        }
    }

    private void initViews() {
        contentLayout = (FrameLayout) findViewById(R.id.mall_activity_content);
        pageView = LayoutInflater.from(this).inflate(R.layout.layout_gift_page, null);
        contentLayout.addView(pageView);
        // The lookups go through contentLayout, which already contains the gift page after
        // addView.
        accountInput = (EditText) contentLayout.findViewById(R.id.mail_et);
        pointsInput = (EditText) contentLayout.findViewById(R.id.integral_et);
        payPasswordInput = (EditText) contentLayout.findViewById(R.id.password_et);
        reasonInput = (EditText) contentLayout.findViewById(R.id.gift_cause_et);
        typeView = (TextView) contentLayout.findViewById(R.id.type_tv);
        pointsUnitView = (TextView) contentLayout.findViewById(R.id.pont_tv_dw);
        saveButton = (Button) contentLayout.findViewById(R.id.save_btn);
        saveButton.setOnClickListener(this);
        // The unit label appends AppHelper.getMonetaryUnit() in parentheses.
        pointsUnitView.setText("赠予积分" + "(" + AppHelper.getMonetaryUnit() + ")");

        // DecimalInputWatcher is attached to the points field and receives this activity.
        pointsInput.addTextChangedListener(new DecimalInputWatcher(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onClick(View v) {
        // Taps on the title icon or the right button are ignored. leftBackButton finishes.
        if (v == leftBackIcon || v == rightButton) {

        } else if (v == saveButton) {
            // Values are trimmed, so input made only of spaces counts as empty in checkInputs.
            account = accountInput.getText().toString().trim();
            points = pointsInput.getText().toString().trim();
            payPassword = payPasswordInput.getText().toString().trim();
            remark = reasonInput.getText().toString().trim();
            if (checkInputs()) {
                submitGift(account,payPassword,points,remark);
            }
        }else if(v==leftBackButton){
            finish();
        }

    }

    /**
     * Checks account, points, pay password and reason in that order. The first empty one shows a
     * toast and returns false. It returns true only when all four are filled.
     */
    public boolean checkInputs() {
        boolean rlt = false;
        if (TextUtils.isEmpty(account)) {
            MessageToast toast = new MessageToast(context, "赠予账户不能是空");
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if (TextUtils.isEmpty(points)) {
            MessageToast toast = new MessageToast(context, "赠予积分不能是空");
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if (TextUtils.isEmpty(payPassword)) {
            MessageToast toast = new MessageToast(context, "支付密码不能是空");
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if (TextUtils.isEmpty(remark)) {
            MessageToast toast = new MessageToast(context, "赠予原因不能是空");
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            rlt = true;
        }
        return rlt;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After finishing, the key event is still passed to the superclass.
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

    /**
     * The four values are sent under touseraccount, paypwd, points and remark. The parameter order
     * here differs from the order in which onClick reads them, so callers must keep it.
     */
    public void submitGift(String account,String payPassword,String points,String remark){
        RequestParams params = new RequestParams();

        params.put("touseraccount", account);
        params.put("paypwd", payPassword);
        params.put("points", points);
        params.put("remark", remark);

        RestApi.postToUser(this, params, new GiftIntegralHandler(this,new LoadingDialog(context,
                "奋力提交数据中")));
    }
}
