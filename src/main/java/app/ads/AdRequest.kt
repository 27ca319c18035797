package app.ads

/**
 * The survey request as the app configures it; equal when all fields are equal.
 */
data class AdRequest(
  @JvmField val apiKey: String?,
  @JvmField val deviceId: String?,
  @JvmField val page: Int,
  @JvmField val count: Int,
  @JvmField val sessionId: String?,
  @JvmField val encrypted: Boolean,
  @JvmField val payload: String?
)
