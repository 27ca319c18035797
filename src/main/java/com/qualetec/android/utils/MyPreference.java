/*
 * Wraps the app's default SharedPreferences. saveData writes the registration result (userId,
 * securityToken, userCurrency and fixed version values), and getSavedData reads userId and
 * securityToken back into a map keyed by DataSet constants.
 */
package com.qualetec.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.qualetec.android.model.RegisterResponseData;

import java.util.HashMap;

public class MyPreference {

    public static SharedPreferences.Editor editPreference(Context mContext) {
        return getPreference(mContext).edit();
    }

    public static SharedPreferences getPreference(Context mContext) {
        return PreferenceManager.getDefaultSharedPreferences(mContext);
    }

    public static HashMap<String, Object> getSavedData(Context ctx) {
        HashMap<String, Object> hashMap = new HashMap<>();
        SharedPreferences sharedPreferences = MyPreference.getPreference(ctx);

        // Missing values come back as 0 and "", which is what callers get before saveData has run.
        int userId = sharedPreferences.getInt("userId", 0);
        String securityToken = sharedPreferences.getString("securityToken", "");
        hashMap.put(DataSet.USER_ID_KEY, userId);
        hashMap.put(DataSet.SECURITY_TOKEN_KEY, securityToken);
        return hashMap;
    }

    public static boolean saveData(Context context, RegisterResponseData responseData, String utmMedium) {
        SharedPreferences.Editor editor = MyPreference.editPreference(context);
        editor.putInt("userId", responseData.getUserId());
        editor.putString("securityToken", responseData.getSecurityToken());
        // Version fields are stored as fixed literals, not read from the package.
        editor.putString("versionName", "1.0");
        editor.putString("versionCode", String.valueOf(1));
        editor.putString("utmMedium", utmMedium);
        editor.putString("userCurrency", responseData.getCurrency());
        editor.putBoolean("prefInstallReferrer", true);
        // apply queues an asynchronous write, then each commit writes synchronously; the method
        // returns the second commit's result, true when it reached storage.
        editor.apply();
        editor.commit();
        if (editor.commit()) {
            return true;

        } else {
            return false;
        }
    }
}
