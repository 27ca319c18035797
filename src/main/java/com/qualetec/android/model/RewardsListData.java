/*
 * Holds the decoded reward-list response in its list form: status, message, user name and email,
 * an image URL, the coin balance, an invite amount and a list of Reward entries. Each Reward
 * carries an id, a type, an image URL, a hash string, a redeem limit and two string lists. Gson
 * fills all of them from the keys in @SerializedName.
 */
package com.qualetec.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RewardsListData {

  @SerializedName("message") private String message;
  @SerializedName("status") private Integer status;
  @SerializedName("userName") private String userName;
  @SerializedName("email") private String email;
  @SerializedName("imgUrl") private String imgUrl;
  @SerializedName("coinBalance") private String coinBalance;
  /**
   * Null when rewardList is missing from the JSON. An empty JSON array gives an empty list
   * instead.
   */
  @SerializedName("rewardList") private List<Reward> rewardList = null;
  /**
   * The JSON key inviteAmt differs from the field name inviteAmount. Renaming the field is
   * harmless, but changing the annotation breaks decoding.
   */
  @SerializedName("inviteAmt") private String inviteAmount;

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

  public String getImgUrl() {
    return imgUrl;
  }

  public void setImgUrl(String imgUrl) {
    this.imgUrl = imgUrl;
  }

  public String getCoinBalance() {
    return coinBalance;
  }

  public void setCoinBalance(String coinBalance) {
    this.coinBalance = coinBalance;
  }

  public List<Reward> getRewardList() {
    return rewardList;
  }

  public void setRewardList(List<Reward> rewardList) {
    this.rewardList = rewardList;
  }

  public String getInviteAmount() {
    return inviteAmount;
  }

  public void setInviteAmount(String inviteAmt) {
    this.inviteAmount = inviteAmt;
  }

  public static class Reward {

    /**
     * Boxed, so an absent id stays null and must be checked before unboxing.
     */
    @SerializedName("id") private Integer id;
    @SerializedName("rewardType") private String rewardType;
    @SerializedName("imageUrl") private String imageUrl;
    @SerializedName("rewardHash") private String rewardHash;
    /**
     * Stored as a String, as are both payout lists, so any numeric use needs parsing first.
     */
    @SerializedName("redeemLimit") private String redeemLimit;
    @SerializedName("payout_value") private List<String> payoutValue = null;
    /**
     * The key here is payout_reward, not payout_coins as in RewardListData's groups, so the two
     * models cannot share one Gson mapping for this list.
     */
    @SerializedName("payout_reward") private List<String> payoutReward = null;

    public Integer getId() {
      return id;
    }

    public void setId(Integer id) {
      this.id = id;
    }

    public String getRewardType() {
      return rewardType;
    }

    public void setRewardType(String rewardType) {
      this.rewardType = rewardType;
    }

    public String getImageUrl() {
      return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
    }

    public String getRewardHash() {
      return rewardHash;
    }

    public void setRewardHash(String rewardHash) {
      this.rewardHash = rewardHash;
    }

    public String getRedeemLimit() {
      return redeemLimit;
    }

    public void setRedeemLimit(String redeemLimit) {
      this.redeemLimit = redeemLimit;
    }

    public List<String> getPayoutValue() {
      return payoutValue;
    }

    public void setPayoutValue(List<String> payoutValue) {
      this.payoutValue = payoutValue;
    }

    public List<String> getPayoutReward() {
      return payoutReward;
    }

    public void setPayoutReward(List<String> payoutReward) {
      this.payoutReward = payoutReward;
    }
  }
}
