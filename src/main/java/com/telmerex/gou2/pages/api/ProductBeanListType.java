package com.telmerex.gou2.pages.api;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

/**
 * 功能描述：ProductBean 列表的 TypeToken
 */
final class ProductBeanListType extends TypeToken<ArrayList<ProductBean>> {
}
