/*
 * Shows a product's details, specification and brand information as three tabs, each in its own
 * lazily built web view inside webViewContainer. The ProductInfo arrives serialized in the
 * launching intent and is loaded before the title bar is built from its name. onResume shows the
 * first tab. showTab swaps the shown view out of the container, creates and loads a tab's view
 * only on its first visit, and records the tab in currentTab, which the scroll-to-top button uses
 * to pick which view to reset. Links tapped in any tab are handled by ProductInfoWebViewClient.
 */
package com.telmerex.gou2.pages.mall.productdetails;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.util.AppHelper;
import com.telmerex.gou2.common.activity.BaseActivity;
import com.telmerex.gou2.common.views.webview.MarkdownView;
import com.telmerex.gou2.pages.api.ProductInfo;

import java.nio.charset.Charset;

public class ProductInfoActivity extends BaseActivity implements View.OnClickListener{
    private RelativeLayout productInfoButton;
    private TextView productInfoButtonText;
    private View productInfoButtonLine;

    private RelativeLayout extendsButton;
    private TextView extendsButtonText;

    private View extendsArrow;
    private View extendsLine;
    private RelativeLayout brandInfoButton;
    private TextView brandInfoButtonText;
    private View brandInfoButtonLine;

    private LinearLayout webViewContainer;

    private ImageView arrowTopButton;

    /**
     * Key of the visible tab: "info", "guige" or "brand". showTab sets it and the arrow button
     * reads it; it starts as "info" to match the tab onResume opens.
     */
    private String currentTab = "info";
    /**
     * webView, brandWebView and markdownView are each built once in showTab and kept, so returning
     * to a tab does not reload its content.
     */
    private WebView webView;
    private WebView brandWebView;
    private MarkdownView markdownView;
    /**
     * The tab view now in webViewContainer; null until the first showTab.
     */
    private View currentView;

    private View infoView;
    FrameLayout contentContainer;

    private ProductInfo productInfo;
    private String htmlContent;

    /**
     * loadContent must run first: it loads productInfo from the intent, and
     * initPage reads productInfo.getName().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadContent();
        setContentView(R.layout.layout_public_activity_view);

        initPage();


    }
    private void initPage() {
        // Dereferences productInfo, so loadContent must have found the ProductInfo extra by this
        // point.
        initTitleBar(productInfo.getName(), this);

        findViews();


    }


    public void loadContent() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves productInfo null.
            productInfo = (ProductInfo) intent.getSerializableExtra("ProductInfo");
        }

        String filePath = "pr_info.html";

        htmlContent = AppHelper.readAssetAsString(this, filePath);

    }



    private void findViews() {
        contentContainer = (FrameLayout) findViewById(R.id.mall_activity_content);

        // Inflated without a parent, so the root's layout attributes are not applied; addView
        // gives it default FrameLayout parameters.
        infoView = LayoutInflater.from(this).inflate(R.layout.layout_product_info_page, null);

        contentContainer.addView(infoView);

        productInfoButton = (RelativeLayout) infoView.findViewById(R.id.product_info_button);
        productInfoButtonText = (TextView) infoView.findViewById(R.id.product_info_button_text);
        productInfoButtonLine = infoView.findViewById(R.id.product_info_button_line);
        extendsButton = (RelativeLayout) infoView.findViewById(R.id.products_extend_button);
        extendsButtonText = (TextView) infoView.findViewById(R.id.products_extend_button_1);
        extendsArrow = infoView.findViewById(R.id.products_extend_arrow);
        extendsLine = infoView.findViewById(R.id.products_extend_line);
        brandInfoButton = (RelativeLayout) infoView.findViewById(R.id.brand_info_button);
        brandInfoButtonText = (TextView) infoView.findViewById(R.id.brand_info_button_1);
        brandInfoButtonLine = infoView.findViewById(R.id.brand_info_button_line);
        arrowTopButton = (ImageView) infoView.findViewById(R.id.arrow_top_btn);
        webViewContainer = (LinearLayout) infoView.findViewById(R.id.web_view);

        // All four clicks go to this activity's onClick.
        productInfoButton.setOnClickListener(this);
        extendsButton.setOnClickListener(this);
        brandInfoButton.setOnClickListener(this);
        arrowTopButton.setOnClickListener(this);
    }

    public void configureWebView(WebView webView) {

        // Links are opened outside of this view
        webView.setWebViewClient(new ProductInfoWebViewClient(this));
        WebSettings settings = webView.getSettings();
        // LOAD_DEFAULT lets the web view use its cache under normal HTTP cache rules.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webView.setVerticalScrollBarEnabled(false);
        webView.setVerticalScrollbarOverlay(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setHorizontalScrollbarOverlay(false);
    }

    /**
     * Positions 0, 1 and 2 select the details, specification and brand tabs. Any other value only
     * removes the current view.
     */
    public void showTab(int position) {
        if(currentView!=null){
            // Removing first keeps a single tab view in the container. It also allows the same tab
            // to be shown twice in a row: tapping tab 0 again detaches webView and re-adds it,
            // whereas adding a view that still has a parent throws IllegalStateException.
            webViewContainer.removeView(currentView);
        }
        switch (position) {
            case 0:
                productInfoButtonLine.setVisibility(View.VISIBLE);
                extendsLine.setVisibility(View.GONE);
                brandInfoButtonLine.setVisibility(View.GONE);
                currentTab = "info";
                if (webView == null) {

                    webView = new WebView(context);
                    // Kept invisible while it is configured and loaded, and made visible only
                    // after it is added below.
                    webView.setVisibility(View.INVISIBLE);

                    configureWebView(webView);

                    // The details markup is lower-cased in full, passed through
                    // AppHelper.logResult, encoded as UTF-8 and then as unwrapped Base64. With the
                    // "base64" encoding argument, loadData decodes it exactly, so characters such
                    // as '#' and '%' need no escaping.
                    webView.loadData(Base64.encodeToString(AppHelper.logResult(productInfo.getDetails().toLowerCase()).getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP), "text/html; charset=UTF-8", "base64");

                }
                webViewContainer.addView(webView);
                currentView = webView;
                webView.setVisibility(View.VISIBLE);

                break;
            case 1:// 产品规格
                productInfoButtonLine.setVisibility(View.GONE);
                extendsLine.setVisibility(View.VISIBLE);
                brandInfoButtonLine.setVisibility(View.GONE);
                currentTab = "guige";
                if (markdownView == null) {
                    markdownView = new MarkdownView(context);
                    markdownView.setVisibility(View.INVISIBLE);
                    configureWebView(markdownView);
                    // Shows the content of the first extend-set entry; an empty set shows a fixed
                    // placeholder string instead.
                    markdownView.loadMarkdown(AppHelper.logResult(productInfo.getProductsExtendSet().size()>0?productInfo.getProductsExtendSet().get(0).getContent():"暂无信息"));
                }
                webViewContainer.addView(markdownView);
                currentView = markdownView;
                markdownView.setVisibility(View.VISIBLE);
                break;
            case 2:// 品牌信息
                productInfoButtonLine.setVisibility(View.GONE);
                extendsLine.setVisibility(View.GONE);
                brandInfoButtonLine.setVisibility(View.VISIBLE);
                currentTab = "brand";
                if (brandWebView == null) {
                    brandWebView = new WebView(context);
                    brandWebView.setVisibility(View.INVISIBLE);
                    configureWebView(brandWebView);
                    // The brand page is HTML built by AppHelper.buildBrandHtml; a null productInfo
                    // yields an empty page.
                    brandWebView.loadData(Base64.encodeToString(AppHelper.logResult(productInfo == null ? "" : AppHelper.buildBrandHtml(productInfo)).getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP), "text/html; charset=UTF-8", "base64");
                }
                webViewContainer.addView(brandWebView);
                currentView = brandWebView;
                brandWebView.setVisibility(View.VISIBLE);

                break;
        }

    }

    @Override
    protected void onResume() {
        // Runs on every resume, so coming back to the activity always returns to the first tab,
        // reusing any views already built.
        showTab(0);
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onClick(View v) {
        // The back icon and right button are ignored here.
        if (v == leftBackIcon || v == rightButton || v == rightButton) {
        } else if (v == productInfoButton) {
            showTab(0);
        } else if (v == extendsButton) {
            showTab(1);
        } else if (v == brandInfoButton) {
            showTab(2);
        } else if (v == leftBackButton) {
            finish();
        } else if (v == arrowTopButton) {
            // Each view named by currentTab exists by now, since the same showTab call that sets
            // currentTab also builds that view.
            if (currentTab.equals("info")) {
                webView.scrollTo(0, 0);
            } else if (currentTab.equals("guige")) {
                markdownView.scrollTo(0, 0);
            } else if (currentTab.equals("brand")) {
                brandWebView.scrollTo(0, 0);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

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
}
