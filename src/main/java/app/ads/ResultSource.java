package app.ads;

/**
 * Where the survey page's events come from.
 */
public interface ResultSource {

    interface ResultListener {
        void onResult(Object value);
    }
}
