/*
 * Lets the user fill in a new delivery address and submits it through RestApi.createAddress. The
 * save button first runs validateInput, which copies every field into the receiverName, mobile,
 * postalCode, areas and detail strings. buildRequestDataset then reads those strings together with
 * the province, city and county fields, so validation must run before a dataset is built. Tapping
 * the area row starts a province request, and loadRegions fetches a lower level whose
 * RegionLoadCallback either fills the province list, shows a region picker dialog, or ends the
 * selection when no sub-regions exist. The three AlertDialogs are created once in initActivity and
 * then reused for every pick.
 */
package com.telmerex.gou2.pages.mall.address;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.api.RestApi;
import com.telmerex.gou2.common.activity.BaseActivity;
import com.telmerex.gou2.common.network.JsonResponseHandler;
import com.telmerex.gou2.common.network.RequestParams;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.pages.api.AddressBean;
import com.telmerex.gou2.pages.api.ApiResponseParser;
import com.telmerex.gou2.util.AppHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

public class NewAddressPageActivity extends BaseActivity implements View.OnClickListener {

    private TextView saveButton;

    private View addressView;
    private LinearLayout infoLayout; // 地址信息填写

    private EditText nameEdit; // 收货人
    private EditText mobileEdit;// 手机号
    private EditText postalCodeEdit;// 邮政编码

    private RelativeLayout areasLayout; // 地区选择，省、市、县
    /**
     * Package-visible so the region callbacks can write the chosen area; validateInput treats an
     * empty label as no area chosen.
     */
    TextView areasText;
    private EditText detailEdit; // 详细地址

    /**
     * Snapshots of the input fields, refreshed on each validateInput call and read by
     * buildRequestDataset.
     */
    private String receiverName;
    private String mobile;
    private String postalCode;
    private String areas;
    private String detail;

    /**
     * Read when sizing the region dialog to a fraction of the screen.
     */
    DisplayMetrics displayMetrics;// 屏幕大小

    FrameLayout contentLayout;

    /**
     * Holder of the row most recently bound by any CityListAdapter; it is shared by every adapter
     * instance.
     */
    private CityViewHolder cityHolder = null;

    /**
     * RegionLoadCallback dismisses areaDialog and cityDialog when a selection ends without a
     * county, and shows regionDialog when sub-regions exist.
     */
    AlertDialog areaDialog; // 地区对话框
    AlertDialog cityDialog; // 地区对话框
    AlertDialog regionDialog; // 地区对话框

    ArrayList<AddressBean> addressList; // 地址请求结果

    /**
     * provinces holds the last level-1 region response and cities the last response for any other
     * level.
     */
    ArrayList<AddressBean> provinces; // 省请求结果
    ArrayList<AddressBean> cities; // 市区请求结果

    ListView provinceListView; // 省列表
    private ListView cityListView; // 市区列表

    /**
     * Selected names sent as province, city and county in the dataset. They start empty, and
     * county is reset to empty when the chosen city has no sub-regions.
     */
    String province = "";
    String city = "";
    String county = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must be set before initActivity, because initViews looks up the content
        // frame and the title bar button in this layout.
        this.setContentView(R.layout.layout_public_activity_view);
        initActivity();
    }

    private void initActivity() {
        initTitleBar("新建收货地址", this);

        displayMetrics = getResources().getDisplayMetrics();

        // Creating the dialogs before any request is sent means the region callbacks can show or
        // dismiss them without null checks.
        areaDialog = new AlertDialog.Builder(this).create();

        cityDialog = new AlertDialog.Builder(this).create();
        regionDialog = new AlertDialog.Builder(this).create();

        initViews();
    }

    private void initViews() {
        contentLayout = (FrameLayout) findViewById(R.id.mall_activity_content);
        // The address form is inflated into the content frame of the generic activity layout.
        addressView = LayoutInflater.from(this).inflate(R.layout.layout_mall_address_new_page, null);
        contentLayout.addView(addressView);

        // The title bar button with id cart_edit_button becomes the save button: it gets its text,
        // is made visible and sends its clicks to onClick.
        saveButton = (TextView) findViewById(R.id.cart_edit_button);
        saveButton.setText("保存");
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setOnClickListener(this);

        infoLayout = (LinearLayout) addressView.findViewById(R.id.layout_new_buy_address_info);

        nameEdit = (EditText) addressView.findViewById(R.id.edittext_new_buy_address_name);
        mobileEdit = (EditText) addressView.findViewById(R.id.edittext_new_buy_address_mobile);
        postalCodeEdit = (EditText) addressView.findViewById(R.id.edittext_new_buy_address_postal_code);

        areasLayout = (RelativeLayout) addressView.findViewById(R.id.layout_new_buy_address_areas);
        areasText = (TextView) addressView.findViewById(R.id.textview_new_buy_address_areas_content);

        detailEdit = (EditText) addressView.findViewById(R.id.edittext_new_buy_address_detail);

        areasLayout.setOnClickListener(this);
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
        // Views are matched by reference; leftBackButton is an inherited field, and a tap on it
        // simply closes the screen.
        if (v == saveButton) {
            if (validateInput()) {
                // Nothing is submitted unless every check passes, since submitAddress sends
                // whatever the snapshot strings hold.
                submitAddress();
            }
        } else if (v == areasLayout) {
            loadProvinces();
        } else if (v == leftBackButton) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 验证地址输入
     */
    public boolean validateInput() {
        // The checks run in a fixed order and stop at the first failure, so each tap shows at most
        // one toast; the method returns true only when no check fires.
        boolean result = false;

        // All five fields are copied before any check runs, even when an early check fails.
        receiverName = nameEdit.getText().toString();
        mobile = mobileEdit.getText().toString();
        postalCode = postalCodeEdit.getText().toString();
        areas = areasText.getText().toString();
        detail = detailEdit.getText().toString();

        if (TextUtils.isEmpty(receiverName)) {
            MessageToast toast = new MessageToast(this, "收货人名字不能是空");
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if (TextUtils.isEmpty(mobile)) {
            MessageToast toast = new MessageToast(this, "手机号不能是空");
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if (!TextUtils.isEmpty(mobile) && !AppHelper.isValidMobile(mobile)) {
            MessageToast toast = new MessageToast(this, "手机号格式不正确");
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if (TextUtils.isEmpty(areas)) {
            MessageToast toast = new MessageToast(this, "所在地区不能是空");
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if (TextUtils.isEmpty(detail)) {
            MessageToast toast = new MessageToast(this, "地址不能是空");
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            result = true;
        }

        return result;
    }

    /**
     * 加载省
     */
    public void loadProvinces() {
        // Sends an empty parameter set; the response goes to a NewProvinceResponseHandler built
        // with this activity.
        RequestParams params = new RequestParams();
        RestApi.getProvinces(this, params, new NewProvinceResponseHandler(this));
    }

    /**
     * 加载地区、市、县
     * 
     * @param level
     *            显示的层级，1 填充省列表，其他值显示地区对话框
     * @param parentId
     *            父级地区编号
     */
    public void loadRegions(int level, String parentId) {
        RequestParams params = new RequestParams();
        // The parent region id is the only parameter. The level travels in the callback rather
        // than in the request, so the same endpoint serves both cities and counties.
        params.put("parentid", parentId);
        RestApi.getCitiesOrCounties(this, params, new RegionLoadCallback(level));
    }

    /**
     * 申请提交地址信息
     */
    public void submitAddress() {
        RequestParams params = new RequestParams();
        // The whole address is sent as one JSON string under the dataset key.
        params.put("dataset", buildRequestDataset());

        RestApi.createAddress(this, params, new NewSubmitAddressResponseHandler(this));
    }

    /**
     * 构建请求参数
     */
    public String buildRequestDataset() {
        String result = null;

        // A one-element list of maps, which Gson serializes as a JSON array holding a single
        // object.
        List<Map<String, String>> content = new ArrayList<Map<String, String>>();
        Map<String, String> data = new HashMap<String, String>();
        data.put("receiver", receiverName);
        data.put("address", detail);
        data.put("province", province);
        data.put("city", city);
        data.put("county", county);
        data.put("zipcode", postalCode);
        // The same mobile number fills both receiverTel and mobile.
        data.put("receiverTel", mobile);
        data.put("mobile", mobile);
        // remark is always empty and isDefault is always "否" (no), so a new address is never sent
        // as the default.
        data.put("remark", "");
        data.put("isDefault", "否");

        content.add(data);

        Gson gson = new Gson();
        result = gson.toJson(content);

        return result;
    }

    // ====================一下为地址选择处理===========================================//
    public class CityViewHolder {
        public TextView text;
    }

    /**
     * Adapter over a list of AddressBean regions that shows each item's getMyTexts value in a
     * fixed-height row; the same class serves both the province list and the region dialog.
     */
    class CityListAdapter extends BaseAdapter {
        private ArrayList<AddressBean> items;

        public CityListAdapter(ArrayList<AddressBean> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows instead of throwing.
            return items != null && items.size() > 0 ? items.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated only when no recycled view is offered, and its holder is then
            // saved in the view tag.
            if (convertView == null) {
                // we inflate the view
                cityHolder = new CityViewHolder();
                convertView = View.inflate(NewAddressPageActivity.this, R.layout.addr_city_item, null);
                cityHolder.text = (TextView) convertView.findViewById(R.id.tv_city);

                // Row height is fixed at 60 pixels, since AbsListView.LayoutParams takes sizes in
                // pixels.
                convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 60));
                convertView.setTag(cityHolder);
            } else {
                cityHolder = (CityViewHolder) convertView.getTag();
            }

            cityHolder.text.setText(this.items.get(position).getMyTexts());

            return convertView;
        }

    }

    /**
     * Response handler for loadRegions. Its level decides whether the result fills the province
     * list or a lower-level picker.
     */
    class RegionLoadCallback extends JsonResponseHandler {

        int level = 0; // 1 填充省列表，其他值显示地区对话框
        /**
         * The enclosing activity, reachable from the click listeners that receive this callback.
         */
        final NewAddressPageActivity activity = NewAddressPageActivity.this;

        public RegionLoadCallback(int level) {
            this.level = level;
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            if (response != null) {
                // Level 1 rebuilds the province list and its click handling; provinceListView must
                // already exist when this response arrives.
                if (level == 1) {
                    provinces = ApiResponseParser.parseAddressList(String.valueOf(response));
                    CityListAdapter adapter = new CityListAdapter(provinces);
                    provinceListView.setAdapter(adapter);
                    provinceListView.setOnItemClickListener(new NewCityClickListener(this));
                } else {
                    cities = ApiResponseParser.parseAddressList(String.valueOf(response));
                    // An empty child list ends the selection here: for example, province P and
                    // city C give the label PC with county cleared. A null list takes the dialog
                    // branch instead and shows an empty picker.
                    if (cities != null && cities.size() == 0) { // 没有下级地区时直接使用省市
                        String temp = province + city;
                        // County is cleared so that a county left from an earlier pick is not sent
                        // with the new province and city.
                        county = "";
                        cityDialog.dismiss();
                        areaDialog.dismiss();

                        areasText.setText(temp);
                        Toast.makeText(context, temp, Toast.LENGTH_SHORT).show();
                    } else {
                        regionDialog.show();
                        // Only outside touches are blocked; whether the back key cancels the
                        // dialog still depends on its cancelable setting.
                        regionDialog.setCanceledOnTouchOutside(false);

                        int width = displayMetrics.widthPixels;
                        int height = displayMetrics.heightPixels;

                        // The window takes 80% of the screen width and 85% of its height,
                        // truncated to ints; on a 1080 by 1920 screen that is 864 by 1632 pixels.
                        regionDialog.getWindow().setLayout((int) (width * 0.8), (int) (height * 0.85));

                        // The picker layout is inflated fresh for each response, and cityListView
                        // is reassigned to the list inside it.
                        View addrSelect = LayoutInflater.from(NewAddressPageActivity.this.getApplicationContext()).inflate(R.layout.addr_city, null, false);
                        cityListView = (ListView) addrSelect.findViewById(R.id.lv_city);
                        TextView title = (TextView) addrSelect.findViewById(R.id.tv_title);
                        title.setText("选择地区");
                        regionDialog.getWindow().setContentView(addrSelect);

                        CityListAdapter adapter = new CityListAdapter(cities);
                        cityListView.setAdapter(adapter);
                        // Row clicks go to a NewDistrictClickListener, which receives this
                        // callback.
                        cityListView.setOnItemClickListener(new NewDistrictClickListener(this));
                    }
                }
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            // Only failures that carry a JSON error body show a message; other failures end
            // without one.
            if (errorResponse != null) {
                TaiheApplication.getInstance().getLogger().log("onFailure2:" + errorResponse.toString());
                String errorMessage = errorResponse.optString("Desc");
                MessageToast toast = new MessageToast(NewAddressPageActivity.this, errorMessage);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
        }

    }

}
