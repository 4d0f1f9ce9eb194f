/*
 * Shows the account summary of the session user and queries the payment log for a chosen date
 * range and type. The fixed fields are filled once in initViews from the cached user object.
 * Tapping either date field opens a picker whose listener writes into that field. Submit reads
 * both field texts and the current type, records them in accountInfoItem, and requests the first
 * page of results, with the answer handled by MyAccountQueryHandler.
 */
package com.telmerex.gou2.pages.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.api.RestApi;
import com.telmerex.gou2.common.activity.BaseActivity;
import com.telmerex.gou2.common.network.RequestParams;
import com.telmerex.gou2.common.views.LoadingDialog;
import com.telmerex.gou2.pages.api.AccountInfoItem;
import com.telmerex.gou2.pages.api.MyUserInfoBean;
import com.telmerex.gou2.pages.api.UserInfoBean;
import com.telmerex.gou2.util.AppHelper;
import com.telmerex.gou2.widget.DatePickerDialog;

import java.util.Calendar;

public class MyAccountActivity extends BaseActivity implements View.OnClickListener {
	FrameLayout contentLayout;
	private View pageView;
	private TextView accountTv;//账户
	private TextView accountStateTv;//账户状态
	private TextView balanceTv;//账户余额
	private TextView tbTv;
	private TextView startTimeTv;
	private TextView endTimeTv;
	private RadioGroup typeRadioGroup;
	RadioButton allRadio,inRadio,outRadio;
	private Button submitBtn;
	private MyUserInfoBean userInfo;
	private UserInfoBean  basicInfo;

	private String startDate;
	private String endDate;
	String type="";

	AccountInfoItem accountInfoItem=new AccountInfoItem();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readIntent();
		setContentView(R.layout.layout_public_activity_view);
		initPage();

	}

	private void initPage() {

		initTitleBar("我的账户", this);
		initViews();
	}

	public void readIntent() {

		getIntent();

	}

	private void initViews() {
		contentLayout = (FrameLayout)findViewById(R.id.mall_activity_content);
		pageView = LayoutInflater.from(this).inflate(R.layout.layout_mine_account_page, null);
		// The page has to be attached before the findViewById calls below. Those search the
		// activity's view tree, so running them earlier would return null.
		contentLayout.addView(pageView);

		accountTv=(TextView)findViewById(R.id.account_tv);
		accountStateTv=(TextView)findViewById(R.id.account_state_tv);
		balanceTv=(TextView)findViewById(R.id.balance_tv);
		tbTv=(TextView)findViewById(R.id.tb_tv);
		startTimeTv=(TextView)findViewById(R.id.start_time_tv);
		endTimeTv=(TextView)findViewById(R.id.end_time_tv);
		typeRadioGroup=(RadioGroup)findViewById(R.id.account_type_radioGroup);
		allRadio=(RadioButton)findViewById(R.id.radio_all);
		inRadio=(RadioButton)findViewById(R.id.radio_in);
		outRadio=(RadioButton)findViewById(R.id.radio_out);
		submitBtn=(Button)findViewById(R.id.submit_btn);

		submitBtn.setOnClickListener(this);
		startTimeTv.setOnClickListener(this);
		endTimeTv.setOnClickListener(this);
		typeRadioGroup.setOnCheckedChangeListener(new MyAccountTypeListener(this));


		// Assumes a MyUserInfoBean is stored in the session under "MYUser_info". The account,
		// state and balance fields are set only here, once per creation.
		userInfo= (MyUserInfoBean) TaiheApplication.getInstance().getSessionStore().getObject("MYUser_info");
		basicInfo = userInfo.getBasicInfo();
		accountTv.setText(basicInfo.getUserAccounts());
		accountStateTv.setText(basicInfo.getState());
		// The balance shows the user's points value followed by the app's monetary unit.
		balanceTv.setText(String.valueOf(basicInfo.getPoints())+ AppHelper.getMonetaryUnit());
		// This field always displays a formatted zero amount plus the unit.
		tbTv.setText(AppHelper.formatPrice(0D)+ AppHelper.getMonetaryUnit());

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
		if (v == leftBackIcon || v == rightButton) {

		} else if (v == submitBtn) {
			// Dates are taken exactly as the fields display them, so an unpicked field sends
			// whatever text it currently shows.
			startDate	= startTimeTv.getText().toString().trim();
			endDate 	= endTimeTv.getText().toString().trim();

			// Keeps the criteria of the last submitted query in accountInfoItem.
			accountInfoItem.setStartTime(startDate);
			accountInfoItem.setEndTime(endDate);
			accountInfoItem.setType(type);
			// A submit always asks for page 1 with 10 rows.
			queryAccountList(1,10,startDate,endDate,type);
		}else if (v == leftBackButton) {
			finish();
		}else if(v==startTimeTv) {
			showDatePicker(startTimeTv);
		}else if(v==endTimeTv){
			showDatePicker(endTimeTv);
		}

	}

	//显示日期选择器
	public void showDatePicker(TextView view){

		Calendar c = Calendar.getInstance();
		// The picker opens on today's date. Calendar.MONTH is zero-based, so January is passed as
		// 0. The listener is given the tapped TextView so the chosen date lands in that field.
		DatePickerDialog dpd = new DatePickerDialog(this, 0, new MyAccountDateListener(this,view),c.get(Calendar.YEAR), // 传入年份
				c.get(Calendar.MONTH), // 传入月份
				c.get(Calendar.DAY_OF_MONTH), // 传入天数
				true);
		dpd.show();
	}




	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK ) {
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
	 * Request parameters are named "kaishi"/"jiezhi" for the date bounds and "leixing" for the
	 * type, and "orderbystr" is always sent empty.
	 */
	public void queryAccountList(int pageIndex,int pageSize,String startTime,String endTime,String type){
		RequestParams params=new RequestParams();
		params.put("pageIndex",pageIndex);
		params.put("pageSize",pageSize);
		params.put("kaishi",startTime);
		params.put("jiezhi",endTime);
		params.put("leixing",type);
		params.put("orderbystr","");

		RestApi.getPaymentLog(this, params, new MyAccountQueryHandler(this,new LoadingDialog(this,"奋力查询数据中")));

	}
}
