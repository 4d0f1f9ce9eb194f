/*
 * Turns server response strings into app model objects: each method parses the text as a JSON
 * object, checks for a "ClientAccessObject" member and hands that member (or, in one case, the
 * whole root) to Gson to map onto a bean or a list of beans. The methods are static and
 * independent, share no state and can be called in any order, and each one builds its own Gson
 * instance. List methods take a Type from a type-token object, so Gson knows the element type that
 * erasure would otherwise hide. Failures never propagate: every method catches Exception and
 * prints it, so the caller gets either null or the default the method started with.
 */
package com.telmerex.gou2.pages.api;

import android.app.Activity;
import android.text.TextUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telmerex.gou2.pages.mall.order.OrderGalleryAdapter;
import com.telmerex.gou2.util.GsonExclusionFilter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 功能描述：前台请求调用相应的类进行数据转换
 */
public class ApiResponseParser {


	/**
	 * Returns null for null or empty content, for a root without "ClientAccessObject", or when
	 * parsing fails. optJSONObject yields null when the member is not an object, and
	 * String.valueOf then produces the text "null", which Gson maps to null. The getPictruesUrl
	 * call below then throws, and the catch returns null rather than a half-built bean.
	 */
	public static TaiheConfigBean parseTaiheConfig(String content) {
		TaiheConfigBean mBean = null;

		try {
			if (!TextUtils.isEmpty(content)) {
				JSONObject sObj = new JSONObject(content);
				if (sObj.has("ClientAccessObject")) {
					Object mObj = sObj.optJSONObject("ClientAccessObject");
					Gson mGson = new Gson();
					// The member is turned back into text by toString and parsed a second time by
					// Gson, because Gson reads JSON text, not org.json objects.
					mBean = mGson.fromJson(String.valueOf(mObj), TaiheConfigBean.class);
					
					// 初始化产品分类
					BannerBean mBannerBean = new BannerBean();
					// These steps read two fields of the freshly parsed bean, so they must follow
					// fromJson. If either one throws, mBean has already been assigned, so the
					// catch returns the bean without a banner attached.
					mBannerBean.initClassUrlData(mBean.getPictruesUrl());
					mBannerBean.initClassData(mBean.getAPPPictureLink());
					mBean.setBannerBean(mBannerBean);
					
				}
			 }
		} catch (Exception e) {
			// Catches every Exception, including JSON syntax errors and NullPointerException from
			// the steps above. Nothing is rethrown, so the return value is the only sign of
			// failure.
			e.printStackTrace();
		}

		return mBean;
	}
	
	/**
	 * Never returns null. Empty content, a missing key, or an exception before assignment leaves
	 * the initial empty list. A member that is not an array, such as {"ClientAccessObject":{}},
	 * makes optJSONArray return null; Gson then maps the text "null" to null, and the check below
	 * swaps in a new empty list.
	 */
	public static ArrayList<ClassifyBean> parseClassifyList(String content) {
		ArrayList<ClassifyBean> mList = new ArrayList<ClassifyBean>();

		try {
			if (!TextUtils.isEmpty(content)) {
				JSONObject sObj = new JSONObject(content);
				if (sObj.has("ClientAccessObject")) {
					Object mObj = sObj.optJSONArray("ClientAccessObject");
					Type mType = new ClassifyListTypeToken().getType();
					Gson mGson = new Gson();
					mList = mGson.fromJson(String.valueOf(mObj), mType);
					
					if ( mList == null) {
						return new ArrayList<ClassifyBean>();
					}
				}
			 }
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mList;
	}
	
	/**
	 * Follows the same contract as parseClassifyList: the result is never null, and an empty list
	 * stands for both "no data" and "parse failed".
	 */
	public static ArrayList<ProductBean> parseProductList(String content) {
		ArrayList<ProductBean> mList = new ArrayList<ProductBean>();

		try {
			if (!TextUtils.isEmpty(content)) {
				JSONObject sObj = new JSONObject(content);
				if (sObj.has("ClientAccessObject")) {
					Object mObj = sObj.optJSONArray("ClientAccessObject");
					Type mType = new ProductBeanListType().getType();
					Gson mGson = new Gson();
					
					mList = mGson.fromJson(String.valueOf(mObj), mType);
					if ( mList == null) {
						return new ArrayList<ProductBean>();
					}
				}
			 }
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mList;
	}
	
	/**
	 * Starts from null, unlike the list parsers above, so empty content, a missing
	 * "ClientAccessObject" or an unparsable root yields null rather than an empty list. It first
	 * looks for an array under key inside the first element. With key "items",
	 * {"ClientAccessObject":[{"items":[a,b]}]} maps [a,b]. If that first element has no "items"
	 * array, the outer array itself is mapped as the list of sets.
	 */
	public static ArrayList<ProductSet> parseProductSetsNested(String content, String key) {
		ArrayList<ProductSet> mList = null;

		try {
			if (!TextUtils.isEmpty(content)) {
				JSONObject sObj = new JSONObject(content);
				if (sObj.has("ClientAccessObject")) {
					JSONArray mObj = sObj.optJSONArray("ClientAccessObject");
					JSONArray mArray = null;
					if ( mObj != null && mObj.length() > 0) {
						// optJSONObject(0) is null when the first element is not a JSON object.
						// The chained call then throws NullPointerException, and the catch makes
						// the whole result null.
						mArray = mObj.optJSONObject(0).optJSONArray(key);
					}
					// Covers both an empty array and a first element without the key. If the
					// member is not an array at all, mObj is null too, Gson receives "null", and
					// the check below returns an empty list.
					if ( mArray == null) {
						mArray = mObj;
					}
					
					Type mType = new ProductSetListType().getType();
					Gson mGson = new Gson();
					
					mList = mGson.fromJson(String.valueOf(mArray), mType);
					if ( mList == null) {
						return new ArrayList<ProductSet>();
					}
				}
			 }
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mList;
	}

	/**
	 * Expects "ClientAccessObject" to be an object holding an array under key, as in
	 * {"ClientAccessObject":{"hot":[...]}} with key "hot". Empty content or a missing member
	 * returns null. If the member is not an object, mObj is null, the next call throws and the
	 * catch also returns null. A missing or non-array key gives Gson "null", which the check below
	 * turns into an empty list.
	 */
	public static ArrayList<ProductSet> parseProductSetsByKey(String content, String key) {
		ArrayList<ProductSet> mList = null;

		try {
			if (!TextUtils.isEmpty(content)) {
				JSONObject sObj = new JSONObject(content);
				if (sObj.has("ClientAccessObject")) {
					JSONObject mObj = sObj.optJSONObject("ClientAccessObject");
					JSONArray mArray = mObj.optJSONArray(key);
					Type mType = new ProductSetAltListType().getType();
					Gson mGson = new Gson();
					
					mList = mGson.fromJson(String.valueOf(mArray), mType);
					if ( mList == null) {
						return new ArrayList<ProductSet>();
					}
				}
			 }
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mList;
	}
	
	/**
	 * Single-bean parsers like this one return null for empty content, a missing member, a member
	 * that is not an object, or any exception, so callers must null-check the result.
	 */
	public static SpecialPriceProductBean parseSpecialPriceProduct(String content) {
		SpecialPriceProductBean mBean = null;

		try {
			if (!TextUtils.isEmpty(content)) {
				JSONObject sObj = new JSONObject(content);
				if (sObj.has("ClientAccessObject")) {
					Object mObj = sObj.optJSONObject("ClientAccessObject");
					Gson mGson = new Gson();
					mBean = mGson.fromJson(String.valueOf(mObj), SpecialPriceProductBean.class);
				}
			 }
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mBean;
	}
	
	public static ArrayList<MallClassifyBean> parseMallClassifyList(String content) {
		ArrayList<MallClassifyBean> mList = new ArrayList<MallClassifyBean>();

		try {
			if (!TextUtils.isEmpty(content)) {
				JSONObject sObj = new JSONObject(content);
				if (sObj.has("ClientAccessObject")) {
					Object mObj = sObj.optJSONArray("ClientAccessObject");
					Type mType = new MallClassifyBeanListType().getType();
					Gson mGson = new Gson();
					
					mList = mGson.fromJson(String.valueOf(mObj), mType);
					if ( mList == null) {
						return new ArrayList<MallClassifyBean>();
					}
				}
			 }
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mList;
	}
	
	/**
	 * Gson matches JSON members to fields by name. Members with no matching field are ignored, and
	 * fields with no matching member keep whatever value construction gave them.
	 */
	public static ProductInfo parseProductInfo(String content) {
		ProductInfo mBean = null;

		try {
			if (!TextUtils.isEmpty(content)) {
				JSONObject sObj = new JSONObject(content);
				if (sObj.has("ClientAccessObject")) {
					Object mObj = sObj.optJSONObject("ClientAccessObject");
					Gson mGson = new Gson();
					mBean = mGson.fromJson(String.valueOf(mObj), ProductInfo.class);
					
				}
			 }
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mBean;
	}
	
	/**
	 * Never returns null: a missing array, a non-array member or a failure all leave or restore an
	 * empty list.
	 */
	public static ArrayList<ShopCartProductBean> parseShopCartProductList(String content) {
		ArrayList<ShopCartProductBean> mList = new ArrayList<ShopCartProductBean>();

		try {
			if (!TextUtils.isEmpty(content)) {
				JSONObject sObj = new JSONObject(content);
				if (sObj.has("ClientAccessObject")) {
					Object mObj = sObj.optJSONArray("ClientAccessObject");
					Type mType = new ShopCartProductBeanListType().getType();
					Gson mGson = new Gson();
					
					mList = mGson.fromJson(String.valueOf(mObj), mType);
					if ( mList == null) {
						return new ArrayList<ShopCartProductBean>();
					}
				}
			 }
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mList;
	}
	
	/**
	 * Returns null on any failure, like the other single-bean parsers.
	 */
	public static ShopCartBean parseShopCart(String content) {
		ShopCartBean mBean = null;

		try {
			if (!TextUtils.isEmpty(content)) {
				JSONObject sObj = new JSONObject(content);
				if (sObj.has("ClientAccessObject")) {
					Object mObj = sObj.optJSONObject("ClientAccessObject");
					Gson mGson = new Gson();
					mBean = mGson.fromJson(String.valueOf(mObj), ShopCartBean.class);
				}
			 }
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mBean;
	}

	public static AddressBean parseAddress(String content) {
		AddressBean mBean = null;

		try {
			if (!TextUtils.isEmpty(content)) {
				JSONObject sObj = new JSONObject(content);
				if (sObj.has("ClientAccessObject")) {
					Object mObj = sObj.optJSONObject("ClientAccessObject");
					Gson mGson = new Gson();
					mBean = mGson.fromJson(String.valueOf(mObj), AddressBean.class);
				}
			 }
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mBean;
	}

	/**
	 * Has no null check after fromJson. When "ClientAccessObject" is present but not an array,
	 * Gson maps the text "null" to null and this method returns null. Empty content, a missing key
	 * or an exception still yields the initial empty list.
	 */
	public static ArrayList<AddressBean> parseAddressList(String content) {
		ArrayList<AddressBean> mList = new ArrayList<AddressBean>();

		try {
			if (!TextUtils.isEmpty(content)) {
				JSONObject sObj = new JSONObject(content);
				if (sObj.has("ClientAccessObject")) {
					Object mObj = sObj.optJSONArray("ClientAccessObject");
					Type mType = new AddressBeanListType().getType();
					Gson mGson = new Gson();
					
					mList = mGson.fromJson(String.valueOf(mObj), mType);
				}
			 }
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mList;
	}
	
	public static SubmitOrderBean parseSubmitOrder(String content) {
		SubmitOrderBean mBean = null;

		try {
			if (!TextUtils.isEmpty(content)) {
				JSONObject sObj = new JSONObject(content);
				if (sObj.has("ClientAccessObject")) {
					Object mObj = sObj.optJSONObject("ClientAccessObject");
					Gson mGson = new Gson();
					mBean = mGson.fromJson(String.valueOf(mObj), SubmitOrderBean.class);
				}
			 }
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mBean;
	}
	
	/**
	 * Returns null whenever the member is absent, not an object, or fails to map onto
	 * OrderPayInfo.
	 */
	public static OrderPayInfo parseOrderPayInfo(String content) {
		OrderPayInfo mInfo = null;

		try {
			if (!TextUtils.isEmpty(content)) {
				JSONObject sObj = new JSONObject(content);
				if (sObj.has("ClientAccessObject")) {
					Object mObj = sObj.optJSONObject("ClientAccessObject");
					Gson mGson = new Gson();
					mInfo = mGson.fromJson(String.valueOf(mObj), OrderPayInfo.class);
				}
			 }
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mInfo;
	}
	
	/**
	 * Maps with a Gson that has GsonExclusionFilter registered for both reading and writing, so
	 * any field or class that filter rejects is left unset here. Each parsed order then gets a
	 * gallery adapter built from activity and that order's product list. A null activity skips
	 * this step, and the orders keep no adapter.
	 */
	public static ArrayList<OrdersInfoBean> parseOrdersInfoList(String content, Activity activity) {
		ArrayList<OrdersInfoBean> mList = new ArrayList<OrdersInfoBean>();

		try {
			if (!TextUtils.isEmpty(content)) {
				JSONObject sObj = new JSONObject(content);
				if (sObj.has("ClientAccessObject")) {
					JSONArray mObjArray = sObj.optJSONArray("ClientAccessObject");
					Type mType = new OrdersInfoBeanListType().getType();
					
					GsonExclusionFilter exFilter = new GsonExclusionFilter();
					Gson mGson = new GsonBuilder().addDeserializationExclusionStrategy(exFilter).addSerializationExclusionStrategy(exFilter).create();
					mList = mGson.fromJson(String.valueOf(mObjArray), mType);
					
					// 特殊处理 遍历一遍
					if ( activity != null && mList != null) {
						// This loop runs before the null replacement below, which is why it checks
						// mList itself. If any adapter constructor throws, the earlier orders keep
						// their adapters and the catch returns the already parsed list.
						for (OrdersInfoBean mBean : mList) {
							mBean.setImageAdapter(new OrderGalleryAdapter(activity, mBean.getProducts()));
						}
					}
					
					// 网络解析有错, 或者没收到数据
					if ( mList == null) {
						return new ArrayList<OrdersInfoBean>();
					}
				}
			 }
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mList;
	}

	/**
	 * Maps into OrdersInfoBeanm, a separate class from the OrdersInfoBean used by the list parser
	 * above; null on any failure.
	 */
	public static OrdersInfoBeanm parseOrdersInfo(String content) {
		OrdersInfoBeanm mBean = null;

		try {
			if (!TextUtils.isEmpty(content)) {
				JSONObject sObj = new JSONObject(content);
				if (sObj.has("ClientAccessObject")) {
					Object mObj = sObj.optJSONObject("ClientAccessObject");
					Gson mGson = new Gson();
					mBean = mGson.fromJson(String.valueOf(mObj), OrdersInfoBeanm.class);
				}
			 }
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mBean;
	}
	

	/**
	 * Never returns null, by the same empty-list replacement as parseClassifyList.
	 */
	public static ArrayList<RefundOrderBean> parseRefundOrderList(String content) {
		ArrayList<RefundOrderBean> mList = new ArrayList<RefundOrderBean>();

		try {
			if (!TextUtils.isEmpty(content)) {
				JSONObject sObj = new JSONObject(content);
				if (sObj.has("ClientAccessObject")) {
					Object mObj = sObj.optJSONArray("ClientAccessObject");
					Type mType = new RefundOrderListTypeToken().getType();
					Gson mGson = new Gson();
					
					mList = mGson.fromJson(String.valueOf(mObj), mType);
					if ( mList == null) {
						return new ArrayList<RefundOrderBean>();
					}
				}
			 }
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mList;
	}	
	
	public static UserInfoBean parseUserInfo(String content) {
		UserInfoBean mBean = null;

		try {
			if (!TextUtils.isEmpty(content)) {
				JSONObject sObj = new JSONObject(content);
				if (sObj.has("ClientAccessObject")) {
					Object mObj = sObj.optJSONObject("ClientAccessObject");
					Gson mGson = new Gson();
					mBean = mGson.fromJson(String.valueOf(mObj), UserInfoBean.class);
				}
			 }
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mBean;
	}
	
	/**
	 * Never returns null: a non-array member becomes "null" for Gson, and the check swaps in an
	 * empty list.
	 */
	public static ArrayList<NewsBean> parseNewsList(String content) {
		ArrayList<NewsBean> mList = new ArrayList<NewsBean>();

		try {
			if (!TextUtils.isEmpty(content)) {
				JSONObject sObj = new JSONObject(content);
				if (sObj.has("ClientAccessObject")) {
					Object mObj = sObj.optJSONArray("ClientAccessObject");
					Type mType = new NewsBeanListType().getType();
					Gson mGson = new Gson();
					
					mList = mGson.fromJson(String.valueOf(mObj), mType);
					if ( mList == null) {
						return new ArrayList<NewsBean>();
					}
				}
			 }
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mList;
	}
	
	public static MyUserInfoBean parseMyUserInfo(String content) {
		MyUserInfoBean mBean = null;

		try {
			if (!TextUtils.isEmpty(content)) {
				JSONObject sObj = new JSONObject(content);
				if (sObj.has("ClientAccessObject")) {
					Object mObj = sObj.optJSONObject("ClientAccessObject");
					Gson mGson = new Gson();
					mBean = mGson.fromJson(String.valueOf(mObj), MyUserInfoBean.class);
				}
			 }
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mBean;
	}

	public static ArrayList<AccountInfoBean> parseAccountInfoList(String content) {
		ArrayList<AccountInfoBean> mList = new ArrayList<AccountInfoBean>();

		try {
			if (!TextUtils.isEmpty(content)) {
				JSONObject sObj = new JSONObject(content);
				if (sObj.has("ClientAccessObject")) {
					Object mObj = sObj.optJSONArray("ClientAccessObject");
					Type mType = new AccountInfoBeanListType().getType();
					Gson mGson = new Gson();
					
					mList = mGson.fromJson(String.valueOf(mObj), mType);
					if ( mList == null) {
						return new ArrayList<AccountInfoBean>();
					}
				}
			 }
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mList;
	}
	
	public static ArrayList<FestivalBean> parseFestivalList(String content) {
		ArrayList<FestivalBean> mList = new ArrayList<FestivalBean>();

		try {
			if (!TextUtils.isEmpty(content)) {
				JSONObject sObj = new JSONObject(content);
				if (sObj.has("ClientAccessObject")) {
					Object mObj = sObj.optJSONArray("ClientAccessObject");
					Type mType = new FestivalBeanListType().getType();
					Gson mGson = new Gson();
					
					mList = mGson.fromJson(String.valueOf(mObj), mType);
					if ( mList == null) {
						return new ArrayList<FestivalBean>();
					}
				}
			 }
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mList;
	}
	
	/**
	 * Lacks the null replacement, so a present but non-array member makes this return null. An
	 * empty list still comes back for empty content, a missing key or an exception.
	 */
	public static ArrayList<PhoneRechargeInfoBean> parsePhoneRechargeList(String content) {
		ArrayList<PhoneRechargeInfoBean> mList = new ArrayList<PhoneRechargeInfoBean>();

		try {
			if (!TextUtils.isEmpty(content)) {
				JSONObject sObj = new JSONObject(content);
				if (sObj.has("ClientAccessObject")) {
					Object mObj = sObj.optJSONArray("ClientAccessObject");
					Type mType = new PhoneRechargeInfoBeanListType().getType();
					Gson mGson = new Gson();
					
					mList = mGson.fromJson(String.valueOf(mObj), mType);
				}
			 }
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mList;
	}
	
	/**
	 * Can return null in the same case as parsePhoneRechargeList; callers that iterate need a null
	 * check.
	 */
	public static ArrayList<ProductFilterBean> parseProductFilterList(String content) {
		ArrayList<ProductFilterBean> mList = new ArrayList<ProductFilterBean>();

		try {
			if (!TextUtils.isEmpty(content)) {
				JSONObject sObj = new JSONObject(content);
				if (sObj.has("ClientAccessObject")) {
					Object mObj = sObj.optJSONArray("ClientAccessObject");
					Type mType = new ProductFilterBeanListType().getType();
					Gson mGson = new Gson();
					
					mList = mGson.fromJson(String.valueOf(mObj), mType);
				}
			 }
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mList;
	}
	
	public static MobileInfo parseMobileInfo(String content) {
		MobileInfo mBean = null;
		try {
			if (!TextUtils.isEmpty(content)) {
				JSONObject sObj = new JSONObject(content);
				if (sObj.has("ClientAccessObject")) {
					Object mObj = sObj.optJSONObject("ClientAccessObject");
					Gson mGson = new Gson();
					mBean = mGson.fromJson(String.valueOf(mObj), MobileInfo.class);
				}
			 }
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mBean;
	}

	
	/**
	 * Unlike every other method here, maps the whole root object rather than the
	 * "ClientAccessObject" member, so UpdateInfoBean fields correspond to top-level keys. The
	 * member only has to exist: has() is true even for an explicit JSON null, so
	 * {"ClientAccessObject":null} still parses.
	 */
	public static UpdateInfoBean parseUpdateInfo(String content) {
		UpdateInfoBean mBean = null;
		try {
			if (!TextUtils.isEmpty(content)) {
				JSONObject sObj = new JSONObject(content);
				if (sObj.has("ClientAccessObject")) {
					Gson mGson = new Gson();
					mBean = mGson.fromJson(String.valueOf(sObj), UpdateInfoBean.class);
				}
			 }
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mBean;
	}


	/**
	 * Each array element must be a string, or a number or boolean that Gson turns into text. An
	 * object element makes fromJson throw, and the catch returns the initial empty list. A
	 * non-array member returns null.
	 */
	public static ArrayList<String> parseStringList(String content) {
		ArrayList<String> mList = new ArrayList<String>();

		try {
			if (!TextUtils.isEmpty(content)) {
				JSONObject sObj = new JSONObject(content);
				if (sObj.has("ClientAccessObject")) {
					Object mObj = sObj.optJSONArray("ClientAccessObject");
					Type mType = new StringListType().getType();
					Gson mGson = new Gson();
					mList = mGson.fromJson(String.valueOf(mObj), mType);
				}
			 }
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mList;
	}
	
	
	/**
	 * Can return null when the member is present but not an array; otherwise an empty or parsed
	 * list.
	 */
	public static ArrayList<BusinessCirclesBean> parseBusinessCirclesList(String content) {
		ArrayList<BusinessCirclesBean> mList = new ArrayList<BusinessCirclesBean>();

		try {
			if (!TextUtils.isEmpty(content)) {
				JSONObject sObj = new JSONObject(content);
				if (sObj.has("ClientAccessObject")) {
					Object mObj = sObj.optJSONArray("ClientAccessObject");
					Type mType = new BusinessCirclesBeanListType().getType();
					Gson mGson = new Gson();
					mList = mGson.fromJson(String.valueOf(mObj), mType);
				}
			 }
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mList;
	}
	
	public static ArrayList<CategoryBean> parseCategoryList(String content) {
		ArrayList<CategoryBean> mList = new ArrayList<CategoryBean>();

		try {
			if (!TextUtils.isEmpty(content)) {
				JSONObject sObj = new JSONObject(content);
				if (sObj.has("ClientAccessObject")) {
					Object mObj = sObj.optJSONArray("ClientAccessObject");
					Type mType = new CategoryBeanListType().getType();
					Gson mGson = new Gson();
					mList = mGson.fromJson(String.valueOf(mObj), mType);
				}
			 }
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mList;
	}
	
	
	/**
	 * Shares the null-or-list contract of parseBusinessCirclesList.
	 */
	public static ArrayList<FuliInfoBean> parseFuliInfoList(String content) {
		ArrayList<FuliInfoBean> mList = new ArrayList<FuliInfoBean>();

		try {
			if (!TextUtils.isEmpty(content)) {
				JSONObject sObj = new JSONObject(content);
				if (sObj.has("ClientAccessObject")) {
					Object mObj = sObj.optJSONArray("ClientAccessObject");
					Type mType = new FuliInfoBeanListType().getType();
					Gson mGson = new Gson();
					mList = mGson.fromJson(String.valueOf(mObj), mType);
				}
			 }
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mList;
	}
	
	public static ArrayList<FuliIntroduceBean> parseFuliIntroduceList(String content) {
		ArrayList<FuliIntroduceBean> mList = new ArrayList<FuliIntroduceBean>();

		try {
			if (!TextUtils.isEmpty(content)) {
				JSONObject sObj = new JSONObject(content);
				if (sObj.has("ClientAccessObject")) {
					Object mObj = sObj.optJSONArray("ClientAccessObject");
					Type mType = new FuliIntroduceBeanListType().getType();
					Gson mGson = new Gson();
					mList = mGson.fromJson(String.valueOf(mObj), mType);
				}
			 }
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mList;
	}
	
	
	
	/**
	 * Returns null unless "ClientAccessObject" is a JSON object that Gson can map onto
	 * OnlinePayBean.
	 */
	public static OnlinePayBean parseOnlinePay(String content) {
		OnlinePayBean mBean = null;

		try {
			if (!TextUtils.isEmpty(content)) {
				JSONObject sObj = new JSONObject(content);
				if (sObj.has("ClientAccessObject")) {
					Object mObj = sObj.optJSONObject("ClientAccessObject");
					Gson mGson = new Gson();
					mBean = mGson.fromJson(String.valueOf(mObj), OnlinePayBean.class);
				}
			 }
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mBean;
	}

	

	public static PayOpenBean parsePayOpen(String content) {
		PayOpenBean mBean = null;

		try {
			if (!TextUtils.isEmpty(content)) {
				JSONObject sObj = new JSONObject(content);
				if (sObj.has("ClientAccessObject")) {
					Object mObj = sObj.optJSONObject("ClientAccessObject");
					Gson mGson = new Gson();
					mBean = mGson.fromJson(String.valueOf(mObj), PayOpenBean.class);
				}
			 }
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mBean;
	}

	

	/**
	 * Can return null for a non-array member, and an empty list for empty content, a missing key
	 * or any exception.
	 */
	public static ArrayList<AdvertisementBean> parseAdvertisementList(String content) {
		ArrayList<AdvertisementBean> mList = new ArrayList<AdvertisementBean>();

		try {
			if (!TextUtils.isEmpty(content)) {
				JSONObject sObj = new JSONObject(content);
				if (sObj.has("ClientAccessObject")) {
					Object mObj = sObj.optJSONArray("ClientAccessObject");
					Type mType = new AdvertisementBeanListType().getType();
					Gson mGson = new Gson();
					mList = mGson.fromJson(String.valueOf(mObj), mType);
				}
			 }
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mList;
	}

}
