/*
 * Plain holder for one redeem entry. It holds an amount, a coins value, an image string, an int
 * leftImg, a cash type, a balance-coins string, a reward hash and an optional redeem limit. The
 * two constructors differ only in whether they set the limit, and the setters can change any field
 * later.
 */
package com.qualetec.android.model;

public class RedeemData {

    private String amount, coins, imgRes;
    private int leftImg;

    /**
     * redeemLimit is set only by the eight-argument constructor or by its setter.
     */
    private String cashType, balanceCoins, rewardHash, redeemLimit;

    /**
     * The seven-argument form leaves redeemLimit null. For example, new RedeemData(a, c, i, 0, t,
     * b, h).getRedeemLimit() returns null.
     */
    public RedeemData(String amount, String coins, String imgRes, int leftImg, String cashType, String balanceCoins, String rewardHash) {
        this.amount = amount;
        this.coins = coins;
        this.imgRes = imgRes;
        this.leftImg = leftImg;
        this.cashType = cashType;
        this.balanceCoins = balanceCoins;
        this.rewardHash = rewardHash;
    }

    /**
     * Same as the seven-argument form, and it also stores redeemLimit.
     */
    public RedeemData(String amount, String coins, String imgRes, int leftImg, String cashType, String balanceCoins, String rewardHash, String redeemLimit) {
        this.amount = amount;
        this.coins = coins;
        this.imgRes = imgRes;
        this.leftImg = leftImg;
        this.cashType = cashType;
        this.balanceCoins = balanceCoins;
        this.rewardHash = rewardHash;
        this.redeemLimit = redeemLimit;
    }

    /**
     * Amounts and coin counts are strings, so comparing or adding them needs parsing first;
     * compared as text, "10" sorts before "9".
     */
    public String getAmount() {
        return amount;
    }

    public String getBalanceCoins() {
        return balanceCoins;
    }

    public String getCashType() {
        return cashType;
    }

    public String getCoins() {
        return coins;
    }

    public String getImgRes() {
        return imgRes;
    }

    public int getLeftImg() {
        return leftImg;
    }

    public String getRedeemLimit() {
        return redeemLimit;
    }

    public String getRewardHash() {
        return rewardHash;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBalanceCoins(String balanceCoins) {
        this.balanceCoins = balanceCoins;
    }

    public void setCashType(String cashType) {
        this.cashType = cashType;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public void setImgRes(String imgRes) {
        this.imgRes = imgRes;
    }

    public void setLeftImg(int leftImg) {
        this.leftImg = leftImg;
    }

    public void setRedeemLimit(String redeemLimit) {
        this.redeemLimit = redeemLimit;
    }

    public void setRewardHash(String rewardHash) {
        this.rewardHash = rewardHash;
    }
}
