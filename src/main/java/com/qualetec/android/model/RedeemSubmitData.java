/*
 * Gson fills message, status and showText from the matching JSON keys; the accessors pass the
 * stored values through unchanged.
 */
package com.qualetec.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response of ApiInterface.getRedeemSubmit. Fields stay null for any key the JSON lacks.
 */
public class RedeemSubmitData {

    @SerializedName("message")
    private String message;

    /**
     * Integer rather than int, so a response without status gives null instead of 0, and unboxing
     * that null throws NullPointerException.
     */
    @SerializedName("status")
    private Integer status;

    /**
     * The text MyDialog.hitApi toasts.
     */
    @SerializedName("showText")
    private String showText;

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public String getShowText() {
        return showText;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }
}
