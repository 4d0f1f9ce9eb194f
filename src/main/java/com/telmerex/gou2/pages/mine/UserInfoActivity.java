/*
 * Shows the signed-in user's profile page: avatar, masked phone, account name, a menu list and
 * rows that open other account screens. The profile is read from the session store under
 * MYUser_info, which the callbacks above write. Tapping the avatar offers a local picture or the
 * camera. The chosen image goes through CropImageActivity, and the cropped file is uploaded with
 * AvatarUploadHandler receiving the reply. The camera file path is saved in onSaveInstanceState
 * and restored in onCreate, so the capture result still finds it after the activity is recreated.
 */
package com.telmerex.gou2.pages.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.api.RestApi;
import com.telmerex.gou2.common.activity.BaseActivity;
import com.telmerex.gou2.common.network.RequestParams;
import com.telmerex.gou2.pages.api.ClassifyBean;
import com.telmerex.gou2.pages.api.MyUserInfoBean;
import com.telmerex.gou2.pages.api.UserInfoBean;
import com.telmerex.gou2.pages.mall.order.CropImageActivity;
import com.telmerex.gou2.util.AppHelper;
import com.telmerex.gou2.util.PageNavigator;
import com.telmerex.gou2.util.StorageUtil;
import com.telmerex.gou2.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Backing list for the menu adapter; it starts empty and is passed to the adapter's setItems.
	 */
	ArrayList<ClassifyBean> classifyList = new ArrayList<ClassifyBean>();
	/**
	 * Directory for camera captures, set in initTitle from StorageUtil; it stays null when no
	 * storage path is found.
	 */
	private File storageDir = null;
	UserInfoBean userInfo;
	MyUserInfoBean myUserInfo;
	FrameLayout contentContainer;
	private View pageView;
	private RelativeLayout addressIconLayout;
	ImageView headImageView;
	private RelativeLayout mallLayout;
	private RelativeLayout accountLayout;
	private RelativeLayout myAccountLayout;
	private RelativeLayout userInfoLayout;
	private RelativeLayout familyLayout;
	private RelativeLayout phoneLayout;
	private RelativeLayout phoneHistoryLayout;
	private RelativeLayout giftLayout;
	private MenuListAdapter menuAdapter;
	private TextView mallTextView;
	private TextView accountTextView;
	private ListView menuListView;
	private int orderTabType = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the pending camera file if the system recreated the activity while the camera
		// app was in front, so the 3023 result can still read its path.
		if (savedInstanceState != null && savedInstanceState.getString("capture_file") != null) {
			captureFile = new File(savedInstanceState.getString("capture_file"));
		}
		readIntentExtras();
		setContentView(R.layout.layout_public_activity_view);
		initTitle();
	}

	private void initTitle() {
		initTitleBar("我的信息", this);
		// An empty storage path only shows a toast; the views are still built and storageDir stays
		// null.
		String externalSd = StorageUtil.getStoragePath();
		if (TextUtils.isEmpty(externalSd))
			ToastUtil.showToast(this, "存储卡不存在");
		else
			storageDir = new File(externalSd);
		initViews();
	}

	public void readIntentExtras(){
		Intent intent = getIntent();
		if(intent != null){
			orderTabType = intent.getIntExtra("order_tab_type", 0);
		}
	}
	
	private void initViews() {
		contentContainer = (FrameLayout) findViewById(R.id.mall_activity_content);
		pageView = LayoutInflater.from(this).inflate(R.layout.layout_user_info_page, null);
		contentContainer.addView(pageView);
		
		addressIconLayout = (RelativeLayout) findViewById(R.id.addr_icon_layout);
		headImageView = (ImageView) findViewById(R.id.user_head_image);
		mallTextView = (TextView) findViewById(R.id.user_mall_tv);
		accountTextView = (TextView) findViewById(R.id.user_account_tv);
		mallLayout = (RelativeLayout) findViewById(R.id.mall_layout);
		accountLayout = (RelativeLayout) findViewById(R.id.account_layout);
		myAccountLayout = (RelativeLayout) findViewById(R.id.my_account_layout);
		userInfoLayout = (RelativeLayout) findViewById(R.id.user_info_layout);
		familyLayout = (RelativeLayout) findViewById(R.id.family_layout);
		phoneLayout = (RelativeLayout) findViewById(R.id.phone_layout);
		phoneHistoryLayout = (RelativeLayout) findViewById(R.id.phone_history_layout);
		giftLayout = (RelativeLayout) findViewById(R.id.gift_layout);
		menuListView = (ListView) findViewById(R.id.menu_item_list);
		menuAdapter = new MenuListAdapter(this);
		menuAdapter.setItems(classifyList);
		menuListView.setAdapter(menuAdapter);
		headImageView.setOnClickListener(this);
		mallLayout.setOnClickListener(this);
	    accountLayout.setOnClickListener(this);
	    myAccountLayout.setOnClickListener(this);
	    userInfoLayout.setOnClickListener(this);
	    familyLayout.setOnClickListener(this);
	    giftLayout.setOnClickListener(this);
	    phoneLayout.setOnClickListener(this);
	    phoneHistoryLayout.setOnClickListener(this);
	    familyLayout.setVisibility(View.GONE);
	    menuListView.setOnItemClickListener(new ClassifyItemClickListener(this));
	    
	    // Expects a profile already cached under MYUser_info, as MinePageInfoCallback stores it;
	    // getBasicInfo is called on it with no null check.
	    myUserInfo = (MyUserInfoBean) TaiheApplication.getInstance().getSessionStore().get("MYUser_info");
		userInfo = myUserInfo.getBasicInfo();		
		TaiheApplication.getImageLoader().displayImage(userInfo.getIconUrl(), headImageView, AppHelper.createRoundedImageOptions(
						R.drawable.df_person));
		String newPhone = "";
		// Uses the same masking as the mine page: more than ten characters keep the first three
		// and last four, so 12345678901 shows as 123****8901, and anything shorter shows blank.
		if(myUserInfo!=null&&!TextUtils.isEmpty(myUserInfo.getBasicInfo().getTelephone())&&myUserInfo.getBasicInfo().getTelephone().length()>10) {
			newPhone = myUserInfo.getBasicInfo().getTelephone().substring(0, 3)+"****"+myUserInfo.getBasicInfo().getTelephone().subSequence(myUserInfo.getBasicInfo().getTelephone().length()-4, myUserInfo.getBasicInfo().getTelephone().length());
		}
		
		mallTextView.setText(newPhone);
		accountTextView.setText(userInfo.getUserAccounts());
	}

	private void initTitleBarMenu() {
		// Item positions follow dialogItems, so 0 is the local picture and 1 the camera;
		// AvatarPickerDialogListener receives the choice.
		new AlertDialog.Builder(this).setTitle("设置头像")
				.setItems(dialogItems, new AvatarPickerDialogListener(this))
				.setNegativeButton("取消", new DismissDialogListener(this))
				.show();
		return;
	}
	final void checkStorageAndCapture() {
		String str = Environment.getExternalStorageState();
		// Environment reports mounted when external storage is readable and writable; any other
		// state only shows a toast.
		if (str.equals("mounted")) {
			startCameraCapture();
		}
		else {
			ToastUtil.showToast(this, "没有可用的存储卡");
		}
	}

	private File captureFile;
	private String captureFileName;

	protected void startCameraCapture() {
		try {
			// The file is named from the current time in milliseconds plus .jpg inside storageDir.
			// If storageDir is null, File treats the name as a relative path.
			captureFileName = (System.currentTimeMillis() + ".jpg");
			captureFile = new File(storageDir, captureFileName);
			Intent i = new Intent("android.media.action.IMAGE_CAPTURE", null);
			// The output extra tells the camera app where to write the full picture. The 3023
			// result therefore reads captureFile rather than the returned intent.
			i.putExtra("output", Uri.fromFile(captureFile));
			startActivityForResult(i, 3023);
		} catch (Exception e) {
			// Starting the intent throws when no app handles image capture, and that exception
			// becomes a toast.
			ToastUtil.showToast(this, "未找到系统相机程序");
		}
		return;
	}

	public String getPathFromUri(Uri uri) {
		// Returns null for a Uri without an authority, a missing cursor, a missing _data column or
		// an empty result; the caller treats a null or empty path as file not found.
		if (TextUtils.isEmpty(uri.getAuthority())){
			return null;
		}
		String[] arrayOfString = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(uri, arrayOfString, null, null, null);
		if (cursor == null) {
			return null;
		}
		int i = cursor.getColumnIndex("_data");
		if (i < 0 || !cursor.moveToFirst()) {
			return null;
		}
		return cursor.getString(i);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK are ignored, so backing out of the camera, picker or crop
		// screen leaves the avatar unchanged.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				// The 3021 result carries a picked image Uri, which is resolved to a file path and
				// sent to the crop screen under request code 3022.
				case 3021:
				String path = getPathFromUri(data.getData());
				if (!TextUtils.isEmpty(path)){
					Intent intent = new Intent(this, CropImageActivity.class);
					intent.putExtra("PATH", path);
					startActivityForResult(intent, 3022);
				} else{
					ToastUtil.showToast(this, "未在存储卡中找到这个文件");
				}
				break;
				case 3022:
				String rpath = data.getStringExtra("PATH");
				app.getLogger().logDebug("裁剪后得到的图片的路径是 = " + rpath);
				String lastSegment = "file://" + rpath;
				app.getSessionStore().put("hurl", lastSegment);
				this.uploadAvatar(rpath);
				break;
				case 3023:
				// The returned intent is not read here; the path comes from captureFile, which
				// startCameraCapture sets or onCreate restores.
				app.getLogger().logDebug("将要进行裁剪的图片的路径是 = " + this.captureFile.getPath());
				String picPath = this.captureFile.getPath();
				Intent cropIntent = new Intent(this, CropImageActivity.class);
				cropIntent.putExtra("PATH", picPath);
				startActivityForResult(cropIntent, 3022);
				break;
			}
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (captureFile != null) {
			outState.putString("capture_file", captureFile.getPath());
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
		// The back icon and right button fall into an empty branch and take no action. The mall
		// and family branches are empty too, and the family row is hidden in initViews.
		if(view == leftBackIcon || view == rightButton || view == rightButton) {
		} else if(view == headImageView) {
			initTitleBarMenu();
		} else if(view == mallLayout) {
			
		} else if(view == accountLayout) {
			PageNavigator.openAccountNumber(this);
		} else if(view == myAccountLayout) {
			PageNavigator.openMyAccount(this);
		} else if(view == userInfoLayout) {
			PageNavigator.openEditUserInfo(this);
		} else if(view == familyLayout) {
		} else if(view == giftLayout) {
			PageNavigator.openGiftIntegral(this);
		} else if(view == phoneLayout) {
			PageNavigator.openPhoneRecharge(this);
		} else if(view == phoneHistoryLayout) {
			PageNavigator.openPhoneRechargeInfo(this);
		} else if (view == leftBackButton) {
			finish();
		}
	}

	private String[] dialogItems = {"选择本地图片", "拍照"};
	String pendingIconPath = "";
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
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
	
	public void uploadAvatar(String path) {
		// The upload name is moblie_ plus the current milliseconds plus .png. It is used both in
		// the form part name after /up/CompanyUsers/moblie_head and in the upload path, which gets
		// &thumbnailsize=F appended.
		String str = "moblie_" + System.currentTimeMillis() + ".png";
		RequestParams params = new RequestParams();
		try {
			File avatarFile = new File(path);
			params.put("file", "/up/CompanyUsers/moblie_head" + str, avatarFile);
		} catch (Exception e) {
			e.printStackTrace();
		}

		RestApi.uploadFile("/up/CompanyUsers/" + str + "&thumbnailsize=F", params,
				new AvatarUploadHandler(this));
	}

	/**
	 * Sends a new icon URL under iconUrl; UserInfoUpdateHandler receives the reply.
	 */
	public void updateIconUrl(String newIconUrl) {
		RequestParams params = new RequestParams();
		params.put("iconUrl", newIconUrl);
		RestApi.editIconUrl(this, params, new UserInfoUpdateHandler(this));
	}
}
