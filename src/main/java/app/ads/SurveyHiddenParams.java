/*
 * Endpoint parameters for the call that marks a survey hidden for the device: a fixed endpoint
 * path, an empty query, and the request configuration on which equality and hashing depend.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

public final class SurveyHiddenParams implements EndpointParams {

    public final AdRequest configuration;

    public SurveyHiddenParams(AdRequest configuration) {
        this.configuration = configuration;
    }

    @Override
    public AdRequest getConfiguration() {
        return configuration;
    }

    @Override
    public String getQuery() {
        return "";
    }

    @Override
    public String getEndpoint() {
        // A constant path, the same for every instance regardless of configuration.
        return "/v2/device/set/survey/hidden";
    }

    @Override
    public boolean equals(Object other) {
        // Equal when identical, or when both configurations are equal; two null configurations
        // count as equal.
        if (this != other) {
            if (other instanceof SurveyHiddenParams) {
                SurveyHiddenParams params = (SurveyHiddenParams) other;
                if (Intrinsics.areEqual(this.configuration, params.configuration)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null configuration hashes to 0, consistent with equals treating two nulls as equal.
        AdRequest configuration = this.configuration;
        return configuration != null ? configuration.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SurveyHiddenParams(configuration=");
        builder.append(this.configuration);
        builder.append(")");
        return builder.toString();
    }
}
