/*
 * Shows the outcome of one payment attempt for a channel name and a result code: 1 success, 2
 * cancelled, 3 failed. Both values, plus an optional error message, come from the fragment
 * arguments. showPayResult sets the texts once the views are bound. The OK button closes the
 * screen, and on success it also closes the pay-order activity and opens the order list. A channel
 * other than the three known names leaves the layout's default text, and the OK button then does
 * nothing.
 */
package com.telmerex.gou2.pages.mall.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.fragment.BaseFragment;
import com.telmerex.gou2.event.entity.PaymentWxEntity;
import com.telmerex.gou2.util.AppLogger;
import com.telmerex.gou2.util.PageNavigator;

public class PaymentReusltFragment extends BaseFragment implements View.OnClickListener {

	private View rootView;
	private TextView payResultTitle;
	private TextView payResultSubtitle;
	private int resultCode; //1 支付成功, 2 用户取消支付, 3 支付失败
	private Button okBtn;
	private Button cancelBtn;
	private String payChannel;
	private View buttonLayout;
	private String errorMessage;
	
	public static PaymentReusltFragment newInstance(String payChannel, int resultCode) {
		// Delegates with an empty error message, so a failure title shows with nothing appended.
		return newInstance(payChannel,resultCode, "");
	}
	public static PaymentReusltFragment newInstance(String payChannel, int resultCode, String errorMessage) {
		PaymentReusltFragment fragment = new PaymentReusltFragment();
		Bundle args = new Bundle();
		args.putString(".PaymentReusltFragment.firstargument-key", payChannel);
		// These keys must match the ones onCreate reads back.
		args.putInt(".PaymentReusltFragment.firstargument-key-pay", resultCode);
		args.putString(".PaymentReusltFragment.firstargument-key-error-pay", errorMessage);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			payChannel = getArguments().getString(
					".PaymentReusltFragment.firstargument-key");
			// A missing code reads as 0, which matches no branch in showPayResult or onClick.
			resultCode = getArguments().getInt(".PaymentReusltFragment.firstargument-key-pay") ;
			errorMessage =  getArguments().getString(".PaymentReusltFragment.firstargument-key-error-pay");
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.layout_mall_payment_order_reuslt_page,
				container, false);
		initViews(rootView);
		showPayResult();
		return rootView;
	}

	private void initViews(View rootView2) {
		payResultTitle = (TextView) rootView2.findViewById(R.id.pay_result_title);
		payResultSubtitle = (TextView) rootView2.findViewById(R.id.pay_result_sutitle);
		buttonLayout = rootView2.findViewById(R.id.btn_layout);
		okBtn = (Button) rootView2.findViewById(R.id.ok_btn);
		cancelBtn = (Button) rootView2.findViewById(R.id.cannel_btn);
		okBtn.setOnClickListener(this);
		cancelBtn.setOnClickListener(this);
	}

	private void showPayResult() {
		// payChannel is dereferenced directly, so a fragment created without arguments fails here.
		// A code of 1 keeps the layout's default title and subtitle.
		if(payChannel.equals("AliPay")){
			if(resultCode == 1){
				
			}else if(resultCode == 2){
				payResultTitle.setText("用户取消支付");
				payResultSubtitle.setVisibility(View.GONE);
			}else if(resultCode == 3){ //会有支付错误信息
				// The error message is appended directly after the failure text, with no
				// separator.
				payResultTitle.setText("支付失败"+errorMessage);
				payResultSubtitle.setVisibility(View.GONE);
			}
		} else if(payChannel.equals("UnionPay")){
			if(resultCode == 1){
				
			}else if(resultCode == 2){
				payResultTitle.setText("用户取消支付");
				payResultSubtitle.setVisibility(View.GONE);
			}else if(resultCode == 3){ //会有支付错误信息
				payResultTitle.setText("支付失败"+errorMessage);
				payResultSubtitle.setVisibility(View.GONE);
			}
		} else if(payChannel.equals("WeChatPay")){
			if(resultCode == 1){
				
			}else if(resultCode == 2){
				payResultTitle.setText("用户取消支付");
				payResultSubtitle.setVisibility(View.GONE);
			}else if(resultCode == 3){ //会有支付错误信息
				payResultTitle.setText("支付失败"+errorMessage);
				payResultSubtitle.setVisibility(View.GONE);
			}
		}
		
		
	}

	@Override
	public void onClick(View v) {
		if (v == okBtn) {
			//支付成功: 跳转到订单列表 --> 全部订单
			if(payChannel.equals("AliPay")){
				if(resultCode == 1){
					// finish() only schedules the close, so getActivity() is still usable for the
					// navigation below. The pay-order activity is closed by class name before the
					// order list is opened with 0.
					getActivity().finish();
					TaiheApplication.getInstance();
					TaiheApplication.finishActivitiesByClass("com.telmerex.gou2.pages.mall.order.PaymentOrderActivity");
					PageNavigator.openAllOrders(getActivity(), 0);
				}else if(resultCode == 2){
					// Cancellation and failure only close the current screen, returning to
					// whatever lies beneath it.
					getActivity().finish();
				}else if(resultCode == 3){ //会有支付错误信息
					getActivity().finish();
				}
			} else if(payChannel.equals("UnionPay")){
				if(resultCode == 1){
					getActivity().finish();
					TaiheApplication.getInstance();
					TaiheApplication.finishActivitiesByClass("com.telmerex.gou2.pages.mall.order.PaymentOrderActivity");
					PageNavigator.openAllOrders(getActivity(), 0);
				}else if(resultCode == 2){
					getActivity().finish();
				}else if(resultCode == 3){ //会有支付错误信息
					getActivity().finish();
				}
			} else if(payChannel.equals("WeChatPay")){
				if(resultCode == 1){
					getActivity().finish();
					TaiheApplication.getInstance();
					TaiheApplication.finishActivitiesByClass("com.telmerex.gou2.pages.mall.order.PaymentOrderActivity");
					PageNavigator.openAllOrders(getActivity(), 0);
				}else if(resultCode == 2){
					getActivity().finish();
				}else if(resultCode == 3){ //会有支付错误信息
					getActivity().finish();
				}
			}
			
		} else if (v == cancelBtn) {

		}
	}
	@Override
	public void onEvent(Object msg) {
		// Payment entities are matched here but not acted on, so WeChat results do not change this
		// screen.
		if (msg instanceof PaymentWxEntity) {
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		AppLogger.getInstance().debug("-------------------onSaveInstanceState");
	}
	@Override
	public void onResume() {
		super.onResume();
		AppLogger.getInstance().debug("-------------------onResume");
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		AppLogger.getInstance().debug("-------------------onDestroyView");
	}
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		AppLogger.getInstance().debug("-------------------onHiddenChanged");
	}
	@Override
	public void onPause() {
		super.onPause();
		AppLogger.getInstance().debug("-------------------onPause");
	}
	@Override
	public void onStart() {
		super.onStart();
		AppLogger.getInstance().debug("-------------------onStart");
	}
	
	@Override
	public void onStop() {
		super.onStop();
		AppLogger.getInstance().debug("-------------------onStop");
	}

}
