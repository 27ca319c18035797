/*
 * Declares the server endpoints as Retrofit methods. Every one is a POST whose argument Gson
 * serializes as the JSON body and whose reply Gson decodes into the named model. Methods return an
 * unstarted Call, so the caller must execute or enqueue it, and each Call runs only once.
 */
package com.qualetec.android.network;

import com.qualetec.android.model.BannerListData;
import com.qualetec.android.model.InviteData;
import com.qualetec.android.model.OfferClickData;
import com.qualetec.android.model.OfferDetailsData;
import com.qualetec.android.model.OfferListData;
import com.qualetec.android.model.OpenAppData;
import com.qualetec.android.model.OpenAppRequest;
import com.qualetec.android.model.RedeemSubmitData;
import com.qualetec.android.model.RegisterRequestData;
import com.qualetec.android.model.RegisterResponseData;
import com.qualetec.android.model.RequestData;
import com.qualetec.android.model.RewardsListData;
import com.qualetec.android.model.TransData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiInterface {

  /**
   * Registration and userAppOpen take their own request types. The other eight endpoints share
   * RequestData, the type that Request's helpers build.
   */
  @POST("userSignUp")
  Call<RegisterResponseData> setRegister(@Body RegisterRequestData requestData);

  @POST("bannerList")
  Call<BannerListData> getBannerList(@Body RequestData requestData);

  @POST("offerList")
  Call<OfferListData> getOfferList(@Body RequestData requestData);

  @POST("offerDetail")
  Call<OfferDetailsData> getOfferDetails(@Body RequestData requestData);

  @POST("offerClicked")
  Call<OfferClickData> clickOffer(@Body RequestData requestData);

  @POST("userTransactions")
  Call<TransData> getTransaction(@Body RequestData requestData);

  @POST("rewardList")
  Call<RewardsListData> getRewardsList(@Body RequestData requestData);

  /**
   * Named get but, like the rest, sends a POST to redeemSubmit.
   */
  @POST("redeemSubmit")
  Call<RedeemSubmitData> getRedeemSubmit(@Body RequestData requestData);

  @POST("appInvite")
  Call<InviteData> getInviteData(@Body RequestData requestData);

  @POST("userAppOpen")
  Call<OpenAppData> getOpenAppData(@Body OpenAppRequest requestData);
}
