package com.pelmelix.hyl.model.me.bean;

/**
 * 和ProvinceBean数据结构一样，继承ProvinceBean
 */
public class CityBean extends ProvinceBean {
}
