/*
 * Builds the account ("mine") page: one cached root view whose tappable rows all route through a
 * single onClick to PageNavigator, with every row except settings requiring login. On each resume
 * it reads a MyUserInfoBean from the session store under "MYUser_info" and fills the header with
 * the avatar, masked phone, company, points and invitation code. It then switches between the
 * logged-in and logged-out layouts. When logged in, it also asks the server for fresh data through
 * loadUserInfo and MinePageInfoCallback.
 */
package com.telmerex.gou2.pages.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.api.RestApi;
import com.telmerex.gou2.common.fragment.BaseFragment;
import com.telmerex.gou2.common.network.RequestParams;
import com.telmerex.gou2.pages.api.MyUserInfoBean;
import com.telmerex.gou2.pages.api.UserInfoBean;
import com.telmerex.gou2.util.AppHelper;
import com.telmerex.gou2.util.PageNavigator;

public class MinePageFragment extends BaseFragment implements View.OnClickListener {
	
	private RelativeLayout seeAllOrderLayout ;
	private LinearLayout notPaymentLayout;
	private LinearLayout notSendLayout;
	private LinearLayout notGetLayout;
	private LinearLayout notBackLayout;

	private RelativeLayout modifyPasswordLayout;
	private RelativeLayout modifyPayPasswordLayout;
	private RelativeLayout modifyBindingMobileLayout;

	private RelativeLayout myMessageLayout;
	private RelativeLayout myAddressLayout;
	private RelativeLayout mySettingLayout;
	

	/**
	 * Both are refreshed in every onResume from the session store; userInfo is the basic-info part
	 * of myUserInfo, and both stay null while nothing is stored.
	 */
	private UserInfoBean userInfo;
	MyUserInfoBean myUserInfo ;
	/**
	 * Kept across onCreateView calls so the layout is inflated and bound only once per fragment
	 * instance.
	 */
	private ViewGroup rootView;
	private View  minePageUserInfoLayout;
	private RelativeLayout addrIconLayout;
	ImageView userHeadImage;

	private ImageView markingIcon;
	private RelativeLayout accountsLayout;
	TextView userLoginNameTv;
	private LinearLayout companyLayout;
	TextView orderUserNameTv;
	private LinearLayout userAccountLayout;
	TextView userAccountTv;
	private LinearLayout specialAccountLayout;
	TextView specialAccountTv;
	TextView mobileTv;
	View invitationLayout;
	TextView invitationCodeTv;

	private View userInfoLayout;
	private View unLoginLayout;
	private Button goLoginButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TaiheApplication.getInstance().getLogger().log("MinePageFragment------------------: onCreate");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Inflated with a null parent; the fragment container attaches it when the view is
		// returned.
		if(rootView==null){
			rootView = (ViewGroup) inflater.inflate(R.layout.layout_mine_page, null);
			bindViews(rootView);

		}
		initData();
		TaiheApplication.getInstance().getLogger().log("MinePageFragment------------------: onCreateView");
		// A cached rootView can still be attached to the previous container. It must be detached
		// first, because Android throws IllegalStateException when a view that already has a
		// parent is added again.
		ViewGroup p = (ViewGroup) rootView.getParent();
		if (p != null) {
			p.removeView(rootView);
		}
		return rootView;

	}



	private void initData(){

	}
	
	private void bindViews(ViewGroup view) {

		minePageUserInfoLayout =  view.findViewById(R.id.layoutMinePageUserinfo);
		addrIconLayout = (RelativeLayout) view.findViewById(R.id.addr_icon_layout);
		userHeadImage = (ImageView) view.findViewById(R.id.user_head_image);
		markingIcon = (ImageView) view.findViewById(R.id.marking_icon);
		accountsLayout = (RelativeLayout) view.findViewById(R.id.accounts_layout);
		userLoginNameTv = (TextView) view.findViewById(R.id.user_login_name_tv);
		companyLayout = (LinearLayout) view.findViewById(R.id.comay_layout);
		orderUserNameTv = (TextView) view.findViewById(R.id.order_user_name_tv);
		userAccountLayout = (LinearLayout) view.findViewById(R.id.user_account_layout);
		userAccountTv = (TextView) view.findViewById(R.id.user_account_tv);
		specialAccountLayout = (LinearLayout) view.findViewById(R.id.user_special_account_layout);
		specialAccountTv = (TextView) view.findViewById(R.id.user_special_account_tv);
		invitationLayout =  view.findViewById(R.id.layoutMinePageOther_invitation);
		invitationCodeTv = (TextView) view.findViewById(R.id.invitation_code);
		userInfoLayout = view.findViewById(R.id.user_info_layout);
		unLoginLayout = view.findViewById(R.id.un_login_btn);
		goLoginButton = (Button) view.findViewById(R.id.go_login_btn);

		seeAllOrderLayout = (RelativeLayout) view.findViewById(R.id.see_all_order_layout);;
		notPaymentLayout  = (LinearLayout) view.findViewById(R.id.not_payment_layout);
		notSendLayout = (LinearLayout) view.findViewById(R.id.not_send_layout);
		notGetLayout = (LinearLayout) view.findViewById(R.id.not_get_layout);
		notBackLayout = (LinearLayout) view.findViewById(R.id.not_back_layout);

		modifyPasswordLayout = (RelativeLayout) view.findViewById(R.id.modify_password_layout);
		modifyPayPasswordLayout = (RelativeLayout) view.findViewById(R.id.modify_pay_password_layout);
		modifyBindingMobileLayout = (RelativeLayout) view.findViewById(R.id.modify_binding_mobile_layout);
		mobileTv = (TextView) view.findViewById(R.id.moblie_tv);

		myMessageLayout = (RelativeLayout) view.findViewById(R.id.my_mesage_layout);
		myAddressLayout = (RelativeLayout) view.findViewById(R.id.my_address_layout);
		mySettingLayout = (RelativeLayout) view.findViewById(R.id.my_setting_layout);



		// Every row here reports to this fragment's onClick. goLoginButton is registered
		// separately in onResume, and only when the user is logged out.
		userInfoLayout.setOnClickListener(this);
        seeAllOrderLayout.setOnClickListener(this);
		notPaymentLayout.setOnClickListener(this);
		notSendLayout.setOnClickListener(this);
		notGetLayout.setOnClickListener(this);
		notBackLayout.setOnClickListener(this);
		myMessageLayout.setOnClickListener(this);
		myAddressLayout.setOnClickListener(this);
		mySettingLayout.setOnClickListener(this);

		modifyPasswordLayout.setOnClickListener(this);
		modifyPayPasswordLayout.setOnClickListener(this);
		modifyBindingMobileLayout.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {

		 // Settings opens whether or not the user is logged in. Any other view first passes the
		 // login check: when logged out, it opens the login page with 1 and returns, and
		 // goLoginButton takes this path as well.
		 if(v == mySettingLayout){
			 PageNavigator.openSetting(getActivity());
		 }else{
			 if(!AppHelper.isLoggedIn()){
				 PageNavigator.openLogin(getActivity(), 1);
				 return;
			 }
		 }
		// The order overview and the three status rows pass tab indexes 0 to 3 to openAllOrders,
		// while the refund row opens its own page.
		if(v == seeAllOrderLayout) {
			 PageNavigator.openAllOrders(getActivity(),0);

		 }else if(v == notPaymentLayout ){
			 PageNavigator.openAllOrders(getActivity(),1);
		 }else if(v == notSendLayout){
			 PageNavigator.openAllOrders(getActivity(),2);
		 }else if(v == notGetLayout){
			 PageNavigator.openAllOrders(getActivity(), 3);
		 }else if(v == notBackLayout){
			 PageNavigator.openRefundOrder(getActivity());

		 }else if(v == myMessageLayout ){
			 PageNavigator.openMessage(getActivity());

		 }else if(v == myAddressLayout){
			 PageNavigator.openAddressPage(getActivity(), 0);
		 }else if(v == userInfoLayout){
			 PageNavigator.openUserInfo(getActivity());

		 }
		else if(v == modifyPasswordLayout){
			 // Type 0 opens the login-password change; type 1 below opens the pay-password change.
			 PageNavigator.openModifyPassword(getActivity(), 0);

		}else if(v == modifyPayPasswordLayout){

			// Without cached user info this click does nothing. With it, a set pay password leads
			// to the change screen; otherwise the profile-completion page opens with the cached
			// info.
			if(myUserInfo!=null){
				if(myUserInfo.getBasicInfo().getIsSetPaypassword()){
					PageNavigator.openModifyPassword(getActivity(), 1);
				}else{
					PageNavigator.openPerfectUserInfo(getActivity(), myUserInfo);
				}

			}
		 }else if(v == modifyBindingMobileLayout){
			 PageNavigator.openModifyBindMobile(getActivity());
		 }else if(v ==  goLoginButton){
			 PageNavigator.openLogin(getActivity(), 1);
		 }

	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		TaiheApplication.getInstance().getLogger().log("MinePageFragment------------------: onDestroy");
	}

	@Override
	public void onResume() {
		TaiheApplication.getInstance().getLogger().log("MinePageFragment------------------: onResume");
		// Read on every resume, so data saved elsewhere under this key shows up when the user
		// returns to the page.
		myUserInfo = (MyUserInfoBean) TaiheApplication.getInstance().getSessionStore().get("MYUser_info");
		if(myUserInfo!=null){
			userInfo = myUserInfo.getBasicInfo();
			TaiheApplication.getImageLoader().displayImage(userInfo.getIconUrl(), userHeadImage, AppHelper.createRoundedImageOptions(R.drawable.df_person));

			String loginName = "";
			// A telephone longer than 10 characters is masked as its first 3 characters, "****",
			// and its last 4, so 13812345678 becomes 138****5678. An empty or shorter number
			// leaves the label empty.
			if(myUserInfo != null && !TextUtils.isEmpty(myUserInfo.getBasicInfo().getTelephone())){
				if(myUserInfo.getBasicInfo().getTelephone().length()>10){
					loginName  = myUserInfo.getBasicInfo().getTelephone().substring(0, 3)+"****"+myUserInfo.getBasicInfo().getTelephone().substring(myUserInfo.getBasicInfo().getTelephone().length()-4, myUserInfo.getBasicInfo().getTelephone().length());

				}
			}
			userLoginNameTv.setText(loginName);

			orderUserNameTv.setText(userInfo.getCompanyName());
			// Shows the points value followed by the app's monetary unit. The special account is
			// always shown as a formatted zero.
			userAccountTv.setText(String.valueOf(userInfo.getPoints()) + AppHelper.getMonetaryUnit());
			specialAccountTv.setText(AppHelper.formatPrice(0d) + AppHelper.getMonetaryUnit());

			// The same masking rule is applied again for the mobile row in the settings section.
			String mobile = "";
			if(myUserInfo != null && !TextUtils.isEmpty(myUserInfo.getBasicInfo().getTelephone())){
				if(myUserInfo.getBasicInfo().getTelephone().length()>10){
					mobile  = myUserInfo.getBasicInfo().getTelephone().substring(0, 3)+"****"+myUserInfo.getBasicInfo().getTelephone().substring(myUserInfo.getBasicInfo().getTelephone().length()-4, myUserInfo.getBasicInfo().getTelephone().length());
				}
			}
			mobileTv.setText(mobile);

			invitationCodeTv.setText(myUserInfo.getBasicInfo().getInvitingCode());

		}
		// When logged out, the user-info block and the invitation row are hidden and the login
		// prompt is shown. Any text filled from cached info above stays in the hidden views,
		// except the mobile label, which is cleared.
		if(!AppHelper.isLoggedIn()){
			userInfoLayout.setVisibility(View.GONE);
			unLoginLayout.setVisibility(View.VISIBLE);
			mobileTv.setText("");
			goLoginButton.setOnClickListener(this);

            invitationLayout.setVisibility(View.GONE);

		}else{
			// When logged in, fresh info is requested on every resume. Invitation visibility
			// follows the cached info's valid-invite-code flag and is left unchanged if nothing is
			// cached.
			loadUserInfo();
			userInfoLayout.setVisibility(View.VISIBLE);
			unLoginLayout.setVisibility(View.GONE);
             if(myUserInfo!=null){
				if(myUserInfo.getBasicInfo().isIsValidInviteCode()){
					invitationLayout.setVisibility(View.VISIBLE);
				}else{
					invitationLayout.setVisibility(View.GONE);
				}
			 }




		}

		// super.onResume runs only after the views are updated.
		super.onResume();
	}

	@Override
	public void onPause() {
		TaiheApplication.getInstance().getLogger().log("MinePageFragment------------------: onPause");
		super.onPause();
	}

	@Override
	public void onStart() {
		TaiheApplication.getInstance().getLogger().log("MinePageFragment------------------: onStart");
		super.onStart();
	}

	@Override
	public void onStop() {
		TaiheApplication.getInstance().getLogger().log("MinePageFragment------------------: onStop");
		super.onStop();
	}

	/**
	 * Sends an empty parameter set; the reply is handled by MinePageInfoCallback, which is given
	 * this fragment.
	 */
	public void loadUserInfo(){
		RequestParams params = new RequestParams();
		RestApi.getMyInformation(getActivity(),params,new MinePageInfoCallback(this));
	}

	




}
