/*
 * Shows an edit form for the signed-in user's profile, fills it from the "MYUser_info" session
 * entry, and saves it when the title bar's right button is tapped. Tapping save copies the views
 * into the instance string fields, checks them in a fixed chain, and then posts one JSON record
 * through RestApi.modifyUserInfo. Those string fields are the state shared by onClick, checkFields
 * and buildSubmitDataset, so they must be read from the views before the checks and the
 * serialization run. Festival choices come from the adapter of the embedded FestivalInfoView, and
 * the count rule comes from the session's TaiheConfigBean.
 */
package com.telmerex.gou2.pages.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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
import com.telmerex.gou2.widget.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class EditUserInfoActivity extends BaseActivity implements android.view.View.OnClickListener {

    /**
     * Loaded from the session in initViews. fillUserInfo and the save branch of onClick call
     * getBasicInfo() on it without checking for null.
     */
    MyUserInfoBean userInfo;

    String userName;
    /**
     * These three defaults go into the dataset unless they are changed. isMarried also decides
     * whether the marriage-date picker opens and whether checkFields requires a marriage date.
     */
    String gender = "男";
    String birthday;
    String marryDate;
    String isLunarCalendar = "是";
    String isMarried = "是";
    String idCard;
    String idType;
    String nationality;
    private String email;
    private String mobile;

    private TaiheConfigBean config;

    RadioButton maleRadio;
    RadioButton femaleRadio;
    private TextView birthdayView;
    TextView marryDateView;
    RadioButton solarRadio;
    RadioButton lunarRadio;
    RadioButton marriedYesRadio;
    RadioButton marriedNoRadio;
    private TextView credentialsTypeView;
    private TextView nationalityView;
    FrameLayout contentLayout;
    private FestivalInfoView festivalInfoView;

    private View pageView;
    private TextView mailView;
    private EditText nameInput;
    private RadioGroup sexGroup;
    private EditText mobileInput;
    private RadioGroup lunarGroup;
    private RadioGroup marriedGroup;
    private EditText credentialsCodeInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // config is only read at save time, in checkFestivalCount, so it must be set before the
        // user can tap save.
        loadConfig();
        // setContentView must come before initPage, because the findViewById lookups in initViews
        // need the container layout to exist.
        setContentView(R.layout.layout_public_activity_view);
        initPage();
    }

    private void initPage() {
        initTitleBar("我的信息",this);
        // Clearing the background resource leaves the right button as plain white "保存" text.
        rightButton.setBackgroundResource(0);
        rightButton.setTextColor(getResources().getColor(R.color.white));
        rightButton.setText("保存");
        rightButton.setVisibility(View.VISIBLE);
        initViews();
    }

    /**
     * Only loads the shared TaiheConfigBean from the session store. The intent is not read.
     */
    public void loadConfig() {
        Intent intent = getIntent();
        if (intent != null) {
        }
        config = (TaiheConfigBean) TaiheApplication.getInstance().getSessionStore().get("TaiheConfigBean");
    }

    private void initViews() {
        contentLayout = (FrameLayout) findViewById(R.id.mall_activity_content);
        // The page is inflated with no parent and then attached to the container, so the
        // activity-level findViewById calls that follow can reach its children.
        pageView = LayoutInflater.from(this).inflate(R.layout.layout_edit_user_info_page, null);
        contentLayout.addView(pageView);
        mailView = (TextView) findViewById(R.id.mail_et);
        nameInput = (EditText) findViewById(R.id.name_et);

        sexGroup = (RadioGroup) findViewById(R.id.sex_radioGroup);
        maleRadio = (RadioButton) findViewById(R.id.radioMale);
        femaleRadio = (RadioButton) findViewById(R.id.radioFemale);

        mobileInput = (EditText) findViewById(R.id.mobile_et);

        birthdayView = (TextView) findViewById(R.id.birthday_et);
        lunarGroup = (RadioGroup) findViewById(R.id.birthday_radioGroup);
        solarRadio = (RadioButton) findViewById(R.id.radio_1);
        lunarRadio = (RadioButton) findViewById(R.id.radio_2);

        marriedGroup = (RadioGroup) findViewById(R.id.marry_radioGroup);
        marriedYesRadio = (RadioButton) findViewById(R.id.radio_marr_y);
        marriedNoRadio = (RadioButton) findViewById(R.id.radio_marr_n);
        marryDateView = (TextView) findViewById(R.id.rmark_et);

        credentialsTypeView = (TextView) findViewById(R.id.credentials_et);
        credentialsCodeInput = (EditText) findViewById(R.id.credentials_code_et);

        nationalityView = (TextView) findViewById(R.id.nationality_et);
        // The festival view is found through pageView. Its own onFinishInflate has already run
        // during the inflate above.
        festivalInfoView = (FestivalInfoView) pageView.findViewById(R.id.layoutFestivalInfoView);

        birthdayView.setOnClickListener(this);
        marryDateView.setOnClickListener(this);
        credentialsTypeView.setOnClickListener(this);
        nationalityView.setOnClickListener(this);

        sexGroup.setOnCheckedChangeListener(new GenderRadioListener(this));
        lunarGroup.setOnCheckedChangeListener(new BooleanRadioListener(this));
        marriedGroup.setOnCheckedChangeListener(new ClearOnNoRadioListener(this));

        // The same session store supplies the profile here and the config in loadConfig.
        userInfo = (MyUserInfoBean) TaiheApplication.getInstance().getSessionStore()
                .get("MYUser_info");
        fillUserInfo(userInfo);
    }

    /**
     * userInfo and its basic info must be non-null. Only the phone-masking expression checks
     * userInfo for null, and the later lines dereference it directly.
     */
    public void fillUserInfo(MyUserInfoBean userInfo) {

        // Phone number with the middle digits masked
        String usernmae = userInfo != null
                && !TextUtils.isEmpty(userInfo.getBasicInfo().getTelephone())
                && userInfo.getBasicInfo().getTelephone().length() > 10 ? userInfo.getBasicInfo()
                .getTelephone().substring(
                        0,
                        3)
                + "****"
                + userInfo.getBasicInfo().getTelephone()
                .substring(
                        userInfo.getBasicInfo()
                                .getTelephone().length() - 4,
                        userInfo.getBasicInfo()
                                .getTelephone()
                                .length()) : "";
        // A phone number longer than 10 characters is masked as its first 3 characters, "****",
        // and its last 4. For example, an 11-character abcdefghijk becomes abc****hijk. A number
        // of 10 characters or fewer, or an empty one, gives an empty string.
        mailView.setText(usernmae);
        nameInput.setText(userInfo.getBasicInfo().getUserName());

        // Only the exact value "男" checks the male button. Any other value checks female.
        if (userInfo.getBasicInfo().getSex().equals("男")) {
            maleRadio.setChecked(true);
        } else {
            femaleRadio.setChecked(true);
        }

        String phone = userInfo != null
                && !TextUtils.isEmpty(userInfo.getBasicInfo().getTelephone())
                && userInfo.getBasicInfo().getTelephone().length() > 10 ? userInfo.getBasicInfo()
                .getTelephone().substring(
                        0,
                        3)
                + "****"
                + userInfo.getBasicInfo().getTelephone()
                .substring(
                        userInfo.getBasicInfo()
                                .getTelephone().length() - 4,
                        userInfo.getBasicInfo()
                                .getTelephone()
                                .length()) : "";

        // The mobile field is made non-focusable, so its text stays the masked number. That text
        // is what onClick reads into mobile, so an empty or short telephone leaves mobile empty
        // and checkFields rejects the save.
        mobileInput.setText(phone);
        mobileInput.setFocusable(false);
        mobileInput.setFocusableInTouchMode(false);
        // A stored birthday of 0 counts as unset and shows as empty, which later stops the save at
        // the adult-birthday check. Any other value is shown as yyyy-MM-dd.
        if (userInfo.getBasicInfo().getBirthday() == 0) {
            birthdayView.setText("");
        } else {
            birthdayView.setText(DateUtil.formatDate(userInfo.getBasicInfo().getBirthday(), "yyyy-MM-dd"));
        }

        // "是" means lunar. Any other value selects the solar button.
        if (userInfo.getBasicInfo().getIsLunarCalendar().equals("是")) {
            lunarRadio.setChecked(true);
        } else {
            solarRadio.setChecked(true);
        }

        if (userInfo.getBasicInfo().getIsMarried().equals("是")) {
            marriedYesRadio.setChecked(true);
        } else {
            marriedNoRadio.setChecked(true);
        }
        // A marriage date of 0 shows as empty. With the married flag at "是", an empty marriage
        // date later fails checkFields.
        if (userInfo.getBasicInfo().getMerryDate() == 0) {
            marryDateView.setText("");
        } else {
            marryDateView.setText(DateUtil.formatDate(userInfo.getBasicInfo().getMerryDate(), "yyyy-MM-dd"));
        }
        credentialsTypeView.setText(userInfo.getBasicInfo().getIDType());

        credentialsCodeInput.setText(userInfo.getBasicInfo().getIDCard());
        nationalityView.setText(userInfo.getBasicInfo().getNationality());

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
        // The left back icon is ignored here. Only leftBackButton, the last branch, finishes the
        // activity.
        if (v == leftBackIcon) {

        } else if (v == rightButton) {
            // email is taken from the stored profile, not from a view.
            email = userInfo.getBasicInfo().getEMail();
            userName = nameInput.getText().toString().trim();
            mobile = mobileInput.getText().toString().trim();
            birthday = birthdayView.getText().toString().trim();
            marryDate = marryDateView.getText().toString().trim();
            idType = credentialsTypeView.getText().toString().trim();
            idCard = credentialsCodeInput.getText().toString().trim();
            nationality = nationalityView.getText().toString().trim();
            // Checks run in order and stop at the first failure, so at most one toast is shown.
            // The order is name, adult birthday, the field checks in checkFields, the
            // festival count, then the festival dates.
            if (TextUtils.isEmpty(userName)) {
                MessageToast toast = new MessageToast(context, "姓名不能是空");
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else if (TextUtils.isEmpty(birthday) || !DateUtil.isAdult(birthday)) {
                MessageToast toast = new MessageToast(context, "未满18周岁，请重新输入生日");
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                // checkFields must run before submitUserInfo because it clears marryDate
                // when not married.
                if (checkFields() && checkFestivalCount(festivalInfoView)
                        && checkFestivalBirthdays(festivalInfoView)) {
                    submitUserInfo();
                }
            }

        } else if (v == birthdayView) {
            showDatePicker(birthdayView);
        } else if (v == marryDateView) {

            // The marriage-date picker opens only while isMarried equals "是". Otherwise the tap
            // does nothing.
            if (isMarried.equals("是")) {
                showDatePicker(marryDateView);
            }
        } else if (v == credentialsTypeView) {
            showCertTypeDialog(credentialsTypeView);
        } else if (v == nationalityView) {
            showNationalityDialog(nationalityView);
        } else if (v == leftBackButton) {
            finish();
        }
    }

    /**
     * Returns false after showing one toast for the first failing rule, in this order: mobile,
     * birthday, marriage date when married, then ID number when the type is "身份证". Otherwise it
     * returns true.
     */
    public Boolean checkFields() {
        Boolean rlt = true;
        if (TextUtils.isEmpty(mobile)) {
            MessageToast toast = new MessageToast(context, "手机号不能未空");
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return false;
        }
        if (TextUtils.isEmpty(birthday)) {
            MessageToast toast = new MessageToast(context, "出生日期不能未空");
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return false;
        }
        if (isMarried.equals("是")) {
            if (TextUtils.isEmpty(marryDate)) {
                MessageToast toast = new MessageToast(context, "请输入结婚日期");
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return false;
            }

        } else {
            // Because of this, the dataset sends an empty marryDate when not married, even if
            // marryDateView still shows a date.
            marryDate = "";
        }
        // The ID number is checked only when the type text is exactly "身份证". "其他" or an empty type
        // skips the number check.
        if (!TextUtils.isEmpty(idType) && idType.equals("身份证")) {

            if (!AppHelper.isValidIdCard(idCard)) {
                MessageToast toast = new MessageToast(context, "身份证格式不合法");
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return false;
            }
        }
        return rlt;
    }

    /**
     * The picker opens on today's date. The same method serves both the birthday and the
     * marriage-date views, with the target view handed to BirthdayPickedListener.
     */
    public void showDatePicker(TextView currentTextView) {
        Calendar calendar = Calendar.getInstance();

        new DatePickerDialog(this, 0,
                new BirthdayPickedListener(this, currentTextView),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
                .get(Calendar.DAY_OF_MONTH), true).show();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After finishing, the key event still goes to the superclass.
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
     * Choosing "身份证" here turns on ID number validation in checkFields.
     */
    public void showCertTypeDialog(TextView trageView) {
        // The chosen item is passed, together with the target view, to OptionPickedListener.
        final CharSequence[] items = {
                "身份证", "其他"
        };
        new AlertDialog.Builder(this).setTitle("证件类型").setItems(
                items, new OptionPickedListener(this, trageView, items))
                .show();
    }

    public void showNationalityDialog(TextView trageView) {
        // Nine fixed choices. The selection is handled by OptionPickedDialogListener with the
        // target view.
        final CharSequence[] items = {
                "中国", "美国", "英国", "法国", "德国", "日本", "澳大利亚", "巴西", "俄罗斯"
        };
        new AlertDialog.Builder(this).setTitle("证件类型").setItems(
                items, new OptionPickedDialogListener(this, trageView, items))
                .show();
    }

    /**
     * The whole profile travels as one JSON string under the "dataset" parameter.
     * SaveUserInfoHandler receives the response along with a loading dialog created here.
     */
    public void submitUserInfo() {
        RequestParams params = new RequestParams();
        params.put("dataset", buildSubmitDataset());
        RestApi.modifyUserInfo(
                this,
                params,
                new SaveUserInfoHandler(this, new LoadingDialog(
                        this, "提交数据中")));
    }

    /**
     * Builds a JSON array holding exactly one object, for example
     * [{"realname":...,"gender":...,...}], from the string fields filled in onClick.
     */
    public String buildSubmitDataset() {
        ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
        Map<String, String> map = new HashMap<String, String>();
        map.put("realname", userName);
        map.put("gender", gender);
        map.put("birthday", birthday);
        map.put("marryDate", marryDate);
        map.put("isMerried", isMarried);
        map.put("idCard", idCard);
        map.put("idType", idType);
        map.put("isLunarCalendar", isLunarCalendar);
        map.put("nationality", nationality);

        // An adapter on the festival view sends twoInFive as "true" with the joined selections.
        // Without one, it sends "false" and an empty in2ToN.
        if (festivalInfoView.getAdapter() != null) {

            map.put("in2ToN", joinFestivalInfos(festivalInfoView.getAdapter().getFestivals()));
            map.put("twoInFive", "true");
        } else {
            map.put("in2ToN", "");
            map.put("twoInFive", "false");
        }
        list.add(map);

        Gson gson = new Gson();
        return gson.toJson(list);
    }


    /**
     * Flattens the child infos of every checked festival into one list of toString() values,
     * joined with AppHelper.joinWithPipe. For example, two checked festivals with 2 and 1 children
     * give 3 entries. A null list joins an empty list.
     */
    public String joinFestivalInfos(ArrayList<FestivalBean> festivals) {
        ArrayList<String> result;

        result = new ArrayList<String>();
        if (festivals == null) {
            return AppHelper.joinWithPipe(result);
        }
        for (FestivalBean festival : festivals) {
            if (festival.getIsChecked()) {
                for (ChildFestivalInfo info : festival.getChildFestivalInfo()) {
                    result.add(info.toString());
                }
            }
        }
        return AppHelper.joinWithPipe(result);
    }

    /**
     * Passes when there is no adapter or no list. Otherwise each checked festival needs at least
     * one child with a date greater than 0. The first checked festival with none produces a toast
     * naming it and returns false.
     */
    public boolean checkFestivalBirthdays(FestivalInfoView festivalListView) {
        boolean rlt = false;
        if (festivalListView.getAdapter()==null) {
            return true;
        }
        ArrayList<FestivalBean> festivals = festivalListView.getAdapter().getFestivals();
        if (festivals == null) {
            return true;
        }

        for (FestivalBean festival : festivals) {
            if (festival.getIsChecked()) {
                int count = 0;
                for (ChildFestivalInfo info : festival.getChildFestivalInfo()) {
                    if (info.getFestivalDate() > 0)
                        count++;
                }
                if (count == 0) {
                    MessageToast toast = new MessageToast(context,
                            "请选择" + festival.getFestivalName() + "日期");
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return rlt;
                }
            }
        }
        return true;
    }

    /**
     * Counts the checked festivals and requires at least getSelectedFestivalMaxNumber() of them.
     * For example, with a value of 3, two checked festivals fail with a toast and three or more
     * pass. Without an adapter or list, it passes.
     */
    public boolean checkFestivalCount(FestivalInfoView festivalListView) {
        boolean rlt = false;
        if (festivalListView.getAdapter()==null) {
            return true;
        }
        ArrayList<FestivalBean> festivals = festivalListView.getAdapter().getFestivals();
        if (festivalListView.getAdapter() == null || festivals == null) {
            return true;
        }
        int count = 0;
        for (FestivalBean festival : festivals) {
            if (festival.getIsChecked()) {
                count++;
            }
        }

        if (count < config.getSelectedFestivalMaxNumber()) {
            MessageToast toast = new MessageToast(context, "请选择"
                    + config.getSelectedFestivalMaxNumber() + "类纪念日");
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            rlt = true;
        }
        return rlt;
    }

}
