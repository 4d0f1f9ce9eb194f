/*
 * Shows an order awaiting payment and carries out its payment through UnionPay, AliPay or WeChat
 * Pay. On view creation it requests the order's pay details and the payment configuration, and may
 * first send a user with points but no pay password to the profile page. The pay button sends the
 * order id, pay password and chosen channel name to the server. startPay hands an OnlinePayBean to
 * the matching channel helper, using keys from payOpenBean. SDK results return through
 * payCallback, and WeChat outcomes arrive in onEvent. orderPayInfo must be assigned before the pay
 * button is pressed, because onClick reads it without a null check.
 */
package com.telmerex.gou2.pages.mall.order;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.api.RestApi;
import com.telmerex.gou2.common.fragment.BaseFragment;
import com.telmerex.gou2.common.network.RequestParams;
import com.telmerex.gou2.common.pay.AliPayHelper;
import com.telmerex.gou2.common.progress.ProgressListener;
import com.telmerex.gou2.common.uppay.UPPayUtil;
import com.telmerex.gou2.common.views.LoadingDialog;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.common.wxpay.WxPayManager;
import com.telmerex.gou2.event.entity.PayResultEvent;
import com.telmerex.gou2.event.entity.PaymentWxEntity;
import com.telmerex.gou2.pages.api.MyUserInfoBean;
import com.telmerex.gou2.pages.api.OnlinePayBean;
import com.telmerex.gou2.pages.api.OrderPayInfo;
import com.telmerex.gou2.pages.api.PayOpenBean;
import com.telmerex.gou2.util.AppHelper;
import com.telmerex.gou2.util.AppLogger;
import com.telmerex.gou2.util.PageNavigator;

import de.greenrobot.event.EventBus;

public class PaymentOrderFragment extends BaseFragment implements View.OnClickListener {

	private View rootView;
	private EditText payPasswordEdit;
	private LinearLayout alipayPayView;
	private View payOrderLayout;

	private TextView orderStateTv;
	private TextView orderIdTv;
	private TextView transportTypeTv; //配送方式
	private TextView transportFeeAndPriceTv; //运费+金额
	private TextView userSurplusTv; //我的余额
	private LinearLayout designatedLayout; //指定订单余额布局
	private TextView designatedUserSurplusTv; //指定订单余额
	private LinearLayout hasDesignatedPayPriceLayout; //有指定积分下单时--指定付款布局
	private TextView hasDesignatedPayPriceTv; //有指定积分下单时--指定付款金额
	private TextView payPriceTv;
	private LinearLayout finalPayPriceLayout; //最终使用布局
	private TextView finalPayPriceTv; //最终使用价钱
	private LinearLayout finalDesignatedPayPriceLayout; //无指定积分下单时--指定付款布局
	private TextView finalDesignatedPayPriceTv;  
	private TextView onlineAmountTv;
	private TextView forgetPayPasswordBtn;
	private Button payBtn;
	private LinearLayout unpayPayView;
	private ImageButton unpayCardPayTipBtn;
	private ImageButton alipayAppPayTipBtn;
	private UPPayUtil upPayUtil;
	/**
	 * Registers payCallback on the given util so UnionPay results reach the same listener as the
	 * other channels; startPay registers it again on each UnionPay payment.
	 */
	public void setUpPayUtil(UPPayUtil upPayUtil){
		this.upPayUtil = upPayUtil;
		upPayUtil.setPayCallBackh(payCallback);
	}
	private String firstArgument;
	private String orderId;
	/**
	 * onClick maps this code to the channel string that submitPayment sends: 0 to "UnionPay", 1 to
	 * "AliPay", 2 to "WeChatPay".
	 */
	int payMethod = 1; //默认是支付宝支付 0银联 1支付宝 2微信
	
	private View pointsLayout; //余额和指定订单余额布局 是一起的, 所以如果他们同时没有值就要一起消失
	private View secondLine;

	private MyUserInfoBean userInfo;
	
	/**
	 * The argument keys written here must match the ones onCreate reads back; a mismatch leaves
	 * orderId null and the order request is sent without an id.
	 */
	public static PaymentOrderFragment newInstance(String firstarg, String orderId) {
		PaymentOrderFragment fragment = new PaymentOrderFragment();
		Bundle args = new Bundle();
		args.putString(".PaymentOrderFragment.firstargument-key", firstarg);
		args.putString("OrderID", orderId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			firstArgument = getArguments().getString(
					".PaymentOrderFragment.firstargument-key");
			orderId = getArguments().getString("OrderID");
		}
		// Read from the session store once; bindOrderInfo and the forget-password click
		// dereference it with no null check, so a missing session entry fails there.
		userInfo = (MyUserInfoBean) TaiheApplication.getInstance().getSessionStore().get("MYUser_info");

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(
				R.layout.layout_mall_payment_order_page, container, false);
		// Views are bound before initData starts the requests whose results are rendered into
		// these fields.
		initViews(rootView);
		initData();
		return rootView;
	}
	

	private void initViews(View rootView2) {
		
		payOrderLayout = rootView2.findViewById(R.id.pay_order_layout);
		// Kept invisible, but still taking up its space, until bindOrderInfo knows whether any
		// amount is due online.
		payOrderLayout.setVisibility(View.INVISIBLE);
		orderStateTv = (TextView) rootView2.findViewById(R.id.order_state_tv);
		orderIdTv = (TextView) rootView2.findViewById(R.id.order_id_tv);
		transportTypeTv =  (TextView) rootView2.findViewById(R.id.transport_type_tv);
		transportFeeAndPriceTv  = (TextView) rootView2.findViewById(R.id.transport_feeandprice_tv);
		userSurplusTv  = (TextView) rootView2.findViewById(R.id.user_surplus_tv);
		designatedLayout  = (LinearLayout) rootView2.findViewById(R.id.designated_layout);
		designatedUserSurplusTv = (TextView) rootView2.findViewById(R.id.designated_user_surplus_tv);
		hasDesignatedPayPriceLayout  = (LinearLayout) rootView2.findViewById(R.id.has_designated_pay_price_layout);
		hasDesignatedPayPriceTv  = (TextView) rootView2.findViewById(R.id.has_designated_pay_price_tv);
		
		payPriceTv  = (TextView) rootView2.findViewById(R.id.pay_price_tv);
		
		finalPayPriceLayout = (LinearLayout) rootView2.findViewById(R.id.final_pay_price_layout);
		finalPayPriceTv = (TextView) rootView2.findViewById(R.id.final_pay_price_tv);
		finalDesignatedPayPriceLayout = (LinearLayout) rootView2.findViewById(R.id.final_designated_pay_price_layout);
		finalDesignatedPayPriceTv = (TextView) rootView2.findViewById(R.id.final_designated_pay_price_tv);
		
		payPasswordEdit = (EditText) rootView2.findViewById(R.id.InputMoney_tv);
		onlineAmountTv = (TextView) rootView2.findViewById(R.id.pay_onlin_amount_tv);
		unpayPayView = (LinearLayout) rootView2.findViewById(R.id.unpay_pay_view);
		unpayCardPayTipBtn = (ImageButton) rootView2.findViewById(R.id.unpay_card_pay_tip_btn);
		alipayPayView = (LinearLayout) rootView2.findViewById(R.id.aipay_pay_view);
		alipayAppPayTipBtn = (ImageButton) rootView2.findViewById(R.id.alipay_app_pay_tip_btn);
		wxPayView = (LinearLayout) rootView2.findViewById(R.id.wx_pay_view);
		wxpayAppPayTipBtn = (ImageButton) rootView2.findViewById(R.id.wxpay_app_pay_tip_btn);
		forgetPayPasswordBtn = (TextView) rootView2.findViewById(R.id.forget_pay_password_btn);
		// OR-ing in the underline flag keeps the paint's existing flags, such as anti-aliasing.
		forgetPayPasswordBtn.getPaint().setFlags(forgetPayPasswordBtn.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
		payBtn = (Button) rootView2.findViewById(R.id.pay_btn);
		pointsLayout = rootView2.findViewById(R.id.points_layout);
		secondLine = rootView2.findViewById(R.id.second_line);
		
		
		unpayCardPayTipBtn.setOnClickListener(this);
		alipayAppPayTipBtn.setOnClickListener(this);
		wxpayAppPayTipBtn.setOnClickListener(this);
		forgetPayPasswordBtn.setOnClickListener(this);
		payBtn.setOnClickListener(this);
		
		// All channel rows start hidden; updatePayMethodVisibility reveals only the ones the
		// configuration enables.
		unpayPayView.setVisibility(View.GONE);
		alipayPayView.setVisibility(View.GONE);
		wxPayView.setVisibility(View.GONE);
		
	}

	
	/**
	 * 默认支付类型 0银联 1支付宝 2微信支付
	 */
	public int getDefaultPayType(PayOpenBean beans){
		// UnionPay wins whenever it is open; otherwise AliPay, then WeChat. If UnionPay and AliPay
		// are off and WeChat is on, the result is 2. If none is open, the result is still 0.
		int i = 0;
		if(!beans.getIsOpenYinLian()){
			if(beans.getIsOpenAliPay()){
				i = 1;
			}else if(beans.getIsOpenWxPay()){
				i = 2;
			}
		}
		return i;
	}
	/**
	 * 是否开启支付
	 */
	public void updatePayMethodVisibility(PayOpenBean beans){
		// Each row follows its own flag, so several channels can be shown at once, or none.
		if(beans.getIsOpenYinLian()){
			unpayPayView.setVisibility(View.VISIBLE);
		}else{
			unpayPayView.setVisibility(View.GONE);
		}
		if(beans.getIsOpenAliPay()){
			alipayPayView.setVisibility(View.VISIBLE);
		}else {
			alipayPayView.setVisibility(View.GONE);
		}
		if(beans.getIsOpenWxPay()){
			wxPayView.setVisibility(View.VISIBLE);
		}else {
			wxPayView.setVisibility(View.GONE);
		}
	}
	
	private void initData() {
		loadOrderPayInfo();
		// Read again from the session store rather than from the userInfo field; an absent entry
		// fails on the next line.
		MyUserInfoBean userInfoBean = (MyUserInfoBean) TaiheApplication.getInstance().getSessionStore().get("MYUser_info");
		//判断是否没有设置支付密码  并且有非指定金额 则跳到设置支付密码
		if (!userInfoBean.getBasicInfo().getIsSetPaypassword() 
				&& userInfoBean.getBasicInfo().getPoints()> 0) {
			PageNavigator.openPerfectUserInfo(getActivity(),userInfoBean);
			// Recorded so that bindOrderInfo, which makes the same check, does not open the
			// profile page a second time.
			perfectUserInfoOpened = true;
		}
		loadPayOpenInfo();
	}
	
	/**
	 * 支付方式选中切换
	 */
	
	public void selectPayMethod(int i) {
		// Every button is reset to unchecked first, so a value outside 0 to 2 leaves all three
		// unchecked.
		unpayCardPayTipBtn.setBackgroundResource(R.drawable.checkbox);
		alipayAppPayTipBtn.setBackgroundResource(R.drawable.checkbox);
		wxpayAppPayTipBtn.setBackgroundResource(R.drawable.checkbox);
		if (i == 0) { // 银联
			unpayCardPayTipBtn
					.setBackgroundResource(R.drawable.cart_product_select_on);
			alipayAppPayTipBtn.setBackgroundResource(R.drawable.checkbox);
			wxpayAppPayTipBtn.setBackgroundResource(R.drawable.checkbox);
		} else if (i == 1) { // 支付宝 
			unpayCardPayTipBtn.setBackgroundResource(R.drawable.checkbox);
			alipayAppPayTipBtn
					.setBackgroundResource(R.drawable.cart_product_select_on);
			wxpayAppPayTipBtn.setBackgroundResource(R.drawable.checkbox);
		} else if (i == 2) { // 微信 
			unpayCardPayTipBtn.setBackgroundResource(R.drawable.checkbox);
			alipayAppPayTipBtn.setBackgroundResource(R.drawable.checkbox);
			wxpayAppPayTipBtn
					.setBackgroundResource(R.drawable.cart_product_select_on);
		}
	}

	
	/**
	 * Each branch does nothing if its dependency is missing: upPayUtil for UnionPay, payOpenBean
	 * for AliPay and WeChat. An unknown method code is ignored without any message.
	 */
	public void startPay(int payMethod,OnlinePayBean payBeans) {
		if (payMethod == 0) { //银联
			if(upPayUtil != null){
				// UnionPay is driven by the booking number, which the util exchanges for a
				// transaction number before paying.
				upPayUtil.getTnNumber(payBeans.getSendBookingNum());
				upPayUtil.setPayCallBackh(payCallback);
			}
		} else if (payMethod == 1) { //支付宝
			if(payOpenBean != null){
				AliPayHelper aliPayHelper = new AliPayHelper();
				aliPayHelper.init(payOpenBean.getAliPayPartnerID(), payOpenBean.getAliPayAccount(), payOpenBean.getAliPayPrivateRSA(), payOpenBean.getAliPayPublicRSA());
				// The order ID is passed in two argument positions, and the amount is formatted
				// with formatPrice before it reaches the helper.
				aliPayHelper.pay(getActivity(), payBeans.getSendBookingNum(), String.valueOf(payBeans.getOrderID()), String.valueOf(payBeans.getOrderID()), AppHelper.formatPrice(payBeans.getPayMoney()), payBeans.getBackEndUrl());
				aliPayHelper.setPayCallback(payCallback);
			}
		} else if(payMethod == 2){ //微信
			if(payOpenBean != null){
				WxPayManager wxPayManager = new WxPayManager(getActivity(), payOpenBean.getWxAppID());
				wxPayManager.init(payOpenBean.getWxAppID(), payOpenBean.getWxPartnerID(), payOpenBean.getWxApiKey());
				// WeChat payment starts only when the server supplied app pay parameters; without
				// them the tap ends silently.
				if(payBeans.getWeChatPayParametersOfApp() != null){
					wxPayManager.pay(payBeans.getSendBookingNum(),payBeans.getWeChatPayParametersOfApp().getNoncestr(), payBeans.getWeChatPayParametersOfApp().getPackage(), payBeans.getWeChatPayParametersOfApp().getSign(), payBeans.getWeChatPayParametersOfApp().getTimestamp());
				}
			}
		}
	}
	
	/**
	 * One listener instance is shared by the UnionPay and AliPay paths so that every SDK result
	 * comes back to this fragment.
	 */
	private ProgressListener payCallback = new PayResultListener(this);
	
	@Override
	public void onClick(View v) {
		if (v == unpayCardPayTipBtn) {

			payMethod = 0;
			selectPayMethod(payMethod);

		} else if (v == alipayAppPayTipBtn) {

			payMethod = 1;
			selectPayMethod(payMethod);

		} else if (v == wxpayAppPayTipBtn) {

			payMethod = 2;
			selectPayMethod(payMethod);

		} else if (v == payBtn) {
			
			// Stored in a field as well as passed on, so the entered password outlives this click.
			payPassword = payPasswordEdit.getText().toString();
			
			// A password is required only when points are involved. With UnPayPoint 0 and
			// FreezingPoints 0, an empty password is accepted and submitted.
			if ((orderPayInfo.getUnPayPoint() > 0 || orderPayInfo.getFreezingPoints() > 0 ) && TextUtils.isEmpty(payPassword)) {
				MessageToast messageToast = new MessageToast(getActivity(),
						"请输入支付密码");
				messageToast.setGravity(Gravity.CENTER, 0, 0);
				messageToast.show();
			} else {
				if (payMethod == 1) { //如果是支付宝支付
					submitPayment(orderId, payPassword, "AliPay");
				} else if(payMethod == 0) {
					submitPayment(orderId, payPassword, "UnionPay");
				} else if(payMethod == 2){
					submitPayment(orderId, payPassword, "WeChatPay");
				}
			}
		} else if (v == forgetPayPasswordBtn) {
			PageNavigator.openCheckUserMobile(getActivity(), userInfo.getBasicInfo());
		}
	}

	private LinearLayout wxPayView;
	private ImageButton wxpayAppPayTipBtn;
	OrderPayInfo orderPayInfo;
	private String payPassword;
	public PayOpenBean payOpenBean;
	OnlinePayBean onlinePayBean;
	
	@Override
	public void onEvent(Object msg) {
		// WeChat state 0 broadcasts a PayResultEvent with state 1 and closes the activity. State
		// -1 sets payResultState to 3 and state -2 sets it to 2. Any other state is ignored.
		if (msg instanceof PaymentWxEntity) {
			PaymentWxEntity payResultEntity = (PaymentWxEntity) msg;
			if(payResultEntity.getState() == 0){ //成功
				AppHelper.showToast(getActivity(), "支付成功", Toast.LENGTH_LONG);
				PayResultEvent event = new PayResultEvent();
				event.setState(1);
				EventBus.getDefault().post(event);
				getActivity().finish();
			} else if(payResultEntity.getState() == -1){ //支付失败
				payResultState = 3;
				AppHelper.showToast(getActivity(), "支付失败", Toast.LENGTH_LONG);
			} else if(payResultEntity.getState() == -2){ //取消
				payResultState = 2;
				AppHelper.showToast(getActivity(), "取消", Toast.LENGTH_LONG);
			}
		}
	}
	
	
	/**
	 * 初始化订单数据信息
	 */
	public void bindOrderInfo(OrderPayInfo orderInfo) {
		// A null order is ignored, which leaves every view in its previous state.
		if (orderInfo != null) {
			orderStateTv.setText("订单状态："+orderInfo.getOrders().getOrderState());
			orderIdTv.setText(String.valueOf(orderInfo.getOrders().getID()));
			transportFeeAndPriceTv.setText(AppHelper.formatPrice(orderInfo.getTotalPay())+AppHelper.getMonetaryUnit() + "(含运费" +orderInfo.getOrders().getShoppingRates() +")");
			userSurplusTv.setText(AppHelper.formatPrice(orderInfo.getUserPoint())+AppHelper.getMonetaryUnit());
			onlineAmountTv.setText("¥" + AppHelper.formatPrice(orderInfo.getOnlinePay()));
			// For example, OnlinePay of 0 hides the pay section and sets noOnlinePay, so
			// submitPayment then sends an empty paystyle.
			if(orderInfo.getOnlinePay() > 0){
				payOrderLayout.setVisibility(View.VISIBLE);
				noOnlinePay = false;
			}else{
				payOrderLayout.setVisibility(View.GONE);
				noOnlinePay = true;
			}
			// The designated-points rows are always hidden here, even though their texts are
			// filled in just below.
			designatedLayout.setVisibility(View.GONE);
			hasDesignatedPayPriceLayout.setVisibility(View.GONE );
			finalDesignatedPayPriceLayout.setVisibility(View.GONE);
			
				designatedUserSurplusTv.setText(AppHelper.formatPrice(userInfo.getBasicInfo().getDesignatedPoints()) + AppHelper.getMonetaryUnit());
				payPriceTv.setText(AppHelper.formatPrice(orderInfo.getPointPayAlready())+AppHelper.getMonetaryUnit());
				hasDesignatedPayPriceTv.setText(AppHelper.formatPrice(orderInfo.getDesignatedPointPayAlready())+AppHelper.getMonetaryUnit());
				finalPayPriceTv.setText(AppHelper.formatPrice(orderInfo.getUnPayPoint()) + AppHelper.getMonetaryUnit());
				finalDesignatedPayPriceTv.setText(AppHelper.formatPrice(orderInfo.getDesignatedPoint()) + AppHelper.getMonetaryUnit());
				 
			// The points section and its divider are shown or hidden together. The pay-password
			// check is repeated here, guarded by perfectUserInfoOpened so that initData's earlier
			// redirect is not repeated.
			if(orderInfo.getUnPayPoint() > 0 || orderInfo.getFreezingPoints() > 0){  //没有未支付默认不显示
				pointsLayout.setVisibility(View.VISIBLE);
				secondLine.setVisibility(View.VISIBLE);
				MyUserInfoBean userInfoBean = (MyUserInfoBean) TaiheApplication.getInstance().getSessionStore().get("MYUser_info");
				//+判断是否没有设置支付密码 
				if (!userInfoBean.getBasicInfo().getIsSetPaypassword()
						&& userInfoBean.getBasicInfo().getPoints()> 0 && !perfectUserInfoOpened) {
					PageNavigator.openPerfectUserInfo(getActivity(),userInfoBean);
					perfectUserInfoOpened = true;
				}
			}else{
				pointsLayout.setVisibility(View.GONE);
				secondLine.setVisibility(View.GONE);
			}
		}
	}

	public void loadOrderPayInfo() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("orderId", orderId);
		// The response handler is given this fragment to deliver the order's pay details back to
		// it.
		RestApi.payOrder(getActivity(), requestParams,
				new PaymentOrderFragmentResponseHandler(this));
		
	}
	
	public void submitPayment(String orderId, String payPassword, String paystyle) {
		RequestParams requestParams = new RequestParams();
		requestParams.put("orderId", orderId);
		requestParams.put("payPassword", payPassword);
		// The channel is sent only when money is due online; when everything is covered by points,
		// paystyle is empty whatever method is selected.
		if(!noOnlinePay){
			requestParams.put("paystyle", paystyle);
		}else {
			requestParams.put("paystyle", "");
		}
		requestParams.put("clientIP", AppHelper.getClientIpAddress(getActivity()));
		// A loading dialog labelled as paying is handed to the handler for the duration of the
		// request.
		RestApi.orderPay(getActivity(), requestParams,
				new PaymentResponseHandler(this, new LoadingDialog(
						getActivity(), "支付中")));
	}
	
	public void submitInBackground(String id) {
		 // Runs PaymentResultRunnable for the given id on the app-wide executor, off the main
		 // thread.
		 PaymentResultRunnable sendCodeRunnable = new PaymentResultRunnable(this, id);
		 AppHelper.executorService.submit(sendCodeRunnable);
	}


	private String defaultCodeValue = "8065";

	@Override
	public void onSaveInstanceState(Bundle outState) {
		AppLogger.getInstance().debug("-------------------onSaveInstanceState");
	}
	@Override
	public void onResume() {
		super.onResume();
		AppLogger.getInstance().debug("-------------------onResume");
		ActivityManager am = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
		// Asks for up to 1000 running tasks and prints each task's base activity class name to
		// standard output.
		List<ActivityManager.RunningTaskInfo> taskInfos = am.getRunningTasks(1000);//获得当前所有的栈信息，，，
		for(int i = 0; i<taskInfos.size(); i++){
		    System.out.println("-----------------------------"+taskInfos.get(i).baseActivity.getClassName());
		}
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

	/**
	 * Set only by bindOrderInfo; it decides whether submitPayment includes the channel name.
	 */
	private boolean noOnlinePay = false; //是否不需要线上支付 默认false

	/**
	 * Only onEvent changes this here, and it sets only 2 or 3; success closes the activity instead
	 * of recording 1.
	 */
	int payResultState = 0; //0 没有获取支付结果, 1 支付成功, 2 用户取消支付, 3支付失败

	private boolean perfectUserInfoOpened = false;
	
	/**
	 * Sends a request with no parameters; the handler receives this fragment and a loading dialog
	 * labelled as paying.
	 */
	public void loadPayOpenInfo() {
		RequestParams requestParams = new RequestParams();
		RestApi.getCustomAttrs(getActivity(), requestParams,
				new PaymentOrderHandler(this, new LoadingDialog(
						getActivity(), "支付中")));
	}

}
