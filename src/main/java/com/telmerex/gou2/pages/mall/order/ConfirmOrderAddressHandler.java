/*
 * Handles the JSON response that loads the confirm-order page's delivery address and writes it
 * into the fragment. On success the parsed address fills the receiver, mobile and address texts
 * and shows the address block. A response that parses to no address shows the no-address block
 * instead. A failure shows the server's Desc text as a centred toast.
 */
package com.telmerex.gou2.pages.mall.order;

import android.view.Gravity;
import android.view.View;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.JsonResponseHandler;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.pages.api.ApiResponseParser;

import org.apache.http.Header;
import org.json.JSONObject;

class ConfirmOrderAddressHandler extends JsonResponseHandler{

	final ConfirmOrderFragment fragment;
	ConfirmOrderAddressHandler(ConfirmOrderFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		if (response != null) {
			// The JSON is turned back into a string for the parser, and the result replaces
			// whatever the fragment's address field held before.
			fragment.address = ApiResponseParser.parseAddress(String.valueOf(response));
			if (fragment.address != null) {

				fragment.userNameText.setText(fragment.address.getReceiver());
				fragment.userMobileText.setText(fragment.address.getMobile());
				fragment.userAddrText
						.setText(fragment.address.getAddress());

				fragment.headerView.setVisibility(View.VISIBLE);
				fragment.addressLayout.setVisibility(View.VISIBLE);
				fragment.noAddressLayout.setVisibility(View.GONE);
			} else {

				fragment.headerView.setVisibility(View.VISIBLE);
				fragment.addressLayout.setVisibility(View.GONE);
				fragment.noAddressLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject response) {
		super.onFailure(statusCode, headers, error, response);
		// A failure with no JSON body shows nothing; otherwise the body is logged and its Desc
		// field is shown.
		if (response != null) {
			TaiheApplication.getInstance().getLogger().log("onFailure2:" + response.toString());
			String msg = response.optString("Desc");
			MessageToast t = new MessageToast(fragment.getActivity(), msg);
			t.setGravity(Gravity.CENTER, 0, 0);
			t.show();
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
	}
	

}
