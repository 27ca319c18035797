package app.ads;

/**
 * Holds the service it starts.
 */
public final class PollController {

    public final SdkService provider;

    public PollController(SdkService provider) {
        this.provider = provider;
    }
}
