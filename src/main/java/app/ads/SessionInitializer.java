/*
 * Lazy initializer for the session: it reads the static request configuration from SessionHolder
 * and builds SessionData from its api key and device id.
 */
package app.ads;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SessionInitializer extends Lambda<SessionData> implements Function0<SessionData> {
    /**
     * Shared stateless instance; each invoke reads the configuration anew.
     */
    public static final SessionInitializer INSTANCE = new SessionInitializer();

    public SessionInitializer() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public SessionData invoke() {
        AdRequest adRequest = SessionHolder.configuration;
        String apiKey = adRequest.apiKey;
        String deviceId = adRequest.deviceId;
        return new SessionData(apiKey, deviceId);
    }
}
