/*
 * Turns an error event into a log entry and reports success. handle prefers the exception's own
 * message; otherwise it builds a readable name for the error type plus its value. It then routes
 * the entry by severity: ordinal 0 goes to the info logger and ordinals 2 to 4 go to the error
 * logger. A null event is answered with WrongOrNullParameters and is not logged.
 */
package app.ads;

import java.util.Objects;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorHandler extends ResultHandler<ErrorEvent, Unit> {

    /**
     * Supplies the info and error loggers that handle writes to.
     */
    public final ErrorReporter reporter;

    /**
     * Returns Success for every non-null event once logging is done; any exception thrown by a
     * logger is not caught here.
     */
    @Override // app.ads.ResultHandler
    public Result<Unit> handle(ErrorEvent errorEvent) {
        Result result;
        if (errorEvent != null) {
            // The exception is read unconditionally, so an event's error must carry a non-null
            // exception or a NullPointerException follows.
            String exceptionMessage = errorEvent.error.exception.getMessage();
            // The readable name is built only when the exception has no message; a non-null
            // message, even an empty one, is used as it stands.
            if (exceptionMessage == null) {
                Result.Error error = errorEvent.error;
                StringBuilder builder = new StringBuilder();
                String errorName;
                // Singleton errors are matched by equality and errors that carry data by
                // instanceof; the checks run top to bottom and the first match decides the name.
                if (Intrinsics.areEqual(error, Result.Error.NothingToShow.INSTANCE)) {
                    errorName = "Nothing To Show";
                } else if (Intrinsics.areEqual(error, Result.Error.WrongOrNullParameters.INSTANCE)) {
                    errorName = "Wrong Or Null Parameters";
                } else if (Intrinsics.areEqual(error, Result.Error.EncryptionIsWrong.INSTANCE)) {
                    errorName = "Encryption Is Wrong";
                } else if (Intrinsics.areEqual(error, Result.Error.WrongApiKey.INSTANCE)) {
                    errorName = "Wrong Pollfish Api Key";
                } else if (Intrinsics.areEqual(error, Result.Error.AdvertisingIdNotFound.INSTANCE)) {
                    errorName = "Advertising Id Not Found";
                } else if (Intrinsics.areEqual(error, Result.Error.GooglePlayServicesNotIncluded.INSTANCE)) {
                    errorName = "Google Play Services Not Included";
                } else if (Intrinsics.areEqual(error, Result.Error.ServerTimeOut.INSTANCE)) {
                    errorName = "Server Time Out";
                } else if (Intrinsics.areEqual(error, Result.Error.AssetNotFoundInCache.INSTANCE)) {
                    errorName = "Asset Not Found In Cache";
                } else if (Intrinsics.areEqual(error, Result.Error.CacheClearError.INSTANCE)) {
                    errorName = "Cache Clear Error";
                } else if (Intrinsics.areEqual(error, Result.Error.ExecutionInterrupted.INSTANCE)) {
                    errorName = "Execution Interrupted";
                } else if (Intrinsics.areEqual(error, Result.Error.NullAdInfo.INSTANCE)) {
                    errorName = "Null Ad Info";
                } else if (Intrinsics.areEqual(error, Result.Error.NullContextWeakReference.INSTANCE)) {
                    errorName = "Null Context Weak Reference";
                } else if (error instanceof Result.Error.ConnectionIoException) {
                    errorName = "Connection IO Exception";
                } else if (error instanceof Result.Error.WrongOrBadArguments) {
                    errorName = "Wrong Or Bad Arguments";
                } else if (error instanceof Result.Error.ServerError) {
                    errorName = "Server Error";
                } else if (error instanceof Result.Error.ConnectionError) {
                    errorName = "Connection Error";
                } else if (error instanceof Result.Error.NullConfiguration) {
                    errorName = "Null Pollfish Configuration";
                } else if (error instanceof Result.Error.WrongDownloadAssetUrl) {
                    errorName = "Wrong Download Asset Url";
                } else if (error instanceof Result.Error.AdvertisingIdGenerationError) {
                    errorName = "Advertising Id Generation Error";
                } else if (error instanceof Result.Error.AdvertisingIdRetrievalError) {
                    errorName = "Advertising Id Retrieval Error";
                } else if (error instanceof Result.Error.OptOutFlagRetrievalError) {
                    errorName = "Opt-Out flag Retrieval Error";
                } else if (error instanceof Result.Error.MediationParamsParseError) {
                    errorName = "Mediation Params Parse Error";
                } else if (error instanceof Result.Error.WebViewReceivedError) {
                    errorName = "WebView Received Error";
                } else if (error instanceof Result.Error.WebViewHttpError) {
                    errorName = "WebView Http Error";
                } else if (error instanceof Result.Error.WrongErrorReportUrl) {
                    errorName = "Wrong Error Report Url";
                } else if (error instanceof Result.Error.RegisterRequestEncodeError) {
                    errorName = "Register Request Encode Error";
                } else if (error instanceof Result.Error.ReadFromCacheError) {
                    errorName = "Read From Cache Error";
                } else if (error instanceof Result.Error.WriteInCacheError) {
                    errorName = "Write In Cache Error";
                } else if (error instanceof Result.Error.RegisterResponseParseError) {
                    errorName = "Register Response Parse Error";
                } else if (error instanceof Result.Error.GroupError) {
                    errorName = "Group Error";
                } else if (error instanceof Result.Error.UnknownHttpError) {
                    errorName = "Unknown Http Error";
                } else if (error instanceof Result.Error.DownloadAssetServerError) {
                    errorName = "Download Asset Server Error";
                } else if (error instanceof Result.Error.GooglePlayError) {
                    errorName = "Google Play Error";
                } else if (error instanceof Result.Error.WrongSendToServerUrl) {
                    errorName = "Wrong Send To Server Url";
                } else if (error instanceof Result.Error.ReportRestBodyError) {
                    errorName = "Report Rest Body Error";
                } else if (error instanceof Result.Error.ReportHttpError) {
                    errorName = "Report Http Error";
                } else if (error instanceof Result.Error.EndpointRequestEncodingError) {
                    errorName = "Endpoint Request Encoding Error";
                } else if (error instanceof Result.Error.WrongRegisterUrl) {
                    errorName = "Wrong Register Url";
                } else if (error instanceof Result.Error.ExecuteMultipleException) {
                    errorName = "Execute Multiple Exception";
                } else if (error instanceof Result.Error.AnimateViewError) {
                    errorName = "Error While Animating View";
                } else if (error instanceof Result.Error.RemoveViewFromParentError) {
                    errorName = "Error While Removing View From Parent";
                } else {
                    // UncaughtException is the last known case, and any other Error subtype
                    // reaching here throws NoWhenBranchMatchedException instead of being logged.
                    if (!(error instanceof Result.Error.UncaughtException)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    errorName = "Uncaught Exception";
                }
                // Example: a ServerError whose value is abc gives "Server Error, Value: abc".
                builder.append(errorName);
                // the value is only appended when it is not empty
                String valueSuffix = ", Value: " + error.getValue();
                // The value must be non-null, since length() is called on it.
                if (error.getValue().length() <= 0) {
                    valueSuffix = null;
                }
                exceptionMessage = builder.append(valueSuffix == null ? "" : valueSuffix).toString();
            }
            // Dispatch uses the severity's ordinal, so reordering that enum's constants changes
            // which logger is used. Ordinals outside 0 to 4 match no case, and nothing is logged.
            switch (errorEvent.severity.ordinal()) {
                case 0:
                    // Info entries pass the error itself along with the message.
                    this.reporter.infoLogger.log(LogLevel.INFO, exceptionMessage, errorEvent.error);
                    break;
                case 1:
                    Objects.requireNonNull(this.reporter);
                    break;
                // Ordinals 2, 3 and 4 are logged identically at ERROR level.
                case 2:
                    this.reporter.errorLogger.log(LogLevel.ERROR, exceptionMessage, errorEvent.error);
                    break;
                case 3:
                    this.reporter.errorLogger.log(LogLevel.ERROR, exceptionMessage, errorEvent.error);
                    break;
                case 4:
                    this.reporter.errorLogger.log(LogLevel.ERROR, exceptionMessage, errorEvent.error);
                    break;
            }
            // Success is returned whether or not anything was logged.
            result = new Result.Success<>(Unit.INSTANCE);
        } else {
            // A null event is the only case that returns an error from this method.
            result = Result.Error.WrongOrNullParameters.INSTANCE;
        }
        return result;
    }

    /**
     * The context goes to the base class, and the reporter is kept for logging.
     */
    public ErrorHandler(ErrorReporter errorReporter, SdkContext sdkContext) {
        super(sdkContext);
        this.reporter = errorReporter;
    }
}
