/*
 * Shared app constants: cache directories built on external storage, and string or int codes for
 * gender, user type, payment, contracts, authentication, coupons, OCR and order status. Most codes
 * are strings, so they must be compared with equals, not ==. A few groups are ints instead, so
 * callers must use the matching type.
 */
package com.pelmelix.hyl.base.constants;

import android.os.Environment;

public class Constants {

    /**
     * Computed once when the class is first loaded; the storage path returned by the platform is
     * joined with the folder name, and every other path below is built on this one.
     */
    public final static String BASE_CACHE_PATH = Environment.getExternalStorageDirectory() + "/owner/";
    public final static String IMAGE_CACHE_PATH = BASE_CACHE_PATH + "image/";
    /**
     * The leading dot makes this a hidden directory name on Unix-like file systems.
     */
    public final static String PATCH_PATH = BASE_CACHE_PATH + ".patch/";
    /**
     * Same value as the base path, so downloaded packages land directly in the base folder rather
     * than in a subfolder.
     */
    public final static String DOWN_APK_PATH =  BASE_CACHE_PATH;

    public final static String symbol = ";";

    //性别
    public final static String gender_man = "1";
    public final static String gender_women = "2";

    //用户类型
    public final static String user_type_boss = "OwnerOfCargo";

    /**
     * Payment, sign and comment flags are digit strings, so "0" and the int 0 never match under
     * equals.
     */
    public final static String pay_flag_zero = "0";
    public final static String pay_flag_one = "1";
    public final static String pay_flag_two = "2";
    public final static String pay_flag_three = "3";

    public final static String sign_flag_zero = "0";
    public final static String sign_flag_one = "1";

    public final static String comment_flag_zero = "0";
    public final static String comment_flag_one = "1";

    public final static String comment_status_1 = "1";

    public final static String contract_type_0 = "0";
    public final static String contract_type_1 = "1";
    public final static String contract_type_2 = "2";
    public final static String contract_type_3 = "3";
    public final static String contract_type_4 = "4";

    /**
     * An int, unlike the string codes around it; its partner agreement_status_1 is declared
     * further down.
     */
    public final static int agreement_status_0 = 0;

    public final static String my_contract_status_0 = "0";
    public final static String my_contract_status_1 = "1";

    public final static String loading_unloading_type_zero = "0";
    public final static String loading_unloading_type_one = "1";
    public final static String loading_unloading_type_two = "2";
    public final static String loading_unloading_type_three = "3";

    public final static String get_activity_opt_order = "OrderOnline";
    public final static String get_activity_opt_recharge = "Recharge";
    public final static String get_activity_opt_payment = "Payment";

    //获取验证码的类型
    public final static String get_sms_type_zero = "0";//注册
    public final static String get_sms_type_one = "1";//忘记密码
    public final static String get_sms_type_two = "2";//修改手机号码
    public final static String get_sms_type_three = "3";//登录动态码

    public final static String login_code_sms_login = "100";

    public final static String bank_type_one = "DEBIT";//储蓄卡
    public final static String bank_type_two= "CREDIT";//信用卡

    public final static String set_pay_pswd_yes = "1";//是否已设置支付密码 0否 1是


    public final static String pay_type_wechat = "wechat";//微信支付
    public final static String pay_type_alipay = "alipay";//支付宝支付
    public final static String pay_type_bank = "fastPayment";//银行支付
    public final static String pay_type_money = "yeepay";//余额支付
    public final static String pay_add_bank = "addBank";//添加银行卡
    public final static String wechat_pay_success = "success";
    public final static String wechat_pay_fail = "fail";

    //用车统计Key值
    public final static String main_user_car_type_auth="auth";
    public final static String main_user_car_type_per_auth="perAuth";
    public final static String main_user_car_type_com_auth="comAuth";

    //H5页面
    public final static String user_center_h5_8 = "8";
    public final static String user_center_h5_3 = "3";

    //coupon
    public final static int coupon_list_un_use = 0;
    /**
     * The only negative coupon list code, kept apart from the 0, 1 and 2 codes.
     */
    public final static int coupon_list_all = -1;
    public final static int coupon_list_use = 1;
    public final static int coupon_list_delay = 2;

    public final static int agreement_status_1 = 1;
    /**
     * Authentication status runs as string codes "0" to "4".
     */
    public final static String auth_status_0 = "0";
    public final static String auth_status_1 = "1";
    public final static String auth_status_2 = "2";
    public final static String auth_status_3 = "3";
    public final static String auth_status_4 = "4";

    public final static int unregister_status_0 = 0;
    public final static int unregister_status_1 = 1;


    /**
     * Names of the card types passed for text recognition; matching is by exact text, including
     * case.
     */
    public final static String ocr_id_card = "idCard";
    public final static String ocr_driver_card = "driverCard";

    public final static String H5_GET_PICTURE = "http://androidimg";


	// 订单状态-------------------------------------------------------------------------------------
		public static final String order_status_new = "New";  //新建
		/**
		 * The text and the constant name can differ, as with Accept holding "Accepted" and
		 * order_status_Unloading holding "UnLoading", so compare against the constant, not the
		 * name.
		 */
		public static final String order_status_Assigned = "Assigned"; //已派单
		public static final String order_status_Accept = "Accepted"; //已接单
		public static final String order_status_WaitStart = "WaitStart"; //待发车
		public static final String order_status_Moving = "Moving"; //运输中
		public static final String order_status_loadComplete= "LoadComplete"; //已装车
		public static final String order_status_Unloading = "UnLoading"; //卸货中
		public static final String order_status_Unloaded = "UnLoaded"; //已卸货
		public static final String order_status_ShipperCancel = "ShipperCancel"; //货主取消
		public static final String order_status_DispatchCancel = "DispatchCancel"; //平台取消

		
    //首页订单状态
    public final static String order_type_new="New";
    public final static String order_type_assigned="Assigned";
    public final static String order_type_moving="Moving";
    
    
    
	/**
	 * An int page length of 10.
	 */
	public static final int page_size = 10;
}
