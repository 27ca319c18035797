/*
 * Request holder for registration with twenty-four public String fields. They cover the action
 * type, device and advertising ids, device name, fcmToken, birth date, gender, location, mobile
 * number, user email, social sign-in details, the referrer URL, the utm fields and the app
 * version. Every field starts null and changes only by direct assignment or through its setter.
 * The getters return the fields unchanged.
 */
package com.qualetec.android.model;

public class RegisterRequestData {

    /**
     * All the fields share one declaration and are public, so code can skip the setters. Any field
     * left unset stays null.
     */
    public String actionType, advertisingId, birthDate, deviceId, deviceName, fcmToken, gender, location, mobileNumber,
            referrerUrl, socialEmail, socialId, socialImgurl, socialName, socialToken, socialType, userEmail,
            utmCampaign, utmContent, utmMedium, utmSource, utmTerm, versionCode, versionName;

    public String getActionType() {
        return actionType;
    }

    public String getAdvertisingId() {
        return advertisingId;
    }

    /**
     * birthDate is free text, and no date format is parsed or enforced here.
     */
    public String getBirthDate() {
        return birthDate;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public String getGender() {
        return gender;
    }

    /**
     * location is a single string, and nothing here splits it into parts.
     */
    public String getLocation() {
        return location;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getReferrerUrl() {
        return referrerUrl;
    }

    public String getSocialEmail() {
        return socialEmail;
    }

    public String getSocialId() {
        return socialId;
    }

    /**
     * The field and its accessors are spelled socialImgurl, with a lower-case "url".
     */
    public String getSocialImgurl() {
        return socialImgurl;
    }

    public String getSocialName() {
        return socialName;
    }

    public String getSocialToken() {
        return socialToken;
    }

    /**
     * socialType is an open string, and no set of allowed values is defined here.
     */
    public String getSocialType() {
        return socialType;
    }

    public String getUserEmail() {
        return userEmail;
    }

    /**
     * The five utm fields are independent strings, and nothing here checks that they are set
     * together.
     */
    public String getUtmCampaign() {
        return utmCampaign;
    }

    public String getUtmContent() {
        return utmContent;
    }

    public String getUtmMedium() {
        return utmMedium;
    }

    public String getUtmSource() {
        return utmSource;
    }

    public String getUtmTerm() {
        return utmTerm;
    }

    /**
     * versionCode is a String here, so the caller decides how a numeric version is turned into
     * text.
     */
    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * Each setter stores its argument as given, including null or an empty string, with no
     * trimming or validation.
     */
    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setReferrerUrl(String referrerUrl) {
        this.referrerUrl = referrerUrl;
    }

    public void setSocialEmail(String socialEmail) {
        this.socialEmail = socialEmail;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    public void setSocialImgurl(String socialImgurl) {
        this.socialImgurl = socialImgurl;
    }

    public void setSocialName(String socialName) {
        this.socialName = socialName;
    }

    public void setSocialToken(String socialToken) {
        this.socialToken = socialToken;
    }

    public void setSocialType(String socialType) {
        this.socialType = socialType;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUtmCampaign(String utmCampaign) {
        this.utmCampaign = utmCampaign;
    }

    public void setUtmContent(String utmContent) {
        this.utmContent = utmContent;
    }

    public void setUtmMedium(String utmMedium) {
        this.utmMedium = utmMedium;
    }

    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }

    public void setUtmTerm(String utmTerm) {
        this.utmTerm = utmTerm;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
