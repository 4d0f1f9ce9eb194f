/*
 * Lets the user top up a mobile number by choosing a face value and entering a pay password. On
 * create it builds the page, makes the save button grey with no click listener, and requests the
 * denominations through loadFaceValues. The mobile field's TextWatcher, the face-value dialog
 * listener, the confirm-dialog listener and the network handlers are all given this activity. The
 * save branch checks number, format, face value and password in turn, and opens the confirmation
 * dialog only once mobileInfo has been set; submitRecharge then sends number, amount, province,
 * carrier and password to RestApi.chargeFee.
 */
package com.telmerex.gou2.pages.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.telmerex.gou2.common.fragment.AlertDialogFragment;
import com.telmerex.gou2.common.network.RequestParams;
import com.telmerex.gou2.common.views.LoadingDialog;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.pages.api.MobileInfo;
import com.telmerex.gou2.util.AppHelper;
import com.telmerex.gou2.util.DialogUtil;

import java.util.ArrayList;

public class PhoneRechargeActivity extends BaseActivity implements
View.OnClickListener {

	// 页面控件
	private EditText mobileEdit, payPasswordEdit;
	TextView attributionText, faceValueText, payPriceText;
	private TextView unitText;

	Button saveButton;
	String mobileNumber, payPassword, pendingPhone, pendingMobile;

	/**
	 * faceValue starts empty, so save is refused with "面值不能是空" until it is set.
	 */
	String faceValue = "";
	ArrayList<String> faceValues = null;
	FrameLayout contentLayout;
	/**
	 * Stays null until assigned, and is passed as-is to the face-value dialog's item list.
	 */
	String[] faceValueOptions = null;
	private View rechargeView;
	MobileInfo mobileInfo;
	/**
	 * The watcher is created during field initialisation with this activity, before onCreate runs,
	 * and is attached to the mobile field in initViews.
	 */
	TextWatcher mobileWatcher = new PhoneRechargeWatcher(this);
	AlertDialogFragment dialogFragment = null;

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		readIntent();
		setContentView(R.layout.layout_public_activity_view);
		initPage();
	}

	private void initPage() {
		initTitleBar("手机充值", this);
		initViews();
		// The denominations are requested only after initViews, so the views already exist when
		// the response arrives.
		loadFaceValues();

	}

	public void readIntent() {
		if (getIntent() != null) {
		}

	}

	private void initViews() {
		contentLayout = (FrameLayout) findViewById(R.id.mall_activity_content);
		rechargeView = LayoutInflater.from(this).inflate(
				R.layout.layout_phone_recharge_page, null);
		contentLayout.addView(rechargeView);
		// EditText
		mobileEdit = (EditText) findViewById(R.id.mobile_et);
		attributionText = (TextView) findViewById(R.id.attribution_tv);
		faceValueText = (TextView) findViewById(R.id.facevalue_tv);
		payPriceText = (TextView) findViewById(R.id.pay_price_tv);

		unitText = (TextView) findViewById(R.id.unit_tv);

		payPasswordEdit = (EditText) findViewById(R.id.pay_password_et);

		saveButton = (Button) findViewById(R.id.save_btn);
		saveButton.setBackgroundResource(R.drawable.join_crat_btn_gray_bg);
		// With its listener cleared, the save button does not reach onClick until other code
		// attaches one.
		saveButton.setOnClickListener(null);
		faceValueText.setOnClickListener(this);
		mobileEdit.addTextChangedListener(mobileWatcher);

		unitText.setText(AppHelper.getMonetaryUnit());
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
		// Taps on the back icon or the right button do nothing here.
		if (view == leftBackIcon || view == rightButton) {

		} else if (view == faceValueText) {
			showFaceValueDialog(faceValueText, faceValueOptions);
		} else if (view == saveButton) {
			mobileNumber = mobileEdit.getText().toString().trim();
			payPassword = payPasswordEdit.getText().toString().trim();
			// Checks run in a fixed order (empty number, AppHelper.isValidMobile, empty face
			// value, empty password), and only the first failure shows a centered toast.
			if (TextUtils.isEmpty(mobileNumber)) {
				MessageToast msgToast = new MessageToast(context, "手机号不能是空");
				msgToast.setGravity(Gravity.CENTER, 0, 0);
				msgToast.show();
			} else if (!AppHelper.isValidMobile(mobileNumber)) {
				MessageToast msgToast = new MessageToast(context, "手机号格式错误");
				msgToast.setGravity(Gravity.CENTER, 0, 0);
				msgToast.show();
			} else if (TextUtils.isEmpty(faceValue)) {
				MessageToast msgToast = new MessageToast(context, "面值不能是空");
				msgToast.setGravity(Gravity.CENTER, 0, 0);
				msgToast.show();
			} else if (TextUtils.isEmpty(payPassword)) {
				MessageToast msgToast = new MessageToast(context, "支付密码不能是空");
				msgToast.setGravity(Gravity.CENTER, 0, 0);
				msgToast.show();
			} else if(mobileInfo !=null) {
				showConfirmDialog();
			}

		} else if (view == leftBackButton) {
			finish();
		}

	}

	public void showConfirmDialog() {

		// The message repeats the number and face value so the user can confirm them; the returned
		// fragment is kept in dialogFragment, and the listener receives this activity.
		dialogFragment = DialogUtil.showAlertDialogWithButtons(this, "提示",
				"你要充值的手机号为：" + mobileNumber + ",面值为：" + faceValue
						+ "元，请确认手机号码，输入错误无法退还积分",
				new PhoneRechargeDialogListener(this), "确定", "取消");

	}

	/**
	 * 显示充值面额选择框
	 * 
	 * @param textView
	 *            显示所选面额的控件
	 * @param options
	 *            面额选项
	 */
	public void showFaceValueDialog(final TextView textView,
			final String[] options) {

		// The same options array goes to the item list and to the listener, together with the
		// TextView that displays the choice.
		new AlertDialog.Builder(this).setTitle("请选择充值面额") // 设置选择框的标题
				.setItems(options, new PhoneRechargeCarrierListener(this, options,
						textView)).show();
	}

	/***
	 * 监听返回键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes the page, and the key still goes on to super, whose result is
		// returned.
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
	 * 验证手机号
	 * 
	 * @param sTelePhone
	 *            手机号
	 */
	public void verifyTelephone(final String sTelePhone) {

		// Sends only the telephone parameter to getMobileProductInfo; the handler gets this
		// activity and the loading dialog.
		RequestParams params = new RequestParams();
		params.put("telephone", sTelePhone);
		LoadingDialog lodingDialog = new LoadingDialog(context, "验证数据中");
		RestApi.getMobileProductInfo(this, params, new PhoneRechargeQueryHandler(this,lodingDialog));

	}

	public void loadFaceValues() {

		// The denomination request is sent with no parameters.
		RequestParams params = new RequestParams();
		LoadingDialog lodingDialog = new LoadingDialog(context, "获取充值数据中");
		RestApi.getMobileChargeDenominations(this, params,
				new PhoneRechargeFaceValueHandler(this,lodingDialog));

	}

	/**
	 * 提交充值手机号
	 * 
	 * 
	 * @param sMobileNumber
	 *            手机号码
	 * @param sAmount
	 *            面值
	 * @param sProvince
	 *            省市
	 * @param sIsp
	 *            移动，电信等关键字
	 * @param sPayPassword
	 *            密码
	 */
	public void submitRecharge(String sMobileNumber, String sAmount,
			String sProvince, String sIsp, String sPayPassword) {
		// The pay password is sent under the key "paypwd", alongside the number, amount, province
		// and carrier keyword.
		RequestParams params = new RequestParams();
		params.put("mobileNumber", sMobileNumber);
		params.put("amount", sAmount);
		params.put("province", sProvince);
		params.put("isp", sIsp);
		params.put("paypwd", sPayPassword);

		LoadingDialog lodingDialog = new LoadingDialog(context, "奋力提交数据中");
		RestApi.chargeFee(this, params, new PhoneRechargeSubmitHandler(this,lodingDialog));
	}
}
