/*
 * Runnable that delivers one SurveyInfo to up to two result callbacks. It first notifies the
 * callback found on the holder in pollfish.d. Then, if the activity implements
 * SurveyResultCallback and is not that same callback, it notifies the activity too, so one object
 * is never told twice. If the first delivery throws, pollfish.d is cleared to null.
 */
package app.ads;

import android.app.Activity;

import com.pollfish.Pollfish;

import app.survey.callback.SurveyInfo;
import app.survey.callback.SurveyResultCallback;
import kotlin.jvm.internal.Intrinsics;

public final class SurveyInfoDispatcher implements Runnable {
    public final Activity activity;
    public final Pollfish pollfish;
    public final SurveyInfo surveyInfo;

    public SurveyInfoDispatcher(Activity activity, Pollfish pollfish, SurveyInfo surveyInfo) {
        this.activity = activity;
        this.pollfish = pollfish;
        this.surveyInfo = surveyInfo;
    }

    @Override
    public final void run() {
        try {
            PollfishSurveyHolder holder = pollfish.d;
            if (holder != null) {
                SurveyResultCallback callback = holder.resultCallback;
                if (callback != null) {
                    callback.onResult(surveyInfo);
                }
            }
        } catch (Exception e) {
            // Once cleared, the check below compares the activity against null, so an activity
            // that implements SurveyResultCallback still receives the result after a failure.
            pollfish.d = null;
        }

        // Also notify the activity itself unless it is already the registered callback
        if (activity instanceof SurveyResultCallback) {
            PollfishSurveyHolder holder = pollfish.d;
            // This is a reference-equality check in practice, so a separate object of the same
            // type is still notified.
            if (!Intrinsics.areEqual(activity, holder != null ? holder.resultCallback : null)) {
                ((SurveyResultCallback) this.activity).onResult(surveyInfo);
            }
        }
    }
}
