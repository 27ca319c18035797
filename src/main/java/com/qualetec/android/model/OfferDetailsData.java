/*
 * Maps an offer-details response in which an outer message/status pair wraps one OfferDetails
 * object read from the "offer_details" key. That object holds the offer's name, amount, id, image
 * and action URLs, description, a sub-text and a list of payout steps. Gson fills every field by
 * its annotated key, and the accessors neither copy nor validate.
 */
package com.qualetec.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfferDetailsData {

    @SerializedName("message")
    private String message;

    /**
     * The JSON key uses an underscore while the field is camel case, and only the annotation joins
     * them. If the key here stops matching the response, Gson ignores the unknown key and the
     * field stays null.
     */
    @SerializedName("offer_details")
    private OfferDetails offerDetails;

    /**
     * Null when the response omits "status", so compare it with equals or check for null before
     * unboxing.
     */
    @SerializedName("status")
    private Integer status;

    public String getMessage() {
        return message;
    }

    public OfferDetails getOfferDetails() {
        return offerDetails;
    }

    public Integer getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOfferDetails(OfferDetails offerDetails) {
        this.offerDetails = offerDetails;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Static nested, so Gson can build it without an outer OfferDetailsData instance.
     */
    public static class OfferDetails {

        @SerializedName("actionUrl")
        private String actionUrl;

        @SerializedName("description")
        private String description;

        @SerializedName("imageUrl")
        private String imageUrl;

        /**
         * Boxed, so a missing "offerAmount" yields null rather than 0.
         */
        @SerializedName("offerAmount")
        private Integer offerAmount;

        @SerializedName("offerId")
        private Integer offerId;

        @SerializedName("offerName")
        private String offerName;

        /**
         * Null if the key is missing and empty for an empty JSON array. The list keeps the order
         * of the steps in the array.
         */
        @SerializedName("payoutSteps")
        private List<PayoutStep> payoutSteps = null;

        @SerializedName("subTxt")
        private String subTxt;

        public String getActionUrl() {
            return actionUrl;
        }

        public String getDescription() {
            return description;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public Integer getOfferAmount() {
            return offerAmount;
        }

        public Integer getOfferId() {
            return offerId;
        }

        public String getOfferName() {
            return offerName;
        }

        public List<PayoutStep> getPayoutSteps() {
            return payoutSteps;
        }

        public String getSubTxt() {
            return subTxt;
        }

        public void setActionUrl(String actionUrl) {
            this.actionUrl = actionUrl;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setOfferAmount(Integer offerAmount) {
            this.offerAmount = offerAmount;
        }

        public void setOfferId(Integer offerId) {
            this.offerId = offerId;
        }

        public void setOfferName(String offerName) {
            this.offerName = offerName;
        }

        public void setPayoutSteps(List<PayoutStep> payoutSteps) {
            this.payoutSteps = payoutSteps;
        }

        public void setSubTxt(String subTxt) {
            this.subTxt = subTxt;
        }

        /**
         * Each step is a text/value pair, and both parts are kept as strings exactly as received,
         * with no numeric parsing.
         */
        public static class PayoutStep {

            @SerializedName("txt")
            private String txt;

            @SerializedName("value")
            private String value;

            public String getTxt() {
                return txt;
            }

            public String getValue() {
                return value;
            }

            public void setTxt(String txt) {
                this.txt = txt;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
