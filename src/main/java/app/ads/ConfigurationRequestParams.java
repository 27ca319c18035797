/*
 * Immutable value holder for the settings sent with a configuration request, with equals, hashCode
 * and toString written out over the same eight fields. Because equality and hashing use identical
 * fields, equal instances hash alike and can serve as keys in hash-based collections. Adding a
 * field means updating all three methods together.
 */
package app.ads;

import app.survey.config.SurveyCloseListener;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigurationRequestParams {

    public final String apiKey;
    public final DeviceSpecs deviceSpecs;
    public final BaseParams baseParams;
    public final boolean offerwall;
    public final boolean rewardMode;
    public final SurveyCloseListener platform;
    public final String flavour;
    public final Position position;

    public ConfigurationRequestParams(String apiKey, DeviceSpecs deviceSpecs, BaseParams baseParams, boolean offerwall, boolean rewardMode, SurveyCloseListener platform, String flavour, Position position) {
        this.apiKey = apiKey;
        this.deviceSpecs = deviceSpecs;
        this.baseParams = baseParams;
        this.offerwall = offerwall;
        this.rewardMode = rewardMode;
        this.platform = platform;
        this.flavour = flavour;
        this.position = position;
    }

    // rewardInfo and userProperties are always null
    @Override
    public boolean equals(Object other) {
        // Identity returns true at once. Otherwise the other object must be this class, reference
        // fields must match by null-safe equality, and both boolean flags must match by ==.
        if (this != other) {
            if (other instanceof ConfigurationRequestParams) {
                ConfigurationRequestParams requestParams = (ConfigurationRequestParams) other;
                // The final two checks compare null with null and always pass, so only the eight
                // stored fields decide equality.
                if (Intrinsics.areEqual(this.apiKey, requestParams.apiKey) && Intrinsics.areEqual(this.deviceSpecs, requestParams.deviceSpecs) && Intrinsics.areEqual(this.baseParams, requestParams.baseParams) && this.offerwall == requestParams.offerwall && this.rewardMode == requestParams.rewardMode && Intrinsics.areEqual(this.platform, requestParams.platform) && Intrinsics.areEqual(this.flavour, requestParams.flavour) && Intrinsics.areEqual(this.position, requestParams.position) && Intrinsics.areEqual((Object) null, null) && Intrinsics.areEqual((Object) null, null)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with the usual multiply-by-31 scheme; nulls and
        // false flags add 0, and int overflow wraps silently. Example: all references null,
        // offerwall true and rewardMode false gives 1 multiplied by 31 six times, which is
        // 887503681.
        String str = this.apiKey;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        DeviceSpecs deviceSpecs = this.deviceSpecs;
        int hashCode2 = (hashCode + (deviceSpecs != null ? deviceSpecs.hashCode() : 0)) * 31;
        BaseParams baseParams = this.baseParams;
        int hashCode3 = (hashCode2 + (baseParams != null ? baseParams.hashCode() : 0)) * 31;
        int offerwallHash = this.offerwall ? 1 : 0;
        int i5 = (hashCode3 + offerwallHash) * 31;
        int rewardModeHash = this.rewardMode ? 1 : 0;
        int i6 = (i5 + rewardModeHash) * 31;
        SurveyCloseListener surveyCloseListener = this.platform;
        int hashCode4 = (i6 + (surveyCloseListener != null ? surveyCloseListener.hashCode() : 0)) * 31;
        String str2 = this.flavour;
        int hashCode5 = (hashCode4 + (str2 != null ? str2.hashCode() : 0)) * 31;
        Position position = this.position;
        int hashCode6 = (hashCode5 + (position != null ? position.hashCode() : 0)) * 31;
        // These two zero terms add nothing except one more multiplication by 31, mirroring the two
        // always-passing checks in equals.
        int hashCode7 = (hashCode6 + 0) * 31;
        return hashCode7 + 0;
    }

    @Override
    public String toString() {
        // Writes each field in declaration order, then the two extra names followed by the text
        // null, since appending a null Object to a StringBuilder writes null.
        StringBuilder builder = new StringBuilder("PollfishConfigurationRequestParams(apiKey=");
        builder.append(this.apiKey);
        builder.append(", deviceSpecs=");
        builder.append(this.deviceSpecs);
        builder.append(", baseParams=");
        builder.append(this.baseParams);
        builder.append(", offerwall=");
        builder.append(this.offerwall);
        builder.append(", rewardMode=");
        builder.append(this.rewardMode);
        builder.append(", platform=");
        builder.append(this.platform);
        builder.append(", flavour=");
        builder.append(this.flavour);
        builder.append(", position=");
        builder.append(this.position);
        builder.append(", rewardInfo=");
        builder.append((Object) null);
        builder.append(", userProperties=");
        builder.append((Object) null);
        builder.append(")");
        return builder.toString();
    }
}
