package com.pelmelix.hyl.model.pay.bean;

import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 银行
 */
public class BankBean extends BaseBean {
}
