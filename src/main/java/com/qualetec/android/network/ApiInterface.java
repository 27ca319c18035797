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

/**
 * Eight of the ten calls take the shared RequestData built by Request.CreateRequest; fields an
 * endpoint does not use stay unset.
 */
public interface ApiInterface {

  @m.d.o("userSignUp")
  Call<RegisterResponseData> setRegister(@m.d.a RegisterRequestData requestData);

  @m.d.o("bannerList")
  Call<BannerListData> getBannerList(@m.d.a RequestData requestData);

  @m.d.o("offerList")
  Call<OfferListData> getOfferList(@m.d.a RequestData requestData);

  @m.d.o("offerDetail")
  Call<OfferDetailsData> getOfferDetails(@m.d.a RequestData requestData);

  @m.d.o("offerClicked")
  Call<OfferClickData> clickOffer(@m.d.a RequestData requestData);

  @m.d.o("userTransactions")
  Call<TransData> getTransaction(@m.d.a RequestData requestData);

  /**
   * Returns RewardsListData, not the similarly named RewardListData.
   */
  @m.d.o("rewardList")
  Call<RewardsListData> getRewardsList(@m.d.a RequestData requestData);

  @m.d.o("redeemSubmit")
  Call<RedeemSubmitData> getRedeemSubmit(@m.d.a RequestData requestData);

  @m.d.o("appInvite")
  Call<InviteData> getInviteData(@m.d.a RequestData requestData);

  /**
   * Takes OpenAppRequest rather than RequestData, so Request.CreateRequest cannot build this body.
   */
  @m.d.o("userAppOpen")
  Call<OpenAppData> getOpenAppData(@m.d.a OpenAppRequest requestData);
}
