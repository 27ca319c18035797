/*
 * Holds a decoded transaction-history response: status and message, three balances and a list of
 * Transaction entries. Each entry has an id, name, amount, type, date and time. Gson fills fields
 * by their @SerializedName keys, and every accessor just reads or replaces the stored value.
 */
package com.qualetec.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransData {

  @SerializedName("message") private String message;
  @SerializedName("status") private Integer status;
  /**
   * earningBalance and redeemBalance are boxed Integers while amountBalance is a String, so they
   * need different handling. A missing Integer stays null, and unboxing it throws
   * NullPointerException.
   */
  @SerializedName("earningBalance") private Integer earningBalance;
  @SerializedName("redeemBalance") private Integer redeemBalance;
  @SerializedName("amountBalance") private String amountBalance;
  /**
   * Null when the transactions key is absent and empty for an empty JSON array, so check for both
   * before iterating.
   */
  @SerializedName("transactions") private List<Transaction> transactions = null;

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

  public Integer getEarningBalance() {
    return earningBalance;
  }

  public void setEarningBalance(Integer earningBalance) {
    this.earningBalance = earningBalance;
  }

  public Integer getRedeemBalance() {
    return redeemBalance;
  }

  public void setRedeemBalance(Integer redeemBalance) {
    this.redeemBalance = redeemBalance;
  }

  public String getAmountBalance() {
    return amountBalance;
  }

  public void setAmountBalance(String amountBalance) {
    this.amountBalance = amountBalance;
  }

  public List<Transaction> getTransactions() {
    return transactions;
  }

  public void setTransactions(List<Transaction> transactions) {
    this.transactions = transactions;
  }

  public static class Transaction {

    @SerializedName("id") private Integer id;
    @SerializedName("transName") private String transName;
    /**
     * amount is text, not a number, so sum or compare it only after parsing.
     */
    @SerializedName("amount") private String amount;
    @SerializedName("transType") private String transType;
    /**
     * Date and time arrive as two separate strings, and nothing here parses or combines them.
     */
    @SerializedName("transDate") private String transDate;
    @SerializedName("transTime") private String transTime;

    public Integer getId() {
      return id;
    }

    public void setId(Integer id) {
      this.id = id;
    }

    public String getTransName() {
      return transName;
    }

    public void setTransName(String transName) {
      this.transName = transName;
    }

    public String getAmount() {
      return amount;
    }

    public void setAmount(String amount) {
      this.amount = amount;
    }

    public String getTransType() {
      return transType;
    }

    public void setTransType(String transType) {
      this.transType = transType;
    }

    public String getTransDate() {
      return transDate;
    }

    public void setTransDate(String transDate) {
      this.transDate = transDate;
    }

    public String getTransTime() {
      return transTime;
    }

    public void setTransTime(String transTime) {
      this.transTime = transTime;
    }
  }
}
