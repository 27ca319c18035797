/*
 * Fetches the Google advertising ID info for a context that is held only weakly, and wraps every
 * outcome in a Result. It first checks that Google Play services is available, and only on success
 * asks AdvertisingIdClient for the info. Failures are returned as Result errors rather than
 * thrown, so callers branch on the Result type.
 */
package app.ads

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import java.io.IOException
import java.lang.ref.WeakReference

internal class AdvertisingIdProvider(context: Context) {

  /**
   * Held weakly so this provider does not keep the context alive; once it has been collected,
   * fetchAdvertisingInfo returns ComponentNullException.
   */
  private var contextRef: WeakReference<Context> = WeakReference(context)

  fun fetchAdvertisingInfo(): Result<AdvertisingIdClient.Info> {
    return contextRef.get()?.let {
      // a non-zero code from the availability check is reported as an error
      val availability: Result<Unit> = try {
        val errorCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(it)
        if (errorCode != ConnectionResult.SUCCESS) {
          Result.Error.AdServicesError("""
                        {
                            errorCode: $errorCode, 
                            reason: Unknown Error                        
                        }
                        """)
        } else {
          Result.Success(Unit)
        }
      } catch (e: Throwable) {
        // A throwable from the availability check itself is reported apart from a non-success
        // code.
        Result.Error.AdServicesCheckFailed
      }
      if (!isSuccess(availability)) {
        availability as Result.Error
      } else {
        try {
          Result.Success<AdvertisingIdClient.Info>(
            AdvertisingIdClient.getAdvertisingIdInfo(it)
          )
        } catch (e: InterruptedException) {
          Result.Error.IOException
        } catch (e: IOException) {
          Result.Error.IOException
        } catch (e: Exception) {
          Result.Error.GeneralException(e)
        }
      }
    }
        ?: Result.Error.ComponentNullException
  }
}
