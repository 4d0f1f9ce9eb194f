/*
 * Shows the details of one mall order and lets the user cancel it, pay for it or confirm its
 * receipt. onCreate reads the order id from the intent and builds a ListView whose header holds
 * the state, id, receiver and ticket sections and whose footer holds prices, times and logistics.
 * It then requests the order through RestApi.getOrder with an OrderDetailResponseHandler.
 * bindOrder fills those views from an OrdersInfoBeanm, choosing what is visible from the order
 * state text, the product type and the pay style. A SignalEvent, or a PayResultEvent with status
 * 1, reloads the order.
 */
package com.telmerex.gou2.pages.mall.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.api.RestApi;
import com.telmerex.gou2.common.activity.BaseActivity;
import com.telmerex.gou2.common.fragment.AlertDialogFragment;
import com.telmerex.gou2.common.network.RequestParams;
import com.telmerex.gou2.common.views.LoadingDialog;
import com.telmerex.gou2.event.entity.PayResultEvent;
import com.telmerex.gou2.event.entity.SignalEvent;
import com.telmerex.gou2.pages.api.OrdersInfoBeanm;
import com.telmerex.gou2.util.AppHelper;
import com.telmerex.gou2.util.DateUtil;
import com.telmerex.gou2.util.DialogUtil;
import com.telmerex.gou2.util.PageNavigator;

public class OrderInfoActivity extends BaseActivity implements View.OnClickListener {
    private View userAddressLayout;

    private View expressLayout;
    //联系电话
    private TextView userMobileText;
    //实付款
    private TextView totalPriceText;
    //积分支付
    private TextView pointsPayText;
    //线上支付
    private TextView onlinePayText;
    //创建时间
    private TextView foundTimeText;
    //支付时间
    private TextView payTimeText;
    //物流公司
    private TextView transportCompanyText;
    //物流编码
    private TextView transportIdText;
    //支付方式
    private TextView payTypeText;
    private View payTypeLayout;

    /**
     * Holds the dialog from the latest showCancelDialog call; each call replaces it.
     */
    AlertDialogFragment cancelDialog;
    FrameLayout contentLayout;

    private View contentView;
    private View headView;
    private View footView;

    private ListView productListView;

    private TextView orderButton;
    private LinearLayout accountsLayout;
    private TextView orderStateText;
    private TextView orderIdText;

    private RelativeLayout addrIconLayout ;
    private ImageView markingIcon;
    private TextView receiverNameText;
    private TextView receiverMobileText;
    private TextView userAddressText;
    private LinearLayout ticketLayout;

    OrderProductAdapter productAdapter;

    /**
     * Order id used for every load, read from the "OrdersInfoBean" extra and 0 when that extra is
     * absent.
     */
    Long orderId;

    int index;
    private int orderTabType = 0;

    /**
     * Starts as an empty bean, and the adapter's items are taken from it in initContentViews.
     * onClick decides the order button's action from this field's state and ID, not from the bean
     * passed to bindOrder.
     */
    OrdersInfoBeanm orderInfo = new OrdersInfoBeanm();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setupViews, which sends orderId to loadOrderInfo.
        readIntentExtras();
        setContentView(R.layout.layout_public_activity_view);
        setupViews();
    }

    private void setupViews() {
        initTitleBar("订单详情",this);
        // Clearing the background leaves the right button as white text labelled "取消订单" (cancel
        // order); onClick maps it to the cancel dialog.
        rightButton.setBackgroundResource(0);
        rightButton.setTextColor(getResources().getColor(R.color.white));
        rightButton.setText("取消订单");
        initContentViews();
        // Views are found and wired in initContentViews first, so bindOrder has its targets
        // whenever the order is bound.
        loadOrderInfo(String.valueOf(orderId));
    }

    public void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // Each missing extra falls back to 0: tab type, order id and index.
            orderTabType = intent.getIntExtra("order_tab_type", 0);
            orderId = intent.getLongExtra("OrdersInfoBean", 0L);
            index = intent.getIntExtra("index", 0);
        }
    }

    private void initContentViews(){
        contentLayout = (FrameLayout)findViewById(R.id.mall_activity_content);

        // Inflated without a parent; contentView goes into the FrameLayout, and the other two
        // become the list's header and footer.
        contentView = LayoutInflater.from(this).inflate(R.layout.layout_order_info_page, null);
        headView = LayoutInflater.from(this).inflate(R.layout.layout_order_info_page_head, null);
        footView = LayoutInflater.from(this).inflate(R.layout.layout_order_info_page_foot, null);

        contentLayout.addView(contentView);

        productListView = (ListView)contentView.findViewById(R.id.order_poduct_list);

        productAdapter = new OrderProductAdapter(this);
        productAdapter.setItems(orderInfo.getProducts());

        // Header and footer are added before setAdapter because older ListView versions reject
        // addHeaderView once an adapter is set. The header also takes position 0, shifting every
        // product's list position by one.
        productListView.addHeaderView(headView);
        productListView.addFooterView(footView);
        productListView.setAdapter(productAdapter);

        orderButton = (TextView)headView.findViewById(R.id.order_btn);
        accountsLayout = (LinearLayout)headView.findViewById(R.id.accounts_layout);
        orderStateText = (TextView)headView.findViewById(R.id.order_state);
        orderIdText = (TextView)headView.findViewById(R.id.order_id);
        addrIconLayout = (RelativeLayout)headView.findViewById(R.id.addr_icon_layout);
        markingIcon = (ImageView)headView.findViewById(R.id.marking_icon);
        receiverNameText = (TextView)headView.findViewById(R.id.order_user_name);
        receiverMobileText = (TextView)headView.findViewById(R.id.order_user_mobile);
        userAddressText = (TextView)headView.findViewById(R.id.order_user_addr);
        ticketLayout = (LinearLayout)headView.findViewById(R.id.Ticket_layout);
        userAddressLayout = headView.findViewById(R.id.user_adder_layout);
        userMobileText = (TextView)headView.findViewById(R.id.user_accept_moblie);

        totalPriceText = (TextView)footView.findViewById(R.id.order_total_price);
        pointsPayText = (TextView)footView.findViewById(R.id.order_pay_points_tv);
        onlinePayText = (TextView)footView.findViewById(R.id.order_pay_online_tv);
        foundTimeText = (TextView)footView.findViewById(R.id.order_found_time);
        payTimeText = (TextView)footView.findViewById(R.id.order_pay_time);
        transportCompanyText = (TextView)footView.findViewById(R.id.order_transport_company);
        transportIdText = (TextView)footView.findViewById(R.id.order_transport_id);
        expressLayout = footView.findViewById(R.id.Expres_layoyt);
        payTypeLayout = footView.findViewById(R.id.order_pay_type_layout);
        payTypeText = (TextView)footView.findViewById(R.id.order_pay_type_tv);

        // The express, order button and address sections start hidden until bindOrder decides from
        // the loaded order, while the pay type row starts visible.
        payTypeLayout.setVisibility(View.VISIBLE);

        orderButton.setOnClickListener(this);
        expressLayout.setVisibility(View.GONE);
        orderButton.setVisibility(View.GONE);
        userAddressLayout.setVisibility(View.GONE);

        // ProductItemClickListener receives list positions that count the header row.
        productListView.setOnItemClickListener(new ProductItemClickListener(this));
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Requires initContentViews to have run and getOrderState to be non-null, since equals is
     * called on it. Order matters: the express section depends on state and type, the state block
     * then sets buttons, address and ticket, and the pay style check last can hide a button shown
     * earlier.
     */
    public void bindOrder(OrdersInfoBeanm ordersInfo){
        orderStateText.setText(ordersInfo.getOrderState());
        orderIdText.setText("" + ordersInfo.getID());

        payTypeText.setText(ordersInfo.getPayStyle());
        // Text is the formatted total and currency unit followed by "（含运费：" plus the shipping
        // amount and "）". For shipping 10, the text ends in "（含运费：10）".
        totalPriceText.setText(AppHelper.formatPrice(ordersInfo.getTotalPay()) + AppHelper.getMonetaryUnit()
                + "（含运费：" + ordersInfo.getShoppingRates() + "）");
        pointsPayText.setText(AppHelper.formatPrice(ordersInfo.getPointsPay()) + AppHelper.getMonetaryUnit());
        onlinePayText.setText("" + ordersInfo.getOnlinePay());
        foundTimeText.setText(DateUtil.formatDate(ordersInfo.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        // Cleared here; only the non-pending branch fills it, and only when the payment time is
        // non-zero.
        payTimeText.setText("");

        // Logistics show only for state "已发货" (shipped) or "已完成" (completed) with product type
        // "实物商品" (physical goods). An empty type, any other type or any other state hides them.
        if(ordersInfo.getOrderState().equals("已发货") || ordersInfo.getOrderState().equals("已完成")){
            if(!TextUtils.isEmpty(ordersInfo.getProductType())){
                if(ordersInfo.getProductType().equals("实物商品")){
                    expressLayout.setVisibility(View.VISIBLE);
                    transportCompanyText.setText(ordersInfo.getOrderLogistics().getExpressName());
                    transportIdText.setText(ordersInfo.getOrderLogistics().getExpressNo());
                }else {
                    expressLayout.setVisibility(View.GONE);
                }
            }else {
                expressLayout.setVisibility(View.GONE);
            }
        }else{
            expressLayout.setVisibility(View.GONE);
        }

        //待付款
        if(ordersInfo.getOrderState().equals("待付款")){
            orderButton.setVisibility(View.VISIBLE);
            rightButton.setVisibility(View.VISIBLE);
            ticketLayout.setVisibility(View.GONE);

            userAddressLayout.setVisibility(View.VISIBLE);
            userAddressLayout.setVisibility(View.GONE);

            // The receiver block is filled and shown only when logistics exist; otherwise its
            // texts are cleared and it is hidden. Province, city and address are joined with
            // spaces here.
            if(ordersInfo.getOrderLogistics() != null){
                receiverNameText.setText("收货人：" + ordersInfo.getOrderLogistics().getReceiver());
                receiverMobileText.setText(ordersInfo.getOrderLogistics().getMobile());
                userAddressText.setText("收货地址："+ ordersInfo.getOrderLogistics().getProvince()
                         + " " + ordersInfo.getOrderLogistics().getCity()
                + " " + ordersInfo.getOrderLogistics().getAddress());
                userAddressLayout.setVisibility(View.VISIBLE);
            }else{
                receiverNameText.setText("");
                receiverMobileText.setText("");
                userAddressText.setText("");
                userAddressLayout.setVisibility(View.GONE);
            }

            ticketLayout.setVisibility(View.GONE);
        }else{
            //已付款
            rightButton.setVisibility(View.GONE);

            // Every state other than pending payment hides the cancel button. The pay time is
            // formatted like the creation time, and a zero payment time leaves it empty.
            if(ordersInfo.getPaymentTime() != 0){
                payTimeText.setText(DateUtil.formatDate(ordersInfo.getPaymentTime(), "yyyy-MM-dd HH:mm:ss"));
            }else{
                payTimeText.setText("");
            }
            // Only shipped orders show the button, relabelled "确认收货" (confirm receipt); onClick
            // then routes it to confirmReceipt.
            if(ordersInfo.getOrderState().equals("已发货")){
                orderButton.setText("确认收货");
                orderButton.setVisibility(View.VISIBLE);
            }else {
                orderButton.setVisibility(View.GONE);
            }

            // An empty or physical product type shows the receiver address, which here needs
            // getOrderLogistics to be non-null and joins province, city and address with no
            // separator. Any other type shows the ticket section with the receive mobile instead.
            if(TextUtils.isEmpty(ordersInfo.getProductType()) || ordersInfo.getProductType().equals("实物商品")){
                    ticketLayout.setVisibility(View.GONE);
                    userAddressLayout.setVisibility(View.VISIBLE);
                    receiverNameText.setText("收货人：" + ordersInfo.getOrderLogistics().getReceiver());
                    receiverMobileText.setText(ordersInfo.getOrderLogistics().getMobile());
                    userAddressText.setText("收货地址："+ ordersInfo.getOrderLogistics().getProvince()
                            + ordersInfo.getOrderLogistics().getCity()
                            + ordersInfo.getOrderLogistics().getAddress());
            }else {
                    ticketLayout.setVisibility(View.VISIBLE);
                    userAddressLayout.setVisibility(View.GONE);
                    userMobileText.setText(ordersInfo.getReceiveMobile());
            }
        }

        // "货到付款" (cash on delivery) hides the order button whatever the state blocks set, so this
        // check must stay after them.
        if(TextUtils.equals(ordersInfo.getPayStyle(), "货到付款")){
            orderButton.setVisibility(View.GONE);
        }

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onClick(View v) {
        // The back icon does nothing here; the back button finishes the activity.
        if(v == leftBackIcon){
        }else if(v == rightButton){
            showCancelDialog();
        }else if(v == orderButton){
            // A shipped order gets confirmReceipt, and any other state opens the payment page for
            // the order's ID; both read the orderInfo field.
            if(orderInfo.getOrderState().equals("已发货")){
                confirmReceipt(String.valueOf(orderInfo.getID()));
            }else{
                PageNavigator.openPaymentOrder(this, String.valueOf(orderInfo.getID()));
            }
        }else if(v == leftBackButton){
            finish();
        }
    }

    public void showCancelDialog() {
        // OrderCancelDialogListener is given this activity along with the dialog's title and
        // question.
        cancelDialog = DialogUtil.showAlertDialog(context, "取消订单", "是否取消此订单？", new OrderCancelDialogListener(this));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity before the key is also passed to the base class.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        finish();
        super.onDestroy();
    }

    @Override
    public void onEventMainThread(Object event) {
        if (event instanceof SignalEvent) {
            loadOrderInfo(String.valueOf(orderId));
        }else if (event instanceof PayResultEvent) {
            if (((PayResultEvent) event).getStatus() == 1) {
                loadOrderInfo(String.valueOf(orderId));
            }
        }
    }
	
	/**
	 * The parameter shadows the orderId field, and callers here pass the field's text form. The id
	 * is sent as the "orderId" request parameter.
	 */
	public void loadOrderInfo(String orderId){
		RequestParams params = new RequestParams();
		params.put("orderId", orderId);
		RestApi.getOrder(this, params, new OrderDetailResponseHandler(this));
	}
	
	/**
	 * Sends the id to RestApi.cancelOrder, with a handler holding a "提交数据中" (submitting data)
	 * loading dialog; it uses the base class's context field.
	 */
	public void requestRefund(String orderId) {
		RequestParams params = new RequestParams();
		params.put("orderId", orderId);
		RestApi.cancelOrder(context, params, new OrderCloseResponseHandler(this, 
				new LoadingDialog(this,"提交数据中")));
		
	}
    /**
     * Sends the id to RestApi.confirmGoods with a loading dialog like requestRefund's; onClick
     * calls this for shipped orders.
     */
    public void confirmReceipt(String orderId){
        RequestParams requestParams = new RequestParams();
        requestParams.put("orderId",orderId);
        RestApi.confirmGoods(this, requestParams, new OrderCompleteResponseHandler(this, new LoadingDialog(this,"提交数据中")));
    }
}
