/*
 * Gson reads the five keys named by @SerializedName into the private fields, leaving the Java
 * field names free to change; getters and setters pass the values through untouched.
 */
package com.qualetec.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response of ApiInterface.setRegister. Fields stay null for any key the JSON lacks.
 */
public class RegisterResponseData {

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private Integer status;

    /**
     * Boxed; MyPreference.saveData unboxes it into an int.
     */
    @SerializedName("userId")
    private Integer userId;

    /**
     * Stored as text exactly as the server sent it; nothing here encodes or checks it.
     */
    @SerializedName("securityToken")
    private String securityToken;

    @SerializedName("currency")
    private String currency;

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Returns the boxed value; with no userId key it is null, and the unboxing in
     * MyPreference.saveData then throws NullPointerException.
     */
    public Integer getUserId() {
        return userId;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getCurrency() {
        return currency;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
