/*
 * Totals the selected entries of a shopping-cart list. Each calculation method resets its own
 * fields, walks the list, and adds in only the items whose isIssSelectitem() is true. The results
 * are kept in this object's fields, so getCartPoductNumAndAllPrice and its V1 variant return
 * nothing, and the caller reads getMcartPoductNum and getMcartPoductAllPrice afterwards. Each
 * later call overwrites what the previous one stored. A null or empty list leaves the count and
 * the total at zero.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 对应于购买车商城
 */
public class MallShopCartProductBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Sum of getProductsNumber() over the selected entries, written by whichever counting method
     * ran last.
     */
    private int mcartPoductNum = 0;//购物车选中的商品数量
    /**
     * Number of selected entries, counted once per entry whatever its quantity; only
     * getDeleteCartPoductNum writes it.
     */
    private int mdeleteCartPoductNum = 0;//移除商品
    private double mcartPoductAllPrice = 0.0;//购买车商品总价格


    public int getMcartPoductNum() {
        return mcartPoductNum;
    }


    public void setMcartPoductNum(int mcartPoductNum) {
        this.mcartPoductNum = mcartPoductNum;
    }


    public double getMcartPoductAllPrice() {
        return mcartPoductAllPrice;
    }


    public void setMcartPoductAllPrice(double mcartPoductAllPrice) {
        this.mcartPoductAllPrice = mcartPoductAllPrice;
    }

    /**
     * 获取选中商品个数及所有商品的价格
     *
     * @param mShopCartProductlist
     */
    public void getCartPoductNumAndAllPrice(
            ArrayList<ShopCartProductBean> mShopCartProductlist) {

        // Both totals are reset before the null check, so a null or empty list yields 0 and 0.0
        // instead of stale values. Example: selected items priced 2.5 x 2 and 10.0 x 1, plus one
        // unselected item, give count 3 and total 15.0.
        mcartPoductNum = 0;
        mcartPoductAllPrice = 0.0;
        if (null != mShopCartProductlist && mShopCartProductlist.size() > 0) {
            for (ShopCartProductBean mProducts : mShopCartProductlist) {
                if (mProducts.isIssSelectitem()) {
                    mcartPoductNum += mProducts.getProductsNumber().intValue();
                    double i = mProducts.getCreatePrice()
                            * mProducts.getProductsNumber().intValue();
                    mcartPoductAllPrice = mcartPoductAllPrice + i;
                }
            }
        }
    }


    /**
     * 获取选中商品个数购物车及所有商品的价格 V1 使用原有的属性
     *
     * @param mShopCartProductlist
     */
    public void getCartPoductNumAndAllPrice_V1(
            ArrayList<ShopCartProductBean> mShopCartProductlist) {

        mcartPoductNum = 0;
        mcartPoductAllPrice = 0.0;
        //判断是否为null，是否有数据
        if (null != mShopCartProductlist && mShopCartProductlist.size() > 0) {
            for (ShopCartProductBean mProducts : mShopCartProductlist) {
                if (mProducts.isIssSelectitem()) {
                    mcartPoductNum += mProducts.getProductsNumber().intValue();
                    // Unlike the method above, each line's price comes from the item's own
                    // getSumPrice() instead of getCreatePrice() times the quantity.
                    mcartPoductAllPrice = mcartPoductAllPrice + mProducts.getSumPrice();
                }
            }
        }
    }

    /**
     * 获取选中商品个数
     *
     * @param mShopCartProductlist
     * @return
     */
    public int getCartPoductNum(ArrayList<ShopCartProductBean> mShopCartProductlist) {

        // Only the count is reset here; mcartPoductAllPrice keeps whatever an earlier call stored.
        // Each selected entry needs a non-null getProductsNumber(), because intValue() is called
        // on it.
        mcartPoductNum = 0;
        //没有数据时返回0，有数据，就累加选中商品的数量
        if (null != mShopCartProductlist && mShopCartProductlist.size() > 0) {
            for (ShopCartProductBean mProducts : mShopCartProductlist) {
                if (mProducts.isIssSelectitem()) {
                    mcartPoductNum += mProducts.getProductsNumber().intValue();
                }
            }
            return mcartPoductNum;
        } else {
            return 0;
        }


    }

    /**
     * 整个购物车，符合条件的，移除的商品个数
     *
     * @param mShopCartProductlist
     * @return
     */
    public int getDeleteCartPoductNum(
            ArrayList<ShopCartProductBean> mShopCartProductlist) {
        // Counts entries, not units: two selected items with quantities 3 and 2 give 2 here but 5
        // from getCartPoductNum.
        mdeleteCartPoductNum = 0;
        if (null != mShopCartProductlist && mShopCartProductlist.size() > 0) {
            for (ShopCartProductBean mProducts : mShopCartProductlist) {
                if (mProducts.isIssSelectitem()) {
                    mdeleteCartPoductNum += 1;
                }
            }
            return mdeleteCartPoductNum;
        } else {
            return 0;
        }

    }

    /**
     * 获取购物车商品总价格
     *
     * @param mShopCartProductlist
     * @return
     */
    public double getCartPoductAllPrice(
            ArrayList<ShopCartProductBean> mShopCartProductlist) {
        // Uses the same per-item price as getCartPoductNumAndAllPrice, but leaves mcartPoductNum
        // untouched and also returns the total.
        mcartPoductAllPrice = 0.0;
        if (null != mShopCartProductlist && mShopCartProductlist.size() > 0) {
            for (ShopCartProductBean mProducts : mShopCartProductlist) {
                if (mProducts.isIssSelectitem()) {
                    double i = mProducts.getCreatePrice()
                            * mProducts.getProductsNumber().intValue();
                    mcartPoductAllPrice = mcartPoductAllPrice + i;
                }
            }
            return mcartPoductAllPrice;
        }else {
            return 0;
        }

    }


}
