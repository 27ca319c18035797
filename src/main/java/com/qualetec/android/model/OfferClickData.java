/*
 * Gson maps the three JSON keys named by @SerializedName onto the private fields; getters read
 * them back and setters replace them without checks.
 */
package com.qualetec.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response of ApiInterface.clickOffer. Fields stay null for any key the JSON lacks.
 */
public class OfferClickData {

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private Integer status;

    /**
     * Kept as the raw string from the server; nothing here parses or validates it as a URL.
     */
    @SerializedName("actionUrl")
    private String actionUrl;

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }
}
