/*
 * Shows one saved shipping address, read from the launching intent, as read-only fields, and lets
 * the user switch to edit mode, pick a new region, validate the input and send the update to the
 * server. The same screen also offers marking the address as default and deleting it after
 * confirmation, each through a RestApi call with its own callback. The editing flag decides what
 * the title-bar button does: the first press unlocks the fields, and later presses validate and
 * then save. Region picking is asynchronous: AreaRequestCallback fills the province list at level
 * 1 or, for other levels, shows a sub-area picker in a reused dialog or closes the dialogs when no
 * sub-areas remain. The province, city and county fields, seeded from the bean, are what gets sent
 * on save, together with the text that validateInput copies out of the edit fields.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.telmerex.gou2.common.views.LoadingDialog;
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

public class EditAddressPageActivity extends BaseActivity implements View.OnClickListener{

    private FrameLayout contentFrame;
    private View addressEditView;
    private LinearLayout addressInfoLayout;
    private TextView editButton;
    private TextView nameTitle;
    private EditText nameEdit;
    private TextView mobileTitle;
    private EditText mobileEdit;
    private TextView postalCodeTitle;
    private EditText postalCodeEdit;
    private TextView areasTitle;
    private RelativeLayout areasLayout;
    TextView areasText;
    private ImageView areasIcon;
    private TextView  detailTitle;
    private EditText addressEdit;
    private Button setDefaultButton;
    private Button deleteButton;
    /**
     * Starts false so the page opens read-only; onClick sets it to true on the first title-button
     * press, after which every press means save.
     */
    private boolean editing=false;

    /**
     * Filled by validateInput from the edit fields and read by buildAddressJson, so they hold
     * current text only after a validation pass.
     */
    private String receiver;
    private String postalCode;
    private String mobile;
    private String areas;
    private String detail;

    AddressBean addressBean;
    /**
     * Position passed by the caller under the "index" extra; it defaults to 0 when the extra is
     * absent.
     */
    private int index;

    /**
     * Created once in initPage and reused for each lookup, so repeated region requests show and
     * dismiss the same dialog objects.
     */
    AlertDialog cityDialog;
    AlertDialog areaDialog;
    AlertDialog pickerDialog;

    ListView provinceList;
    private ListView cityList;
    DisplayMetrics displayMetrics;
    /**
     * Seeded from the bean in initViews; these, not areasText, are the region values put into the
     * save payload.
     */
    String province;
    String city;
    String county;
    ArrayList<AddressBean> addressList;
    ArrayList<AddressBean> provinces;
    ArrayList<AddressBean> subAreas;

    /**
     * Shared by all rows: getView overwrites it on each call, so it only holds the holder of the
     * row being bound.
     */
    private ViewHolder viewHolder = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_public_activity_view);
        // Must run before initPage, because initViews fills the fields from addressBean.
        readIntentExtras();
        initPage();

    }

    public void readIntentExtras(){
        Intent intent = getIntent();
        if (intent != null){
            // The address arrives as a Serializable under "object"; if the intent is null,
            // addressBean stays null.
            addressBean = (AddressBean) intent.getSerializableExtra("object");
            index = intent.getIntExtra("index",0);
        }
    }


    private void initPage() {
        initTitleBar("修改收货地址", this);
        displayMetrics= getResources().getDisplayMetrics();
        // The three dialogs are built here but not shown; callers show or dismiss them later.
        cityDialog = new AlertDialog.Builder(EditAddressPageActivity.this).create();
        areaDialog = new AlertDialog.Builder(EditAddressPageActivity.this).create();
        pickerDialog = new AlertDialog.Builder(EditAddressPageActivity.this).create();

        initViews();
    }

    private void initViews() {
        contentFrame = (FrameLayout) findViewById(R.id.mall_activity_content);
        addressEditView = LayoutInflater.from(this).inflate(R.layout.layout_mall_address_edit_page, null);
        contentFrame.addView(addressEditView);
        editButton=(TextView) findViewById(R.id.cart_edit_button);
        editButton.setText("修改");
        editButton.setVisibility(View.VISIBLE);
        editButton.setOnClickListener(this);
        addressInfoLayout=(LinearLayout) addressEditView.findViewById(R.id.layout_new_buy_address_info);
        nameTitle=(TextView) addressEditView.findViewById(R.id.edittext_new_buy_address_name_title);
        nameEdit=(EditText) addressEditView.findViewById(R.id.edittext_new_buy_address_name);
        mobileTitle=(TextView) addressEditView.findViewById(R.id.edittext_new_buy_address_mobile_title);
        mobileEdit=(EditText) addressEditView.findViewById(R.id.edittext_new_buy_address_mobile);
        postalCodeTitle=(TextView) addressEditView.findViewById(R.id.edittext_new_buy_address_postal_code_title);
        postalCodeEdit=(EditText) addressEditView.findViewById(R.id.edittext_new_buy_address_postal_code);
        areasTitle=(TextView) addressEditView.findViewById(R.id.layout_new_buy_address_areas_title);
        areasLayout=(RelativeLayout) addressEditView.findViewById(R.id.layout_new_buy_address_areas);
        areasText=(TextView) addressEditView.findViewById(R.id.textview_new_buy_address_areas_content);
        areasIcon=(ImageView) addressEditView.findViewById(R.id.textview_new_buy_address_areas_icon);
        detailTitle=(TextView) addressEditView.findViewById(R.id.edittext_new_buy_address_detail_title);
        addressEdit=(EditText) addressEditView.findViewById(R.id.edittext_new_buy_address_detail);
        setDefaultButton=(Button) addressEditView.findViewById(R.id.set_default_addr_btn);
        deleteButton=(Button) addressEditView.findViewById(R.id.delete_addr_btn);



        // Fields are filled straight from the bean, so a null getter value yields empty text
        // rather than a placeholder.
        nameEdit.setText(addressBean.getReceiver());
        mobileEdit.setText(addressBean.getMobile());
        postalCodeEdit.setText(addressBean.getZipCode());
        // The three region parts are joined with no separator, e.g. "A", "B" and "C" display as
        // "ABC".
        areasText.setText(addressBean.getProvince()+addressBean.getCity()+addressBean.getCounty());
        addressEdit.setText(addressBean.getAddress());
        // The default flag is a string; only the exact value "是" changes the button label to show
        // the address is already the default.
        if (addressBean.getIsDefault().equals("是")) setDefaultButton.setText("已设置成默认地址");
        setDefaultButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        areasLayout.setOnClickListener(this);

        // Applied after the text is set so the page starts in the read-only layout with title
        // labels shown and edit fields disabled.
        setEditMode(editing);

        if(null != addressBean){
            province = addressBean.getProvince();
            city = addressBean.getCity();
            county = addressBean.getCounty();
        }
    }

    /**
     * Toggles between read-only and edit layouts: edit mode hides the field titles and the default
     * and delete buttons, shows the region arrow and enables the inputs; read-only mode reverses
     * each of these.
     */
    public void setEditMode(boolean isEdit){
        if(isEdit){
            // Only edit mode changes the button text; the read-only branch leaves it as initViews
            // set it.
            editButton.setText("保存");
            editButton.setVisibility(View.VISIBLE);
            nameTitle.setVisibility(View.GONE);
            mobileTitle.setVisibility(View.GONE);
            postalCodeTitle.setVisibility(View.GONE);
            areasTitle.setVisibility(View.GONE);
            areasIcon.setVisibility(View.VISIBLE);
            detailTitle.setVisibility(View.GONE);
            setDefaultButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            nameEdit.setEnabled(true);
            mobileEdit.setEnabled(true);
            postalCodeEdit.setEnabled(true);
            areasText.setEnabled(true);
            addressEdit.setEnabled(true);
        }else{
            nameTitle.setVisibility(View.VISIBLE);
            mobileTitle.setVisibility(View.VISIBLE);
            postalCodeTitle.setVisibility(View.VISIBLE);
            areasTitle.setVisibility(View.VISIBLE);
            areasIcon.setVisibility(View.GONE);
            detailTitle.setVisibility(View.VISIBLE);
            setDefaultButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
            nameEdit.setEnabled(false);
            mobileEdit.setEnabled(false);
            postalCodeEdit.setEnabled(false);
            areasText.setEnabled(false);
            addressEdit.setEnabled(false);
        }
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
        if(view == setDefaultButton){
            // Skips the request when the bean already carries the default flag, so pressing the
            // button on the default address does nothing.
            if(!addressBean.getIsDefault().equals("是")){
            	setDefaultAddress();

            }

        }else if(view == deleteButton){
        	showDeleteDialog();
        }else if(view == editButton){
            if(!editing){
                editing = true;
                setEditMode(editing);
            }else{//save
               // Validation also copies the field text into the cached fields that saveAddress
               // serializes, so it must run first.
               if(validateInput()) {
            	   saveAddress();
               }
            }
        }else if(view == areasLayout){

        	// Region picking is only possible in edit mode; in read-only mode a tap on the region
        	// row is ignored.
        	if(editing){
        		loadProvinces();

        	}
        }else if(view == leftBackButton){
        	finish();
          }
    }

    /**
     * Builds a two-button confirmation dialog; both listeners are created with this activity, so
     * the positive one can reach back to it.
     */
    public void showDeleteDialog(){
    	
    	AlertDialog.Builder builder=new AlertDialog.Builder(this);
		builder.setTitle("删除地址");
		builder.setMessage("确定删除改收货地址吗?")
				.setPositiveButton("确定", new ConfirmClickListener(this))
				.setNegativeButton("取消", new CancelClickListener(this));
		AlertDialog dialog=builder.create();
        dialog.show();

    }

    /**
     * Checks run in order and stop at the first failure, each showing a centered toast and
     * returning false: empty name, empty mobile, mobile rejected by AppHelper.isValidMobile, empty
     * region, then empty street detail.
     */
    public boolean validateInput() {
        // These assignments happen before any check, so the cached values update even when
        // validation fails.
        receiver = nameEdit.getText().toString();
        mobile = mobileEdit.getText().toString();
        postalCode = postalCodeEdit.getText().toString();
        areas = areasText.getText().toString();
        detail = addressEdit.getText().toString();

        if(TextUtils.isEmpty(receiver)) {
            MessageToast mtoast = new MessageToast(this, "收货人名字不能是空");
            mtoast.setGravity(Gravity.CENTER, 0, 0);
            mtoast.show();
            return false;
        }
        else if(TextUtils.isEmpty(mobile)) {
		    MessageToast mtoast = new MessageToast(this, "手机号不能是空");
			mtoast.setGravity(Gravity.CENTER, 0, 0);
			mtoast.show();
		    return false;
		}
		else if(!TextUtils.isEmpty(mobile) && !AppHelper.isValidMobile(mobile)) {
		    MessageToast mtoast = new MessageToast(this, "手机号格式不正确");
			mtoast.setGravity(Gravity.CENTER, 0, 0);
			mtoast.show();
		    return false;
		}
        else if(TextUtils.isEmpty(areas)) {
        	MessageToast mtoast = new MessageToast(this, "所在地区不能是空");
			mtoast.setGravity(Gravity.CENTER, 0, 0);
			mtoast.show();
            return false;
        }
        else if(TextUtils.isEmpty(detail)) {
            MessageToast mtoast = new MessageToast(this, "地址不能是空");
			mtoast.setGravity(Gravity.CENTER, 0, 0);
			mtoast.show();
			return false;
        }
        return true;
    }
    
    @Override
	protected void onDestroy() {
		super.onDestroy();
	}
    
    /**
     * Sends only the address id; AddressUpdateCallback receives a "please wait" LoadingDialog
     * built from the hold_on string resource.
     */
    public void setDefaultAddress(){
    	RequestParams parmas=new RequestParams();
        parmas.put("addressId", addressBean.getAddressID());
        RestApi.setDefaultAddress(this,parmas,new AddressUpdateCallback(this,new LoadingDialog(this,getResources().getString(R.string.hold_on))));
    }
    
    /**
     * Also keyed only by the address id, with its own callback and loading dialog.
     */
    public void deleteAddress(){
    	RequestParams parmas=new RequestParams();
        parmas.put("addressId", addressBean.getAddressID());
        RestApi.deleteAddress(this,parmas,new DeleteAddressCallback(this,new LoadingDialog(this,getResources().getString(R.string.hold_on))));
    }
    
    public void loadProvinces(){
        RequestParams parmas=new RequestParams();
        // Sends an empty parameter set; the reply goes to ProvinceResponseHandler, not to
        // AreaRequestCallback.
        RestApi.getProvinces(this,parmas,new ProvinceResponseHandler(this));
    }
    
    /**
     * The parent id selects which children the server returns, and the level is kept in the
     * callback to choose how the reply is shown.
     */
    public void loadAreas(int level, String parentid){
    	RequestParams parmas=new RequestParams();
    	parmas.put("parentid", parentid);
    	RestApi.getCitiesOrCounties(this,parmas,new AreaRequestCallback(level));
    }


    public void saveAddress(){
    	RequestParams parmas=new RequestParams();
        // The id and default flag come from the original bean, so saving never changes which
        // record is updated or its default status.
        parmas.put("dataset", buildAddressJson(addressBean.getAddressID(), addressBean.getIsDefault()));
    	RestApi.updateAddress(this, parmas, new SaveAddressResponseHandler(this,new LoadingDialog(this,"提交数据中")));
    }

    /**
     * Builds a JSON array holding one object; Gson writes the map as an object whose key order
     * follows HashMap iteration, not insertion order.
     */
    public String buildAddressJson(String id, String isDefault){
        List<Map<String,Object>> itemList=new ArrayList<Map<String,Object>>();
        Map<String,Object> goMap=new HashMap<String,Object>();
        goMap.put("addressId", id);
        goMap.put("receiver", receiver);
        goMap.put("address", detail);
        goMap.put("province", province);
        goMap.put("city", city);
        goMap.put("county", county);
        goMap.put("zipcode", postalCode);
        // The same mobile value is sent under both receiverTel and mobile, and remark is always an
        // empty string.
        goMap.put("receiverTel", mobile);
        goMap.put("mobile", mobile);
        goMap.put("remark", "");
        goMap.put("isDefault", isDefault);
        itemList.add(goMap);
        return new Gson().toJson(itemList);
    }
    
    public class ViewHolder {

        public TextView cityName;


    }
    /**
     * 城市列表的适配器
     *
     */
    class AddressListAdapter extends BaseAdapter {
    	
    	/**
    	 * The list is kept as passed, so the adapter shows whatever that list holds.
    	 */
    	private ArrayList<AddressBean> items;
    	public AddressListAdapter(ArrayList<AddressBean> items2){
    		items = items2;
    	}

        @Override
        public int getCount() {
           // A null or empty list gives a count of 0, so the ListView draws no rows instead of
           // failing in getView.
           if(items != null && items.size()>0){
        	   return items.size();
           } else{
        	   return 0;
           }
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView=View.inflate(EditAddressPageActivity.this, R.layout.addr_city_item, null);
                viewHolder.cityName = (TextView) convertView.findViewById(R.id.tv_city);
       
                // Fixes each row at 60 pixels high, since AbsListView.LayoutParams takes raw
                // pixels, with full parent width.
                convertView.setLayoutParams (new AbsListView.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, 60));
                convertView.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Each row shows the bean's getMyTexts value for its position.
            viewHolder.cityName.setText(items.get(position).getMyTexts());

            return convertView;
        }
    }
    
    /**
     * Level 1 fills the province list; other levels show the sub-area picker,
     * or finish the selection when there are no further sub-areas.
     */
    class AreaRequestCallback extends JsonResponseHandler {
        /**
         * Level 1 marks a province-list reply; any other value is treated as a sub-area reply.
         */
        int level = 0;
        /**
         * Holds the enclosing activity so listeners built from this callback can reach its fields.
         */
        final EditAddressPageActivity activity = EditAddressPageActivity.this;

        public AreaRequestCallback(int level) {
            this.level = level;
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers,response);
            if(response != null){
            	if(level == 1){
            		// The raw JSON object is turned back into a string for the parser, and the
            		// result replaces the shared provinces list.
            		provinces = ApiResponseParser.parseAddressList(String.valueOf(response));
                    final AddressListAdapter provinceAdapter=new AddressListAdapter(provinces);
                    provinceList.setAdapter(provinceAdapter);
                    provinceList.setOnItemClickListener(new CityClickListener(this));
            	} else{
            		subAreas = ApiResponseParser.parseAddressList(String.valueOf(response));
            		// A non-null empty list ends selection: both dialogs close and the region
            		// shows province plus city, without a county. A null list falls to the picker
            		// branch, where the adapter reports 0 rows.
            		if(subAreas != null && subAreas.size() == 0){
                		String temp = province + city ;
                        areaDialog.dismiss();
                        cityDialog.dismiss();
                        areasText.setText(temp);
            			Toast.makeText(context, temp, Toast.LENGTH_SHORT).show();
            		}else{
            			// The window layout and content are set only after show(), because
            			// AlertDialog installs its own layout when first shown and would replace a
            			// view set earlier.
            			pickerDialog.show();
        		        pickerDialog.setCanceledOnTouchOutside(false);
        		        // Sizes the picker from the screen; on a 1080x1920 display it becomes 864
        		        // by 1632 pixels (80% width, 85% height).
        		        pickerDialog.getWindow().setLayout((int)(displayMetrics.widthPixels*0.8),(int)(displayMetrics.heightPixels*0.85));
        		        View addrView= LayoutInflater.from(getApplicationContext()).inflate(R.layout.addr_city, null);
        		        cityList = (ListView)addrView.findViewById(R.id.lv_city);
        		        TextView title = (TextView)addrView.findViewById(R.id.tv_title);
        		        title.setText("选择地区");
        		        pickerDialog.getWindow().setContentView(addrView);
        		        AddressListAdapter adapter = new AddressListAdapter(subAreas);
        		        cityList.setAdapter(adapter);
        		        // Each picker reuses the same dialog but gets a fresh list view and
        		        // adapter for the new sub-area list.
        		        cityList.setOnItemClickListener(new DistrictClickListener(this));
            		}
                }
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            // With no error body nothing is logged or shown, so that failure passes silently.
            if(errorResponse != null){

                TaiheApplication.getInstance().getLogger().log("onFailure2:" + errorResponse.toString());
                // Shows the server's Desc field; optString gives an empty string when the key is
                // absent, so the toast may be blank.
                String msg = errorResponse.optString("Desc");
                MessageToast mtoast = new MessageToast(EditAddressPageActivity.this, msg);
    			mtoast.setGravity(Gravity.CENTER, 0, 0);
    			mtoast.show();
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
        }
    }

}
