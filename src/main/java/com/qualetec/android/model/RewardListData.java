/*
 * Holds one decoded reward-list response for Gson. It carries a status and message, the user's
 * name, email and coin balance, and five nested groups. Each group has an image URL and two string
 * lists. Gson fills the private fields by the keys in @SerializedName, so Java field names can
 * change freely, but the annotation strings must match the JSON exactly. No method computes
 * anything: every getter returns the stored reference itself, not a copy, and every setter
 * replaces it.
 */
package com.qualetec.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RewardListData {
  @SerializedName("message") private String message;
  /**
   * Boxed Integer: when the key is absent or null the field stays null, and unboxing it into an
   * int throws NullPointerException.
   */
  @SerializedName("status") private Integer status;
  @SerializedName("userName") private String userName;
  @SerializedName("email") private String email;
  /**
   * Kept as a String, not a number. Gson's string adapter also accepts a JSON number here and
   * stores its text, so callers must parse it before doing arithmetic.
   */
  @SerializedName("coinBalance") private String coinBalance;
  /**
   * Each of the five group fields maps to its own JSON object. An absent object leaves the field
   * null, so callers must null-check before calling its getters.
   */
  @SerializedName("paytmHash") private PaytmHash paytmHash;
  @SerializedName("playstoreHash") private PlaystoreHash playstoreHash;
  @SerializedName("legendHash") private LegendHash legendHash;
  @SerializedName("freefireHash") private FreefireHash freefireHash;
  @SerializedName("pubgHash") private PubgHash pubgHash;

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public Integer getStatus() {
    return status;
  }

  public void setStatus(Integer status) {
    this.status = status;
  }

  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public String getCoinBalance() {
    return coinBalance;
  }

  public void setCoinBalance(String coinBalance) {
    this.coinBalance = coinBalance;
  }

  public PaytmHash getPaytmHash() {
    return paytmHash;
  }

  public void setPaytmHash(PaytmHash paytmHash) {
    this.paytmHash = paytmHash;
  }

  public PlaystoreHash getPlaystoreHash() {
    return playstoreHash;
  }

  public void setPlaystoreHash(PlaystoreHash playstoreHash) {
    this.playstoreHash = playstoreHash;
  }

  public LegendHash getLegendHash() {
    return legendHash;
  }

  public void setLegendHash(LegendHash legendHash) {
    this.legendHash = legendHash;
  }

  public FreefireHash getFreefireHash() {
    return freefireHash;
  }

  public void setFreefireHash(FreefireHash freefireHash) {
    this.freefireHash = freefireHash;
  }

  public PubgHash getPubgHash() {
    return pubgHash;
  }

  public void setPubgHash(PubgHash pubgHash) {
    this.pubgHash = pubgHash;
  }

  /**
   * The same three-field shape repeats in every nested group below. The classes are separate types
   * with no shared parent, so code that handles them all must treat each type on its own.
   */
  public static class PaytmHash {

    @SerializedName("imageUrl") private String imageUrl;
    /**
     * The explicit null matches the default. Gson replaces it only when the key is present, so an
     * absent payout_value list stays null rather than empty.
     */
    @SerializedName("payout_value") private List<String> payoutValue = null;
    /**
     * payout_coins is a separate list from payout_value, and nothing here ties their lengths
     * together. Code that pairs entries by index must check both sizes itself.
     */
    @SerializedName("payout_coins") private List<String> payoutCoins = null;

    public String getImageUrl() {
      return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
    }

    public List<String> getPayoutValue() {
      return payoutValue;
    }

    public void setPayoutValue(List<String> payoutValue) {
      this.payoutValue = payoutValue;
    }

    public List<String> getPayoutCoins() {
      return payoutCoins;
    }

    public void setPayoutCoins(List<String> payoutCoins) {
      this.payoutCoins = payoutCoins;
    }
  }

  /**
   * Identical in fields and keys to PaytmHash. A change to one class's keys is not carried to the
   * others.
   */
  public static class PlaystoreHash {

    @SerializedName("imageUrl") private String imageUrl;
    @SerializedName("payout_value") private List<String> payoutValue = null;
    @SerializedName("payout_coins") private List<String> payoutCoins = null;

    public String getImageUrl() {
      return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
    }

    public List<String> getPayoutValue() {
      return payoutValue;
    }

    public void setPayoutValue(List<String> payoutValue) {
      this.payoutValue = payoutValue;
    }

    public List<String> getPayoutCoins() {
      return payoutCoins;
    }

    public void setPayoutCoins(List<String> payoutCoins) {
      this.payoutCoins = payoutCoins;
    }
  }

  public static class LegendHash {

    @SerializedName("imageUrl") private String imageUrl;
    @SerializedName("payout_value") private List<String> payoutValue = null;
    @SerializedName("payout_coins") private List<String> payoutCoins = null;

    public String getImageUrl() {
      return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
    }

    public List<String> getPayoutValue() {
      return payoutValue;
    }

    public void setPayoutValue(List<String> payoutValue) {
      this.payoutValue = payoutValue;
    }

    public List<String> getPayoutCoins() {
      return payoutCoins;
    }

    public void setPayoutCoins(List<String> payoutCoins) {
      this.payoutCoins = payoutCoins;
    }
  }

  public static class FreefireHash {

    @SerializedName("imageUrl") private String imageUrl;
    @SerializedName("payout_value") private List<String> payoutValue = null;
    @SerializedName("payout_coins") private List<String> payoutCoins = null;

    public String getImageUrl() {
      return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
    }

    public List<String> getPayoutValue() {
      return payoutValue;
    }

    public void setPayoutValue(List<String> payoutValue) {
      this.payoutValue = payoutValue;
    }

    public List<String> getPayoutCoins() {
      return payoutCoins;
    }

    public void setPayoutCoins(List<String> payoutCoins) {
      this.payoutCoins = payoutCoins;
    }
  }

  /**
   * Same keys as the other groups. Values stay strings exactly as received, and no numeric
   * conversion is done here.
   */
  public static class PubgHash {

    @SerializedName("imageUrl") private String imageUrl;
    @SerializedName("payout_value") private List<String> payoutValue = null;
    @SerializedName("payout_coins") private List<String> payoutCoins = null;

    public String getImageUrl() {
      return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
    }

    public List<String> getPayoutValue() {
      return payoutValue;
    }

    public void setPayoutValue(List<String> payoutValue) {
      this.payoutValue = payoutValue;
    }

    public List<String> getPayoutCoins() {
      return payoutCoins;
    }

    public void setPayoutCoins(List<String> payoutCoins) {
      this.payoutCoins = payoutCoins;
    }
  }
}
