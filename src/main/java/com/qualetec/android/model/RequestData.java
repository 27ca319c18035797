/*
 * Request holder that mixes redeem fields (type, amount, vendor, email, phone) with an offer id,
 * the user's security token and id, and the app version strings. All the fields are private and
 * reached only through the getters and setters. There is no constructor beyond the default one.
 */
package com.qualetec.android.model;

public class RequestData {

    private String redeemType,versionName;
    /**
     * Boxed, so an offer id that was never set reads as null, while userId below is a primitive
     * and reads as 0.
     */
    private Integer offerId;

    private String securityToken ;
    private int userId ;

    /**
     * payAmount is text, so the caller formats the amount before setting it.
     */
    private String payAmount;
    private String payVendor;
    private String versionCode;

    /**
     * Both contact fields start null and are independent of each other; nothing here requires
     * either one.
     */
    private String payEmail, payPhone;

    public Integer getOfferId() {
        return offerId;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPayEmail() {
        return payEmail;
    }

    public String getPayPhone() {
        return payPhone;
    }

    public String getPayVendor() {
        return payVendor;
    }

    public String getRedeemType() {
        return redeemType;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public int getUserId() {
        return userId;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setOfferId(Integer offerId) {
        this.offerId = offerId;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayEmail(String payEmail) {
        this.payEmail = payEmail;
    }

    public void setPayPhone(String payPhone) {
        this.payPhone = payPhone;
    }

    public void setPayVendor(String payVendor) {
        this.payVendor = payVendor;
    }

    public void setRedeemType(String redeemType) {
        this.redeemType = redeemType;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
