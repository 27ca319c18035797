package app.ads

/**
 * The SDK's own version, sent with each request.
 */
class FrameworkInfo(val version: String?)
