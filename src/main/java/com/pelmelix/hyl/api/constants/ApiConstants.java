/*
 * Holds the relative endpoint paths that the API classes send requests to, each a public static
 * final String named after one server action. Callers join them to a base address, as
 * UploadImageApi does with OwnerApplication.BASE_URL plus api_upload_img, and the request classes
 * pass them to post and cancle as the endpoint key. Every value starts with consignorApi/ and ends
 * in .do; api_processRealInfo alone adds a personal/ segment. Field names do not always match
 * their paths: api_switch_child_user points at removeChildAccount.do, and api_paid_order_list
 * points at unPaidOrderList.do.
 */
package com.pelmelix.hyl.api.constants;

/**
 * Because these fields are compile-time String constants, Java copies their values into every
 * class that reads them, so changing a path also needs those classes rebuilt. The class holds no
 * state, and nothing shown creates an instance of it.
 */
public class ApiConstants {



    /**
     * 检查版本更新
     */
    public static final String api_check_version = "consignorApi/checkVersion.do";
    /**
     * 检查补丁
     */
    public static final String api_check_patch_version = "consignorApi/checkPatchVersion.do";

    /**
     * 登陆
     */
    public static final String api_login = "consignorApi/login.do";

    /**
     * 短信登陆
     */
    public static final String api_login_sms = "consignorApi/validateLogin.do";

    /**
     * 退出登录
     */
    public static final String api_logout = "consignorApi/logout.do";

    /**
     * 获取短信验证码
     */
    public static final String api_get_sms = "consignorApi/sendValidateCode.do";

    /**
     * 更新clientId
     */

    public static final String api_update_clientid = "consignorApi/updateClientId.do";
    /**
     * 注册
     */
    public static final String api_regist = "consignorApi/register.do";

    /**
     * 重置密码
     */
    public static final String api_reset_pass = "consignorApi/resetPass.do";

    /**
     * 上传图片
     */
    public static final String api_upload_img = "consignorApi/uploadImg.do";

    /**
     * 快速下单用车
     */
    public static final String api_use_car = "consignorApi/quickSubmitOrder.do";

    /**
     * 订单详情
     */
    public static final String api_orderInfo = "consignorApi/orderInfo.do";

    /**
     * 支付订单
     */
    public static final String api_pay_order = "consignorApi/payOrder.do";

    /**
     * 修改密码
     */
    public static final String api_modify_pass = "consignorApi/modifyPass.do";

    /**
     * 获取用户信息
     */
    public static final String api_get_user_info = "consignorApi/getUserInfo.do";

    /**
     * 获取用户积分信息
     */
    public static final String api_getUserScoreInfo = "consignorApi/getUserScoreInfo.do";

    /**
     * 获取订单轨迹
     */
    public static final String api_getOrderTrace = "consignorApi/getOrderTrace.do";


    /**
     * 领取优惠券
     */
    public static final String api_receiveTicket = "consignorApi/receiveTicket.do";

    /**
     * 取消订单
     */
    public static final String api_cancelOrder = "consignorApi/cancelOrder.do";

    /**
     * 取消支付
     */
    public static final String api_cancelPayOrder = "consignorApi/cancelPayOrder.do";

    /**
     * 根据orderId获取优惠券
     */
    public static final String api_getCouponsByOrderId = "consignorApi/getCouponsByOrderId.do";

    /**
     * 根据userId获取优惠券
     */
    public static final String api_getCouponsByUserId = "consignorApi/getCouponsByUserId.do";

    /**
     * 获取用户券
     */

    public static final String api_getUserTicket = "consignorApi/getUserTicket.do";


    /**
     * 签收订单
     */
    public static final String api_signOrder = "consignorApi/signOrder.do";

    /**
     * 装货完成
     */
    public static final String api_loadComplete = "consignorApi/loadComplete.do";

    /**
     * 提交评价
     */
    public static final String api_comment = "consignorApi/comment.do";

    /**
     * 获取评价列表
     */
    public static final String api_getComments = "consignorApi/getComments.do";

    /**
     * 卸货完成
     */
    public static final String api_unloadComplete = "consignorApi/unloadComplete.do";

    /**
     * 获取异常运费列表
     */
    public static final String api_abnormalFreightList = "consignorApi/abnormalFreightList.do";

    /**
     * 获取未签收列表
     */
    public static final String api_unigned_order_list = "consignorApi/unSignedOrderList.do";

    /**
     * 获取未评价列表
     */
    public static final String api_comment_order_list = "consignorApi/unCommentOrderList.do";

    /**
     * 获取待支付列表
     */
    public static final String api_paid_order_list = "consignorApi/unPaidOrderList.do";

    /**
     * 获取历史订单列表
     */
    public static final String api_history_order_list = "consignorApi/historyOrderList.do";

    /**
     * 获取全部订单
     */
    public static final String api_allOrderList = "consignorApi/allOrderList.do";

    /**
     * 获取首页数据
     */
    public static final String api_get_main_data = "consignorApi/mainPageInfo.do";

    /**
     * 添加子账户
     */
    public static final String api_add_child_user = "consignorApi/addChildAccount.do";

    /**
     * 删除子账户
     */
    public static final String api_switch_child_user = "consignorApi/removeChildAccount.do";

    /**
     * 启用子账户
     */
    public static final String api_enable_child = "consignorApi/enableChildAccount.do";

    /**
     * 获取子账户详情
     */
    public static final String api_childAccountDetail = "consignorApi/childAccountDetail.do";

    /**
     * 更新子账户
     */
    public static final String api_updateChildAccount = "consignorApi/updateChildAccount.do";

    /**
     * 子账户列表
     */
    public static final String api_list_child_user = "consignorApi/listChildAccount.do";

    /**
     * 查询银行列表
     */
    public static final String api_query_bank_list = "consignorApi/queryBankList.do";

    /**
     * 获取我绑定的卡列表
     */
    public static final String api_query_my_bank_list = "consignorApi/queryBindCardList.do";

    /**
     * 获取卡信息
     */
    public static final String api_queryBankCardInfo = "consignorApi/queryBankCardInfo.do";

    /**
     * 绑定银行卡
     */
    public static final String api_bind_card = "consignorApi/bindCard.do";

    /**
     * 确认绑定银行卡
     */
    public static final String api_bindCardSure = "consignorApi/bindCardSure.do";

    /**
     * 解绑银行卡
     */
    public static final String api_unbindCard = "consignorApi/unbindCard.do";

    /**
     * 充值
     */
    public static final String api_recharge = "consignorApi/recharge.do";

    /**
     * 账户明细
     */
    public static final String api_query_account_history = "consignorApi/queryAccountHistory.do";

    /**
     * 支付日志
     */
    public static final String api_query_payment_log = "consignorApi/queryPaymentLog.do";

    /**
     * 注销检查
     */
    public static final String api_unregisterCheck = "consignorApi/unregisterCheck.do";

    /**
     * 注销账户
     */
    public static final String api_unregister = "consignorApi/unregister.do";

    /**
     * 添加公司地址
     */
    public static final String api_add_company_address = "consignorApi/addCompanyAddress.do";

    /**
     * 查看地址列表
     */
    public static final String api_list_company_address = "consignorApi/listCompanyAddress.do";

    /**
     * 删除地址
     */
    public static final String api_list_remove_address = "consignorApi/removeCompanyAddress.do";

    /**
     * 更新地址
     */
    public static final String api_updateCompanyAddress = "consignorApi/updateCompanyAddress.do";

    /**
     * 获取基础数据字典
     */
    public static final String api_base_dictionay = "consignorApi/getBaseDictionary.do";

    /**
     * 提交反馈
     */
    public static final String api_feedback = "consignorApi/submitFeedback.do";

    /**
     * 更新企业信息
     */
    public static final String api_update_company = "consignorApi/updateCompanyInfo.do";

    /**
     * 个人实名申请
     */
    public static final String api_real_name_apply = "consignorApi/realNameApply.do";

    /**
     * 人脸识别实名申请
     */
    public static final String api_realNameApplyByFace = "consignorApi/realNameApplyByFace.do";

    /**
     * 更新个人信息
     */
    public static final String api_updateUserInfo = "consignorApi/updateUserInfo.do";


    /**
     * 企业认证
     */
    public static final String api_companyAuth = "consignorApi/companyAuth.do";

    /**
     * 获取全部主要线路
     */
    public static final String api_listAllMajorRoutes = "consignorApi/listAllMajorRoutes.do";

    /**
     * 服务城市
     */
    public static final String api_list_service_city = "consignorApi/listServiceCity.do";

    /**
     * 全部城市
     */
    public static final String api_listAllCity = "consignorApi/listAllCity.do";

    /**
     * 查询企业名称是否注册
     */
    public static final String api_existsCompanyNameByName = "consignorApi/existsCompanyNameByName.do";

    /**
     * 企业申请同步
     */
    public static final String api_companyApplySync = "consignorApi/companyApplySync.do";

    /**
     * 获取合同列表
     */
    public static final String api_myContract = "consignorApi/myContract.do";

    /**
     * 提交合同
     */
    public static final String api_addContract = "consignorApi/addContract.do";

    /**
     * 获取成本
     */
    public static final String api_getCostByLoc = "consignorApi/getCostByLoc.do";

    /**
     * 申请更换账户
     */
    public static final String api_applyExchangeOwnerAccount = "consignorApi/applyExchangeOwnerAccount.do";

    /**
     * 查询更换账户信息
     */
    public static final String api_queryExchangeOwnerAccountInfo = "consignorApi/queryExchangeOwnerAccountInfo.do";

    /**
     * 获取上次发票信息
     */
    public static final String api_getLastInvoiceInfo = "consignorApi/getLastInvoiceInfo.do";

    /**
     * 获取活动数据
     */
    public static final String api_getActivityByOpt = "consignorApi/getActivityByOpt.do";

    /**
     * 获取成本，根据Id
     */
    public static final String api_getCostByLocId = "consignorApi/getCostByLocId.do";

    /**
     * 获取成本，根据合同Id
     */
    public static final String api_getCostByContractId = "consignorApi/getCostByContractId.do";

    /**
     * 隐私协议
     */
    public static final String api_privacyAgreement = "consignorApi/privacyAgreement.do";

    /**
     * 查询用户线路
     */
    public static final String api_getUserLines = "consignorApi/getUserLines.do";

    /**
     * 处理实名信息
     */
    public static final String api_processRealInfo = "consignorApi/personal/processRealInfo.do";

    /**
     * 发送绑卡支付短信
     */
    public static final String api_sendBindPaySmsCode = "consignorApi/sendBindPaySmsCode.do";

    /**
     * 校验绑卡支付短信
     */
    public static final String api_validateBindPaySms = "consignorApi/validateBindPaySms.do";

    /**
     * 发送交易支付短信
     */
    public static final String api_send_pay_sms = "consignorApi/sendPaySmsCode.do";

    /**
     * 设置支付密码
     */
    public static final String api_set_pay_password = "consignorApi/setPayPassword.do";

    /**
     * 修改支付密码
     */
    public static final String api_modifyPayPassword = "consignorApi/modifyPayPassword.do";

    /**
     * 获取未开票列表
     */
    public static final String api_list_univoiced_orders = "consignorApi/listUninvoicedOrders.do";

    /**
     * 申请开票
     */
    public static final String api_list_apply_invoice = "consignorApi/applyInvoice.do";

    /**
     * 获取开票详情信息
     */
    public static final String api_list_invoice_details = "consignorApi/getInvoiceDetailById.do";

    /**
     * 获取开票历史列表
     */
    public static final String api_list_invoice_history = "consignorApi/listInvoiceHistory.do";

}
