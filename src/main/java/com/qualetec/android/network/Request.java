/*
 * Builds the RequestData body sent to the API. It reads the saved user id and security token from
 * MyPreference and adds fixed version values. All three overloads share those first steps; the
 * second adds an offer id, and the third adds the redeem payment fields. Each call reads
 * preferences afresh and returns a new object.
 */
package com.qualetec.android.network;

import android.content.Context;
import android.util.Log;

import com.qualetec.android.model.RequestData;
import com.qualetec.android.utils.MyPreference;

import java.util.HashMap;

public class Request {
  public static RequestData CreateRequest(Context context){
    RequestData requestData = new RequestData();
    HashMap<String, Object> userData = MyPreference.getSavedData(context);

    Log.d("user_tag", "USER_ID_KEY: " + userData.get("userIdKey"));
    // Only report whether a token is present, never its value
    Log.d("user_tag", "SECURITY_TOKEN_KEY: " + (userData.get("securityTokenKey") != null ? "****" : null));

    // The cast needs the saved value to be an Integer or null. Any other stored type throws
    // ClassCastException here.
    requestData.setUserId((Integer) userData.get("userIdKey"));
    requestData.setSecurityToken((String) userData.get("securityTokenKey"));
    // Version name and code are hard-coded strings, not read from the build, so they must be
    // edited by hand to change.
    requestData.setVersionName("1.0");
          requestData.setVersionCode("1");
    return requestData;
  }

  public static RequestData CreateRequest(Context context, int offer_id){
    RequestData requestData = new RequestData();
    HashMap<String, Object> userData = MyPreference.getSavedData(context);

    Log.d("user_tag", "USER_ID_KEY: " + userData.get("userIdKey"));
    // Only report whether a token is present, never its value
    Log.d("user_tag", "SECURITY_TOKEN_KEY: " + (userData.get("securityTokenKey") != null ? "****" : null));

    requestData.setUserId((Integer) userData.get("userIdKey"));
    requestData.setSecurityToken((String) userData.get("securityTokenKey"));
    requestData.setVersionName("1.0");
          requestData.setVersionCode("1");
      // Only this overload sets the offer id; the plain one leaves it unset.
      requestData.setOfferId(offer_id);
    return requestData;
  }

  public static RequestData CreateRequest(Context context, String redeemType, String payPhone, String payAmount, String payEmail, String payVendor){
    RequestData requestData = new RequestData();
    HashMap<String, Object> userData = MyPreference.getSavedData(context);

    Log.d("user_tag", "USER_ID_KEY: " + userData.get("userIdKey"));
    // Only report whether a token is present, never its value
    Log.d("user_tag", "SECURITY_TOKEN_KEY: " + (userData.get("securityTokenKey") != null ? "****" : null));

    requestData.setUserId((Integer) userData.get("userIdKey"));
    requestData.setSecurityToken((String) userData.get("securityTokenKey"));
    requestData.setVersionName("1.0");
          requestData.setVersionCode("1");
    // The five redeem fields are copied as given, with no check for null or empty values.
    requestData.setRedeemType(redeemType);
    requestData.setPayPhone(payPhone);
    requestData.setPayAmount(payAmount);
    requestData.setPayEmail(payEmail);
    requestData.setPayVendor(payVendor);

    return requestData;
  }
}
