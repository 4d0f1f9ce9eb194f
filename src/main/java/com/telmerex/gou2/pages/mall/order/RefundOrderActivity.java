/*
 * Shows the user's refund requests in a pull-to-refresh list and lets the user enter courier
 * details for one of them. Pages come from RestApi.getUserRefunds through RefundListHandler, which
 * either replaces or appends to refunds and advances pageIndex; RefundRefreshListener drives the
 * append path from the list's end. An Integer posted to onEventMainThread opens the courier dialog
 * for that list position. RefundSaveClickListener validates the input and calls submitRefund, and
 * on success RefundSubmitHandler resets pageIndex to 1 and reloads the whole list. List state and
 * dialog inputs are package-visible so those helper classes can reach them.
 */
package com.telmerex.gou2.pages.mall.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.api.RestApi;
import com.telmerex.gou2.common.activity.BaseActivity;
import com.telmerex.gou2.common.fragment.AlertDialogFragment;
import com.telmerex.gou2.common.network.JsonResponseHandler;
import com.telmerex.gou2.common.network.RequestParams;
import com.telmerex.gou2.common.views.LoadingDialog;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.pages.api.ApiResponseParser;
import com.telmerex.gou2.pages.api.RefundOrderBean;
import com.telmerex.gou2.util.DialogUtil;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

public class RefundOrderActivity extends BaseActivity implements View.OnClickListener {

    FrameLayout contentContainer;
    private View pageView;
    private PullToRefreshListView listView;
    private RefundOrderAdapter adapter;

    private ImageView closeButton;
    EditText expressNoInput;
    EditText expressNameInput;
    Button saveButton;
    AlertDialogFragment expressDialog;

    /**
     * Read from the "order_tab_type" extra; it stays 0 when the extra or the intent is absent.
     */
    private int orderTabType = 0;

    private String expressName;
    private int expressPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before initPage, so orderTabType is set before the first load.
        readIntentExtras();

        setContentView(R.layout.layout_public_activity_view);

        initPage();
    }

    private void initPage() {
        initTitleBar("退货款申请", this);
        initList();
        // The first load uses replace mode, so an empty result shows the "no data" toast rather
        // than the "no more data" one.
        loadRefunds(false);
    }

    public void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            orderTabType = intent.getIntExtra("order_tab_type", 0);
        }
    }

    /**
     * Set by RefundRefreshListener before an append load and cleared in
     * RefundListHandler.handleFinish.
     */
    boolean refreshing = false;
    /**
     * This is the 1-based page number of the next request. It advances only after a non-empty
     * page; for example, after pages 1 and 2 each return 10 rows it is 3, and an empty page 3
     * leaves it at 3.
     */
    long pageIndex = 1l;
    private long pageSize = 10;
    ArrayList<RefundOrderBean> refunds = new ArrayList<RefundOrderBean>();

    private void initList() {
        contentContainer = (FrameLayout) findViewById(R.id.mall_activity_content);
        pageView = LayoutInflater.from(this).inflate(R.layout.layout_refund_order_page, null);
        contentContainer.addView(pageView);

        listView = (PullToRefreshListView) pageView.findViewById(R.id.order_poduct_list);
        // Only a pull at the bottom of the list triggers onRefresh, and that is the append path.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setOnRefreshListener(new RefundRefreshListener(this));
        listView.setOnLastItemVisibleListener(new RefundLastItemListener(this));

        adapter = new RefundOrderAdapter(this);
        // The adapter gets this list first. After a replacing load the field points to a new list,
        // so setItems is called again with it.
        adapter.setItems(refunds);
        listView.setAdapter(adapter);
    }

    /**
     * Each call inflates a new dialog view and rebinds the input fields, so the save and close
     * listeners read the dialog currently on screen. Index is the refund's position in refunds.
     */
    public void showExpressDialog(int index) {

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.input_express_dialog, null, false);

        closeButton = (ImageView) view.findViewById(R.id.close_btn);
        expressNameInput = (EditText) view.findViewById(R.id.Express_name_tv);
        expressNoInput = (EditText) view.findViewById(R.id.Express_no_tv);
        saveButton = (Button) view.findViewById(R.id.save_btn);

        closeButton.setOnClickListener(new RefundCloseClickListener(this));
        saveButton.setOnClickListener(new RefundSaveClickListener(this, index));

        // The dialog is kept in a field so the close button and a successful submit can dismiss
        // it.
        expressDialog = DialogUtil.showAlertDialogInView(view);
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
        // Taps on the back icon or the right button are ignored; only leftBackButton finishes the
        // screen.
        if (v == leftBackIcon || v == rightButton || v == rightButton) {
        } else if (v == leftBackButton) {
            finish();
        }
    }

    @Override
    public void onEventMainThread(Object event) {

        // An Integer event carries the refunds position whose courier details are to be entered;
        // other event types are ignored.
        if (event instanceof Integer) {
            showExpressDialog((Integer) event);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The screen finishes on Back, and the event is still passed to the superclass.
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


    /**
     * Requests page pageIndex with 10 rows and empty search and sort strings. The refresh flag
     * goes to the handler, which uses it to choose append or replace. pageIndex is not reset here,
     * so a caller that wants the first page sets it first, as RefundSubmitHandler does.
     */
    public void loadRefunds(boolean refresh) {

        RequestParams params = new RequestParams();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("searchstr", "");
        params.put("orderbystr", "");
        RestApi.getUserRefunds(this, params, new RefundListHandler(refresh));

    }

    /**
     * The LoadingDialog is created for each submission and handed to RefundSubmitHandler; index is
     * the list position being updated.
     */
    public void submitRefund(String refundId, String expressName, String expressCode, int index) {
        this.expressName = expressName;
        expressPosition = index;
        RequestParams params = new RequestParams();
        params.put("refundId", refundId);
        params.put("expressName", expressName);
        params.put("expressNo", expressCode);

        RestApi.updateExpressInfo(context, params,
                new RefundSubmitHandler(this, new LoadingDialog(context, "提交数据中")));

    }

    /**
     * An inner class, so it can update refunds, pageIndex, adapter and listView of the enclosing
     * activity directly.
     */
    public class RefundListHandler extends JsonResponseHandler {

        boolean refresh = false;

        @Override
        public void handleStart() {
            super.handleStart();
        }

        public RefundListHandler(boolean refresh) {
            this.refresh = refresh;
        }

        @Override
        public void handleSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.handleSuccess(statusCode, headers, response);
            if (response != null) {
                ArrayList<RefundOrderBean> temp = ApiResponseParser.parseRefundOrderList(response.toString());
                // An append load adds the parsed rows to the existing list. A replace load swaps
                // in the parsed list itself, which is why the adapter is given refunds again
                // below.
                if (refresh) {
                    refunds.addAll(temp);
                } else {
                    refunds = temp;
                }
                // For example, if a pull requests page 2 and gets 0 rows, the "no more data" toast
                // shows and pageIndex stays 2.
                if (temp != null && temp.size() > 0) {
                    pageIndex++;
                } else {
                    if (refresh) {
                        MessageToast toastMsg = new MessageToast(context, "暂无更多数据");
                        toastMsg.applyGravity(Gravity.CENTER, 0, 0);
                        toastMsg.display();
                    } else {
                        MessageToast toastMsg = new MessageToast(context, "暂无数据");
                        toastMsg.applyGravity(Gravity.CENTER, 0, 0);
                        toastMsg.display();
                    }
                }
                adapter.setItems(refunds);
            }
        }

        @Override
        public void handleFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            super.handleFailure(statusCode, headers, throwable, errorResponse);
            // The error body is logged and its Desc field shown; a failure without a body shows
            // nothing.
            if (errorResponse != null) {
                TaiheApplication.getInstance().getLogger().logError("onFailure2:" + errorResponse.toString());
                String desc = errorResponse.optString("Desc");
                MessageToast msgToast = new MessageToast(RefundOrderActivity.this.context, desc);
                msgToast.applyGravity(Gravity.CENTER, 0, 0);
                msgToast.display();
            }

        }

        @Override
        public void handleFinish() {
            // Only append loads come from a pull gesture, so only they stop the refresh indicator
            // and clear refreshing.
            if (refresh) {
                listView.onRefreshComplete();
                refreshing = false;
            }
            super.handleFinish();
        }
    }

}
