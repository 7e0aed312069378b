/*
 * Adds one string field, sticky, to BaseBean; subclasses such as UnInvoiceBean inherit it along
 * with its accessors.
 */
package com.pelmelix.hyl.model.me.bean;

import com.pelmelix.hyl.net.model.BaseBean;

public class StickyBean extends BaseBean{
    private String sticky;

    public String getSticky() {
        return sticky;
    }

    public void setSticky(String sticky) {
        this.sticky = sticky;
    }
}
