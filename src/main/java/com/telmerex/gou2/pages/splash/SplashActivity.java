/*
 * Splash screen that fades its layout in over two seconds and then runs startup as a chain of
 * callbacks. AnimationEndListener calls login, ConfigHandler stores the company config and calls
 * loadProducts, and ProductListHandler stores the catalog and calls navigateNext. navigateNext
 * then picks the guide, home or login page. animationEnded and productsReady are the shared flags
 * that gate the later steps, and any KeyValueEvent posted on the EventBus closes the screen.
 */
package com.telmerex.gou2.pages.splash;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.telmerex.gou2.R;
import com.telmerex.gou2.TaiheApplication;
import com.telmerex.gou2.api.RestApi;
import com.telmerex.gou2.common.fragment.AlertDialogFragment;
import com.telmerex.gou2.common.network.JsonResponseHandler;
import com.telmerex.gou2.common.network.RequestParams;
import com.telmerex.gou2.event.entity.KeyValueEvent;
import com.telmerex.gou2.pages.api.TaiheConfigBean;
import com.telmerex.gou2.util.AppHelper;
import com.telmerex.gou2.util.DialogUtil;
import com.telmerex.gou2.util.PageNavigator;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;
import org.json.JSONObject;

public class SplashActivity extends FragmentActivity  {// 闪屏
    private ImageView splashImage;
    /**
     * Set only by ProductListHandler on a success with a body; navigateNext does nothing until it
     * is true.
     */
    private boolean productsReady = false;
    /**
     * Package-visible so AnimationEndListener can set it; onResume uses it to rerun login once the
     * animation has finished.
     */
    boolean animationEnded = false;
    ProgressBar progressBar;
    private AlertDialogFragment alertDialog = null;
    AlertDialogFragment dialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(this, R.layout.layout_splash_page, null);
        setContentView(view);
        // 去掉当前页面背景图片
        this.getWindow().setBackgroundDrawable(null);
        splashImage = (ImageView) findViewById(R.id.splash_iv);
        TaiheConfigBean configBean = (TaiheConfigBean) TaiheApplication.getInstance().
                getSessionStore().get("TaiheConfigBean");
        // Registered here and unregistered in onDestroy, so onEventMainThread receives events for
        // the activity's whole lifetime.
        registerEventBus();

        progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        // Hidden during the animation, shown when login starts and hidden again by navigateNext.
        progressBar.setVisibility(View.GONE);

        // 开启启动动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.3f, 1.0f);
        alphaAnimation.setDuration(2000);
        // Attaching the listener after startAnimation still works, because the animation only
        // begins on the view's next draw.
        view.startAnimation(alphaAnimation);
        // 动画结束后继续
        alphaAnimation.setAnimationListener(new AnimationEndListener(this));
    }

    @Override
    protected void onResume() {
        // On the first onResume the animation is still running, so this branch only reruns login
        // when the activity resumes after the animation has ended.
        if (animationEnded) {
            if (!AppHelper.checkNetworkAndPrompt(this)) {
                progressBar.setVisibility(View.VISIBLE);
                login();
            }
        }
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        unregisterEventBus();
        super.onDestroy();
    }

    /**
     * The guide opens until TeachGuideInfo is stored as true; after that, logged-in users go to
     * the home page and the rest go to login. The home branch leaves this activity open, while the
     * other two finish it.
     */
    private void navigateNext() {
        if (productsReady) {
            // 检索是否已看过引导页面
            Boolean isShowGuide = (Boolean) TaiheApplication.getInstance().getSessionStore().get("TeachGuideInfo");
            if (isShowGuide != null && isShowGuide.booleanValue() == true) {
                if (AppHelper.isLoggedIn()) {// 用户已经登录
                    PageNavigator.openHomeMallPage(this);
                } else {// 没有登录信息
                    finish();
                    PageNavigator.openLogin(this, 0);
                }
            } else {
                PageNavigator.openTeachGuide(this);
                finish();
            }
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the company id and client password to RestApi.getCompany; ConfigHandler continues the
     * chain when the response arrives.
     */
    public void login() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("companyid", AppHelper.getCompanyId());
        requestParams.put("clientpwd", AppHelper.getClientPwd());
        RestApi.getCompany(this, requestParams, new ConfigHandler(this));

    }

    // 加载商品列表
    public void loadProducts() {
        RequestParams requestParams = new RequestParams();
        // Requests the catalog with count 6; the response is cached as a raw JSON string under
        // ProductBeanList.
        requestParams.put("count", 6);
        RestApi.getCatalogs(this, requestParams, new ProductListHandler(true));

    }

    //  产品列表
    private class ProductListHandler extends JsonResponseHandler {
        boolean countMode = false;

        public ProductListHandler(boolean countMode) {
            this.countMode = countMode;
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
       public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

            super.onSuccess(statusCode, headers, response);
            // A null body neither stores nor navigates, so the splash screen keeps waiting.
            if (response != null) {
                TaiheApplication.getInstance().
                        getSessionStore().put("ProductBeanList", String.valueOf(response));

                productsReady = true;
                navigateNext();

            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
            super.onFailure(statusCode, headers, throwable, response);
            if (response != null) {
                TaiheApplication.getInstance().getLogger().log("onFailure2:" + response.toString());
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
        }

    }

    /**
     * Called by ConfigHandler with the raw failure body as the message; the returned dialog is
     * kept so DialogCallback can dismiss it.
     */
    public void showAlert(String content) {
        dialog = DialogUtil.showAlertDialogWithButtons(this, "提示", content, new DialogCallback(this), "确定", "");
    }

    /**
     * EventBus delivers every posted event type here on the main thread. Only KeyValueEvent is
     * acted on: it clears login_pass from the session store and closes the splash screen.
     */
    public void onEventMainThread(Object event) {
        if (event instanceof KeyValueEvent) {
           TaiheApplication.getInstance().
                   getSessionStore().remove("login_pass") ;
            finish();
        }
    }

    private void registerEventBus() {
        EventBus.getDefault().register( this);
    }

    private void unregisterEventBus() {
        EventBus.getDefault().unregister( this);
    }

}
