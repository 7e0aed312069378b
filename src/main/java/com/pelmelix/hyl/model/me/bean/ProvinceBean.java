package com.pelmelix.hyl.model.me.bean;

import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 省份
 */
public class ProvinceBean extends BaseBean {
}
