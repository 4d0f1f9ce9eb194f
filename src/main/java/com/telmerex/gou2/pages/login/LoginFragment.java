/*
 * Login form fragment: newInstance packs the account and type into arguments, onCreate unpacks
 * them into fields, and onCreateView inflates the form and prefills the account. onClick validates
 * the input before login sends it through RestApi. The request's LoginHandler receives this
 * fragment and a new loading dialog, so it reads the fields as they stand when the response
 * arrives.
 */
package com.telmerex.gou2.pages.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.telmerex.gou2.R;
import com.telmerex.gou2.api.RestApi;
import com.telmerex.gou2.common.fragment.BaseFragment;
import com.telmerex.gou2.common.network.RequestParams;
import com.telmerex.gou2.common.views.LoadingDialog;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.util.PageNavigator;

/**
 * 登录表单：账号 + 密码。LoginHandler 读取 accountName 和 sourceType（登录类型，来自 LoginActivity）。
 */
public class LoginFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Replaced by the trimmed account on each submitted login, so after an attempt it holds what
	 * the user typed, not the newInstance argument.
	 */
	String accountName;
	int sourceType;

	private View rootView;
	private EditText accountEdit;
	private EditText passwordEdit;
	private Button loginButton;
	private Button forgetPasswordButton;
	private Button registerButton;

	public static LoginFragment newInstance(String accountName, int sourceType) {
		LoginFragment fragment = new LoginFragment();
		Bundle args = new Bundle();
		// These keys must match the ones read in onCreate; a mismatch leaves accountName null and
		// sourceType 0.
		args.putString(".LoginFragment.account-key", accountName);
		args.putInt(".LoginFragment.type-key", sourceType);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created without arguments, the fields keep their defaults, null and 0.
		if (getArguments() != null) {
			accountName = getArguments().getString(".LoginFragment.account-key");
			sourceType = getArguments().getInt(".LoginFragment.type-key");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.layout_login_page, container, false);
		initViews(rootView);
		return rootView;
	}

	private void initViews(View view) {
		accountEdit = (EditText) view.findViewById(R.id.login_account_et);
		passwordEdit = (EditText) view.findViewById(R.id.login_password_et);
		loginButton = (Button) view.findViewById(R.id.login_btn);
		forgetPasswordButton = (Button) view.findViewById(R.id.forget_password_btn);
		registerButton = (Button) view.findViewById(R.id.register_btn);
		accountEdit.setText(accountName);
		loginButton.setOnClickListener(this);
		forgetPasswordButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == loginButton) {
			// Both fields are trimmed, so input of only spaces counts as empty and outer spaces
			// are never sent.
			String account = accountEdit.getText().toString().trim();
			String password = passwordEdit.getText().toString().trim();
			// Checks run in order and show one toast: with both fields empty, only the account
			// message appears.
			if (TextUtils.isEmpty(account)) {
				MessageToast toast = new MessageToast(getActivity(), "账号不能是空");
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} else if (TextUtils.isEmpty(password)) {
				MessageToast toast = new MessageToast(getActivity(), "密码不能是空");
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} else {
				// Stored before the request so LoginHandler sees the account actually submitted.
				accountName = account;
				login(account, password);
			}
		} else if (v == forgetPasswordButton) {// 忘记密码
			PageNavigator.openForgetPassword(getActivity());
		} else if (v == registerButton) {// 注册
			PageNavigator.openRegisterUser(getActivity(), "", "");
		}
	}

	// 登录
	public void login(String account, String password) {
		RequestParams params = new RequestParams();
		params.put("account", account);
		params.put("password", password);
		RestApi.login(getActivity(), params,
				new LoginHandler(this, new LoadingDialog(getActivity(), "奋力登录中")));
	}
}
