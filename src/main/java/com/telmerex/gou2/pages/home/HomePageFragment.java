package com.telmerex.gou2.pages.home;

import com.telmerex.gou2.common.fragment.BaseFragment;

/**
 * 首页（HomeFlowListener 只持有它的引用；首页轮播和分类由 mall/MallPageFragment 承担）
 */
public class HomePageFragment extends BaseFragment {

}
