/*
 * Carries what a login returns in one Serializable object: credentials, several user and company
 * identifiers, status text and a nested H5AddressBean. Nothing here derives one field from
 * another, so each value is exactly what was set.
 */
package com.pelmelix.hyl.model.rsp;

import com.pelmelix.hyl.model.bean.H5AddressBean;
import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 登录响应
 */
public class LoginRsp extends BaseBean {
    private String userId;
    /**
     * token and tokenId are two separate values; CheckVersionReq carries a field named token and
     * GetPageTicketReq carries one named tokenId, so the matching value must be copied into each
     * request.
     */
    private String token;
    private String tokenId;
    private String phone;
    private String userName;
    private String consignorId;
    private String companyId;
    private String clientId;
    /**
     * securityStatus and msg are strings, and this class gives no meaning to their values.
     */
    private String securityStatus;
    private String msg;
    /**
     * h5UrlMap is a nested bean that stays null until set; because this class is Serializable,
     * H5AddressBean must be Serializable too, or Java serialization of a login result with it set
     * fails with NotSerializableException.
     */
    private H5AddressBean h5UrlMap;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getConsignorId() {
        return consignorId;
    }

    public void setConsignorId(String consignorId) {
        this.consignorId = consignorId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getSecurityStatus() {
        return securityStatus;
    }

    public void setSecurityStatus(String securityStatus) {
        this.securityStatus = securityStatus;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public H5AddressBean getH5UrlMap() {
        return h5UrlMap;
    }

    public void setH5UrlMap(H5AddressBean h5UrlMap) {
        this.h5UrlMap = h5UrlMap;
    }
}
