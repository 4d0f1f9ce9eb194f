/*
 * Fills the profile section of MinePageFragment from the user-info reply. On success it parses the
 * JSON into the fragment's myUserInfo and caches it under MYUser_info. It then loads the avatar as
 * a rounded image and writes the masked phone, company name, points, a fixed zero special balance
 * and the invitation details into the fragment's views. On failure it logs the reply and toasts
 * its Desc field. The fragment's views are written directly, so they must exist when the reply
 * arrives.
 */
package com.telmerex.gou2.pages.mine;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.JsonResponseHandler;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.pages.api.ApiResponseParser;
import com.telmerex.gou2.util.AppHelper;

import org.apache.http.Header;
import org.json.JSONObject;

class MinePageInfoCallback extends JsonResponseHandler {

	// 所属Fragment
	final MinePageFragment fragment;
	
	MinePageInfoCallback(MinePageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		if (response != null) {
			// The JSON object is turned back into text for ApiResponseParser, whose result
			// replaces whatever profile the fragment held before.
			fragment.myUserInfo = ApiResponseParser.parseMyUserInfo(
					String.valueOf(response));
			String phone = "";
			// The cache is written only for a parsed profile, so a failed parse keeps any
			// earlier profile.
			if (fragment.myUserInfo != null) {
				TaiheApplication.getInstance().getSessionStore().put(
						"MYUser_info", fragment.myUserInfo);
			}
			
			if(fragment.myUserInfo != null) {
				TaiheApplication.getImageLoader().displayImage(
						fragment.myUserInfo.getBasicInfo().getIconUrl(),
								fragment.userHeadImage, AppHelper.createRoundedImageOptions(
										R.drawable.df_person));	
			}
			
			if(fragment.myUserInfo != null && !TextUtils.isEmpty(fragment.myUserInfo.getBasicInfo().getTelephone()) && fragment.myUserInfo.getBasicInfo().getTelephone().length()>10) {
				// Numbers longer than ten characters keep their first three and last four
				// characters with four stars between them, so 12345678901 becomes 123****8901.
				// Shorter or empty numbers show as blank.
				phone = fragment.myUserInfo.getBasicInfo().getTelephone().substring(0, 3)+"****"+fragment.myUserInfo.getBasicInfo().getTelephone().subSequence(fragment.myUserInfo.getBasicInfo().getTelephone().length()-4, fragment.myUserInfo.getBasicInfo().getTelephone().length());
			}
			
			// The login-name view is written before the null check. A failed parse therefore
			// clears it to an empty string while the other views keep their earlier text.
			fragment.userLoginNameTv.setText(phone);
			if (fragment.myUserInfo == null) {
				return;
			}
			fragment.orderUserNameTv.setText(fragment.myUserInfo.getBasicInfo().getCompanyName());
			fragment.userAccountTv.setText(String.valueOf(fragment.myUserInfo.getBasicInfo().getPoints()) + AppHelper.getMonetaryUnit());
			// The special balance always shows zero formatted as a price, followed by the monetary
			// unit.
			fragment.specialAccountTv.setText(AppHelper.formatPrice(0.0) + AppHelper.getMonetaryUnit());
			
			String newPhone = "";
			if(fragment.myUserInfo!=null&&!TextUtils.isEmpty(fragment.myUserInfo.getBasicInfo().getTelephone())&&fragment.myUserInfo.getBasicInfo().getTelephone().length()>10) {
				newPhone = fragment.myUserInfo.getBasicInfo().getTelephone().substring(0, 3)+"****"+fragment.myUserInfo.getBasicInfo().getTelephone().subSequence(fragment.myUserInfo.getBasicInfo().getTelephone().length()-4, fragment.myUserInfo.getBasicInfo().getTelephone().length());
			}
			fragment.mobileTv.setText(newPhone);
			fragment.invitationCodeTv.setText(fragment.myUserInfo.getBasicInfo().getInvitingCode());
			// The invitation row is visible only when the profile marks its invite code as valid.
			if(fragment.myUserInfo.getBasicInfo().isIsValidInviteCode()) {
				fragment.invitationLayout.setVisibility(View.VISIBLE);
			} else {
				fragment.invitationLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			Throwable throwable, JSONObject response) {
		super.onFailure(statusCode, headers, throwable, response);
		if (response != null) {
			TaiheApplication.getInstance().getLogger().logError("onFailure2:" + response.toString());
			String message = response.optString("Desc");
			MessageToast toast = new MessageToast(fragment.getActivity(), message);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
	}
}
