/*
 * Static helpers shared across the app: image-loading option presets, header building and
 * access-key storage for the REST calls, small string and validation utilities, dialogs, toasts,
 * process exit and IP lookup. Header building and key saving work as a pair through the session
 * store. buildRequestHeadersWithType adds a rest-type header, and saveAccessKey reads that header
 * back from the request. It uses it to decide whether a response's Access_Key is stored as the
 * company key sent by login calls or as the per-user key sent by other calls. Most helpers read
 * the session store and logger from the TaiheApplication singleton, and the exit dialog is kept in
 * a static field so its LogoutDialogCallback can dismiss it.
 */
package com.telmerex.gou2.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.fragment.AlertDialogFragment;
import com.telmerex.gou2.core.config.Config;
import com.telmerex.gou2.pages.api.MyUserInfoBean;
import com.telmerex.gou2.pages.api.ProductInfo;
import com.telmerex.gou2.pages.api.TaiheConfigBean;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public class AppHelper {

	/**
	 * Shared cached pool: threads are created on demand and idle ones are reused.
	 */
	public static ExecutorService executorService = Executors.newCachedThreadPool();

	/**
	 * Always true, so every option preset below enables in-memory caching; disk caching is on
	 * regardless.
	 */
	public static boolean isCacheEnabled() {
		return true;
	}

	/**
	 * Uses the same drawable id for the loading, empty-URI and failure placeholders, subsamples by
	 * integer factors and honours EXIF orientation.
	 */
	public static DisplayImageOptions createImageOptions(int imageId) {
		return new DisplayImageOptions.Builder().showImageOnLoading(imageId).showImageForEmptyUri(imageId).imageScaleType(ImageScaleType.IN_SAMPLE_INT).showImageOnFail(imageId).cacheInMemory(isCacheEnabled()).cacheOnDisk(true).considerExifParams(true).build();
	}

	/**
	 * No placeholders; the view is cleared before each load and images are subsampled by powers of
	 * two.
	 */
	public static DisplayImageOptions createDefaultImageOptions() {
		return new DisplayImageOptions.Builder().resetViewBeforeLoading(true).cacheOnDisk(true).cacheInMemory(isCacheEnabled()).resetViewBeforeLoading(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).build();
	}

	/**
	 * The argument is used as the placeholder drawable id for loading, empty URI and failure;
	 * corner rounding is fixed at 20 and images are stretched to the view's exact size.
	 */
	public static DisplayImageOptions createRoundedImageOptions(int radius) {
		RoundedBitmapDisplayer cache = new RoundedBitmapDisplayer(20);
		DisplayImageOptions options = new DisplayImageOptions.Builder().resetViewBeforeLoading(true).cacheOnDisk(true).cacheInMemory(isCacheEnabled()).showImageOnLoading(radius).showImageForEmptyUri(radius).showImageOnFail(radius)
				.resetViewBeforeLoading(true).imageScaleType(ImageScaleType.EXACTLY_STRETCHED).displayer(cache).build();
		return options;
	}
	
	/**
	 * Like createRoundedImageOptions, but the corner radius comes from roundedRadius, and iconSize
	 * serves as the placeholder drawable id.
	 */
	public static DisplayImageOptions createRoundedImageOptionsWithRadius(int iconSize, int roundedRadius) {
		RoundedBitmapDisplayer cache = new RoundedBitmapDisplayer(roundedRadius);
		DisplayImageOptions options = new DisplayImageOptions.Builder().resetViewBeforeLoading(true).cacheOnDisk(true).cacheInMemory(isCacheEnabled()).showImageOnLoading(iconSize).showImageForEmptyUri(iconSize).showImageOnFail(iconSize)
				.resetViewBeforeLoading(true).imageScaleType(ImageScaleType.EXACTLY_STRETCHED).displayer(cache).build();
		return options;
	}

	/**
	 * Authorization comes from the company access key for the three login paths and from the
	 * per-user key for other paths; the company-info path sends the company id instead. Userid,
	 * UnLoginFlag, IpAddr, Terminal and UserAgent are always added. A FunctionBlock tag is added
	 * for five paths, the catalog one only while the app's isUpdating flag is set.
	 */
	public static Header[] buildRequestHeaders(String functionName) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("Content-Type", "application/json; charset=utf-8");
		
		if("/NonCheckRestService/Query/Company".equals(functionName)){
			params.put("UB_RESTSERVICE_CID", getCompanyId());
		}else if("/FunctionRestService/Query/PointMall".equals(functionName)){
			String  accessKey= getAccessKey();
			params.put("Authorization", accessKey);
		}else if("/FunctionRestService/Query/Login".equals(functionName)
				||"/FunctionRestService/Query/LoginByWXAppID".equals(functionName)
				||"/FunctionRestService/Query/LoginByQQAppID".equals(functionName)){
			params.put("Authorization", getCompanyAccessKey());
		}
		else{
			String  accessKey= getAccessKey();
			params.put("Authorization", accessKey);
		}
		
		String session_location_user_info = "MYUser_info";
		MyUserInfoBean userInfo = (MyUserInfoBean) TaiheApplication.getInstance().getSessionStore().getObject(session_location_user_info);
		// Userid is the logged-in user's id from the session, or an empty string when there is no
		// user or no id, so the header is present in both cases.
		if(userInfo != null && userInfo.getBasicInfo() != null &&
				!TextUtils.isEmpty(userInfo.getBasicInfo().getUserID())){
			params.put("Userid",userInfo.getBasicInfo().getUserID());
		}else{
			params.put("Userid","");
		}
		
		params.put("UnLoginFlag",TaiheApplication.getInstance().getDatabaseHelper().getUnLoginFlag().toString());
		// IpAddr carries TaiheApplication.appTag as it stands.
		params.put("IpAddr",TaiheApplication.appTag);
		params.put("Terminal","android");
		params.put("UserAgent",Build.MODEL);
		
		if("/NonCheckRestService/Query/GetAdvertisement".equals(functionName)){
			params.put("FunctionBlock","Home");
		}else if(TaiheApplication.getInstance().isUpdating&& "/NonCheckRestService/Query/Product/GetProductSetByCatalogID".equals(functionName)){
			params.put("FunctionBlock","Category");
		}else if("/FunctionRestService/Add/Product/InsertShoppingCart".equals(functionName)){
			params.put("FunctionBlock","InsertShopcart");
		}else if("/FunctionRestService/Query/Product/CheckStock".equals(functionName)){
			params.put("FunctionBlock","CheckStock");
		}else if("/NonCheckRestService/Query/Product/ProductInfo".equals(functionName)){
			params.put("FunctionBlock","ProductDetail");
		}
		
		
		// The map holds each header name once, so the array is exactly its size; header order
		// follows HashMap iteration, not insertion order.
		Header[] headers = new BasicHeader[params.size()];
		int i = 0;
		for(String key : params.keySet()) {
			headers[i++] = new BasicHeader(key, params.get(key));
		}
		return headers;
	}
	
	/**
	 * Same headers as buildRequestHeaders plus rest-type, which saveAccessKey reads back from the
	 * request to choose where the response key is stored.
	 */
	public static Header[] buildRequestHeadersWithType(String functionName,String rest_type) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("Content-Type", "application/json; charset=utf-8");
		
		if("/NonCheckRestService/Query/Company".equals(functionName)){
			params.put("UB_RESTSERVICE_CID", getCompanyId());
		}else if("/FunctionRestService/Query/PointMall".equals(functionName)){
			String  accessKey= getAccessKey();
			params.put("Authorization", accessKey);
		}else if("/FunctionRestService/Query/Login".equals(functionName)
				||"/FunctionRestService/Query/LoginByWXAppID".equals(functionName)
				||"/FunctionRestService/Query/LoginByQQAppID".equals(functionName)){
			params.put("Authorization", getCompanyAccessKey());
		}
		else{
			String  accessKey= getAccessKey();
			params.put("Authorization", accessKey);
		}
		
		String session_location_user_info = "MYUser_info";
		MyUserInfoBean userInfo = (MyUserInfoBean) TaiheApplication.getInstance().getSessionStore().getObject(session_location_user_info);
		if(userInfo != null && userInfo.getBasicInfo() != null &&
				!TextUtils.isEmpty(userInfo.getBasicInfo().getUserID())){
			params.put("Userid",userInfo.getBasicInfo().getUserID());
		}else{
			params.put("Userid","");
		}
		
		params.put("UnLoginFlag",TaiheApplication.getInstance().getDatabaseHelper().getUnLoginFlag().toString());
		String ipAddress = TaiheApplication.appTag;
		params.put("IpAddr", ipAddress);
		params.put("Terminal","android");
		params.put("UserAgent",Build.MODEL);
		
		if("/NonCheckRestService/Query/GetAdvertisement".equals(functionName)){
			params.put("FunctionBlock","Home");
		}else if(TaiheApplication.getInstance().isUpdating&& "/NonCheckRestService/Query/Product/GetProductSetByCatalogID".equals(functionName)){
			params.put("FunctionBlock","Category");
		}else if("/FunctionRestService/Add/Product/InsertShoppingCart".equals(functionName)){
			params.put("FunctionBlock","InsertShopcart");
		}else if("/FunctionRestService/Query/Product/CheckStock".equals(functionName)){
			params.put("FunctionBlock","CheckStock");
		}else if("/NonCheckRestService/Query/Product/ProductInfo".equals(functionName)){
			params.put("FunctionBlock","ProductDetail");
		}
		// Only the value "1" is treated specially by saveAccessKey: it routes the returned key to
		// CompanyAccess_Key.
		params.put("rest-type",rest_type);
		Header[] headers = new BasicHeader[params.size()];
		int i = 0;
		for(String key : params.keySet()) {
			headers[i++] = new BasicHeader(key, params.get(key));
		}
		return headers;
	}
	
	
	/**
	 * Uses the first Access_Key response header. With request rest-type "1" the key goes to
	 * CompanyAccess_Key, even when empty; otherwise it replaces Access_Key only when non-empty, so
	 * a blank response never clears the user key. Nothing happens when headers is null, but
	 * requestHeader must be non-null whenever headers is.
	 */
	public static void saveAccessKey(Header[] headers,Header[] requestHeader) {
		if(headers != null){
			String type="";
			// Only the first rest-type header counts; without one, type stays empty and the
			// user-key branch is taken.
			for (Header header : requestHeader) {
				if(header!=null&&header.getName().equals("rest-type")){
					type=header.getValue();
					break;
				}
			}
			for (Header header : headers) {
				if(header!=null&&header.getName().equals("Access_Key")){
					String accessKey = header.getValue();
					if(!TextUtils.isEmpty(type)&&type.equals("1")){
						TaiheApplication.getInstance().getLogger().logDebug("save-ConfigAccess_Key header");
						TaiheApplication.getInstance().getSessionStore().putString("CompanyAccess_Key", accessKey);
					}else{
						TaiheApplication.getInstance().getLogger().logDebug("saveAccess_Key header");
						if(!TextUtils.isEmpty(accessKey)){
							TaiheApplication.getInstance().getSessionStore().putString("Access_Key", accessKey);
						}
					}
					
					TaiheApplication.getInstance().getLogger().logDebug("saveAccess_Key");
					// Later Access_Key headers in the same response are ignored.
					break;
				}
			}
		}
	}

	/**
	 * Falls back to a built-in default when the session holds no company id; the resulting id is
	 * logged.
	 */
	public static String getCompanyId(){
		String readCompanyId = TaiheApplication.getInstance().getSessionStore().getString("local_companyid");
		if(TextUtils.isEmpty(readCompanyId)){
			readCompanyId = "YOUR_COMPANY_ID";
		}

		TaiheApplication.getInstance().getLogger().logDebug("readCompanyId_Key:" + readCompanyId);
		return readCompanyId;
	}

	/**
	 * Falls back to a built-in default when the session has none; only the key name is logged, not
	 * the value.
	 */
	public static String getClientPwd(){
		String readClientPwd = TaiheApplication.getInstance().getSessionStore().getString("local_clientpwd");
		if(TextUtils.isEmpty(readClientPwd)){
			readClientPwd = "YOUR_CLIENT_PASSWORD";
		}

		TaiheApplication.getInstance().getLogger().logDebug("readClientpwd_Key");
		return readClientPwd;
	}

	/**
	 * Reads the per-user key stored by saveAccessKey; sent as Authorization for every path except
	 * the login ones and the company query.
	 */
	public static String getAccessKey(){
		String readAccess_Key = TaiheApplication.getInstance().getSessionStore().getString("Access_Key");
		TaiheApplication.getInstance().getLogger().logDebug("readAccess_Key");
		return readAccess_Key;
	}

	/**
	 * Reads the company key saved from rest-type "1" responses; sent as Authorization only on the
	 * three login paths.
	 */
	public static String getCompanyAccessKey(){
		String readAccess_Key = TaiheApplication.getInstance().getSessionStore().getString("CompanyAccess_Key");
		TaiheApplication.getInstance().getLogger().logDebug("readAccess_Key");
		return readAccess_Key;
	}
	
	public static String identity(String value) {
		return value;
	}

	/**
	 * 建立品牌的HTML
	 *
	 * @param mainProdtct 商品信息
	 * @return HTML
	 */
	public static String buildBrandHtml(ProductInfo mainProdtct){
		// mainProdtct must be non-null, and when it has brand info its web URL must be non-null
		// too. Attribute values are written without quotes.
		StringBuffer buffer = new StringBuffer();

		if(mainProdtct.getBrandInfo() == null){
			buffer.append("暂无数据");
		}else{
			String webUrl=mainProdtct.getBrandInfo().getWebUrl();
			if(!webUrl.startsWith("http://") && !webUrl.startsWith("https://")){
				if(webUrl.startsWith("fake")){
					webUrl="http"+webUrl.substring("fake".length());
				}else{
					webUrl="http://"+webUrl;
				}
			}

			buffer.append("<li class=con_sp xianshi>");

			buffer.append("<p>");
			buffer.append("<strong>品牌名称：</strong>" + mainProdtct.getBrandInfo().getName());
			buffer.append("</p>");
			buffer.append("<div class=pinpai_logo>");
			buffer.append("<strong class=fl mt10>品牌图标：</strong>");
			buffer.append("<div class=pinpai_logo_pic fl>" + "<img style=width:50% src=" + mainProdtct.getBrandInfo().getLogoUrl()+">");
			buffer.append("</div>");
			buffer.append("</div>");
			buffer.append("<p>");
			// The href uses the normalized URL while the visible link text keeps the stored one.
			buffer.append("<strong>品牌网址：</strong>" + "<a href="+webUrl+" "
					+ "target=_blank>" + mainProdtct.getBrandInfo().getWebUrl() + "</a>");
			buffer.append("</p>");
			buffer.append("<p>");
			buffer.append("<strong>品牌描述：</strong>");
			buffer.append(mainProdtct.getBrandInfo().getDescription());
			buffer.append("</p>");
			buffer.append("</li>");
		}
		return buffer.toString();
	}

	/**
	 * Concatenates the asset's lines with their line breaks dropped, so "a\nb" reads as "ab". Any
	 * failure, including a missing asset, yields "" even if some lines were already read; the
	 * reader is closed either way.
	 */
	public static String readAssetAsString(Context base, String file) {
		String html = "";
		BufferedReader bufReader = null;
		try {
			InputStreamReader inputReader = new InputStreamReader( base.getResources().getAssets().open(file) );
			bufReader = new BufferedReader(inputReader);
			String line = "";
			while((line = bufReader.readLine()) != null){
				html += line;
			}
		} catch (Exception e) {
			e.printStackTrace();
			html = "";
		} finally {
			if (bufReader != null) {
				try {
					bufReader.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return html;
	}

	/**
	 * Returns result unchanged and logs it, or returns "" without logging when it is null or
	 * empty.
	 */
	public static String logResult(String result) {
		String log = "";
		if (!TextUtils.isEmpty(result)) {
			log = result;
			TaiheApplication.getInstance().getLogger().logDebug("result----2:" + result);
		}
		return log;
	}

	/**
	 * Holds the last dialog shown by showExitDialog so LogoutDialogCallback can dismiss it; it
	 * must be set before either button fires.
	 */
	static AlertDialogFragment exitDialog= null;
	/**
	 * Confirm runs LogoutDialogCallback.onConfirm, which ends the process; deny only dismisses the
	 * dialog.
	 */
	public static void showExitDialog(Context context) {
		exitDialog = DialogUtil.showAlertDialogWithButtons(context, "退出",
				"你确定要退出" + context.getResources().getString(R.string.app_name) + "吗?",
				new LogoutDialogCallback(context), "确定", "取消");
	}

	/**
	 * Finishes every activity and marks the app as exiting before flushing analytics, then ends
	 * the process: killProcess on SDK 8 and above, otherwise restartPackage followed by
	 * System.exit. LogoutDialogCallback.onConfirm runs the same sequence.
	 */
	public static void exitApp(Context context) {
		TaiheApplication.finishAllActivities();
		Config.setExiting(true);
		//友盟统计
		MobclickAgent.onKillProcess(context);
		// Build.VERSION.SDK is a string, so it is parsed before the comparison.
		if (Integer.parseInt(Build.VERSION.SDK) >= 8) {
			android.os.Process.killProcess(android.os.Process.myPid());
		} else {
			ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			am.restartPackage(context.getPackageName());
			System.exit(0);
		}
	}

	/**
	 * Posts the toast to the UI thread, so it may be called from any thread; exceptions while
	 * posting are printed and swallowed.
	 */
	public static void showToast(Activity activity, String message, int duration) {
		try {
			ToastRunnable runnable = new ToastRunnable(activity, message, duration);
			activity.runOnUiThread(runnable);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Example: [a, b, c] gives "a,b,c"; null or empty gives "". Elements are converted by string
	 * concatenation, so a null element appears as "null".
	 */
	public static String joinWithComma(List values) {
		StringBuilder stringBuilder = new StringBuilder();
		if (values == null || values.size() <= 0) {
			return stringBuilder.toString();
		}

		for (int i = 0; i < values.size(); i++) {
			if (i < values.size() - 1) {
				stringBuilder.append(values.get(i) + ",");
			} else {
				stringBuilder.append(values.get(i));
			}
		}

		return stringBuilder.toString();
	}

	/**
	 * Same as joinWithComma with "|" between elements: [a, b] gives "a|b".
	 */
	public static String joinWithPipe(List values) {
		StringBuilder stringBuilder = new StringBuilder();
		if (values == null || values.size() <= 0) {
			return stringBuilder.toString();
		}

		for (int i = 0; i < values.size(); i++) {
			if (i < values.size() - 1) {
				stringBuilder.append(values.get(i) + "|");
			} else {
				stringBuilder.append(values.get(i));
			}
		}

		return stringBuilder.toString();
	}

	/**
	 * Accepts exactly 11 digits starting with one of the listed three-digit prefixes, e.g.
	 * "13812345678" passes and "15412345678" fails; mobile must be non-null.
	 */
	public static boolean isValidMobile(String mobile) {
		Pattern pattern = Pattern.compile("^(13[0-9]|15[012356789]|18[012356789]|17[0678]|14[57])[0-9]{8}$");
		Matcher matcher = pattern.matcher(mobile);
		if (!matcher.matches()) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * A 15-character input is checked against the short format, which has no century digits. Any
	 * other length, including empty, goes to the 18-character format, whose last character is a
	 * digit or uppercase X, so a lowercase x fails. idCard must be non-null.
	 */
	public static boolean isValidIdCard(String idCard) {
		Pattern pattern = null;
		if (!TextUtils.isEmpty(idCard) && idCard.length() == 15) {
			pattern = Pattern.compile("^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$");
		} else {
			pattern = Pattern.compile("^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X)$");
		}
		Matcher matcher = pattern.matcher(idCard);
		boolean matched = matcher.matches();
		if (!matched) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Returns true when the network is unavailable and the alert was shown, false otherwise. The
	 * positive button opens Wi-Fi settings; the negative button goes on to the exit confirmation
	 * dialog.
	 */
	public static boolean checkNetworkAndPrompt(Activity activity) {
		boolean networkAlertShown = false;
		if (!NetworkUtil.isNetworkAvailable(activity)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("网络异常");
			builder.setMessage("网络不可用 请检查网络状态");
			builder.setPositiveButton("网络设置", new WifiSettingsListener(activity));
			builder.setNegativeButton("取消", new ExitPromptListener(activity));
			builder.show();

			networkAlertShown = true;
		}

		return networkAlertShown;
	}

	/**
	 * Uses the unit from the session's TaiheConfigBean when present and non-empty, otherwise "元".
	 */
	public static String getMonetaryUnit() {
		String monetaryUnit = "元";
		TaiheConfigBean config = (TaiheConfigBean) TaiheApplication.getInstance().getSessionStore().getObject("TaiheConfigBean");
		if (config != null && !TextUtils.isEmpty(config.getMonetaryUnit())) {
			monetaryUnit = config.getMonetaryUnit();
		}

		return monetaryUnit;
	}

	/**
	 * Two decimals in the default locale, e.g. 12.5 gives "12.50" and 3.456 gives "3.46".
	 */
	public static String formatPrice(Double price) {
		return String.format("%.2f", price);
	}
	
	/**
	 * True only when the session holds a non-empty login password.
	 */
	public static boolean isLoggedIn() {
		String userName = TaiheApplication.getInstance().getSessionStore().getString("login_name");
		String passWord = TaiheApplication.getInstance().getSessionStore().getString("login_pass");
		return !TextUtils.isEmpty(passWord);
	}

	public static String getLocalIpAddress(){
		String ipAddress = "127.0.0.1";
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();){
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();){
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress()){
						return inetAddress.getHostAddress().toString();
					}
				}
			}
		}
		catch (SocketException ex){
			TaiheApplication.getInstance().getLogger().logError("WifiPreference IpAddress", ex.toString());
		}

		return ipAddress;
	}

	private static String formatIpAddress(int ipAddress) {

		return  (ipAddress & 0xFF ) + "." +       
				((ipAddress >>  8 ) & 0xFF) + "." +       
				((ipAddress >> 16 ) & 0xFF) + "." +       
				((ipAddress >> 24) & 0xFF);  
	}

	/**
	 * Turns Wi-Fi on if it is off, then formats the current connection's address.
	 */
	public static String getWifiIpAddress(Context context){
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

		if (!wifiManager.isWifiEnabled()) {
			wifiManager.setWifiEnabled(true);
		}

		WifiInfo wifiinfo = wifiManager.getConnectionInfo();

		return formatIpAddress(wifiinfo.getIpAddress());
	}

	/**
	 * Prefers TaiheApplication.appTag when it is non-empty; otherwise asks the Wi-Fi manager when
	 * on Wi-Fi and scans network interfaces on other connections.
	 */
	public static String getClientIpAddress(Context context)
	{
		String ipAddress="";
		if(!TextUtils.isEmpty(TaiheApplication.appTag)){
			ipAddress= TaiheApplication.appTag;
		}else{

			if (NetworkUtil.isWifi(context))
			{
				ipAddress=getWifiIpAddress(context);

			}else{
				ipAddress=getLocalIpAddress();
			}
		}
		return ipAddress;
	}
}
