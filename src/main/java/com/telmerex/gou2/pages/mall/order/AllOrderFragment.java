/*
 * Shows the user's orders in a pull-to-refresh list with four filter tabs and loads them from the
 * server one page at a time. Choosing a tab, or a payment-result event with status 1, clears the
 * list, resets paging to page 1 and starts a fresh load. Pulling at the end of the list or
 * reaching its last item starts a load-more request whose rows are appended. Each fresh load
 * increments loadGeneration, and a response callback applies its data only if the generation it
 * captured still matches, so replies to an earlier tab are dropped.
 */
package com.telmerex.gou2.pages.mall.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.api.RestApi;
import com.telmerex.gou2.common.fragment.BaseFragment;
import com.telmerex.gou2.common.network.JsonResponseHandler;
import com.telmerex.gou2.common.network.RequestParams;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.event.entity.IndexedEvent;
import com.telmerex.gou2.event.entity.PayResultEvent;
import com.telmerex.gou2.pages.api.ApiResponseParser;
import com.telmerex.gou2.pages.api.OrdersInfoBean;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

public class AllOrderFragment extends BaseFragment implements View.OnClickListener {

    private ViewGroup rootView;
    private RelativeLayout allButton;
    private TextView allText;
    private View allLine;
    private RelativeLayout noPayButton;
    private TextView noPayText;
    private View noPayArrow;
    private View noPayLine;
    private RelativeLayout noSendButton;
    private TextView noSendText;
    private View noSendLine;
    private RelativeLayout noGetButton;
    private TextView noGetText;
    private View noGetLine;
    private PullToRefreshListView orderListView;
    private AllOrderAdapter orderAdapter;

    
    /**
     * Guards the two scroll listeners, which only start a load while this is false. Load-more
     * callbacks clear it when they finish, and every fresh load also clears it.
     */
    boolean loading = false;
    /**
     * The next page to request, starting at 1. It advances only after a page with items comes back
     * and is reset to 1 whenever the list is cleared.
     */
    private long pageIndex = 1l;
    private long pageSize = 10l;
    
    /**
     * Incremented by every fresh load; callbacks from an earlier generation are ignored.
     */
    private int loadGeneration = 0;
    
    /**
     * This is the list the adapter shows. A fresh load replaces the reference with the parsed
     * list, so the adapter is handed the list again after every change.
     */
    ArrayList<OrdersInfoBean> orders = new ArrayList<OrdersInfoBean>();
    
    private int tabIndex;
    
    /**
     * The filter text sent as OrderState. selectTab sets it, and load-more and the payment refresh
     * reuse it so they stay on the current tab.
     */
    String orderState = "";
    
    /*
     * Step 1
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TaiheApplication.getInstance().getLogger().log("AllOrderFragment------------------: onCreate");
        Bundle args = getArguments();
        if (args != null)
        {
        	// Bundle.getInt returns 0 when the key is missing, so tab 0 is the default.
        	tabIndex = args.getInt("order_tab_type");
        }
    }

    /*
     * Step 2
     */
    @Override
    public View onCreateView(LayoutInflater inflater, 
            ViewGroup container, 
            Bundle savedInstanceState) 
    {
        rootView = (ViewGroup) inflater.inflate(R.layout.layout_mine_all_order_page, null);
        
        // bindViews ends by calling selectTab, so the first request goes out while the view is
        // still being created.
        bindViews(rootView);
        initViews();
        
        
        TaiheApplication.getInstance().getLogger().log("AllOrderFragment------------------: onCreateView");
        return rootView;
    }
    
    private void initViews()
    {
    }





    private void bindViews(ViewGroup rootView) {
        
        allButton = (RelativeLayout) rootView.findViewById( R.id.sort_order_button_all);
        allText = (TextView) rootView.findViewById( R.id.sort_order_button_all_text);
        allLine = rootView.findViewById( R.id.sort_order_button_all_line);
        
        noPayButton = (RelativeLayout) rootView.findViewById( R.id.sort_order_button_nopay);
        noPayText = (TextView) rootView.findViewById( R.id.sort_order_button_nopay_1);
        noPayArrow = rootView.findViewById( R.id.sort_order_button_nopay_arrow);
        noPayLine = rootView.findViewById( R.id.sort_order_button_nopay_line);
        
        noSendButton = (RelativeLayout) rootView.findViewById( R.id.sort_order_button_nosend);
        noSendText = (TextView) rootView.findViewById( R.id.sort_order_button_nosend_1);
        noSendLine = rootView.findViewById( R.id.sort_order_button_price_nosend_line);
        
        noGetButton = (RelativeLayout) rootView.findViewById( R.id.sort_order_button_noget);
        noGetText = (TextView) rootView.findViewById( R.id.sort_order_button_noget_1);
        noGetLine = rootView.findViewById( R.id.sort_order_button_noget_line);
        
        orderListView = (PullToRefreshListView) rootView.findViewById(R.id.order_list);
        // Only pulling at the list end is enabled. The refresh listener stamps the
        // last-updated label and, like the last-item listener, requests more data.
        orderListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        orderListView.setOnRefreshListener(new OnRefreshListener<ListView>()
        {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView)
            {
                String label = DateUtils.formatDateTime(getActivity()
                        .getApplicationContext(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // loading is set to true here and then passed as loadMore, so a pull always
                // appends the next page instead of replacing the list.
                if( !loading ) {
                	loading = true;
                	loadOrders(orderState, loading);
                }
            }
        });

        // Add an end-of-list listener
        orderListView.setOnLastItemVisibleListener(new OnLastItemVisibleListener()
        {

            @Override
            public void onLastItemVisible()
            {
            	//更多数据加载，pageNUM ++ 
                if( !loading ) {
                	loading = true;
                	loadOrders(orderState, loading);
                }
            }
        });
        
        orderAdapter = new AllOrderAdapter(getActivity());
        // The adapter receives this same list instance, so clearing it in place also empties what
        // the adapter holds.
        orderAdapter.setItems(orders);
        
        orderListView.setAdapter(orderAdapter);
        orderListView.setOnItemClickListener(new AllOrderItemClickListener(this));
        
        allButton.setOnClickListener(this);
        noPayButton.setOnClickListener(this);
        noSendButton.setOnClickListener(this);
        noGetButton.setOnClickListener(this);
        // This call must follow the adapter setup, because selectTab hands the cleared list to
        // orderAdapter.
        selectTab(tabIndex);
    }
    
    
    /**
     * Makes all four underlines visible, colours the chosen one blue and the others gray, then
     * starts a fresh load for that tab. Tab 0 sends an empty state, and tabs 1 to 3 each send
     * their own state label. Any other index changes only the visibility and loads nothing.
     */
    public void selectTab(int index){
    	allLine.setVisibility(View.VISIBLE);
        noPayLine.setVisibility(View.VISIBLE);
        noSendLine.setVisibility(View.VISIBLE);
        noGetLine.setVisibility(View.VISIBLE);
        switch (index)
        {
            case 0:
                allLine.setBackgroundColor(getResources().getColor(
                        R.color.blue));
                noPayLine.setBackgroundColor(getResources().getColor(
                        R.color.gray_color));
                noSendLine.setBackgroundColor(getResources().getColor(
                        R.color.gray_color));
                noGetLine.setBackgroundColor(getResources().getColor(
                        R.color.gray_color));
                if( orders != null && orders.size() > 0 ) {
                	orders.clear();
                }
                orderAdapter.setItems(orders);
                orderState = "";
                pageIndex = 1l;
                // Passing false as loadMore makes this a fresh load: loadGeneration goes up and
                // the reply replaces the list. Resetting the flag also lets the scroll listeners
                // start loads again, even if an earlier load-more has not finished.
                loading = false;
                loadOrders( orderState, loading );
                break;
            // This case and the two after it repeat the reset from case 0. Only the highlighted
            // underline and the state label differ.
            case 1:
                allLine.setBackgroundColor(getResources().getColor(
                        R.color.gray_color));
                noPayLine.setBackgroundColor(getResources().getColor(
                        R.color.blue));
                noSendLine.setBackgroundColor(getResources().getColor(
                        R.color.gray_color));
                noGetLine.setBackgroundColor(getResources().getColor(
                        R.color.gray_color));
                if( orders != null && orders.size() > 0 ) {
                	orders.clear();
                }
                orderAdapter.setItems(orders);
                orderState = "待付款";
                pageIndex = 1l;
                loading = false;
                loadOrders( orderState, loading );
                break;
            case 2:
                allLine.setBackgroundColor(getResources().getColor(
                        R.color.gray_color));
                noPayLine.setBackgroundColor(getResources().getColor(
                        R.color.gray_color));
                noSendLine.setBackgroundColor(getResources().getColor(
                        R.color.blue));
                noGetLine.setBackgroundColor(getResources().getColor(
                        R.color.gray_color));
                if( orders != null && orders.size() > 0 ) {
                	orders.clear();
                }
                orderAdapter.setItems(orders);
                orderState = "待发货";
                pageIndex = 1l;
                loading = false;
                loadOrders( orderState, loading );
                break;
            case 3:
                allLine.setBackgroundColor(getResources().getColor(
                        R.color.gray_color));
                noPayLine.setBackgroundColor(getResources().getColor(
                        R.color.gray_color));
                noSendLine.setBackgroundColor(getResources().getColor(
                        R.color.gray_color));
                noGetLine.setBackgroundColor(getResources().getColor(
                        R.color.blue));
                if( orders != null && orders.size() > 0 ) {
                	orders.clear();
                }
                orderAdapter.setItems(orders);
                orderState = "已发货";
                pageIndex = 1l;
                loading = false;
                loadOrders( orderState, loading );
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v)
    {
        if (v == allButton)
        {
            selectTab(0);
        }
        else if (v == noPayButton)
        {
            selectTab(1);
        }
        else if (v == noSendButton)
        {
            selectTab(2);
        }
        else if (v == noGetButton)
        {
            selectTab(3);
        }

    }

    /**
     * An IndexedEvent writes its key as the new state of the order at its index. The event's index
     * must lie inside orders, because the size check only rules out an empty list.
     */
    @Override
    public void onEventMainThread(Object event) {
    	if(event instanceof IndexedEvent ) {
    		IndexedEvent e = (IndexedEvent) event;
    		if( orders.size() > 0 ) {
    			orders.get(e.getIndex()).setOrderState( e.getKey() );
    			orderAdapter.setItems( orders );
    		}
    	} else if (event instanceof PayResultEvent ){
    		PayResultEvent p = (PayResultEvent) event;
    		// Reloads the current tab from page 1 the same way selectTab does, keeping the current
    		// orderState.
    		if( p.getStatus() == 1 ) {
    			// refresh
    			if( orders.size() > 0 ) {
                	orders.clear();
                }
                orderAdapter.setItems(orders);
                pageIndex = 1l;
                loading = false;
                loadOrders( orderState, loading );
    		}
    	}
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        TaiheApplication.getInstance().getLogger().log("AllOrderFragment------------------: onDestroy");
    }
    
    @Override
    public void onResume() {
        TaiheApplication.getInstance().getLogger().log("AllOrderFragment------------------: onResume");
        super.onResume();
    }
    
    @Override
    public void onPause() {
        TaiheApplication.getInstance().getLogger().log("AllOrderFragment------------------: onPause");
        super.onPause();
    };
    
    public void onStart() {
        TaiheApplication.getInstance().getLogger().log("AllOrderFragment------------------: onStart");
        super.onStart();
    };
    
    public void onStop() {
        TaiheApplication.getInstance().getLogger().log("AllOrderFragment------------------: onStop");
        super.onStop();
    };
    
    
    /**
     * Sends pageIndex, pageSize, OrderState and an empty orderbystr to the user-orders API.
     * loadMore decides whether the reply is appended or replaces the list. For example, at
     * generation 3 a tab switch raises it to 4, so a load-more sent under generation 3 later fails
     * the check and its rows are dropped.
     */
    public void loadOrders( String orderState, final boolean loadMore ) {
    	RequestParams params = new RequestParams();
    	params.put("pageIndex", pageIndex);
    	params.put("pageSize", pageSize);
    	params.put("OrderState", orderState );
    	params.put("orderbystr", "");
    	if( !loadMore ) {
    		// The increment must come before the callback is constructed, because the callback's
    		// field initializer reads loadGeneration.
    		loadGeneration++;
    	}
    	
    	RestApi.getUserOrders(getActivity(), params, new OrderListCallback( loadMore ));
    }
    
    
    public class OrderListCallback extends JsonResponseHandler {
        
        boolean loadMore = false;
        
        /**
         * Captured when the callback is constructed, which is when the request is sent.
         */
        final int generation = loadGeneration;
        
        public OrderListCallback(boolean loadMore) {
        	this.loadMore = loadMore;
        }
        
        @Override
        public void onStart() {
            super.onStart();
            
        }
        
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            // Null responses and replies from an older generation are ignored entirely.
            if( response != null && generation == loadGeneration ) {
            	ArrayList<OrdersInfoBean> temp = ApiResponseParser.parseOrdersInfoList(String.valueOf(response), getActivity());
            	if( temp != null ) {
            		if( loadMore ) {
                		orders.addAll(temp);
                	} else {
                		// The list reference is replaced here; the new list is handed to the
                		// adapter a few lines below.
                		orders = temp;
                	}
                	if( temp != null && temp.size() > 0 ) {
                		// For example, if page 1 returns 10 orders, pageIndex becomes 2. If page 2
                		// then returns an empty list, pageIndex stays 2, no toast is shown, and
                		// the next load asks for page 2 again.
                		pageIndex ++;
                	}
                	orderAdapter.setItems(orders);
            	} else {
            		// Shown only when parsing yields null. The message names the current state, or
            		// uses a generic word when the state is empty.
            		MessageToast toastView = new MessageToast(getActivity(), "暂无"+ (TextUtils.isEmpty(orderState) ? "更多":orderState) +"的订单");
             		toastView.setGravity(Gravity.CENTER, 0, 0);
             		toastView.show();
            	}
            }
        }
        
        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
            super.onFailure(statusCode, headers, throwable, response);
            if (response != null) {
                TaiheApplication.getInstance().getLogger().log("onFailure2:" + response.toString());
                // The toast shows the server's "Desc" field from the error response.
                String desc = response.optString("Desc");
                MessageToast toastView = new MessageToast(getActivity(), desc );
                toastView.setGravity(Gravity.CENTER, 0, 0);
                toastView.show();
            }
        }
        
        @Override
        public void onFinish() {
            // Only load-more callbacks end the pull animation and clear loading; a fresh load
            // leaves loading as selectTab set it. This also runs for dropped stale replies, so the
            // list's refresh state is still ended.
            if( loadMore ) {
            	orderListView.onRefreshComplete();
            	loading = false;
            }
            super.onFinish();
        }
    }
}
