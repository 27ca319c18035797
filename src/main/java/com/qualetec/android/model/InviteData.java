/*
 * Gson fills the private fields by reflection from the keys named in each @SerializedName, so the
 * Java field names can change freely but the annotation strings must match the server's JSON. Each
 * getter returns the field as parsed and each setter overwrites it; nothing is checked or
 * converted.
 */
package com.qualetec.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response of ApiInterface.getInviteData. Fields stay null for any key the JSON lacks.
 */
public class InviteData {

    @SerializedName("message")
    private String message;

    /**
     * A boxed Integer, so a response without status reads as null, and unboxing that into an int
     * throws NullPointerException.
     */
    @SerializedName("status")
    private Integer status;

    @SerializedName("referralCode")
    private String referralCode;

    @SerializedName("inviteTextUrl")
    private String inviteTextUrl;

    @SerializedName("inviteFbUrl")
    private String inviteFbUrl;

    @SerializedName("inviteText")
    private String inviteText;

    /**
     * Text, as InviteCallback appends " Rupees" to it.
     */
    @SerializedName("invite_coin")
    private String invite_coin;

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getInviteTextUrl() {
        return inviteTextUrl;
    }

    public String getInviteFbUrl() {
        return inviteFbUrl;
    }

    public String getInviteText() {
        return inviteText;
    }

    /**
     * Returns the text as parsed; with no invite_coin key it is null, which Java string
     * concatenation turns into the word null.
     */
    public String getInvite_coin() {
        return invite_coin;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void setInviteTextUrl(String inviteTextUrl) {
        this.inviteTextUrl = inviteTextUrl;
    }

    public void setInviteFbUrl(String inviteFbUrl) {
        this.inviteFbUrl = inviteFbUrl;
    }

    public void setInviteText(String inviteText) {
        this.inviteText = inviteText;
    }

    public void setInvite_coin(String invite_coin) {
        this.invite_coin = invite_coin;
    }
}
