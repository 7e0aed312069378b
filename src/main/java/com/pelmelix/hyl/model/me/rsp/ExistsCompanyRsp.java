package com.pelmelix.hyl.model.me.rsp;

import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 公司名称查重响应
 */
public class ExistsCompanyRsp extends BaseBean {
}
