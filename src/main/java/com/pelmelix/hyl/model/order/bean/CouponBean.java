/*
 * Describes one usable coupon by its id, amount, standard and discount rate.
 */
package com.pelmelix.hyl.model.order.bean;

import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 下单可用优惠券
 */
public class CouponBean extends BaseBean {
    private String id;
    /**
     * amount, standard and discountRate are all Strings. This class does no math with them and
     * does not check that they parse as numbers.
     */
    private String amount;
    private String standard;
    private String discountRate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }
}
