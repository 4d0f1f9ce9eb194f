/*
 * Handles the binary reply to uploading one refund image, with a loading dialog shown from start
 * to finish. A "Successd|path" reply adds the local image path and a "/path" id to the activity's
 * lists and refreshes the image adapter. Any other reply text, and any failure body, is shown as a
 * centred toast.
 */
package com.telmerex.gou2.pages.mall.order;

import android.text.TextUtils;
import android.view.Gravity;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.ApiBinaryResponseHandler;
import com.telmerex.gou2.common.views.MessageToast;

import org.apache.http.Header;

class UploadImageResponseHandler extends ApiBinaryResponseHandler{

	final RefundOrderInfoActivity activity;
	final String imagePath;
	UploadImageResponseHandler(RefundOrderInfoActivity activity,String imagePath) {
		this.activity=activity;
		this.imagePath=imagePath;
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.showLoadingDialog("上传图片中");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String s;
		try {
			
			s = new String(responseBody,"UTF-8");
			if(!TextUtils.isEmpty(s)){
				// response is "Successd|<path>" on success
				String[] r=s.split("\\|");
				if(r.length>1 &&(r[0].equals("Successd"))){
					activity.extraText="/"+r[1];
					// The insert index is 0 for an empty list and size-1 otherwise, so with 2
					// entries the new path goes in at index 1, just before the last one.
					activity.imageList.add(activity.imageList.size()==0?0:activity.imageList.size()-1,imagePath);
					// imageList is never empty after the insert above, so the index is always
					// imgIds.size() and the id is appended.
					activity.imgIds.add(activity.imageList.size()==0?0:activity.imgIds.size(), activity.extraText);
					activity.imageAdapter.setItems(activity.imageList);
				}else{
					MessageToast tt = new MessageToast(activity.context,s);
	    			tt.setGravity(Gravity.CENTER, 0, 0);
	    			tt.show();
				}
			}
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		
		String s;
		try {
			s = new String(responseBody,"UTF-8");

			TaiheApplication.getInstance().getLogger().log("onFailure2:" + s.toString());
			MessageToast tt = new MessageToast(activity.context,s);
			tt.setGravity(Gravity.CENTER, 0, 0);
			tt.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
	}

	@Override
	public void onFinish() {
		activity.loadDialog.dismiss();
		super.onFinish();
	}

}
