/*
 * Describes one order address with an id, a type, the address text and an alias, a contact with a
 * phone number, and coordinates.
 */
package com.pelmelix.hyl.model.order.bean;

import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 订单装卸地址
 */
public class OrderAddressBean extends BaseBean {
    private String id;
    /**
     * type is a String held as given, and nothing here restricts which values it may take.
     */
    private String type;
    private String address;
    private String addressAlias;
    private String contact;
    private String phone;
    /**
     * lat and lon are doubles here, while AddNetAddressReq keeps latitude and longitude as
     * Strings, so moving values between them needs a parse or format step. An unset coordinate
     * reads as 0.0, not null.
     */
    private double lat;
    private double lon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressAlias() {
        return addressAlias;
    }

    public void setAddressAlias(String addressAlias) {
        this.addressAlias = addressAlias;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
