/*
 * Models each step's outcome as a closed hierarchy: a Success carrying a value, or one of many
 * Error kinds. Error extends Result<Nothing>, so with the covariant type parameter one error
 * object fits a Result of any type. Error kinds come in three shapes: objects with no data,
 * classes carrying a value text, and classes wrapping a caught exception.
 */
package app.ads

/**
 * What a step of the survey SDK gives back: Success with its value, or an Error of one kind. An
 * error keeps a value text and the exception behind it; ErrorHandler logs the exception's message,
 * or the kind's readable name when that message is null.
 */
sealed class Result<out T> {

  class Success<out T>(val value: T) : Result<T>()

  /**
   * Defaults apply per construction: a kind built with only a value text gets a new Exception with
   * a null message, and a kind built with only an exception keeps an empty value text.
   */
  sealed class Error(val value: String = "", @JvmField val exception: Throwable = Exception()) :
    Result<Nothing>() {

    /**
     * Each object kind is built once, so its default Exception is one shared instance with a null
     * message and the stack trace of where the object was first loaded.
     */
    object NothingToShow : Error()
    object WrongOrNullParameters : Error()
    object EncryptionIsWrong : Error()
    object WrongApiKey : Error()
    object AdvertisingIdNotFound : Error()
    object GooglePlayServicesNotIncluded : Error()
    object ServerTimeOut : Error()
    object AssetNotFoundInCache : Error()
    object CacheClearError : Error()
    object ExecutionInterrupted : Error()
    object NullAdInfo : Error()
    object NullContextWeakReference : Error()
    /**
     * These kinds keep their text in value only; their exception still has a null message.
     */
    class ConnectionIoException(value: String) : Error(value)
    class WrongOrBadArguments(value: String) : Error(value)
    class ServerError(value: String) : Error(value)
    class ConnectionError(value: String) : Error(value)
    class NullConfiguration(value: String) : Error(value)
    class WrongDownloadAssetUrl(value: String) : Error(value)
    class AdvertisingIdGenerationError(value: String) : Error(value)
    class AdvertisingIdRetrievalError(value: String) : Error(value)
    class OptOutFlagRetrievalError(value: String) : Error(value)
    class MediationParamsParseError(value: String) : Error(value)
    class WebViewReceivedError(value: String) : Error(value)
    class WebViewHttpError(value: String) : Error(value)
    class WrongErrorReportUrl(value: String) : Error(value)
    class RegisterRequestEncodeError(value: String) : Error(value)
    class ReadFromCacheError(value: String) : Error(value)
    class WriteInCacheError(value: String) : Error(value)
    class RegisterResponseParseError(value: String) : Error(value)
    class GroupError(value: String) : Error(value)
    class UnknownHttpError(value: String) : Error(value)
    class DownloadAssetServerError(value: String) : Error(value)
    class GooglePlayError(value: String) : Error(value)
    class WrongSendToServerUrl(value: String) : Error(value)
    class ReportRestBodyError(value: String) : Error(value)
    class ReportHttpError(value: String) : Error(value)
    class EndpointRequestEncodingError(value: String) : Error(value)
    class WrongRegisterUrl(value: String) : Error(value)
    class ExecuteMultipleException(value: String) : Error(value)
    class AnimateViewError(value: String) : Error(value)
    class RemoveViewFromParentError(value: String) : Error(value)
    class UncaughtException(value: String) : Error(value)

    // Kinds the Kotlin files give back.
    class AdServicesError(value: String) : Error(value)
    object AdServicesCheckFailed : Error()
    object IOException : Error()
    object ComponentNullException : Error()
    object NullRequest : Error()
    /**
     * Wrapping the caught exception keeps its message and stack trace for logging, while value
     * stays empty.
     */
    class GeneralException(e: Exception) : Error(exception = e)
    class ViewRemovalException(e: Exception) : Error(exception = e)
    class OverlayAttachException(e: Exception) : Error(exception = e)
  }
}

/**
 * True for a Success of any type, even one holding null; every Error kind gives false.
 */
fun isSuccess(result: Result<*>): Boolean = result is Result.Success
