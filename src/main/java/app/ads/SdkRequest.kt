package app.ads

/**
 * The request RequestInfoBuilder builds from an AdRequest, the advertising info and the SDK info.
 */
data class SdkRequest(
  val apiKey: String?,
  val googleAdvertisingId: String?,
  val page: Int,
  val count: Int,
  val sessionId: String?,
  val sdkVersion: String?,
  val encryption: Boolean,
  val nonce: String,
  val sdkType: String?,
  val encryptionType: String,
  val isLimitAdTracking: Boolean
)
