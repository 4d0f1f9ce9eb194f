package com.telmerex.gou2.api;

import android.content.Context;

import com.telmerex.gou2.common.BaseApplication;
import com.telmerex.gou2.common.network.ApiBinaryResponseHandler;
import com.telmerex.gou2.common.network.HttpClient;
import com.telmerex.gou2.common.network.RequestParams;
import com.telmerex.gou2.util.AppHelper;

import java.io.IOException;

import org.apache.http.HttpEntity;

/**
 * Rest接口静态类
 * <p/>
 *
 */
public class RestApi {
    /**
     * HTTP客户端句柄
     */
    public static HttpClient httpClient;

    /**
     * 设置HTTP客户端句柄
     *
     * @param client 客户端句柄
     */
    public static void setHttpClient(HttpClient client) {
        // Every request method here posts through this static handle. It must be set before the
        // first request or the post throws NullPointerException.
        httpClient = client;
    }

    /**
     * 获取HTTP客户端句柄
     */
    public static HttpClient getHttpClient() {
        return httpClient;
    }

    /**
     * 发起请求
     *
     * @param httpClient HTTP客户端句柄
     * @param context    上下文
     * @param apiName    接口名
     * @param params     参数列表
     * @param handler    处理实例
     */
    public static void request(HttpClient httpClient, Context context, String apiName,
                               RequestParams params, ApiBinaryResponseHandler handler) {
        // The URL is the configured base URL with apiName appended as given, so apiName must begin
        // with a slash, e.g. base + "/FunctionRestService/Query/Login". Params go as form data,
        // with headers built from apiName.
        String absoluteUrl = BaseApplication.getInstance().getAppConfig().getBaseUrl() + apiName;
        // 请求始终经由静态客户端句柄发出
        RestApi.httpClient.post(context, absoluteUrl, AppHelper.buildRequestHeaders(apiName), params, handler);
    }

    /**
     * 发起请求
     *
     * @param httpClient HTTP客户端句柄
     * @param context    上下文
     * @param apiName    接口名
     * @param params     参数列表
     * @param handler    处理实例
     * @param suffix     模块后缀
     */
    public static void requestWithSuffix(HttpClient httpClient, Context context, String apiName,
                                         RequestParams params, ApiBinaryResponseHandler handler, String suffix) {
        // Same as request, but the headers come from buildRequestHeadersWithType with the extra
        // suffix; getCompany passes "1".
        String absoluteUrl = BaseApplication.getInstance().getAppConfig().getBaseUrl() + apiName;
        RestApi.httpClient.post(context, absoluteUrl, AppHelper.buildRequestHeadersWithType(apiName, suffix), params, handler);
    }

    /**
     * 相对路径转绝对路径, 发起Rest请求
     *
     * @param httpClient HTTP客户端句柄
     * @param apiName    接口名
     * @param params     参数列表
     * @param handler    处理实例
     */
    public static void requestAbsolute(HttpClient httpClient, String apiName,
                                       RequestParams params, ApiBinaryResponseHandler handler) {
        String absoluteUrl = null;
        // Upload paths go to the site_url host instead of the configured base URL. This is a substring
        // test, so any apiName containing this marker is routed there.
        if (apiName.contains("/UploadHandler.ashx?filename=")) {
            //上传地址直接使用绝对地址
            absoluteUrl = BaseApplication.getInstance().getAppConfig().getSiteUrl() + apiName;
        } else {
            absoluteUrl = BaseApplication.getInstance().getAppConfig().getBaseUrl() + apiName;
        }
        // Posts with a null context and without the per-api headers that the other request methods
        // add.
        RestApi.httpClient.post(null, absoluteUrl, params, handler);
    }

    /**
     * 以Json实体发起请求
     *
     * @param httpClient HTTP客户端句柄
     * @param context    上下文
     * @param apiName    接口名
     * @param entity     实体
     * @param handler    处理实例
     */
    public static void requestWithEntity(HttpClient httpClient, Context context, String apiName,
                                         HttpEntity entity, ApiBinaryResponseHandler handler) {
        String absoluteUrl = BaseApplication.getInstance().getAppConfig().getBaseUrl() + apiName;
        // The entity is sent as the body with a JSON UTF-8 content type. It is null when
        // toJsonEntity caught an IOException.
        RestApi.httpClient.post(context, absoluteUrl, AppHelper.buildRequestHeaders(apiName), entity, "application/json; charset=utf-8", handler);
    }

    /**
     * 根据指定参数列表生成Json实体
     *
     * @param params
     * @return
     */
    private static HttpEntity toJsonEntity(RequestParams params, ApiBinaryResponseHandler handler) {
        HttpEntity entity = null;
        // This changes the caller's params object, and the JSON streaming flag stays set on it
        // after this call returns.
        params.setUseJsonStreamer(true);
        try {
            // If getEntity throws IOException, the stack trace is printed and null is returned.
            entity = params.getEntity(handler);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return entity;
    }

    /**
     * 获取公司信息
     *
     * @param params
     * @param handler
     */
    public static void getCompany(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        // The only caller of requestWithSuffix here; the suffix selects the header variant.
        requestWithSuffix(getHttpClient(), context, "/NonCheckRestService/Query/Company", params, handler, "1");
    }

    /**
     * 登录
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void login(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/FunctionRestService/Query/Login", params, handler);
    }

    /**
     * 获取积分商城（商品）信息
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void getPointMall(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        // Endpoints sent through requestWithEntity get params converted to a JSON body by
        // toJsonEntity. The others send params as form data through request.
        requestWithEntity(getHttpClient(), context, "/FunctionRestService/Query/PointMall", toJsonEntity(params, handler), handler);
    }

    /**
     * 获取一级分类
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void getFirstLevelCatalogs(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/NonCheckRestService/Query/Product/GetFirstLevelCatalogSet", params, handler);
    }

    /**
     * 获取二级分类
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void getSecondLevelCatalogs(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/NonCheckRestService/Query/Product/GetSecondLevelCatalogSet", params, handler);
    }

    /**
     * 根据分类获取商品列表
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void getProductsByCatalog(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        requestWithEntity(getHttpClient(), context, "/NonCheckRestService/Query/Product/GetProductSetByCatalogID", toJsonEntity(params, handler), handler);
    }

    /**
     * 获取商品信息
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void getProductInfo(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        // Same path as getProductDetail, but under NonCheckRestService; getProductDetail uses
        // FunctionRestService.
        request(getHttpClient(), context, "/NonCheckRestService/Query/Product/ProductInfo", params, handler);
    }

    /**
     * 获取商品详细信息信息
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void getProductDetail(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        // Same path as getProductInfo, but under FunctionRestService.
        request(getHttpClient(), context, "/FunctionRestService/Query/Product/ProductInfo", params, handler);
    }

    /**
     * 添加商品到购物车
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void addToShoppingCart(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/FunctionRestService/Add/Product/InsertShoppingCart", params, handler);
    }

    /**
     * 获取购物车商品列表
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void getShoppingCartProducts(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/FunctionRestService/Query/Product/GetProductSetOfShoppingCart", params, handler);
    }

    /**
     * 获取购物车商品数量
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void getShoppingCartCount(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        // Same endpoint as getShoppingCartQuantity.
        request(getHttpClient(), context, "/FunctionRestService/Query/Product/GetProductCountOfShoppingCart", params, handler);
    }

    /**
     * 更新购物车商品数量
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void updateShoppingCart(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        requestWithEntity(getHttpClient(), context, "/FunctionRestService/Update/Product/UpdateShoppingCart", toJsonEntity(params, handler), handler);
    }

    /**
     * 检查商品库存
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void checkStock(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        requestWithEntity(getHttpClient(), context, "/FunctionRestService/Query/Product/CheckStock", toJsonEntity(params, handler), handler);
    }

    /**
     * 获取用户默认地址
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void getDefaultAddress(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/FunctionRestService/Query/User/GetUserDefaultAddress", params, handler);
    }

    /**
     * 获取购物车结算信息
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void getCheckoutInfo(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/OrdersRestService/Query/Orders/ShoppingCartsCheckOut", params, handler);
    }

    /**
     * 创建订单（结算）
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void createOrder(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        requestWithEntity(getHttpClient(), context, "/OrdersRestService/Create/Orders/CheckOutOrderNoSplit", toJsonEntity(params, handler), handler);
    }

    /**
     * 支付
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void payOrder(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        // A different endpoint from orderPay, which posts to Update/Orders/OrderPay.
        request(getHttpClient(), context, "/OrdersRestService/Query/Orders/Pay", params, handler);
    }

    /**
     * 获取用户的地址列表
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void getAddressList(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/FunctionRestService/Query/User/GetUserAddressSet", params, handler);
    }

    /**
     * 设置默认地址
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void setDefaultAddress(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/FunctionRestService/Update/User/SetUserDefaultAddress", params, handler);
    }

    /**
     * 删除地址
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void deleteAddress(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/FunctionRestService/Delete/User/DeleteUserAddress", params, handler);
    }

    /**
     * 获取省份列表
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void getProvinces(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/FunctionRestService/Query/Common/GetProvinceSet", params, handler);
    }

    /**
     * 获取城市与县区列表
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void getCitiesOrCounties(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/FunctionRestService/Query/Common/GetCityOrCountySet", params, handler);
    }

    /**
     * 新增地址
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void createAddress(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        requestWithEntity(getHttpClient(), context, "/FunctionRestService/Create/User/CreateUserAddress", toJsonEntity(params, handler), handler);
    }

    /**
     * 修改地址
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void updateAddress(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        requestWithEntity(getHttpClient(), context, "/FunctionRestService/Update/CompanyUsers/UpdateUserAddress", toJsonEntity(params, handler), handler);
    }

    /**
     * 获取用户订单列表
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void getUserOrders(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/OrdersRestService/Query/Orders/GetUserOrders", params, handler);
    }

    /**
     * 获取热卖商品信息列表
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void getHotProducts(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/FunctionRestService/Query/Product/GetHotProductSet", params, handler);
    }

    /**
     * 获取订单详情
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void getOrder(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/OrdersRestService/Query/Orders/GetOrder", params, handler);
    }

    /**
     * 修改密码
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void changePassword(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/FunctionRestService/Update/User/ChangePasswordByUserId", params, handler);
    }

    /**
     * 修改支付密码
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void changePayPassword(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/FunctionRestService/Update/User/ChangePayPasswordByUserId", params, handler);
    }

    /**
     * 修改手机号码
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void changeTelephone(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/FunctionRestService/Update/User/ChangeTelephoneByUserId", params, handler);
    }

    /**
     * 获取退货列表
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void getUserRefunds(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/RefundsRestService/Query/Refunds/GetUserRefunds", params, handler);
    }

    /**
     * 上传文件
     *
     * @param fileName
     * @param params
     * @param handler
     */
    public static void uploadFile(String fileName, RequestParams params, ApiBinaryResponseHandler handler) {
        // fileName is appended as given after "filename=", and the marker sends this through
        // requestAbsolute's site_url upload host.
        requestAbsolute(getHttpClient(), "/UploadHandler.ashx?filename=" + fileName, params, handler);
    }

    /**
     * 获取购物车数量
     *
     * @param params
     * @param handler
     */
    public static void getShoppingCartQuantity(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        // Same endpoint as getShoppingCartCount.
        request(getHttpClient(), context, "/FunctionRestService/Query/Product/GetProductCountOfShoppingCart", params, handler);
    }

    /**
     * 申请退货
     */
    public static void applyRefund(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        requestWithEntity(getHttpClient(), context, "/RefundsRestService/Create/Refunds/ApplyRefund", toJsonEntity(params, handler), handler);
    }

    /**
     * 获取【我的信息】
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void getMyInformation(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/FunctionRestService/Query/User/GetMyInformation", params, handler);
    }

    /**
     * 获取应用菜单项
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void getAppMenu(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/FunctionRestService/Query/GetMenuToApp", params, handler);
    }

    /**
     * 获取新闻列表
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void getNews(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/FunctionRestService/Query/User/GetNews", params, handler);
    }

    /**
     * 修改快递信息
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void updateExpressInfo(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/RefundsRestService/Update/Refunds/UpdateExpressInfo", params, handler);
    }

    /**
     * 取消订单
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void cancelOrder(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/OrdersRestService/Update/Orders/CancelOrder", params, handler);
    }

    /**
     * 确认收货
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void confirmGoods(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/OrdersRestService/Update/Orders/ConfirmGoods", params, handler);
    }

    /**
     * 获取用户收款日志
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void getPaymentLog(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/FunctionRestService/Query/User/GetUserReceivePaymentLog", params, handler);
    }

    /**
     * 修改个人资料
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void modifyUserInfo(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        requestWithEntity(getHttpClient(), context, "/CompanyUserRestService/Update/ModifyUserInfo", toJsonEntity(params, handler), handler);
    }

    /**
     * 修改用户头像
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void editIconUrl(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/CompanyUserRestService/Update/EditIconUrl", params, handler);
    }

    /**
     * 获取初始化手机验证码
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void getPhoneVerifCode(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/CompanyUserRestService/Get/User/GetInitphoneVerifCode", params, handler);
    }

    /**
     * 初始化用户密码
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void initUserPassword(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/CompanyUserRestService/Update/User/InitUserPassword", params, handler);
    }

    /**
     * 获取节假日列表
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void getFestivals(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/FunctionRestService/Query/User/GetCompanyFestivalSet", params, handler);
    }

    /**
     * 赠送给用户
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void postToUser(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/CompanyUserRestService/Update/PoistToUser", params, handler);
    }

    /**
     * 获取手机商品的详细信息
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void getMobileProductInfo(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/OrdersRestService/Query/GetMobileProductInfo", params, handler);
    }

    /**
     * 手机话费面额列表
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void getMobileChargeDenominations(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/OrdersRestService/Query/MobileChargeDenomination", params, handler);
    }

    /**
     * 手机充值话费
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void chargeFee(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/OrdersRestService/Update/ChargeFee", params, handler);
    }

    /**
     * 获取用户手机充值订单列表
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void getMobileOrders(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/OrdersRestService/Query/GetUserMobileOrders", params, handler);
    }

    /**
     * 获取商品查询条件
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void getSearchConditions(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/NonCheckRestService/Query/Product/SearchConditions", params, handler);
    }

    /**
     * 获取城市列表
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void getCities(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/NonCheckRestService/Query/Common/GetCitySet", params, handler);
    }

    /**
     * 获取区域（商圈）列表
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void getBusinessCircles(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/NonCheckRestService/Query/Common/GetCityBusinessCirclesSet", params, handler);
    }

    /**
     * 获取分类目录列表
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void getCatalogs(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/NonCheckRestService/Query/Product/GetCatalogSet", params, handler);
    }

    /**
     * 获取特惠商品
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void getSpecialPriceProducts(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        if (params == null) {
            params = new RequestParams();
            // The default of 10 applies only when params is null. Params supplied by the caller
            // are sent unchanged, with no count added.
            params.put("count", 10);
        }
        request(getHttpClient(), context, "/NonCheckRestService/Query/Product/GetSpecialPriceProductSet", params, handler);
    }

    /**
     * 获取找回密码验证码
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void getFindPasswordCode(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/NonCheckRestService/Query/GetFindPwdVerifCode", params, handler);
    }

    /**
     * 验证码校验
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void checkVerifCode(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/NonCheckRestService/Query/CheckVerifCode", params, handler);
    }

    /**
     * 重置密码（更新登录密码）
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void updateLoginPassword(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/NonCheckRestService/Query/Update/UpdateLoginPwd", params, handler);
    }

    /**
     * 根据账号或手机号获取用户ID
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void getUserIdByAccount(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/NonCheckRestService/Query/GetUserIdByAccountOrTel", params, handler);
    }

    /**
     * 获取验证码
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void getVerificationCode(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/NonCheckRestService/Query/GetVerificationCode", params, handler);
    }

    /**
     * 手机注册用户
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void registerByPhone(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        requestWithEntity(getHttpClient(), context, "/NonCheckRestService/Add/RegisterByHandphone", toJsonEntity(params, handler), handler);
    }

    /**
     * 获取自定义分类目录列表
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void getCustomCatalogs(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/NonCheckRestService/Query/Product/GetCustomCatalogSet", params, handler);
    }

    /**
     * 获取专题列表
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void getTopics(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        requestWithEntity(getHttpClient(), context, "/NonCheckRestService/Query/GetTopics", toJsonEntity(params, handler), handler);
    }

    /**
     * 获取专题详情
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void getTopicItems(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        requestWithEntity(getHttpClient(), context, "/NonCheckRestService/Query/GetTopicItems", toJsonEntity(params, handler), handler);
    }

    /**
     * 微信授权登录
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void loginByWeChat(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/FunctionRestService/Query/LoginByWXAppID", params, handler);
    }

    /**
     * QQ授权登录
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void loginByQq(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/FunctionRestService/Query/LoginByQQAppID", params, handler);
    }

    /**
     * 订单支付
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void orderPay(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        // A different endpoint from payOrder, which posts to Query/Orders/Pay.
        request(getHttpClient(), context, "/OrdersRestService/Update/Orders/OrderPay", params, handler);
    }

    /**
     * 获取广告信息
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void getAdvertisements(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/NonCheckRestService/Query/GetAdvertisement", params, handler);
    }

    /**
     * 获取验证码
     *
     * @param context
     * @param params
     * @param handler 响应句柄
     */
    public static void getValidCode(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/NonCheckRestService/Query/GetValidCode", params, handler);
    }

    /**
     * 获取扩展字段内容
     *
     * @param context
     * @param params
     * @param handler
     */
    public static void getCustomAttrs(Context context, RequestParams params, ApiBinaryResponseHandler handler) {
        request(getHttpClient(), context, "/FunctionRestService/Query/Company/GetCustomAttrs", params, handler);
    }
}
