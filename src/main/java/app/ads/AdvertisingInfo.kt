package app.ads

/**
 * The advertising id and its limit-ad-tracking flag.
 */
class AdvertisingInfo(val id: String?, val limitAdTracking: Boolean)
