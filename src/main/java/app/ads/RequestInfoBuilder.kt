/*
 * Builds an SdkRequest from an AdRequest by running the advertising-info step and then the
 * device-info step, and stops at the first error. The request fields come from the AdRequest, the
 * ad ID and tracking limit from the advertising info, and the SDK version from the framework info.
 */
package app.ads

import java.util.Date

internal class RequestInfoBuilder(
  private val deviceInfoStep: Step<*, FrameworkInfo>,
  private val advertisingInfoStep: Step<*, AdvertisingInfo>,
  private val timeSource: TimeSource
) : Step<AdRequest, SdkRequest>() {

  /**
   * @param o build this object from AdRequest
   */
  override fun convert(o: AdRequest?): Result<*> =
    o?.let { request ->
      var result: Result<*> = execute(advertisingInfoStep)
      if (result !is Result.Error) {
        val adInfo = (result as Result.Success<AdvertisingInfo>).value
        result = execute(deviceInfoStep)
        if (result !is Result.Error) {
          val frameworkInfo = (result as Result.Success<FrameworkInfo>).value
          result = Result.Success(
            SdkRequest(
              apiKey = request.apiKey,
              googleAdvertisingId = adInfo.id,
              page = request.page,
              count = request.count,
              sessionId = request.sessionId,
              sdkVersion = frameworkInfo.version,
              encryption = !request.encrypted,
              nonce = Date().time.toString().substring(0, 13),
              sdkType = request.payload,
              encryptionType = "no_encrypt",
              isLimitAdTracking = adInfo.limitAdTracking
            )
          )
        }
      }
      result
    } ?: Result.Error.NullRequest
}
