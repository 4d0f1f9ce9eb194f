/*
 * Handles the JSON reply of the mall classify request for MallPageFragment. On success the parsed
 * list is stored in the fragment's classifyFunctions, shown through its classifyAdapter and saved
 * in the session store under "HomeClassifyBean". Only then is onClassifyLoaded called. On failure
 * the reply's Desc text appears as a centred toast.
 */
package com.telmerex.gou2.pages.mall;

import android.view.Gravity;

import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.common.network.JsonResponseHandler;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.pages.api.ApiResponseParser;
import com.telmerex.gou2.pages.api.ClassifyBean;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

class MallClassifyCallback extends JsonResponseHandler {
    final MallPageFragment fragment;

    MallClassifyCallback(MallPageFragment pageFragment) {
        super();
        fragment = pageFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject activityListEntity) {
        super.onSuccess(statusCode, headers, activityListEntity);
        if (activityListEntity != null) {
            ArrayList<ClassifyBean> list = ApiResponseParser.parseClassifyList(String.valueOf(activityListEntity));
            fragment.classifyFunctions.setClassifyList(list);
            // Reads the list back from classifyFunctions, so the adapter and
            // MallClassifyItemClickListener index the same list.
            fragment.classifyAdapter.setItems(fragment.classifyFunctions.getClassifyList());
            TaiheApplication.getInstance().getSessionStore().put("HomeClassifyBean", list);
            // Called last, after the list, adapter and session entry are all updated, so the
            // fragment can rely on them here.
            fragment.onClassifyLoaded();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorJson) {
        super.onFailure(statusCode, headers, throwable, errorJson);
        if (errorJson != null) {
            TaiheApplication.getInstance().getLogger().log("onFailure2:" + errorJson.toString());
            String desc = errorJson.optString("Desc");
            MessageToast toast = new MessageToast(fragment.getActivity(),desc);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
