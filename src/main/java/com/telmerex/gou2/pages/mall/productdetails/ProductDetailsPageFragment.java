/*
 * Shows one product's detail screen: it loads the product whose id comes in the fragment
 * arguments, fills the upper pane (image pager, name, prices, promotion tag, stock prompt), builds
 * the SKU popup, and fills the lower pane with three tab views that are each created on first use.
 * The two panes live in a TBLayout that asks this fragment whether each scroll view sits at its
 * edge, reports screen changes and tab offsets back, and lets clicks jump between them. Data flows
 * from the request handler into productInfo, then through applyProductInfo, which sets selectedSku
 * before initSkuPopup and switchTab read both fields. Cart actions send logged-out users to login,
 * and the cart badge is kept current through bus events.
 */
package com.telmerex.gou2.pages.mall.productdetails;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.api.RestApi;
import com.telmerex.gou2.common.fragment.BaseFragment;
import com.telmerex.gou2.common.network.JsonResponseHandler;
import com.telmerex.gou2.common.network.RequestParams;
import com.telmerex.gou2.common.views.FlowLayout;
import com.telmerex.gou2.common.views.MessageToast;
import com.telmerex.gou2.common.views.TBLayout;
import com.telmerex.gou2.common.views.webview.MarkdownView;
import com.telmerex.gou2.event.entity.ResultCodeEvent;
import com.telmerex.gou2.event.entity.StatusEvent;
import com.telmerex.gou2.event.entity.TextCodeEvent;
import com.telmerex.gou2.pages.api.ApiResponseParser;
import com.telmerex.gou2.pages.api.ProductInfo;
import com.telmerex.gou2.pages.api.ProductsSKUSet;
import com.telmerex.gou2.pages.api.SalesPromotionTag;
import com.telmerex.gou2.pages.api.SpecificationValSetOfSku;
import com.telmerex.gou2.pages.mall.LikeProductItemView;
import com.telmerex.gou2.util.AppHelper;
import com.telmerex.gou2.util.PageNavigator;
import com.telmerex.gou2.widget.BadgeView;
import com.telmerex.gou2.widget.MyViewPager;
import com.telmerex.gou2.widget.ObservableScrollView;

import java.nio.charset.Charset;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Acts as its own click listener, TBLayout pull and screen listener, and footer scroll listener,
 * so most callbacks below are told apart by comparing the source view with the fields.
 */
public class ProductDetailsPageFragment extends BaseFragment implements View.OnClickListener, TBLayout.OnPullListener,TBLayout.OnScreenChangedListener,ObservableScrollView.OnScrollListener {

	private View infoView;
	private LikeProductItemView likeProductView;
	private TBLayout tbLayout;
	private static final String TAG = "tag";
	private static final String TAB_INFO = "info";
	private static final String TAB_GUIGE = "guige";
	private static final String TAB_BRAND = "brand";
	/**
	 * These two values are compared with the screen number TBLayout passes to onScreenChanged.
	 */
	private static final int SCREEN_HEADER = 11;
	private static final int SCREEN_FOOTER = 12;
	/**
	 * Written by switchTab each time it shows a tab.
	 */
	private String currentTab = TAB_INFO;  //  info guige brand

	/**
	 * Starts at 1; the popup buttons keep it between 1 and the selected SKU's stock, and addToCart
	 * sends it as the count.
	 */
	int buyCount = 1; //购买数量

	private ScrollView headerScrollView;
	ObservableScrollView footerScrollView;
	private LinearLayout headerContent;
	private FrameLayout footerContent;

	private View pullUpShowDetailView;

	private View tabView;
	private LinearLayout stickyTabLayout;
	private View placeholderView;
	private View bottomLayout;
	private LinearLayout webViewLayout;
	private View currentTabView;
	private WebView detailWebView;
	private MarkdownView specMarkdownView;
	private WebView brandWebView;

	private PopupWindow skuPopup;
	private ImageView closeBtn;
	private FlowLayout skuFlowLayout;
	private ImageView productImage;
	private LinearLayout priceLayout;
	TextView pointsPriceTvInPopup; //积分价
    TextView marketPriceTvInPopup; //市场价
	TextView productNoTv; //商品编号
	TextView skuNameTv; //sku名称
	private ImageView removeBtn;  //减号
	private EditText countEdit; // 数量
	private ImageView addBtn;  //加号	
	private TextView addCarTv;
	private TextView seeCarTv;
	LinearLayout addCarLayout;
	LinearLayout addLayout;
	private LinearLayout seeLayout;
	private ImageView seeCarIcon;
	private ImageView seeCarImage;
	ProductInfo productInfo;
	private ViewGroup rootView;
	/**
	 * Set in onScreenChanged and read by handleBack to decide whether back should return to the
	 * upper pane.
	 */
	private int currentScreen;
	private String productId;

	TextView productNameTv; //商品名称
	private TextView salesTagTv; //销售标签
	private TextView descriptionTv; //商品描述
	TextView pointsPriceTv; //积分价
	TextView marketPriceTv; //市场价
    TextView discountTv; //折扣
	private TextView shoppingRatesTv;//运费
	private TextView productTypeTv;//商品类型
	private View propertyBtn;//商品属性
	TextView skuTv; //所选的sku
	private View infoBtn;

	TextView htmlTv;
	private RelativeLayout productInfoButton;

	private TextView productInfoButtonText;
	private View productInfoButtonLine;
	
	private RelativeLayout productsExtendButton;
	
	private TextView productsExtendButtonText;
	private View productsExtendArrow;
	private View productsExtendLine;
	
	private RelativeLayout brandInfoButton;
	
	private TextView brandInfoButtonText;
	private View brandInfoButtonLine;
	
	private ImageView arrowTopBtn;
	
	String statusText;
	private String skuId;
	
	private String detailTemplate;
	
	private View headImagePager;
	MyViewPager headPager;
    private TextView headPageIndexTv;
    /**
     * Stays at 3 only until applyProductInfo replaces it with the real image count; the index
     * label shows "1/3" in the meantime.
     */
    private int pageCount = 3;
    private RelativeLayout pagerLayout;
    TextView buyPromptTv;
	
	BadgeView cartBadge;		
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// Without arguments productId stays null and is sent as the request id as is.
			productId = getArguments().getString("ProductId");
		}
	}	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = (ViewGroup) inflater.inflate(R.layout.layout_roductdetails_page, null);			
		initViews(rootView);	
		// Views must be bound before any data arrives, because the request handler writes straight
		// into them.
		initData();
		return rootView;
	}

	private void initData() {
		// The loading indicator is closed in ProductInfoHandler.onFinish, whether the request
		// succeeded or failed.
		showLoading("正在查询，请稍后");
		loadProductInfo();
		// Logged-out users get no count request, so the badge stays hidden as set in initViews.
		if (AppHelper.isLoggedIn()) {
			loadCartCount();
		}
	}	
	
	private void initViews(ViewGroup root) {
		headImagePager = root.findViewById(R.id.head_image_pager);
        headPager = (MyViewPager) root.findViewById(R.id.head_pager);
        headPageIndexTv = (TextView) headImagePager.findViewById(R.id.head_page_index_tv);
        buyPromptTv = (TextView) headImagePager.findViewById(R.id.buy_prompt_tv);
        pagerLayout = (RelativeLayout) headImagePager.findViewById(R.id.pager_layout_rl);
        headPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.page_margin));
        headPager.setOnPageChangeListener(new MyOnPageChangeListener());
        headImagePager.setOnTouchListener(new FragmentTouchListener(this));
        // Shows the placeholder count until applyProductInfo knows how many images there are.
        headPageIndexTv.setText(new StringBuilder().append("1/").append(pageCount));
		
        infoView = root.findViewById(R.id.mall_page_poductdetails_info_view);
		infoBtn = infoView.findViewById(R.id.roduct_info_btn);
		productNameTv = (TextView) infoView.findViewById(R.id.product_info_name_tv);
		salesTagTv = (TextView) infoView.findViewById(R.id.product_info_sales_tag_tv);
		descriptionTv = (TextView) infoView.findViewById(R.id.product_info_scontent);
		pointsPriceTv = (TextView) infoView.findViewById(R.id.product_info_pointsprice);
		marketPriceTv = (TextView) infoView.findViewById(R.id.product_info_MarketPrice);
        discountTv = (TextView) infoView.findViewById(R.id.product_info_discount);
        shoppingRatesTv = (TextView) infoView.findViewById(R.id.product_info_shoppingrates);
        productTypeTv = (TextView) infoView.findViewById(R.id.product_info_producttype);
		propertyBtn = (LinearLayout) infoView.findViewById(R.id.roduct_details_property_btn);
		skuTv = (TextView) infoView.findViewById(R.id.roduct_info_sku_tv);
	    propertyBtn.setOnClickListener(this);
	    infoBtn.setOnClickListener(this);
		
		//商品相关推荐
		likeProductView = (LikeProductItemView) root.findViewById(R.id.layoutLikeProductItemView);	
		tbLayout = (TBLayout) root.findViewById(R.id.tblayout);
		
		tbLayout.setOnScreenChangedListener(this);
		tbLayout.setOnPullListener(this);
		
		headerScrollView = (ScrollView) root.findViewById(R.id.header);
		footerScrollView = (ObservableScrollView) root.findViewById(R.id.footer);
		// The header and footer are each expected to hold one child; isHeaderAtBottom measures
		// headerContent against the header's scroll position.
		headerContent = (LinearLayout) headerScrollView.getChildAt(0); 
		footerContent = (FrameLayout) footerScrollView.getChildAt(0); 
			
		pullUpShowDetailView = root.findViewById(R.id.product_pull_up_show_detail);
		pullUpShowDetailView.setOnClickListener(this);
		bottomLayout = root.findViewById(R.id.product_detail_bottom_layout);
		seeCarIcon = (ImageView) bottomLayout.findViewById(R.id.see_car_iv_icon);
		tabView =  root.findViewById(R.id.layout_product_info_tab_view);
		stickyTabLayout =  (LinearLayout) root.findViewById(R.id.sticky_tab_layout);

		footerScrollView.setOnScrollListener(this);
		// The layout listener gets this fragment so it can read the footer scroll view's position
		// after each layout pass.
		footerScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollPositionListener(this));

		//设置购物车消息气泡
		cartBadge = new BadgeView(getActivity(), seeCarIcon);
		
	    /**
			* 默认提示为空，中间填写任意TEXT，不可以为空
			*/
		cartBadge.setText("0");

		/**
			* 气泡字体大小
			*/
		cartBadge.setTextSize(8);

		/**
			* 气泡字距离气泡边框间的宽和高
			*/
		cartBadge.setBadgeMargin(0, 5);

		/**
			* 气泡的背景颜色
			*/
		cartBadge.setBadgeBackgroundColor(Color.parseColor("#398EDF"));
		// The badge is only shown once a cart count event with a value above zero arrives.
		cartBadge.hide(); //初始时隐藏
		
		productInfoButton = (RelativeLayout) tabView.findViewById(R.id.product_info_button);
		productInfoButtonText = (TextView) tabView.findViewById(R.id.product_info_button_text);
		productInfoButtonLine = tabView.findViewById(R.id.product_info_button_line);
		
		productsExtendButton = (RelativeLayout) tabView.findViewById(R.id.products_extend_button);
		productsExtendButtonText = (TextView) tabView.findViewById(R.id.products_extend_button_1);
		productsExtendArrow = tabView.findViewById(R.id.products_extend_arrow);
		productsExtendLine = tabView.findViewById(R.id.products_extend_line);
		
		brandInfoButton = (RelativeLayout) tabView.findViewById(R.id.brand_info_button);
		brandInfoButtonText = (TextView) tabView.findViewById(R.id.brand_info_button_1);
		brandInfoButtonLine = tabView.findViewById(R.id.brand_info_button_line);
		
		arrowTopBtn = (ImageView) root.findViewById(R.id.arrow_top_btn);
		
		webViewLayout = (LinearLayout) root.findViewById(R.id.webview_layout);
						
		placeholderView = root.findViewById(R.id.placeholder);
		
		htmlTv = (TextView) root.findViewById(R.id.html_tv);
		addLayout = (LinearLayout) root.findViewById(R.id.add_layout_1);
		seeLayout = (LinearLayout) root.findViewById(R.id.see_layout_1);
		seeCarImage = (ImageView) root.findViewById(R.id.see_car_iv_icon);
		//默认加入购物车按钮为灰色背景
		addLayout.setBackgroundResource(R.drawable.join_crat_btn_gray_bg);
		
		productInfoButton.setOnClickListener(this);
		productsExtendButton.setOnClickListener(this);
		brandInfoButton.setOnClickListener(this);
		arrowTopBtn.setOnClickListener(this);
		addLayout.setOnClickListener(this);
		seeLayout.setOnClickListener(this);
	}

	public void setupWebView(WebView webView) {
		// Every tab web view gets the same client bound to this fragment, the default cache mode
		// and no scroll bars, so switching tabs shows the same chrome.
		webView.setWebViewClient(new DetailWebViewClient(this));
		final WebSettings settings = webView.getSettings();
		
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);	
		webView.setVerticalScrollBarEnabled(false);
		webView.setVerticalScrollbarOverlay(false);
		webView.setHorizontalScrollBarEnabled(false); // 水平不显示
		webView.setHorizontalScrollbarOverlay(false); // 水平不显示
	}

	@Override
	public void onClick(View view) {

		// Each branch is matched by identity; the popup views (closeBtn, addBtn, removeBtn,
		// addCarTv, seeCarTv) stay null until initSkuPopup runs, so those branches can only fire
		// once the popup exists.
		if (view == pullUpShowDetailView) {
			tbLayout.scrollToFooter();
		}else if (view == propertyBtn) {
	         	showSkuPopup();	 
        } else if(view == infoBtn) {
        	PageNavigator.openProductInfo(getActivity(), productInfo);
        } else if (view == closeBtn) {
        	skuPopup.dismiss();
        } else if (view == addBtn) {
        	// buyCount may go up only while it is below stock, e.g. stock 3: 2 becomes 3, and the
        	// next press shows the out-of-stock toast.
        	if (buyCount < selectedSku.getStock()) {
        		SalesPromotionTag salesPromotionTag = productInfo.getSalesPromotionTag();
        		// With any non-empty promotion tag flag the count is left unchanged; only products
        		// without a flag step the count.
        		if(salesPromotionTag != null && !TextUtils.isEmpty(salesPromotionTag.getTagFlag())){
        			if (TextUtils.equals("LimitBuyOnce", salesPromotionTag.getTagFlag())) {
						//限购商品不修改数量
					}
        		}else{
        			buyCount++;
            		countEdit.setText(String.valueOf(buyCount));
            		skuTv.setText("选择商品    " + selectedSku.getSpecificationValSetOfSku().get(0).getValue() + "   " + buyCount + "件");
            		skuTv.setTag(selectedSku.getName());
        		}        		
				
			}else {	
				MessageToast toast = new MessageToast(getActivity(), "库存不足");
				toast.setGravity(Gravity.BOTTOM, 0, 50);
				toast.show();
			}
        } else if (view == removeBtn) {
        	// The count never drops below 1; at 1 the press does nothing and shows no message.
        	if (buyCount > 1) {
        		SalesPromotionTag salesPromotionTag = productInfo.getSalesPromotionTag();
        		if(salesPromotionTag != null && !TextUtils.isEmpty(salesPromotionTag.getTagFlag())){
        			if (TextUtils.equals("LimitBuyOnce", salesPromotionTag.getTagFlag())) {
						//限购商品不修改数量
					}
        		}else{
        			buyCount--;
            		countEdit.setText(String.valueOf(buyCount));
            		skuTv.setText("选择商品    " + selectedSku.getSpecificationValSetOfSku().get(0).getValue() + "   " + buyCount + "件");
            		skuTv.setTag(selectedSku.getName());
        		}
			}
        } 
        else if (view == productInfoButton) {    
        	switchTab(0);
		}
        else if (view == productsExtendButton) {    
        	switchTab(1);
		}
        else if (view == brandInfoButton) {    
        	switchTab(2);
		}else if (view == arrowTopBtn) {
			tbLayout.scrollToHeader();
		}else if (view == addLayout){
			// Login is opened with request code 1; nothing is added until the user is logged in.
			if(!AppHelper.isLoggedIn()){
                     PageNavigator.openLogin(getActivity(), 1);
            }else{
            	// An item is added when there is no tag, when the tag flag is empty, or when the
            	// flag is LimitBuyOnce and the tag is not marked as bought; any other non-empty
            	// flag adds nothing.
            	if (selectedSku != null && selectedSku.getStock() > 0) {
                         if(productInfo.getSalesPromotionTag() != null){
                                 if(!TextUtils.isEmpty(productInfo.getSalesPromotionTag().getTagFlag())){
                                         if (TextUtils.equals("LimitBuyOnce", productInfo.getSalesPromotionTag().getTagFlag())) {
                                                 if(!productInfo.getSalesPromotionTag().isBuyed()){
                                                         addToCart();
                                                 }
                                         }
                                 }else{
                                         addToCart();
                                 }
                         }else{
                                 addToCart();
                         }
                 }
            }
		}else if (view == seeLayout){
			if(!AppHelper.isLoggedIn()){
                PageNavigator.openLogin(getActivity(), 1);
			}else{
				PageNavigator.openShopCart(getActivity());
			}
		}
		else if (view == addCarTv) {
			if(!AppHelper.isLoggedIn()){
				PageNavigator.openLogin(getActivity(), 1);
			}else{
				// Same add rules as the bottom bar button; the popup is then closed whenever the
				// SKU has stock, whether or not an add was sent.
				if (selectedSku != null && selectedSku.getStock() > 0) {
					if(productInfo.getSalesPromotionTag() != null){
						if(!TextUtils.isEmpty(productInfo.getSalesPromotionTag().getTagFlag())){
							if (TextUtils.equals("LimitBuyOnce", productInfo.getSalesPromotionTag().getTagFlag())) {
								if(!productInfo.getSalesPromotionTag().isBuyed()){
									addToCart();
								}
							}
						}else{
							addToCart();
						}
					}else{
						addToCart();
					}
					if (skuPopup != null && skuPopup.isShowing()) {
						skuPopup.dismiss();
					}
				}
			}	
		} else if (view == seeCarTv) {
			if(!AppHelper.isLoggedIn()){
				PageNavigator.openLogin(getActivity(), 1);
			}else{
				PageNavigator.openShopCart(getActivity());
			}
		}


	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The flag is cleared before the reload so one result event causes one reload, not one per
		// resume.
		if (needRefresh) {
			needRefresh = false;
			loadProductInfo();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
	
	@Override
	public boolean isHeaderAtBottom(MotionEvent ev) {
		// The header is at its bottom once the visible part reaches the end of its content, e.g.
		// content 2000, height 800, scrollY 1200 gives 2000 >= 2000, true.
		final int visibleSum = headerScrollView.getScrollY() + headerScrollView.getHeight();
		return visibleSum >= headerContent.getHeight();
	}

	@Override
	public boolean isFooterAtTop(MotionEvent ev) {
		// The footer counts as at its top only when it is not scrolled at all.
		return footerScrollView.getScrollY() == 0;
	}

	@Override
	public void onTabTranslated(int translateY) {
		// The sticky tab never moves above the placeholder's top, e.g. placeholder top 300 and
		// translateY 120 gives 300.
		stickyTabLayout.setTranslationY(Math.max(placeholderView.getTop(), translateY));
	}
	
	@Override
	public void onPullUpStart() {
	}

	@Override
	public void onPullUpEnd() {
	}

	@Override
	public void onScreenChanged(int screen) {
		// Any screen number besides the two known ones is ignored and leaves currentScreen as it
		// was.
		switch(screen) {
		case SCREEN_HEADER:
			Log.e(TAG, "SCREEN_HEADER");
			arrowTopBtn.setVisibility(View.GONE);
			currentScreen = screen;
			break;
		case SCREEN_FOOTER:
			Log.e(TAG, "SCREEN_FOOTER");
			arrowTopBtn.setVisibility(View.VISIBLE);
			currentScreen = screen;
			break;
		}		
	}
    
    private void initSkuPopup () {
		// The popup is built once on the first load; later loads go to the else branch, which
		// refreshes the existing views instead of inflating again.
		if (skuPopup == null) {
			View v = LayoutInflater.from(getActivity()).inflate(R.layout.product_add_shopcar_view, null);
			productImage = (ImageView) v.findViewById(R.id.product_item_image);
			priceLayout = (LinearLayout) v.findViewById(R.id.product_info_price_layout);

			pointsPriceTvInPopup = (TextView) v.findViewById(R.id.pr_PointsPrice);
			marketPriceTvInPopup = (TextView) v.findViewById(R.id.pr_MarketPrice);
			productNoTv = (TextView) v.findViewById(R.id.pr_id);
			skuNameTv = (TextView) v.findViewById(R.id.pr_skuname);
			removeBtn = (ImageView) v.findViewById(R.id.iv_remove);	
			countEdit = (EditText) v.findViewById(R.id.pr_count);
			addBtn = (ImageView) v.findViewById(R.id.iv_add);	
			addCarTv = (TextView) v.findViewById(R.id.add_car_tv);
			seeCarTv = (TextView) v.findViewById(R.id.see_car_tv);
			addCarLayout= (LinearLayout) v.findViewById(R.id.add_car_tv_layout);
			
			
			closeBtn = (ImageView) v.findViewById(R.id.close_btn);
			skuFlowLayout = (FlowLayout) v.findViewById(R.id.flowLayout);
			

			
			
			closeBtn.setOnClickListener(this);
			addCarTv.setOnClickListener(this);
			seeCarTv.setOnClickListener(this);
			removeBtn.setOnClickListener(this);
			addBtn.setOnClickListener(this);
			
			//设置值
			String url = productInfo.getRepresentImgUrl();
			TaiheApplication.getImageLoader().displayImage(url, productImage,
					TaiheApplication.buildDisplayOptions(R.drawable.default_bg));
			pointsPriceTvInPopup.setText(AppHelper.formatPrice(selectedSku.getPointsPrice()).concat(AppHelper.getMonetaryUnit()));
			marketPriceTvInPopup.setText(AppHelper.formatPrice(selectedSku.getMarketPrice()).concat(AppHelper.getMonetaryUnit()));
			marketPriceTvInPopup.getPaint().setFlags(marketPriceTvInPopup.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);// 设置中划线
			
			productNoTv.setText("商品编号："+productInfo.getProductNo()); // 商品编号
			skuNameTv.setText(selectedSku.getName());
			countEdit.setText(String.valueOf(buyCount));
			
			// Only the gray case is set on first build; otherwise the popup button keeps the
			// background from its layout.
			if(selectedSku.getStock()==0){
				addCarLayout.setBackgroundResource(R.drawable.detail_join_btn_gry); // 灰色背景
			}else{
				if (productInfo.getSalesPromotionTag() != null && productInfo.getSalesPromotionTag().isBuyed()) {
					addCarLayout.setBackgroundResource(R.drawable.detail_join_btn_gry); // 灰色背景
				}
			}
			
			
			String specStr=null;
			// One selectable box per SKU, labelled with its joined specification values; the first
			// is highlighted to match selectedSku, which is always SKU 0 at this point.
			for(int i = 0; i < productInfo.getProductsSKUSet().size(); i++) {	
				TextView tv = new TextView(getActivity());
				specStr=joinSpecValues(productInfo.getProductsSKUSet().get(i).getSpecificationValSetOfSku());
				tv.setText(" " + specStr + " ");
				// The tag holds the SKU's index in ProductsSKUSet.
				tv.setTag(i);
				tv.setGravity(Gravity.CENTER);
				if (i == 0) {
					tv.setBackgroundResource(R.drawable.chose_box);
				}
				else {
					tv.setBackgroundResource(R.drawable.chose_box_no);
				}
				tv.setOnClickListener(new SkuClickListener(this));
				skuFlowLayout.addView(tv);				
			}			
			
			
			skuPopup = new PopupWindow(v, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			skuPopup.setAnimationStyle(R.style.popup_anim_style);
			ColorDrawable dw = new ColorDrawable(0xb0000000);
			skuPopup.setBackgroundDrawable(dw);
			skuPopup.setOutsideTouchable(false);
			// A non-focusable popup gets no back key, so handleBack has to close it on back.
			skuPopup.setFocusable(false);
			skuPopup.update();
			
			
		} else {
			//popup展示过不需要重复创建;  
			selectedSku =productInfo.getProductsSKUSet().get(0);
			highlightSkuTab((TextView) skuFlowLayout.getChildAt(0));
			String url = productInfo.getRepresentImgUrl();
			TaiheApplication.getImageLoader().displayImage(url, productImage,TaiheApplication.buildDisplayOptions(R.drawable.default_bg));
			
			pointsPriceTvInPopup.setText(AppHelper.formatPrice(selectedSku.getPointsPrice()).concat(AppHelper.getMonetaryUnit()));
			marketPriceTvInPopup.setText(AppHelper.formatPrice(selectedSku.getMarketPrice()).concat(AppHelper.getMonetaryUnit()));
			marketPriceTvInPopup.getPaint().setFlags(marketPriceTvInPopup.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);// 设置中划线
			
			productNoTv.setText("商品编号："+productInfo.getProductNo()); // 商品编号
			skuNameTv.setText(selectedSku.getName());
			countEdit.setText(String.valueOf(buyCount));
			if(selectedSku.getStock()==0){
				addCarLayout.setBackgroundResource(R.drawable.detail_join_btn_gry); // 灰色背景
			}else{
				if (productInfo.getSalesPromotionTag() != null && productInfo.getSalesPromotionTag().isBuyed()) {
					addCarLayout.setBackgroundResource(R.drawable.detail_join_btn_gry); // 灰色背景
				}
			}
			
			// Here both the bottom bar button and the popup button are grayed together, and the
			// buy prompt is shown when the SKU is out of stock or the promotion tag is marked
			// bought.
			if(selectedSku.getStock() == 0){
				addLayout.setBackgroundResource(R.drawable.join_crat_btn_gray_bg);
				addCarLayout.setBackgroundResource(R.drawable.detail_join_btn_gry);
				buyPromptTv.setVisibility(View.VISIBLE);
			}else{
				if(productInfo.getSalesPromotionTag() != null){
					if(!TextUtils.isEmpty(productInfo.getSalesPromotionTag().getTagFlag())){
						if(productInfo.getSalesPromotionTag().isBuyed()){
							addLayout.setBackgroundResource(R.drawable.join_crat_btn_gray_bg);
							addCarLayout.setBackgroundResource(R.drawable.detail_join_btn_gry);
							buyPromptTv.setVisibility(View.VISIBLE);
						}else{
							addLayout.setBackgroundResource(R.drawable.join_crat_btn_bg);
							addCarLayout.setBackgroundResource(R.drawable.join_crat_btn_bg);
							buyPromptTv.setVisibility(View.GONE);
						}
					}else{
						addLayout.setBackgroundResource(R.drawable.join_crat_btn_bg);
						addCarLayout.setBackgroundResource(R.drawable.join_crat_btn_bg);
						buyPromptTv.setVisibility(View.GONE);
					}
				}else{
					addLayout.setBackgroundResource(R.drawable.join_crat_btn_bg);
					addCarLayout.setBackgroundResource(R.drawable.join_crat_btn_bg);
                    buyPromptTv.setVisibility(View.GONE);
				}				
			}
			
			skuPopup.update();
		}

	}
    
    /**
     * Joins the specification values with commas and no trailing comma, e.g. values Red and XL
     * give "Red,XL"; an empty list gives an empty string.
     */
    public String joinSpecValues(ArrayList<SpecificationValSetOfSku> array){
    	int i=0;
    	StringBuffer buffer = new StringBuffer();
    	for (SpecificationValSetOfSku sku : array) {    		  		
			i++;    		
    		buffer.append(sku.getValue());   		
            if(i<array.size()){
            	buffer.append(",");
            }
		}    	
    	return buffer.toString();
    }
    
	/**
	 * Every child of the flow layout is cast to TextView, so only TextViews may be added there;
	 * all are cleared to the unselected box before the given one is marked.
	 */
	public void highlightSkuTab(TextView tv) {
		int size = skuFlowLayout.getChildCount();
		for (int i = 0; i < size; i++) {
			TextView v = (TextView) skuFlowLayout.getChildAt(i);
			v.setBackgroundResource(R.drawable.chose_box_no);
		}
		tv.setBackgroundResource(R.drawable.chose_box);
	}
	
	public void showSkuPopup(){
		// Before the product has loaded the popup is null and a tap on the property button does
		// nothing; propertyBtn only supplies the window to show over.
		if(skuPopup!=null){
			skuPopup.showAtLocation(propertyBtn, Gravity.BOTTOM, 0, 0);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dismissed here so the popup does not stay on screen after the views it was shown over
		// are gone.
		if (skuPopup != null) {
			skuPopup.dismiss();
		}
	}
	
    final Html.ImageGetter imageGetter = new HtmlImageGetter(this);

    private void applyProductInfo(ProductInfo productInfo) {
        // A failed parse returns nothing to show, so the screen keeps whatever it had.
        if (productInfo == null) {
            return;
        }
        
        pageCount = productInfo.getFileSetOfProduct().size();
        headPager.setAdapter(new HeadPhotoPagerAdapter(getActivity(),pageCount,productInfo.getFileSetOfProduct()));
        // The offscreen limit equals the page count, so every image page stays built once it is
        // created.
        headPager.setOffscreenPageLimit(pageCount);
        headPageIndexTv.setText(new StringBuilder().append("1/").append(pageCount));
        descriptionTv.setText(productInfo.getADDesc());
        
        // Every load selects the first SKU; the screen's prices, stock state and sku text all come
        // from it.
        selectedSku = productInfo.getProductsSKUSet().get(0);
        SalesPromotionTag salesPromotionTag = productInfo.getSalesPromotionTag();
        String salesTagHtml = "";
        String salesTag = "";
        // The tag is bracketed and colored in front of the product name, and shown with its remark
        // on its own line; without a tag flag the extra line is hidden.
        if (salesPromotionTag != null && !TextUtils.isEmpty(salesPromotionTag.getTagFlag())) {
        	salesTagHtml = "<font color=#C80815>【" + salesPromotionTag.getName() + "】</font>";
            salesTag = "【" + salesPromotionTag.getName() + "】" + salesPromotionTag.getRemark();
        }
        productNameTv.setText(Html.fromHtml(salesTagHtml + productInfo.getName()));
        if (!TextUtils.isEmpty(salesTag)) {
            salesTagTv.setText("" + salesTag);
            salesTagTv.setVisibility(View.VISIBLE);
        } else {
        	salesTagTv.setVisibility(View.GONE);
        }
        
		pointsPriceTv.setText(AppHelper.formatPrice(selectedSku.getPointsPrice()).concat(AppHelper.getMonetaryUnit()));
		marketPriceTv.setText("¥" + AppHelper.formatPrice(selectedSku.getMarketPrice()).concat(AppHelper.getMonetaryUnit()));
        marketPriceTv.getPaint().setFlags(marketPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);// 设置中划线
        // The discount is shown with one decimal, e.g. 8.5 becomes "8.5" followed by the discount
        // suffix.
        discountTv.setText(String.format("%.1f", selectedSku.getDiscount()) + "折");
        // An empty freight summary is replaced by fixed text; otherwise the summary is shown after
        // a leading space.
        shoppingRatesTv.setText(TextUtils.isEmpty(productInfo.getFreightSummary()) ? " 卖家承担" : " " + productInfo.getFreightSummary());
        productTypeTv.setText(productInfo.getProductType());
        skuTv.setText("选择商品    " + joinSpecValues(selectedSku.getSpecificationValSetOfSku()) + "    " + buyCount + "件");
        skuTv.setTag(selectedSku.getName());
        
		// Out of stock takes priority over the bought check; each case sets its own prompt text
		// before showing it.
		if(null != selectedSku && selectedSku.getStock()==0){
			addLayout.setBackgroundResource(R.drawable.join_crat_btn_gray_bg);
			buyPromptTv.setText("无货,此商品暂时售完，正在补货中！");
			buyPromptTv.setVisibility(View.VISIBLE);
        }else{
        	if (productInfo.getSalesPromotionTag() != null && productInfo.getSalesPromotionTag().isBuyed()) {
				addLayout.setBackgroundResource(R.drawable.join_crat_btn_gray_bg);
				buyPromptTv.setText("您已经购买或加入购物车了！");
				buyPromptTv.setVisibility(View.VISIBLE);
			}else{
				addLayout.setBackgroundResource(R.drawable.join_crat_btn_bg);
				buyPromptTv.setVisibility(View.GONE);
			}
		}
        
        // Must come after selectedSku is set above, since the popup reads it.
        initSkuPopup();      
       
        //初始化详情 web view
        detailTemplate = AppHelper.readAssetAsString(getActivity(), "pr_info.html");
        // Opens on the info tab after each load; tab views built on an earlier load are reused as
        // they are.
        switchTab(0);
        
        skuId = selectedSku.getID();
    }

 /**
  * 依次关闭弹窗或回到上半屏，有处理时返回 true
  */
	public boolean handleBack() {
		boolean flag = true;
		if (skuPopup != null && skuPopup.isShowing()) {
			skuPopup.dismiss();
		}else if (currentScreen == SCREEN_FOOTER) {
			tbLayout.scrollToHeader();
		} else {
			// 以上都不满足,正常返回
			flag = false;
		}
		return flag;
	}
	
    
    public void switchTab(int tabIndex) {
    	// The container holds at most one tab view at a time, so the previous one is taken out
    	// before the new one is added.
    	if (currentTabView != null) {
    		webViewLayout.removeView(currentTabView);
    	}
    	switch(tabIndex) {
    	case 0:
    		productInfoButtonLine.setVisibility(View.VISIBLE);
    		productsExtendLine.setVisibility(View.GONE);
    		brandInfoButtonLine.setVisibility(View.GONE);
    		
    		currentTab = TAB_INFO;

    		// Each tab view is created and loaded on its first showing only; it is kept invisible
    		// until it is placed in the container.
    		if(detailWebView==null){
        		detailWebView = new WebView(getActivity());
        		detailWebView.setVisibility(View.INVISIBLE);
        		setupWebView(detailWebView);
        		String result = AppHelper.logResult(productInfo.getDetails());
        		// The details HTML is encoded as UTF-8 and then base64 with NO_WRAP, so the data
        		// string has no line breaks.
        		detailWebView.loadData(Base64.encodeToString(result.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP), "text/html; charset=UTF-8", "base64");
        	}
        	
        	webViewLayout.addView(detailWebView);
        	currentTabView = detailWebView;
        	detailWebView.setVisibility(View.VISIBLE);
    		break;
    	case 1:
    		productInfoButtonLine.setVisibility(View.GONE);
    		productsExtendLine.setVisibility(View.VISIBLE);
    		brandInfoButtonLine.setVisibility(View.GONE);
    		currentTab = TAB_GUIGE;
    		
    		if(specMarkdownView==null){
    			specMarkdownView = new MarkdownView(getActivity());
    			specMarkdownView.setVisibility(View.INVISIBLE);
    			setupWebView(specMarkdownView);
    			String content = "暂无信息";
    			// The spec tab shows the first extend entry's content, or a fixed placeholder text
    			// when there are none.
    			if (productInfo.getProductsExtendSet().size() > 0) {
    				content = productInfo.getProductsExtendSet().get(0).getContent();
	        	}
    			specMarkdownView.loadMarkdown(AppHelper.logResult(content));
    		}
			
			webViewLayout.addView(specMarkdownView);
			currentTabView = specMarkdownView;
			specMarkdownView.setVisibility(View.VISIBLE);
    		break;
    	case 2:
    		productInfoButtonLine.setVisibility(View.GONE);
    		productsExtendLine.setVisibility(View.GONE);
    		brandInfoButtonLine.setVisibility(View.VISIBLE);
    		currentTab = TAB_BRAND;
    		
    		if(brandWebView==null){
    			brandWebView = new WebView(getActivity());
    			brandWebView.setVisibility(View.INVISIBLE);
    			setupWebView(brandWebView);
    			// Sent as base64, so a '#' or '%' in the HTML is not read as part of a URL.
    			brandWebView.loadData(Base64.encodeToString(AppHelper.logResult(productInfo == null ? "": AppHelper.buildBrandHtml(productInfo)).getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP), "text/html; charset=UTF-8", "base64");
    		}

    		webViewLayout.addView(brandWebView);
        	currentTabView = brandWebView;
        	brandWebView.setVisibility(View.VISIBLE);
    		break;
    	// Any other index removes the current view and shows nothing.
    	default:
    		break;
    	}
    } 
	
    /**
     * Set in applyProductInfo and reset in initSkuPopup on reloads; the cart and count branches of
     * onClick read it.
     */
    ProductsSKUSet selectedSku;
    
    //是否需要刷新该页面的数据 用于设置界面跳转回来后一些值的修改
    private boolean needRefresh = false;
    
    private class ProductInfoHandler extends JsonResponseHandler {

        @Override
        public void onRequestStart() {
            super.onRequestStart();
        }

        @Override
        public void onSuccess(int status, Header[] headers, JSONObject data) {
            super.onSuccess(status, headers, data);
            // The field is assigned before applyProductInfo runs, because initSkuPopup and
            // switchTab read the field, not the parameter.
            if (data != null) {
                productInfo = ApiResponseParser.parseProductInfo(String.valueOf(data));
                applyProductInfo(productInfo);
            }        
        }

        @Override
        public void onFailure(int status, Header[] headers, Throwable error, JSONObject content) {
            super.onFailure(status, headers, error, content);
            // The message comes from the server's Desc field; optString gives an empty string when
            // it is missing.
            if (content != null) {
                TaiheApplication.getInstance().getLogger().debug("onFailure2:" +  content.toString());
                String msg = content.optString("Desc");
                MessageToast toast = new MessageToast(getActivity(), msg);
    			toast.setGravity(Gravity.CENTER, 0, 0);
    			toast.show();
            }           
        }

        @Override
        public void onFinish() {
        	// The dialog is only closed while the activity is still alive.
        	if (getActivity() != null && !getActivity().isFinishing()) {
        		if (loadDialog != null) {
    	            loadDialog.dismiss();
    	        }
			}
            super.onFinish();
        }
    };
	public void loadProductInfo() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("id", productId);
		// Logged-out users use the product info endpoint and logged-in users the product detail
		// endpoint, with the same id and handler.
		if(!AppHelper.isLoggedIn()){
            RestApi.getProductInfo(getActivity(), requestParams, new ProductInfoHandler());
	    }else {
			RestApi.getProductDetail(getActivity(), requestParams, new ProductInfoHandler());
		}
	}
    
	public void addToCart() { // 添加到购物车
		RequestParams requestParams = new RequestParams();
		// The id and count come from selectedSku and buyCount as they are at the moment of the
		// tap.
		requestParams.put("skuid", selectedSku.getID());
		requestParams.put("count", buyCount);
		RestApi.addToShoppingCart(getActivity(), requestParams,  new AddToCartResponseHandler(this));
	}
	
	
	public void loadCartCount() { //加载 购物车中商品数量
		RequestParams requestParams = new RequestParams();
		RestApi.getShoppingCartCount(getActivity(), requestParams,  new CartCountResponseHandler(this));
	} 
	
	//响应特定事件
    @Override
	public void onEventMainThread(Object event) {
		if (event instanceof TextCodeEvent) {
			TextCodeEvent textCodeEvent = (TextCodeEvent) event;
			String countStr = textCodeEvent.getText();
			int type = textCodeEvent.getCode();
			
			// Code 1 carries the cart count as text; it must parse as an integer, otherwise
			// Integer.valueOf throws NumberFormatException.
			if (type == 1) {
				app.getLogger().debug("onEventMainThread -countStr:" + countStr + "type" + type);
				if(AppHelper.isLoggedIn()){
					if(!TextUtils.isEmpty(countStr)){
						if(Integer.valueOf(countStr)>0){
							//显示购物车商品气泡
							cartBadge.setText(countStr);
							cartBadge.show();
						}else{
							//隐藏购物车商品气泡
							cartBadge.setText(countStr);
							cartBadge.hide();
						}
					}else{
						loadCartCount(); 
					}
				}else{
					// 隐藏购物车气泡
					cartBadge.hide(); 					
				}
			}
		}
		else if (event instanceof StatusEvent) {
			StatusEvent statusEvent = (StatusEvent) event;
			if (statusEvent != null) {	
				// Any status event triggers a fresh cart count while logged in.
				if(AppHelper.isLoggedIn()){
					loadCartCount(); // 更新购物车数量
				}
			}
		} else if (event instanceof ResultCodeEvent) {
			ResultCodeEvent resultCodeEvent = (ResultCodeEvent)event;
			if(resultCodeEvent != null){
				// Code 1 defers the reload to the next onResume; code 2 reloads at once; any other
				// code is ignored.
				if(resultCodeEvent.getResultCode() == 1){
					needRefresh = true;
				}else if(resultCodeEvent.getResultCode() == 2){
					loadProductInfo();
				}
				
			}
		}
	}  

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (pagerLayout != null) {
                // Redraws the layout around the pager on every scroll step of a page change.
                pagerLayout.invalidate();
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Positions are zero-based, so position 2 of 5 pages shows "3/5".
            headPageIndexTv.setText(new StringBuilder().append(position + 1).append("/").append(pageCount));
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
