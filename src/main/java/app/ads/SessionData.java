package app.ads;

/**
 * A session made from the api key and device id.
 */
public final class SessionData implements Session {

    public final String apiKey;
    public final String deviceId;

    public SessionData(String apiKey, String deviceId) {
        this.apiKey = apiKey;
        this.deviceId = deviceId;
    }
}
