/*
 * Request holder with the same four fields as OfferRequest: the security token, the user id and
 * the version code and name. All four are public and have matching getters and setters.
 */
package com.qualetec.android.model;

public class OpenAppRequest {

    public String securityToken;
    public int userId;
    public String versionCode;
    /**
     * The version code is held as a String, not a number, so it carries whatever text the caller
     * sets.
     */
    public String versionName;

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
