package com.telmerex.gou2.event.entity;

import com.telmerex.gou2.pages.api.AddressBean;

/**
 * An address that was saved (type 3) or updated (type 4).
 */
public class AddressEntity {

    private AddressBean maddressBean;
    private int type;

    public void setMaddressBean(AddressBean maddressBean) {
        this.maddressBean = maddressBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
