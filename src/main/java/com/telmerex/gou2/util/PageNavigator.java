/*
 * Starts the app's screens from one place: each static method builds an explicit Intent from the
 * calling Activity to one target screen, attaches its arguments as extras under fixed string keys,
 * and starts it. The keys and value types are the contract with the receiving activities, which
 * must read the same strings with matching getters, so renaming a key or changing an argument type
 * here needs the same change on the receiving side. Most methods leave the caller on the back
 * stack; openHomeMallPage always finishes it and openMarketCity finishes it only for type 0.
 * openNamedActivity resolves its target from strings at run time instead of a class reference.
 */
package com.telmerex.gou2.util;

import android.app.Activity;
import android.content.Intent;

import com.telmerex.gou2.pages.api.AccountInfoBean;
import com.telmerex.gou2.pages.api.AccountInfoItem;
import com.telmerex.gou2.pages.api.AddressBean;
import com.telmerex.gou2.pages.api.CategoryChild;
import com.telmerex.gou2.pages.api.ClassifyBean;
import com.telmerex.gou2.pages.api.FuliInfoBean;
import com.telmerex.gou2.pages.api.MallClassifyBean;
import com.telmerex.gou2.pages.api.MyUserInfoBean;
import com.telmerex.gou2.pages.api.OrdersInfoBeanm;
import com.telmerex.gou2.pages.api.ProductInfo;
import com.telmerex.gou2.pages.api.ShopCartProductBean;
import com.telmerex.gou2.pages.api.UserInfoBean;
import com.telmerex.gou2.pages.login.CheckMobileActivity;
import com.telmerex.gou2.pages.login.ForgetPasswordActivity;
import com.telmerex.gou2.pages.login.LoginActivity;
import com.telmerex.gou2.pages.login.RegisterUserActivity;
import com.telmerex.gou2.pages.login.ResetPasswordActivity;
import com.telmerex.gou2.pages.mall.HomeMallPageActivity;
import com.telmerex.gou2.pages.mall.address.AddressPageActivity;
import com.telmerex.gou2.pages.mall.address.EditAddressPageActivity;
import com.telmerex.gou2.pages.mall.address.NewAddressPageActivity;
import com.telmerex.gou2.pages.mall.area.MarketCityActivity;
import com.telmerex.gou2.pages.mall.area.MarketDistrictActivity;
import com.telmerex.gou2.pages.mall.classify.details.ClassifyPoductDetailsPageActivity;
import com.telmerex.gou2.pages.mall.fuli.MallFuLiInfoActivity;
import com.telmerex.gou2.pages.mall.fuli.MallFuLiIntroduceActivity;
import com.telmerex.gou2.pages.mall.order.AllOrderActivity;
import com.telmerex.gou2.pages.mall.order.ConfirmOrderActivity;
import com.telmerex.gou2.pages.mall.order.OrderInfoActivity;
import com.telmerex.gou2.pages.mall.order.PayReusltActivity;
import com.telmerex.gou2.pages.mall.order.PaymentOrderActivity;
import com.telmerex.gou2.pages.mall.order.RefundOrderActivity;
import com.telmerex.gou2.pages.mall.order.RefundOrderInfoActivity;
import com.telmerex.gou2.pages.mall.product.ProductPageActivity;
import com.telmerex.gou2.pages.mall.productdetails.MallPoductDetailsPageActivity;
import com.telmerex.gou2.pages.mall.productdetails.ProductInfoActivity;
import com.telmerex.gou2.pages.mall.search.SearchProductPageActivity;
import com.telmerex.gou2.pages.mall.shopcart.ShopCartPageActivity;
import com.telmerex.gou2.pages.mine.AccountInfoActivity;
import com.telmerex.gou2.pages.mine.AccountNumberActivity;
import com.telmerex.gou2.pages.mine.CheckUserMobileActivity;
import com.telmerex.gou2.pages.mine.EditUserInfoActivity;
import com.telmerex.gou2.pages.mine.GiftIntegralActivity;
import com.telmerex.gou2.pages.mine.MessageActivity;
import com.telmerex.gou2.pages.mine.ModifyBindMobileActivity;
import com.telmerex.gou2.pages.mine.ModifyPasswordActivity;
import com.telmerex.gou2.pages.mine.MyAccountActivity;
import com.telmerex.gou2.pages.mine.PerfectUserInfoActivity;
import com.telmerex.gou2.pages.mine.PhoneRechargeActivity;
import com.telmerex.gou2.pages.mine.PhoneRechargeInfoActivity;
import com.telmerex.gou2.pages.mine.ResetPayPasswordActivity;
import com.telmerex.gou2.pages.mine.UserInfoActivity;
import com.telmerex.gou2.pages.mine.setting.AboutActivity;
import com.telmerex.gou2.pages.mine.setting.IntroductionActivity;
import com.telmerex.gou2.pages.mine.setting.SettingActivity;
import com.telmerex.gou2.pages.splash.TeachGuideViewActivity;

import java.util.ArrayList;

public class PageNavigator {

    /**
     * mall home
     */
    public static void openHomeMallPage(Activity activity) {
        // Finishing the caller after starting the mall home takes it off the back stack, so
        // pressing Back on the home screen does not return to it.
        Intent intent = new Intent(activity, HomeMallPageActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void openProductDetails(Activity activity,
                                          String ProductId) {
        Intent intent = new Intent(activity,
                MallPoductDetailsPageActivity.class);
        // The key is the capitalized "ProductId"; the detail screen must look up exactly this
        // string.
        intent.putExtra("ProductId", ProductId);
        activity.startActivity(intent);
    }

    public static void openClassifyProductDetails(Activity activity,
                                          MallClassifyBean mMallClassifyBean) {
        Intent intent = new Intent(activity,
                ClassifyPoductDetailsPageActivity.class);
        // The bean travels in the Intent's Bundle, so its type must be Serializable or Parcelable
        // for this putExtra call to compile, and the receiver gets its own copy rather than the
        // caller's object.
        intent.putExtra("MallClassifyBean", mMallClassifyBean);
        activity.startActivity(intent);
    }

    public static void openConfirmOrder(Activity activity,
                                        ArrayList<ShopCartProductBean> products) {
        Intent intent = new Intent(activity, ConfirmOrderActivity.class);
        // ArrayList is Serializable, so the whole selection of cart items goes as one extra under
        // the key "ShopCartProductBean".
        intent.putExtra("ShopCartProductBean", products);
        activity.startActivity(intent);
    }

    public static void openPaymentOrder(Activity activity,
                                        String  OrderID) {
        Intent intent = new Intent(activity, PaymentOrderActivity.class);
        // The order is passed by its String id only; the payment screen reads it under "OrderID".
        intent.putExtra("OrderID", OrderID);
        activity.startActivity(intent);
    }

    public static void openLogin(Activity activity,int type) {
        Intent intent = new Intent(activity, LoginActivity.class);
        // type is stored as an int extra under "type"; the login screen decides from it how it was
        // reached.
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }
    public static void openAllOrders(Activity activity, int index) {
        Intent intent = new Intent(activity, AllOrderActivity.class);
        // index picks the starting tab of the order list and is stored under the key
        // "order_tab_type".
        intent.putExtra("order_tab_type", index);
        activity.startActivity(intent);
    }

    public static void openOrderInfo(Activity activity,Long id,int position) {
        Intent intent = new Intent(activity, OrderInfoActivity.class);
        // Under the key "OrdersInfoBean" this stores the boxed Long order id, not a bean; "index"
        // carries the list position of the order.
        intent.putExtra("OrdersInfoBean", id);
        intent.putExtra("index", position);
        activity.startActivity(intent);
    }

    public static void openRefundOrder(Activity activity) {
        Intent intent = new Intent(activity, RefundOrderActivity.class);
        activity.startActivity(intent);
    }


    public static void openUserInfo(Activity activity) {
        Intent intent = new Intent(activity, UserInfoActivity.class);
        activity.startActivity(intent);
    }

    public static void openSetting(Activity activity) {
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }

    public static void openProductPage(Activity activity,ClassifyBean classifyBean) {
        Intent intent = new Intent(activity, ProductPageActivity.class);
        // The chosen category is handed over as a bean under "ClassifyBean", the same key
        // openNamedActivity uses.
        intent.putExtra("ClassifyBean", classifyBean);
        activity.startActivity(intent);
    }

    public static void openNamedActivity(Activity activity,String packagefullname,String classpathname,ClassifyBean mClassifyBean){
        Intent intent = new Intent();
        // The component is built from strings: the application package stays "com.telmerex.gou2"
        // and the class name is packagefullname with "ubenefits" replaced by "ubenefitss", then
        // "." and classpathname; for example "x.ubenefits.mall" and "Foo" give
        // "x.ubenefitss.mall.Foo". If no activity has that name, startActivity throws
        // ActivityNotFoundException.
        intent.setClassName("com.telmerex.gou2",packagefullname.replaceAll("ubenefits", "ubenefitss")+"."+classpathname);
        intent.putExtra("ClassifyBean", mClassifyBean);
        activity.startActivity(intent);
    }


    public static void openAddressPage(Activity activity, int type) {
        Intent intent = new Intent(activity, AddressPageActivity.class);
        // The same int key "type" is reused by several screens, each reading its own meaning from
        // it.
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    public static void openEditAddress(Activity activity,AddressBean mBean,int position) {
        Intent intent = new Intent(activity, EditAddressPageActivity.class);
        // The address bean goes under "object" and its list position under "index", so the edit
        // screen can tell which row it changed.
        intent.putExtra("object",mBean);
        intent.putExtra("index",position);
        activity.startActivity(intent);
    }

    public static void openNewAddress(Activity activity) {
        Intent intent = new Intent(activity, NewAddressPageActivity.class);
        activity.startActivity(intent);
    }



    public static void openRefundOrderInfo(Activity activity,String OrderID,OrdersInfoBeanm mOrdersInfoBeanm, int index) {
        Intent intent = new Intent(activity, RefundOrderInfoActivity.class);
        // Three extras go together here: the String order id, the order bean under
        // "OrdersInfoBeanm", and its list position under "index".
        intent.putExtra("OrderID", OrderID);
        intent.putExtra("OrdersInfoBeanm", mOrdersInfoBeanm);
        intent.putExtra("index", index);
        activity.startActivity(intent);
    }

    public static void openEditUserInfo(Activity activity) {
        Intent intent = new Intent(activity, EditUserInfoActivity.class);
        activity.startActivity(intent);
    }

    public static void openProductInfo(Activity activity, ProductInfo info) {
        Intent intent = new Intent(activity, ProductInfoActivity.class);
        // The whole product bean is passed, so the info screen needs no id lookup.
        intent.putExtra("ProductInfo", info);
        activity.startActivity(intent);
    }


    public static void openAccountNumber(Activity activity) {
        Intent intent = new Intent(activity, AccountNumberActivity.class);
        activity.startActivity(intent);
    }


    public static void openModifyPassword(Activity activity,int Modify_type) {
        Intent intent = new Intent(activity, ModifyPasswordActivity.class);
        // The key keeps the capitalized "Modify_type", matching the parameter name.
        intent.putExtra("Modify_type", Modify_type);
        activity.startActivity(intent);
    }

    public static void openModifyBindMobile(Activity activity) {
        Intent intent = new Intent(activity, ModifyBindMobileActivity.class);
        activity.startActivity(intent);
    }

    public static void openShopCart(Activity activity) {
        Intent intent = new Intent(activity, ShopCartPageActivity.class);
        activity.startActivity(intent);
    }


    public static void openGiftIntegral(Activity activity) {
        Intent intent = new Intent(activity, GiftIntegralActivity.class);
        activity.startActivity(intent);
    }

    public static void openMessage(Activity activity) {
        Intent intent = new Intent(activity, MessageActivity.class);
        activity.startActivity(intent);
    }


    public static void openMyAccount(Activity activity) {
        Intent intent = new Intent(activity, MyAccountActivity.class);
        activity.startActivity(intent);
    }

    public static void openAccountInfo(Activity activity,ArrayList<AccountInfoBean> accountInfoBeans,AccountInfoItem accountInfoItem) {
        Intent intent = new Intent(activity, AccountInfoActivity.class);
        // The list of account entries and the selected item travel as separate extras under their
        // bean names.
        intent.putExtra("AccountInfoBean", accountInfoBeans);
        intent.putExtra("AccountInfoItem", accountInfoItem);
        activity.startActivity(intent);
    }


    public static void openSearchProduct(Activity activity) {
        // Shortcut that opens the search page with type 0.
        openSearchProductPage(activity, 0);
    }

    public static void openSearchProductPage(Activity activity, int type) {
        Intent intent = new Intent(activity, SearchProductPageActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    public static void openPerfectUserInfo(Activity activity, MyUserInfoBean info) {
        Intent intent = new Intent(activity, PerfectUserInfoActivity.class);
        // The user bean goes under the key "MYUser_info", with this exact capitalization.
        intent.putExtra("MYUser_info", info);
        activity.startActivity(intent);
    }

    public static void openPhoneRecharge(Activity activity) {
        Intent intent = new Intent(activity, PhoneRechargeActivity.class);
        activity.startActivity(intent);
    }

    public static void openPhoneRechargeInfo(Activity activity) {
        Intent intent = new Intent(activity, PhoneRechargeInfoActivity.class);
        activity.startActivity(intent);
    }


    public static void openIntroduction(Activity activity,int type) {
        Intent intent = new Intent(activity, IntroductionActivity.class);
        // type tells the introduction screen which content to show and is stored as an int under
        // "type".
        intent.putExtra("type",type);
        activity.startActivity(intent);
    }


    public static void openMarketCity(Activity activity,int type) {
        Intent intent = new Intent(activity, MarketCityActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
        // Only type 0 closes the caller after starting the city picker; other types leave the
        // caller on the back stack beneath the picker.
        if (type == 0) {
            activity.finish();
        }
    }

    public static void openMarketDistrict(Activity activity,int type,String areaid) {
        Intent intent = new Intent(activity, MarketDistrictActivity.class);
        intent.putExtra("type", type);
        // The area id goes as a String under "areaid" next to the int "type".
        intent.putExtra("areaid",areaid);
        activity.startActivity(intent);
    }



    public static void openCheckMobile(Activity activity,UserInfoBean userInfoBean) {
        Intent intent = new Intent(activity, CheckMobileActivity.class);
        // Both mobile-check screens receive the user bean under the same key "UserInfoBean".
        intent.putExtra("UserInfoBean",userInfoBean);
        activity.startActivity(intent);
    }

    public static void openCheckUserMobile(Activity activity,UserInfoBean userInfoBean) {
        Intent intent = new Intent(activity, CheckUserMobileActivity.class);
        intent.putExtra("UserInfoBean",userInfoBean);
        activity.startActivity(intent);
    }

    public static void openResetPayPassword(Activity activity,String Vcode) {
        Intent intent = new Intent(activity, ResetPayPasswordActivity.class);
        // The code is passed on as a String under "Vcode" with this exact capitalization.
        intent.putExtra("Vcode",Vcode);
        activity.startActivity(intent);
    }

    public static void openForgetPassword(Activity activity) {
        Intent intent = new Intent(activity, ForgetPasswordActivity.class);
        activity.startActivity(intent);
    }

    public static void openResetPassword(Activity activity,String id) {
        Intent intent = new Intent(activity, ResetPasswordActivity.class);
        // Only the String id is passed, under the key "id".
        intent.putExtra("id",id);
        activity.startActivity(intent);
    }

    public static void openRegisterUser(Activity activity,String id, String type) {
        Intent intent = new Intent(activity, RegisterUserActivity.class);
        // The id goes under the key "object", and type here is a String, unlike the int "type"
        // extras of the other methods, so the receiver must read it as a string.
        intent.putExtra("object",id);
        intent.putExtra("type",type);
        activity.startActivity(intent);
    }

    public static void openFuliInfo(Activity activity,CategoryChild mCategoryChild) {
        Intent intent = new Intent(activity, MallFuLiInfoActivity.class);
        // The key "object" is reused here for a category child, as it is for address and welfare
        // beans, so each receiver must know which type it gets.
        intent.putExtra("object",mCategoryChild);
        activity.startActivity(intent);
    }

    public static void openFuliIntroduce(Activity activity,FuliInfoBean bean) {
        Intent intent = new Intent(activity, MallFuLiIntroduceActivity.class);
        // The welfare bean is passed whole under "object".
        intent.putExtra("object",bean);
        activity.startActivity(intent);
    }

    public static void openTeachGuide(Activity activity) {
        Intent intent = new Intent(activity, TeachGuideViewActivity.class);
        activity.startActivity(intent);
    }

    public static void openAbout(Activity activity) {
        Intent intent = new Intent(activity, AboutActivity.class);
        activity.startActivity(intent);
    }


    public static void openPayResult(Activity activity,String payType, int pay_result) {
        Intent intent = new Intent(activity, PayReusltActivity.class);
        intent.putExtra("pay_type",payType);
        // The result key is spelled "pay_reulst" and must match that spelling exactly on the
        // receiving side; payType is a String and pay_result an int.
        intent.putExtra("pay_reulst",pay_result);
        activity.startActivity(intent);
    }

}
