/*
 * Holds a Gson-parsed response that pairs a list of banners with the user's balance, an invite
 * amount and a message/status pair. Each field is filled from the JSON key named in its
 * annotation, and each nested Banner carries an id, an image URL and a title. The getters and
 * setters only read and write the fields, with no checks.
 */
package com.qualetec.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerListData {

    @SerializedName("amountBalance")
    private String amountBalance;

    /**
     * Stays null when the response has no "banners" key, so callers must check it before
     * iterating; an empty JSON array gives an empty list instead.
     */
    @SerializedName("banners")
    private List<Banner> banners = null;

    /**
     * Read from the short key "inviteAmt". As a boxed Integer it is null when the key is absent,
     * and auto-unboxing that null into an int throws.
     */
    @SerializedName("inviteAmt")
    private Integer inviteAmount;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private Integer status;

    public String getAmountBalance() {
        return amountBalance;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public Integer getInviteAmount() {
        return inviteAmount;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public void setAmountBalance(String amountBalance) {
        this.amountBalance = amountBalance;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public void setInviteAmount(Integer inviteAmount) {
        this.inviteAmount = inviteAmount;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Static, so Gson can create each list element without an enclosing BannerListData.
     */
    public static class Banner {

        @SerializedName("id")
        private Integer id;

        @SerializedName("imgUrl")
        private String imgUrl;

        @SerializedName("title")
        private String title;

        public Integer getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
