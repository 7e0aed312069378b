/*
 * String keys for event bus events and for incoming message types. Matching is by exact text, so
 * every key must stay distinct within its group. Keys that differ only by case, such as "alert"
 * and "ALERT", are still distinct under equals, but equalsIgnoreCase would treat them as the same.
 */
package com.pelmelix.hyl.base.constants;

public class EventConstants {

    /* event bus type start */
    //取消订单成功
    public final static String event_bus_cancel_order = "cancelOrder";
    //关闭H5界面
    public final static String event_bus_type_web_view_close = "close";
    //刷新H5界面
    public final static String event_bus_type_web_view_reload = "reload";
    //主页H5界面
    public final static String event_bus_type_web_view_home = "home";
    //拨打电话
    public final static String event_bus_type_call_phone = "callPhone";
    //弹出框
    public final static String event_bus_type_alert = "alert";
    //评论
    public final static String event_bus_type_comment = "comment";
    //支付
    public final static String event_bus_type_pay = "PAY";
    //不支付
    public final static String event_bus_type_un_pay = "unPay";
    //微信支付
    public final static String event_bus_type_pay_wechat = "wechat";
    //绑定银行卡
    public final static String event_bus_binding_bank_card = "bandingCard";
    //支付成功
    public final static String event_bus_pay_success = "paySuccess";
    //发票
    public final static String event_bus_refresh_invoice_order = "invoiceOrder";
    /* event bus type end */


    public final static String message_type_notice = "NOTICE";//通知
    /**
     * Differs from event_bus_type_alert only by case.
     */
    public final static String message_type_alert = "ALERT";//弹出框
    public final static String message_type_announcement = "ANNOUNCEMENT";//公告
    public final static String message_type_pay_status = "REFRESH_PAY_STATUS";//支付
    public final static String message_type_auth = "REFRESH_AUTH_STATUS";//用户认证
    public final static String message_type_orders = "REFRESH_ORDERS_STATUS";//订单
    public final static String message_type_coupon = "REFRESH_COUPON_REMIND";//优惠券
    public final static String message_type_message = "MESSAGE";//消息

    //有新消息
    public final static String event_bus_type_has_new_message = "hasNewMessage";
}
