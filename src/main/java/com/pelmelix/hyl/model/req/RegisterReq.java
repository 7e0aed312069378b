/*
 * Registration request bundling a phone number, a company name, a password and the SMS code sent
 * to that phone. Every field is a String that stays null unless set, and no format, length or
 * match check happens here, so the caller must validate before sending.
 */
package com.pelmelix.hyl.model.req;

/**
 * 注册请求
 */
public class RegisterReq {
    private String phone;
    private String companyName;
    private String password;
    private String validateCode;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }
}
