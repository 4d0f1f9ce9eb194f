/*
 * Collects and submits the signed-in user's profile: real name, gender, birthday, marital status
 * and chosen commemorative festivals. onCreate reads the config bean from the session store,
 * inflates the page into the shared content frame, and fills the fields from the "MYUser_info"
 * session object. The radio groups and the birthday picker get listener objects that are given
 * this activity. The save button runs the name/birthday, festival-count and festival-date checks
 * in that order, and only when all pass does it build a one-element JSON array and send it through
 * RestApi.modifyUserInfo, copying the ID, nationality and marriage-date fields unchanged from the
 * session user info.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.api.RestApi;
import com.telmerex.gou2.common.activity.BaseActivity;
import com.telmerex.gou2.common.network.RequestParams;
import com.telmerex.gou2.common.views.LoadingDialog;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.pages.api.ChildFestivalInfo;
import com.telmerex.gou2.pages.api.FestivalBean;
import com.telmerex.gou2.pages.api.MyUserInfoBean;
import com.telmerex.gou2.pages.api.TaiheConfigBean;
import com.telmerex.gou2.util.AppHelper;
import com.telmerex.gou2.util.DateUtil;
import com.telmerex.gou2.util.PageNavigator;
import com.telmerex.gou2.widget.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class PerfectUserInfoSecondActivity extends BaseActivity implements
		View.OnClickListener {
	// 页面控件
	private TextView mailText, birthdayText;
	private EditText nameEdit;
	private RadioGroup sexGroup, marryGroup;
	private Button saveButton;
	private FestivalInfoView festivalInfoView;
	/**
	 * gender and isMarried start at 男 and 是, and buildDataset sends whatever they hold, so these
	 * defaults are submitted unless something reassigns them; birthday and realName are only
	 * filled when save is tapped.
	 */
	String gender = "男", birthday, isMarried = "是", pendingStatus, realName;
	private String mail;
	private String defaultMarried = "是";
	FrameLayout contentLayout;
	RadioButton maleRadio, femaleRadio, marriedYesRadio, marriedNoRadio;
	private View pageView;
	MyUserInfoBean userInfo;
	private TaiheConfigBean configBean;

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		// Runs before the layout is set up, so configBean is already read when checkFestivalCount
		// later calls getSelectedFestivalMaxNumber on it.
		loadConfig();
		setContentView(R.layout.layout_public_activity_view);
		initToolbar();
	}

	private void initToolbar() {
		initTitleBar("完善账号信息", this);
		// The right button loses its background, gets white "保存" text and is then hidden; onClick
		// ignores taps on it anyway.
		rightButton.setBackgroundResource(0);
		rightButton.setTextColor(getResources().getColor(R.color.white));
		rightButton.setText("保存");
		rightButton.setVisibility(View.GONE);
		// View setup is started from here, so the page is built only after the title bar and its
		// buttons exist.
		initViews();
	}

	public void loadConfig() {
		if (getIntent() != null) {
		}
		configBean = (TaiheConfigBean) TaiheApplication.getInstance()
				.getSessionStore()
				.getObject("TaiheConfigBean");

	}

	private void initViews() {
		contentLayout = (FrameLayout) findViewById(R.id.mall_activity_content);
		pageView = LayoutInflater.from(this).inflate(
				R.layout.layout_perfect_user_info_page, null);
		// The page is inflated without a parent and then added to the shared frame, which is why
		// the plain findViewById calls below can reach its widgets.
		contentLayout.addView(pageView);
		// TextView
		mailText = (TextView) findViewById(R.id.mail_et);
		nameEdit = (EditText) findViewById(R.id.name_et);
		// 性别单选组
		sexGroup = (RadioGroup) findViewById(R.id.sex_radioGroup);
		maleRadio = (RadioButton) findViewById(R.id.radioMale);
		femaleRadio = (RadioButton) findViewById(R.id.radioFemale);

		birthdayText = (TextView) findViewById(R.id.birthday_et);

		// 婚姻单选组
		marryGroup = (RadioGroup) findViewById(R.id.marry_radioGroup);
		marriedYesRadio = (RadioButton) findViewById(R.id.radio_marr_y);
		marriedNoRadio = (RadioButton) findViewById(R.id.radio_marr_n);
		// 保存个人信息按钮
		saveButton = (Button) findViewById(R.id.save_btn);

		// 设置节日选择控件
		festivalInfoView = (FestivalInfoView) pageView
				.findViewById(R.id.layoutFestivalInfoView);
		// 设置按钮点击事件
		saveButton.setOnClickListener(this);
		birthdayText.setOnClickListener(this);
		sexGroup.setOnCheckedChangeListener(new PerfectUserInfoSexListener(this));
		marryGroup
				.setOnCheckedChangeListener(new PerfectUserInfoMarriedListener(
						this));
		// The same userInfo object is read again by buildDataset; fillUserInfo uses it straight
		// away.
		userInfo = (MyUserInfoBean) TaiheApplication.getInstance().getSessionStore()
				.getObject("MYUser_info");
		fillUserInfo(userInfo);
	}

	/**
	 * 显示用户信息
	 */
	public void fillUserInfo(MyUserInfoBean bean) {

		mailText.setText(bean.getBasicInfo().getEMail());
		nameEdit.setText(bean.getBasicInfo().getUserName());
		// Any sex value other than exactly 男 checks the female radio, just as any marital value
		// other than 是 checks "no" below.
		if (bean.getBasicInfo().getSex().equals("男")) {

			maleRadio.setChecked(true);
		} else
			femaleRadio.setChecked(true);
		// A stored birthday of 0 is shown as an empty field, which checkNameAndBirthday then
		// rejects until a date is picked.
		if (bean.getBasicInfo().getBirthday() == 0) {
			birthdayText.setText("");
		} else {
			birthdayText.setText(DateUtil.formatDate(bean.getBasicInfo()
					.getBirthday(), "yyyy-MM-dd"));
		}
		if (bean.getBasicInfo().getIsMarried().equals("是"))
			marriedYesRadio.setChecked(true);
		else
			marriedNoRadio.setChecked(true);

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
		// Taps on the back icon or the right button fall into this empty branch and do nothing.
		if (view == leftBackIcon|| view == rightButton) {

		} else if(view == birthdayText){
			this.showDatePicker(birthdayText);
		} else if (view == leftBackButton) {
			// The back button closes this page and opens the login page with argument 0.
			finish();
			PageNavigator.openLogin(this,0);
		} else if (view == saveButton) {

			// The field text is copied into members first, because checkNameAndBirthday and
			// buildDataset read the members rather than the views.
			mail = mailText.getText().toString().trim();

			realName = nameEdit.getText().toString().trim();

			birthday = birthdayText.getText().toString().trim();

			// The && chain stops at the first failing check, so at most one toast appears per tap
			// and nothing is sent unless all three pass.
			if (this.checkNameAndBirthday()
					&& this.checkFestivalCount(festivalInfoView)
					&& this.checkFestivalDates(festivalInfoView)) {
				this.submitInfo();
			}
		}
	}

	/**
	 * Checks run in a fixed order (empty name, empty birthday, then DateUtil.isAdult on the
	 * birthday text), and the first failure shows a centered toast and returns false.
	 */
	public boolean checkNameAndBirthday() {
		boolean result = false;
		if (TextUtils.isEmpty(realName)) {
			MessageToast msgToast = new MessageToast(context,
					"姓名不能是空");
			msgToast.setGravity(Gravity.CENTER, 0, 0);
			msgToast.show();
		} else if (TextUtils.isEmpty(birthday)) {
			MessageToast msgToast = new MessageToast(context,
					"出生日期不能未空");
			msgToast.setGravity(Gravity.CENTER, 0, 0);
			msgToast.show();
		}
		else if (!DateUtil.isAdult(birthday)) {
			MessageToast msgToast = new MessageToast(context, "未满18周岁，请重新输入生日");
			msgToast.setGravity(Gravity.CENTER, 0, 0);
			msgToast.show();
		} else {
			result = true;
		}

		return result;
	}

	public void showDatePicker(TextView date) {
		// The picker opens on today's date; Calendar.MONTH is zero-based, so in March it passes 2.
		Calendar calend5 = Calendar.getInstance();

		DatePickerDialog datePickerDialog5 = new DatePickerDialog(this, 0,
				new PerfectUserInfoBirthdayListener(this, date), calend5.get(Calendar.YEAR),
				calend5.get(Calendar.MONTH), calend5.get(Calendar.DAY_OF_MONTH),
				true);
		datePickerDialog5.show();
	}

	/***
	 * 监听返回键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key shows the exit dialog and consumes the key event; other keys go to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AppHelper.showExitDialog(context);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		finish();
		super.onDestroy();
	}

	/**
	 * 提交个人信息
	 */
	public void submitInfo() {
		RequestParams params = new RequestParams();
		// The whole profile goes to the server as one "dataset" parameter whose value is the JSON
		// array string.
		params.put("dataset", buildDataset());
		LoadingDialog Dialog = new LoadingDialog(this, "提交数据中");
		RestApi.modifyUserInfo(this, params, new PerfectUserInfoSubmitHandler(
				this,Dialog));
	}

	public String buildDataset() {

		ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
		Map<String, String> submitInfo = new HashMap<String, String>();
		submitInfo.put("realname", realName);

		submitInfo.put("gender", gender);
		submitInfo.put("birthday", birthday);
		// Concatenating with "" turns the value into its string form, e.g. 0 becomes "0" and a
		// null object becomes "null".
		submitInfo.put("marryDate", userInfo.getBasicInfo().getMerryDate()+"");
		submitInfo.put("isMerried", isMarried);

		submitInfo.put("idCard", userInfo.getBasicInfo().getIDCard());

		submitInfo.put("idType", userInfo.getBasicInfo().getIDType());

		submitInfo.put("isLunarCalendar", userInfo.getBasicInfo().getIsCalendarAlarm());

		submitInfo.put("nationality", userInfo.getBasicInfo().getNationality());
		// 获取已选的节日信息
		FestivalListAdapter festivalAdapter = festivalInfoView.getAdapter();
		// When there is an adapter, in2ToN holds the joined child festivals of the checked
		// festivals and twoInFive is "true"; without one, they fall back to "" and "false".
		if (festivalAdapter != null) {

			submitInfo.put("in2ToN", joinChildFestivals(festivalAdapter
					.getFestivals()));
			submitInfo.put("twoInFive", "true");
		} else {
			submitInfo.put("in2ToN", "");
			submitInfo.put("twoInFive", "false");
		}
		list.add(submitInfo);

		// 由集合生成json数组
		Gson gson = new Gson();

		// Gson writes the list as a JSON array holding one object, e.g.
		// [{"realname":"…","gender":"男",…}].
		return gson.toJson(list);
	}

	/**
	 * 将已选节日的子节日信息拼接成字符串
	 * 
	 * @param festivals
	 *            节日列表
	 * @return 拼接后的字符串
	 */
	public String joinChildFestivals(ArrayList<FestivalBean> festivals) {
		ArrayList<String> childFestivalList = new ArrayList<String>();

		// Only checked festivals contribute, and each child's toString becomes one entry; two
		// checked festivals with one and two children give three entries for
		// AppHelper.joinWithPipe.
		for (FestivalBean festival : festivals) {
			// 只将已选的节日对应的子节日信息拼接到字符串中
			if (festival.getIsChecked()) {
				ArrayList<ChildFestivalInfo> childFestivalInfoList = festival
						.getChildFestivalInfo();

				for (ChildFestivalInfo childFestivalInfo : childFestivalInfoList) {
					childFestivalList.add(childFestivalInfo.toString());
				}
			}
		}
		return AppHelper.joinWithPipe(childFestivalList);
	}

	/***
	 * 检测已选节日的日期是否填写完毕
	 * 
	 * @param festivalView
	 *            节日信息控件
	 * @return 是否已填写
	 */
	public boolean checkFestivalDates(FestivalInfoView festivalView) {
		// With no festival view, no adapter or a null list, this check passes, so it cannot block
		// saving in that case.
		if (festivalInfoView == null || festivalInfoView.getAdapter() == null) {
			return true;
		}

		FestivalListAdapter adapter = festivalView.getAdapter();
		ArrayList<FestivalBean> festivals = adapter.getFestivals();

		if (festivals == null) {
			return true;
		}

		for (FestivalBean festival : festivals) {
			if (festival.getIsChecked()) {
				int count = 0;
				for (ChildFestivalInfo childFestivalInfo : festival
						.getChildFestivalInfo()) {
					// A child date counts as filled only when its value is positive. A checked
					// festival whose children all have 0 or lower stops the loop with a toast
					// naming that festival.
					if (childFestivalInfo.getFestivalDate().longValue() > 0) {
						count++;
					}
				}

				if (count == 0) {
					MessageToast msgToast = new MessageToast(context, "请选择"
							+ festival.getFestivalName() + "日期");
					msgToast.setGravity(Gravity.CENTER, 0, 0);
					msgToast.show();
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * 检查已选节日的数量
	 * 
	 * @param festivalView
	 *            节日信息控件
	 * @return 数量是否足够
	 */
	public boolean checkFestivalCount(FestivalInfoView festivalView) {
		if (festivalInfoView == null || festivalInfoView.getAdapter() == null) {
			return true;
		}

		FestivalListAdapter adapter = festivalView.getAdapter();
		ArrayList<FestivalBean> festivals = adapter.getFestivals();

		if (festivals == null) {
			return true;
		}

		int count = 0;
		for (FestivalBean festival : festivals) {
			if (festival.getIsChecked()) {
				++count;
			}
		}

		// At least the configured number of festivals must be checked. For example, with a
		// configured 3 and two checked, the user sees "请选择3类纪念日" and gets false; more than 3
		// checked passes.
		if (count < configBean.getSelectedFestivalMaxNumber()) {
			MessageToast msgToast = new MessageToast(
					context,
					"请选择" + configBean.getSelectedFestivalMaxNumber()
							+ "类纪念日");
			msgToast.setGravity(Gravity.CENTER, 0, 0);
			msgToast.show();
			return false;
		}

		return true;
	}
}
