/*
 * Shows a page whose single MallFuLiItemView is filled with categories fetched from the
 * custom-catalog endpoint. The root view is built and the request sent only on the first
 * onCreateView; later calls return the cached view. FuliListCallback parses the response into the
 * categories field and pushes it into the item view. On failure it shows the server's Desc message
 * instead.
 */
package com.telmerex.gou2.pages.mall.fuli;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.api.RestApi;
import com.telmerex.gou2.common.fragment.BaseFragment;
import com.telmerex.gou2.common.network.JsonResponseHandler;
import com.telmerex.gou2.common.network.RequestParams;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.pages.api.ApiResponseParser;
import com.telmerex.gou2.pages.api.CategoryBean;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

public class FuLiPageFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Kept across view re-creation, so the fragment inflates its layout and loads data once per
     * instance rather than on every onCreateView.
     */
    private ViewGroup rootView;
    private ArrayList<CategoryBean> categories = new ArrayList<CategoryBean>();

    private MallFuLiItemView fuliItemView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lifecycle callbacks log their names to the application logger for tracing.
        TaiheApplication.getInstance().getLogger().log("FuLiPageFragment------------------: onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(R.layout.layout_mall_fuli_page, null);

            bindViews(rootView);

            loadData();
        }

        TaiheApplication.getInstance().getLogger().log("FuLiPageFragment------------------: onCreateView");
        // A cached view may still be attached to a container from a previous pass. A view can have
        // only one parent, so it is detached before being returned for the framework to add again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {

            parent.removeView(rootView);

        }

        return rootView;

    }

    /**
     * Sends the catalog request through loadCatalogs.
     */
    private void loadData() {

        loadCatalogs();

    }

    private void bindViews(ViewGroup rootView) {
        fuliItemView = (MallFuLiItemView) rootView.findViewById(R.id.layoutMallFuLiItemView);
        fuliItemView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TaiheApplication.getInstance().getLogger().log("FuLiPageFragment------------------: onDestroy");

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        TaiheApplication.getInstance().getLogger().log("FuLiPageFragment------------------: onPause");
        super.onPause();
    }

    @Override
    public void onStart() {
        TaiheApplication.getInstance().getLogger().log("FuLiPageFragment------------------: onStart");
        super.onStart();
    }

    @Override
    public void onStop() {
        TaiheApplication.getInstance().getLogger().log("FuLiPageFragment------------------: onStop");
        super.onStop();
    }

    public void loadCatalogs() {

        RequestParams params = new RequestParams();
        // No request parameters are set; the reply is handled by FuliListCallback.
        RestApi.getCustomCatalogs(getActivity(), params, new FuliListCallback());

    }

    private class FuliListCallback extends JsonResponseHandler {

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            if (response != null) {
                // The response object is turned back into a JSON string for the parser. The parsed
                // list replaces categories, then the view is made visible, given the list and told
                // to populate, in that order.
                categories = ApiResponseParser.parseCategoryList(String.valueOf(response));
                fuliItemView.setVisibility(View.VISIBLE);
                fuliItemView.setCategories(categories);
                fuliItemView.populate();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
            super.onFailure(statusCode, headers, throwable, response);

            // A failure without a JSON body, or one arriving after the fragment has left its
            // activity, shows nothing. Otherwise the response's Desc field appears as a centred
            // toast.
            if (response != null && getActivity() != null) {
                TaiheApplication.getInstance().getLogger().log("onFailure2:" + response.toString());
                String msg = response.optString("Desc");
                MessageToast toast = new MessageToast(getActivity(), msg);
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
