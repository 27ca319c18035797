package app.ads;

/**
 * The survey session SessionHolder gives out.
 */
public interface Session {
}
