/*
 * Keeps the shopping cart's items and computes the quantity and total price of the items marked as
 * selected. Each total method walks mallShopCartItemBean and adds getPoductNum for every item
 * whose issSelectitem flag is set. When that item's price string is non-empty, it also adds
 * quantity times the parsed price. The results are cached in mcartPoductNum and
 * mcartPoductAllPrice. The totals do not read the selected and unselected lists.
 */
package com.telmerex.gou2.pages.api;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class MallShopCartPoductBean_n implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * The constructor does not create this list, so it is null until setMallShopCartItemBean is
	 * called. The total methods treat null the same as an empty cart.
	 */
	private ArrayList<ClassifyPoductDetailsBean> mallShopCartItemBean;
	private ArrayList<ClassifyPoductDetailsBean> SelectmallShopCartItemBean;
	private ArrayList<ClassifyPoductDetailsBean> noSelectmallShopCartItemBean;
	private int mcartPoductNum = 0;
	private double mcartPoductAllPrice = 0;

	/**
	 * Only the selected and unselected lists start empty; the main item list stays null.
	 */
	public MallShopCartPoductBean_n() {
		super();
		noSelectmallShopCartItemBean = new ArrayList<ClassifyPoductDetailsBean>();
		SelectmallShopCartItemBean = new ArrayList<ClassifyPoductDetailsBean>();
	}

	public ArrayList<ClassifyPoductDetailsBean> getNoSelectmallShopCartItemBean() {
		return noSelectmallShopCartItemBean;
	}

	public void setNoSelectmallShopCartItemBean(
			ArrayList<ClassifyPoductDetailsBean> noSelectmallShopCartItemBean) {
		this.noSelectmallShopCartItemBean = noSelectmallShopCartItemBean;
	}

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

	public void setMallShopCartItemBean(
			ArrayList<ClassifyPoductDetailsBean> mallShopCartItemBean) {
		this.mallShopCartItemBean = mallShopCartItemBean;
	}

	public ArrayList<ClassifyPoductDetailsBean> getMallShopCartItemBean() {
		return mallShopCartItemBean;
	}

	/**
	 * 获取购物车选中的产品数量以及价格
	 */
	public void getCartPoductNumAndAllPrice() {

		// Both totals are reset first, so a null or empty cart leaves them at zero rather than at
		// the previous result. Example: items (selected, 2, "3.5") and (selected, 1, "10") give a
		// count of 3 and a total of 17.0, and an unselected item adds nothing.
		mcartPoductNum = 0;
		mcartPoductAllPrice = 0;

		if (mallShopCartItemBean != null && mallShopCartItemBean.size() > 0) {
			for (ClassifyPoductDetailsBean classifyPoductDetailsBean : mallShopCartItemBean) {
				if (classifyPoductDetailsBean.isIssSelectitem()) {
					mcartPoductNum += classifyPoductDetailsBean.getPoductNum();
					String poductDetailsPrice = classifyPoductDetailsBean
							.getPoductDetailsPrice();
					// A selected item with an empty price still counts toward the quantity but
					// adds nothing to the total.
					if (!TextUtils.isEmpty(poductDetailsPrice)) {
						mcartPoductAllPrice += (classifyPoductDetailsBean
								.getPoductNum() * Double
								.parseDouble(poductDetailsPrice));
					}
				}
			}
		}
	}

	/**
	 * 获取购物车选中的产品数量
	 */
	public int getCartPoductNum() {
		int poductNum = 0;
		if (mallShopCartItemBean != null && mallShopCartItemBean.size() > 0) {
			for (ClassifyPoductDetailsBean classifyPoductDetailsBean : mallShopCartItemBean) {
				if (classifyPoductDetailsBean.isIssSelectitem()) {
					poductNum += classifyPoductDetailsBean.getPoductNum();
				}
			}
			// The cached count is updated only when the list has items. For a null or empty list
			// the method returns 0 and leaves mcartPoductNum unchanged.
			mcartPoductNum = poductNum;
		}
		return poductNum;
	}

	/**
	 * 获取购物车选中的产品价格
	 */
	public double getCartPoductAllPrice() {
		double allPrice = 0.00;
		if (mallShopCartItemBean != null && mallShopCartItemBean.size() > 0) {
			for (ClassifyPoductDetailsBean classifyPoductDetailsBean : mallShopCartItemBean) {
				if (classifyPoductDetailsBean.isIssSelectitem()) {
					String poductDetailsPrice = classifyPoductDetailsBean
							.getPoductDetailsPrice();
					if (!TextUtils.isEmpty(poductDetailsPrice)) {
						allPrice += (classifyPoductDetailsBean.getPoductNum() * Double
								.parseDouble(poductDetailsPrice));
					}
				}
			}
			// As in getCartPoductNum, the cached total changes only for a non-empty list. The
			// selection and empty-price rules are the same as in getCartPoductNumAndAllPrice.
			mcartPoductAllPrice = allPrice;
		}
		return allPrice;
	}

	public void setSelectmallShopCartItemBean(
			ArrayList<ClassifyPoductDetailsBean> selectmallShopCartItemBean) {
		SelectmallShopCartItemBean = selectmallShopCartItemBean;
	}

	public ArrayList<ClassifyPoductDetailsBean> getSelectmallShopCartItemBean() {
		return SelectmallShopCartItemBean;
	}

}
