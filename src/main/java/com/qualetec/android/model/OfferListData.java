/*
 * Maps an offer-list response holding the user's balance, an invite amount, a banner list, an
 * offer list and the message/status pair. Gson fills each field from the key in its annotation.
 * OfferList items can also be built by hand with the four-argument constructor, which leaves the
 * description unset. The accessors only read and write the fields.
 */
package com.qualetec.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfferListData {

    @SerializedName("amountBalance")
    private String amountBalance;

    /**
     * Read from the singular key "banner", unlike the "banners" key in BannerListData, and null
     * when absent.
     */
    @SerializedName("banner")
    private List<Banner> banner = null;

    /**
     * The "inviteAmt" key is read as a String here, while BannerListData reads the same key as an
     * Integer.
     */
    @SerializedName("inviteAmt")
    private String inviteAmount;

    @SerializedName("message")
    private String message;

    /**
     * Null when "offerList" is missing. The items keep the order of the JSON array.
     */
    @SerializedName("offerList")
    private List<OfferList> offerList = null;

    @SerializedName("status")
    private Integer status;

    public String getAmountBalance() {
        return amountBalance;
    }

    public List<Banner> getBanner() {
        return banner;
    }

    public String getInviteAmount() {
        return inviteAmount;
    }

    public String getMessage() {
        return message;
    }

    public List<OfferList> getOfferList() {
        return offerList;
    }

    public Integer getStatus() {
        return status;
    }

    public void setAmountBalance(String amountBalance) {
        this.amountBalance = amountBalance;
    }

    public void setBanner(List<Banner> banner) {
        this.banner = banner;
    }

    public void setInviteAmount(String inviteAmount) {
        this.inviteAmount = inviteAmount;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOfferList(List<OfferList> offerList) {
        this.offerList = offerList;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Inner, non-static class, so each Banner instance refers to an enclosing OfferListData. Its
     * fields mirror BannerListData.Banner, but the two are distinct types.
     */
    public class Banner {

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

    public static class OfferList {

        @SerializedName("coin")
        private String coin;

        @SerializedName("desc")
        private String description;

        /**
         * The JSON key "offerId" lands in a field named id, and "offerName" below lands in name,
         * so the accessor names differ from the keys.
         */
        @SerializedName("offerId")
        private Integer id;

        @SerializedName("imageUrl")
        private String imageUrl;

        @SerializedName("offerName")
        private String name;

        /**
         * No-argument constructor for creating the object without values, as Gson does when it is
         * present; every field starts null.
         */
        public OfferList() {
        }

        /**
         * The arguments go in the order id, name, coin, image URL. The description is not set and
         * stays null.
         */
        public OfferList(Integer id, String name, String coin, String imgUrl) {
            this.id = id;
            this.name = name;
            this.coin = coin;
            this.imageUrl = imgUrl;
        }

        public String getCoin() {
            return coin;
        }

        public String getDescription() {
            return description;
        }

        public Integer getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
