/*
 * Holds string constants; the two top-level keys name the entries in MyPreference.getSavedData's
 * map.
 */
package com.qualetec.android.utils;

public class DataSet {
    public static final String USER_ID_KEY = "userIdKey";
    public static final String SECURITY_TOKEN_KEY = "securityTokenKey";

    public static class Tag {
        public static final String USER_TAG = "user_tag";
    }
}
