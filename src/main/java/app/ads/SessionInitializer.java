package app.ads;

public final class SessionInitializer extends j.q.b.e_2 implements j.q.a.a<SessionData> {
    public static final SessionInitializer INSTANCE = new SessionInitializer();

    public SessionInitializer() {
        super(0);
    }

    /**
     * Builds session data from only the apiKey and deviceId of the static configuration. If
     * SessionHolder.configuration is still null, this throws.
     */
    @Override // j.q.a.a
    public SessionData a() {
        AdRequest adRequest = SessionHolder.configuration;
        String apiKey = adRequest.apiKey;
        String deviceId = adRequest.deviceId;
        return new SessionData(apiKey, deviceId);
    }
}
