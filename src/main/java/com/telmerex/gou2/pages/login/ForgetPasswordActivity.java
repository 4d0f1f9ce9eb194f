/*
 * Collects a phone number and asks the server for the matching user ID to start a password reset.
 * The page layout is inflated into the shared activity frame. The save button checks that the
 * trimmed number is not empty before calling requestReset. The response goes to
 * ForgetPasswordHandler together with a loading dialog, so what happens next is decided there.
 */
package com.telmerex.gou2.pages.login;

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

import com.telmerex.gou2.R;
import com.telmerex.gou2.api.RestApi;
import com.telmerex.gou2.common.activity.BaseActivity;
import com.telmerex.gou2.common.network.RequestParams;
import com.telmerex.gou2.common.views.LoadingDialog;
import com.telmerex.gou2.common.views.MessageToast;

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Taken from the "Modify_type" extra, and stays 0 when the extra or the intent is missing.
     */
    private int modifyType;
    private String mobile;
    FrameLayout contentLayout;
    private View pageView;
    private EditText mobileEdit;
    private Button saveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the intent extras are read first, then the layout is set, then
        // initPage builds the title bar and page, which both need the layout.
        readIntentExtras();
        setContentView(R.layout.layout_public_activity_view);
        initPage();
    }

    private void initPage() {
        initTitleBar("忘记密码", this);
        initContent();
    }

    public void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            modifyType = intent.getIntExtra("Modify_type", 0);
        }
    }

    private void initContent() {
        contentLayout = (FrameLayout) findViewById(R.id.mall_activity_content);
        pageView = LayoutInflater.from(this).inflate(R.layout.layout_forget_password_page, null);
        contentLayout.addView(pageView);
        // Views are found through the inflated page view, which was added to the frame just above.
        mobileEdit = (EditText) pageView.findViewById(R.id.Mobile);
        saveButton = (Button) pageView.findViewById(R.id.save_btn);
        saveButton.setOnClickListener(this);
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
    public void onClick(View view) {
        // The back icon and right button do nothing on this page.
        if (view == leftBackIcon || view == rightButton) {

        } else if (view == saveButton) {// 保存按钮
            // Trimmed so that a number made only of spaces counts as empty.
            mobile = mobileEdit.getText().toString().trim();
            if (TextUtils.isEmpty(mobile)) {
                MessageToast toast = new MessageToast(context, "手机号不能是空");
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                requestReset(mobile);
            }
        } else if (view == leftBackButton) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The event still reaches super after finish().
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


    //根据手机号请求密码重置
	public void requestReset(String account) {
		RequestParams param = new RequestParams();
		// The number is sent under the "accounttel" key.
		param.put("accounttel", account);
		 // A new LoadingDialog is made for each request and handed to the handler along with this
		 // activity.
		 RestApi.getUserIdByAccount(this,param, new ForgetPasswordHandler(this, new LoadingDialog(context, "奋力提交数据中")));
	}
	
}
