/*
 * Request holder carrying a security token, a user id and two version strings. The fields are
 * public and can also be reached through plain getters and setters.
 */
package com.qualetec.android.model;

public class OfferRequest {

    public String securityToken;
    /**
     * A primitive int, so an unset user id is 0 rather than null.
     */
    public int userId;
    public String versionCode;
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
