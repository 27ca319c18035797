/*
 * Maps an app-open response carrying a currency, a force-update flag, an invite amount, the user's
 * amount and coin balance as strings, a packAge value and the message/status pair. Gson fills each
 * field from its annotated key, and the accessors pass the values through unchanged.
 */
package com.qualetec.android.model;

import com.google.gson.annotations.SerializedName;

public class OpenAppData {

    @SerializedName("currency")
    private String currency;

    /**
     * A boxed Boolean that is null when the key is absent, so test it with Boolean.TRUE.equals
     * rather than by unboxing.
     */
    @SerializedName("forceUpdate")
    private Boolean forceUpdate;

    /**
     * Read from "inviteAmount" here, not from the "inviteAmt" key used by the list responses.
     */
    @SerializedName("inviteAmount")
    private Integer inviteAmount;

    @SerializedName("message")
    private String message;

    /**
     * The key's mixed case must match the JSON exactly.
     */
    @SerializedName("packAge")
    private String packAge;

    @SerializedName("status")
    private Integer status;

    @SerializedName("userAmount")
    private String userAmount;

    @SerializedName("userCoin")
    private String userCoin;

    public String getCurrency() {
        return currency;
    }

    public Boolean getForceUpdate() {
        return forceUpdate;
    }

    public Integer getInviteAmount() {
        return inviteAmount;
    }

    public String getMessage() {
        return message;
    }

    public String getPackAge() {
        return packAge;
    }

    public Integer getStatus() {
        return status;
    }

    public String getUserAmount() {
        return userAmount;
    }

    public String getUserCoin() {
        return userCoin;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setForceUpdate(Boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setInviteAmount(Integer inviteAmount) {
        this.inviteAmount = inviteAmount;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPackAge(String packAge) {
        this.packAge = packAge;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUserAmount(String userAmount) {
        this.userAmount = userAmount;
    }

    public void setUserCoin(String userCoin) {
        this.userCoin = userCoin;
    }
}
