/*
 * Handles the server reply to the request sent by BaseFragment.addToCart. On success it posts the
 * response's ClientAccessObject text as an event and shows a centred confirmation toast. On
 * failure it logs the error body and toasts its Desc text.
 */
package com.telmerex.gou2.common.fragment;

import android.view.Gravity;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.JsonResponseHandler;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.event.entity.EventPoster;

import org.apache.http.Header;
import org.json.JSONObject;

class AddToCartCallback extends JsonResponseHandler {
	/**
	 * Both toasts use this fragment's activity, so they rely on the fragment still being attached
	 * when the reply arrives.
	 */
	final BaseFragment fragment;

	AddToCartCallback(BaseFragment fragment){
		this.fragment = fragment; 
	} 
	
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		// A null body shows nothing. A missing ClientAccessObject key makes optString post an
		// empty string, with code 0.
		if(response!=null){
			EventPoster.postTextCodeEvent(response.optString("ClientAccessObject"),0);
			MessageToast messageToast = new MessageToast(fragment.getActivity(),"商品已添加到购物车");
			messageToast.setGravity(Gravity.CENTER, 0, 50);
			messageToast.show();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorResponse) {
		super.onFailure(statusCode, headers, error, errorResponse);		
		if(errorResponse!=null){
			TaiheApplication.getInstance().getLogger().debug( "onFailure2:" + errorResponse.toString() );
			
			// optString gives an empty string when Desc is absent, so the toast can be blank.
			String message = errorResponse.optString("Desc");
			MessageToast messageToast = new MessageToast(fragment.getActivity(),message);
			messageToast.setGravity(Gravity.CENTER, 0, 0);
			messageToast.show();
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
	}
	
	
}
