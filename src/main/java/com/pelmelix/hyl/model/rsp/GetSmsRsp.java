package com.pelmelix.hyl.model.rsp;

import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 发送短信验证码响应
 */
public class GetSmsRsp extends BaseBean {
}
