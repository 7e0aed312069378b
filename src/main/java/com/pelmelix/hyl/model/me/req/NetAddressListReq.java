/*
 * Holds one city name that is sent with an address list request.
 */
package com.pelmelix.hyl.model.me.req;

/**
 * 地址列表请求
 */
public class NetAddressListReq {
    private String cityName;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
