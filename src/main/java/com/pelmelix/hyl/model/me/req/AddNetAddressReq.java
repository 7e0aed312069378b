/*
 * Models one loading or unloading address with its owning company, a business type, city data, up
 * to two contacts, a photo URL, a house number and coordinates. Each field has a plain getter and
 * setter that store and return the value as given. Nothing here validates a field or links one
 * field to another.
 */
package com.pelmelix.hyl.model.me.req;

import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 装卸货地址（新增/修改请求，也是地址列表的元素）
 */
public class AddNetAddressReq extends BaseBean {
    /**
     * id and addressId are stored independently, so setting one leaves the other unchanged.
     */
    private String id;
    private String addressId;
    private String companyId;
    /**
     * This is a primitive int, so an unset business type reads as 0 rather than null. It is the
     * only field in this class that cannot be null.
     */
    private int bizType;
    private String address;
    private String addressAlias;
    /**
     * city and cityCode are held separately and never checked against each other. A caller that
     * changes one should change the other as well.
     */
    private String city;
    private String cityCode;
    private String portCity;
    /**
     * There are two contact slots. contact1 goes with contactPhone1 and contact2 with
     * contactPhone2 only by naming, because the code does not tie them together.
     */
    private String contact1;
    private String contact2;
    private String contactPhone1;
    private String contactPhone2;
    private String faceFrontUrl;
    private String houseNumber;
    /**
     * Latitude and longitude are kept as strings, not numbers. Any parsing into doubles happens
     * outside this class, and null means the value is unset.
     */
    private String latitude;
    private String longitude;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getPortCity() {
        return portCity;
    }

    public void setPortCity(String portCity) {
        this.portCity = portCity;
    }

    public String getContact1() {
        return contact1;
    }

    public void setContact1(String contact1) {
        this.contact1 = contact1;
    }

    public String getContact2() {
        return contact2;
    }

    public void setContact2(String contact2) {
        this.contact2 = contact2;
    }

    public String getContactPhone1() {
        return contactPhone1;
    }

    public void setContactPhone1(String contactPhone1) {
        this.contactPhone1 = contactPhone1;
    }

    public String getContactPhone2() {
        return contactPhone2;
    }

    public void setContactPhone2(String contactPhone2) {
        this.contactPhone2 = contactPhone2;
    }

    public String getFaceFrontUrl() {
        return faceFrontUrl;
    }

    public void setFaceFrontUrl(String faceFrontUrl) {
        this.faceFrontUrl = faceFrontUrl;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
