package app.ads;

/**
 * A request to one endpoint of the survey service.
 */
public interface EndpointParams {
    AdRequest getConfiguration();

    String getQuery();

    String getEndpoint();
}
