/*
 * Builds the order confirmation page and submits the order. When the view is created it starts two
 * requests, one for the default delivery address and one for checkout details of the cart IDs
 * passed in, and both handlers receive the fragment. A picked-address event fills the list header,
 * while the footer holds the totals and the payment choice, which defaults to cash on delivery.
 * Submitting requires an address and sends a one-element JSON array built from the address,
 * submitBean and the payment mode.
 */
package com.telmerex.gou2.pages.mall.order;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.api.RestApi;
import com.telmerex.gou2.common.fragment.BaseFragment;
import com.telmerex.gou2.common.network.RequestParams;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.pages.api.AddressBean;
import com.telmerex.gou2.pages.api.OrderParam;
import com.telmerex.gou2.pages.api.OrderProductsInfo;
import com.telmerex.gou2.pages.api.ShopCartProductBean;
import com.telmerex.gou2.pages.api.SubmitOrderBean;
import com.telmerex.gou2.util.PageNavigator;

import java.util.ArrayList;

public class ConfirmOrderFragment extends BaseFragment implements View.OnClickListener {

    private ViewGroup rootView;
    
    private View footerView;
    View headerView;
    
    private RelativeLayout addressIconLayout;
    TextView userNameText;
    TextView userMobileText;
    TextView userAddrText;
    private ImageView markingIcon;
    private RelativeLayout accountsLayout;
    View noAddressLayout;
    View addressLayout;
    TextView productAmountText;
    TextView expressFeeText;
    TextView totalPriceText;
    TextView payTypeText;
    private TextView submitButton;
    
    ListView productList;
    
    
    RadioButton onlineRadioButton;
    RadioButton codRadioButton;
    private RadioGroup payRadioGroup;
    
    View payTypeLayout;
    
    ConfirmOrderProductAdapter productAdapter;
    
    /**
     * Arrives through the arguments and is used only to build shoppingCartIDs for the checkout
     * request.
     */
    private ArrayList<ShopCartProductBean> cartProducts = null;
    
    /**
     * Starts empty. Its product list is the adapter's data, and joinOrderCartIds and
     * buildOrderJson read it when the order is submitted.
     */
    SubmitOrderBean submitBean = new SubmitOrderBean();
    
    /**
     * onClick refuses to submit while this is null, and buildOrderJson reads its AddressID.
     */
    AddressBean address;
    
    /**
     * false makes buildOrderJson send the cash-on-delivery pay style; true sends an empty one.
     */
    boolean onlinePay = false;
    
    
    /*
     * Step 1
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TaiheApplication.getInstance().getLogger().log("ConfirmOrderFragment------------------: onCreate");
        // getArguments() is used without a null check, so the fragment must be created with
        // arguments, as ConfirmOrderActivity does.
        cartProducts = (ArrayList<ShopCartProductBean>) getArguments().getSerializable("ShopCartProductBean");
    }
    
    /**
     * Joins the cart IDs with commas and no trailing comma. For example, IDs 12, 15 and 20 give
     * "12,15,20", and a single ID gives just that ID. cartProducts must be non-null.
     */
    private String joinCartIds() {
    	// shoppingCartIDs
    	StringBuffer buffer = new StringBuffer();
    	for( int i = 0 ; i < cartProducts.size() ; i++ ) {
			if( i != cartProducts.size() -1 ) {
				buffer.append( cartProducts.get(i).getShoppingCartID() ).append(",");
			} else {
				buffer.append( cartProducts.get(i).getShoppingCartID() );
			}
		}
    	return buffer.toString();
    }
    

    /*
     * Step 2
     */
    @Override
    public View onCreateView(LayoutInflater inflater, 
            ViewGroup container, 
            Bundle savedInstanceState) 
    {
        rootView = (ViewGroup) inflater.inflate(R.layout.layout_mall_confirm_order_page, null);
        
        // Header and footer are inflated before bindViews because bindViews looks up most of its
        // views inside them.
        headerView = inflater.inflate(R.layout.layout_mall_confirm_order_page_head, null);
        footerView = inflater.inflate(R.layout.layout_mall_confirm_order_page_list_foot, null);
        
        bindViews(rootView);
        loadData();
        
        TaiheApplication.getInstance().getLogger().log("ConfirmOrderFragment------------------: onCreateView");
        return rootView;
    }
    
    private void loadData()
    {
    	loadDefaultAddress();
    	loadCheckoutInfo();
    }

    private void bindViews(ViewGroup rootView) {
    	
    	// The whole header is clickable, and onClick treats a header click as a request to choose
    	// an address.
    	headerView.setOnClickListener(this);
    	
    	addressIconLayout =  (RelativeLayout) headerView.findViewById(R.id.addr_icon_layout);
    	userNameText = (TextView) headerView.findViewById( R.id.order_user_name);
    	userMobileText = (TextView) headerView.findViewById( R.id.order_user_mobile);
    	userAddrText = (TextView) headerView.findViewById( R.id.order_user_addr);
    	markingIcon = (ImageView) headerView.findViewById(R.id.marking_icon);
    	accountsLayout = (RelativeLayout) headerView.findViewById(R.id.accounts_layout);
    	
    	addressLayout = headerView.findViewById(R.id.adder_layout);
        noAddressLayout = headerView.findViewById( R.id.no_adder_layout);
        
        
        // Totals and the pay choice live in the footer. The total price and the submit button live
        // in rootView, outside the list.
        productAmountText = (TextView) footerView.findViewById( R.id.poduct_amount);
        expressFeeText = (TextView) footerView.findViewById( R.id.foot_express_fee);
        payTypeText = (TextView) footerView.findViewById( R.id.paytype_tv);
        
        
        payTypeLayout = footerView.findViewById(R.id.select_paytype_layout);
        payRadioGroup = (RadioGroup) footerView.findViewById(R.id.pay_radiogroup_layout);
        codRadioButton = (RadioButton) footerView.findViewById(R.id.hd_radioButton);
        onlineRadioButton = (RadioButton) footerView.findViewById(R.id.online_radioButton);
        totalPriceText = (TextView) rootView.findViewById( R.id.order_count_price_tv);
        submitButton = (TextView)  rootView.findViewById( R.id.submit_order_but);
        
        productList = (ListView) rootView.findViewById(R.id.order_poduct_list);
        productAdapter = new ConfirmOrderProductAdapter(getActivity());
        productAdapter.setItems(submitBean.getOrderProductsInfo());
        // Header and footer are added before setAdapter, because on older Android versions
        // ListView rejects addHeaderView once an adapter is set.
        productList.addHeaderView(headerView);
        productList.addFooterView(footerView);
        productList.setAdapter(productAdapter);
        headerView.setVisibility(View.INVISIBLE);
        productList.setVisibility(View.INVISIBLE);
        
        productList.setOnItemClickListener(new ConfirmOrderItemClickListener( ConfirmOrderFragment.this ));
        
        submitButton.setOnClickListener(this);
        payRadioGroup.setOnCheckedChangeListener(new ConfirmOrderPayModeListener(ConfirmOrderFragment.this));
        
        
    	// 支付方式
        payTypeText.setText("货到付款");
        
        // 货到付款，默认隐藏支付方式选择
        payTypeLayout.setVisibility(View.GONE);
        
        // 订单默认支持货到付款
        onlinePay = false;
    }


    @Override
    public void onClick(View v)
    {
        if( v == submitButton ) {
        	// 开始提交订单
        	if( address != null ) {
        		submitOrder();
        	} else {
        		MessageToast toastView = new MessageToast(getActivity(), "无收货地址无法提交订单");
        		toastView.setGravity(Gravity.CENTER, 0, 0);
        		toastView.show();
        	}
        }else if( v == headerView ) {
        	// 开始选择地址
        	PageNavigator.openAddressPage( getActivity() ,1 );
        }
    }

    @Override
    public void onEventMainThread(Object event) {
    	// An AddressBean event of type 1 (an address picked from the list) fills the header and
    	// swaps the no-address view for the address view.
    	if(event instanceof AddressBean && ((AddressBean) event).getType() == 1) {
    		// The stored address is what onClick checks before submitting, and buildOrderJson
    		// takes its AddressID from it.
    		address = (AddressBean) event;
    		if( address != null ) {
    			userNameText.setText(address.getReceiver());
    			userMobileText.setText(address.getMobile());
    			userAddrText.setText(address.getAddress());
    			addressLayout.setVisibility(View.VISIBLE);
    			noAddressLayout.setVisibility(View.GONE);
    		}
    	}
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        TaiheApplication.getInstance().getLogger().log("ConfirmOrderFragment------------------: onDestroy");
    }
    
    @Override
    public void onResume() {
    	TaiheApplication.getInstance().getLogger().log("ConfirmOrderFragment------------------: onResume");
        super.onResume();
    }
    
    @Override
    public void onPause() {
    	TaiheApplication.getInstance().getLogger().log("ConfirmOrderFragment------------------: onPause");
        super.onPause();
    };
    
    public void onStart() {
    	TaiheApplication.getInstance().getLogger().log("ConfirmOrderFragment------------------: onStart");
        super.onStart();
    };
    
    public void onStop() {
    	TaiheApplication.getInstance().getLogger().log("ConfirmOrderFragment------------------: onStop");
        super.onStop();
    };
    
    /**
     * Returns true at the first product whose type equals the e-voucher label, and false for an
     * empty list. Every product type must be non-null, because equals is called on it.
     */
    public boolean hasEcouponProduct(ArrayList<OrderProductsInfo> orderProductsInfo) {
    	//检测是否有电子券商品
    	boolean found = false;
    	for( OrderProductsInfo info: orderProductsInfo ) {
			if( info.getProductType().equals("电子券商品") ) {
				found = true;
				break;
			}
		}
		return found;
    }
    
    
    public void loadDefaultAddress() {
    	RequestParams params = new RequestParams();
    	// The request carries no parameters; ConfirmOrderAddressHandler receives the fragment.
    	RestApi.getDefaultAddress(getActivity() , params, new ConfirmOrderAddressHandler(ConfirmOrderFragment.this) );
    }
    
    
    public void loadCheckoutInfo() {
    	RequestParams params = new RequestParams();
    	// Sends the comma-joined cart IDs from joinCartIds, for example "12,15,20".
    	params.put("shoppingCartIDs", joinCartIds());
    	RestApi.getCheckoutInfo(getActivity() , params, new ConfirmOrderDetailHandler(ConfirmOrderFragment.this) );
    }
    
    
    public void submitOrder() {
    	RequestParams params = new RequestParams();
    	// The whole order goes in a single "dataset" parameter as JSON text.
    	params.put("dataset", buildOrderJson());
    	RestApi.createOrder(getActivity() , params, new SubmitOrderHandler(ConfirmOrderFragment.this) );
    }
    
    /**
     * Must run only while address is set, which onClick ensures. Gson serializes a list holding
     * one OrderParam, so the result is a JSON array with a single object.
     */
    public String buildOrderJson() {
    	ArrayList<OrderParam> param = new ArrayList<OrderParam>();
    	
    	
    	OrderParam orderParam = new OrderParam();
    	// These cart IDs come from submitBean's product list, not from the cartProducts used for
    	// the checkout request.
    	orderParam.setShoppingCartIDs(joinOrderCartIds());
    	orderParam.setAddressID(address.getAddressID());
    	orderParam.setReceiveMobile(submitBean.getTelephone());
    	orderParam.setBuyerRemark("");
    	// Online payment sends an empty pay style; otherwise the cash-on-delivery label is sent.
    	if( onlinePay ) {
    		orderParam.setPayStyle("");
    	} else {
    		orderParam.setPayStyle("货到付款");
    	}
    	
    	param.add(orderParam); 
		Gson gson = new Gson();
		return gson.toJson(param);
    }
    
    
    /**
     * Uses the same comma join as joinCartIds, but over submitBean.getOrderProductsInfo(). For
     * example, two products with IDs 3 and 8 give "3,8".
     */
    private String joinOrderCartIds() {
    	// shoppingCartIDs
    	StringBuffer buffer = new StringBuffer();
    	for( int i = 0 ; i < submitBean.getOrderProductsInfo().size() ; i++ ) {
			if( i != submitBean.getOrderProductsInfo().size() -1 ) {
				buffer.append( submitBean.getOrderProductsInfo().get(i).getShoppingCartID() ).append(",");
			} else {
				buffer.append( submitBean.getOrderProductsInfo().get(i).getShoppingCartID() );
			}
		}
    	return buffer.toString();
    }
    

}
