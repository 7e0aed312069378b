/*
 * Relative paths of web pages. None carries a scheme or host, so callers must join each one to a
 * base address before loading it. Pages are grouped by folder prefix; the register page sits at
 * the root.
 */
package com.pelmelix.hyl.base.constants;

public class H5UrlConstants {
    public static final String h5_register = "register.html";//注册协议

    /**
     * Paths under the utrailer folder.
     */
    public static final String h5_transit_agreement = "utrailer/transit-agreement.html";//运输协议
    public static final String h5_order_agreement = "utrailer/order-agreement.html";//线上订车协议
    public static final String h5_auth_agreement = "utrailer/auth-agreement.html";//实名认证协议

    public static final String h5_cancellation = "utrailer/consignor-cancellation.html";//注销协议

    public static final String h5_help_place_order = "utrailer/help-place-order.html";//线上下单
    public static final String h5_help_child_account = "utrailer/help-child-account.html";//子账号功能
    public static final String h5_help_auth = "utrailer/help-personal-auth.html";//实名认证
    public static final String h5_help_write_receipt = "utrailer/help-write-receipt.html";//填写收款人信息

    /**
     * Paths under the commonProtocol folder.
     */
    public static final String h5_about_us = "commonProtocol/about-us.html";//关于我们
    public static final String h5_bind_card_agreement = "commonProtocol/bind-card-agreement.html";//银行卡绑定协议
}
