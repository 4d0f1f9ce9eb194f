/*
 * Groups a title and summary with a list of cart item beans.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopCartBean implements Serializable {
    private static final long serialVersionUID = 1L;
    
    private String Summary;
    private String Title;
    /**
     * Starts as an empty list, so getTSet returns non-null unless setTSet(null) is called; the
     * getter hands out this same list, so callers that add or remove items change the bean.
     */
    private ArrayList<ShopCartProductBean> TSet=new ArrayList<ShopCartProductBean>();
    public String getSummary() {
        return Summary;
    }
    public void setSummary(String summary) {
        Summary = summary;
    }
    public ArrayList<ShopCartProductBean> getTSet() {
        return TSet;
    }
    public void setTSet(ArrayList<ShopCartProductBean> tSet) {
        TSet = tSet;
    }
    public String getTitle() {
        return Title;
    }
    public void setTitle(String title) {
        Title = title;
    }
    
}
