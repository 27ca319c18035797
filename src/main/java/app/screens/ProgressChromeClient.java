/*
 * Reflects WebView loading progress in the activity's title and progress bar. The title reads
 * "Loading..." until progress reaches 100, then shows the privacy-policy string.
 */
package app.screens;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.qualetec.android.R;
import com.qualetec.android.activity.WebActivity;

public class ProgressChromeClient extends WebChromeClient {
  public final WebActivity activity;

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    activity.setTitle("Loading...");
    // The activity progress scale runs from 0 to 10000, so WebView's 0 to 100 is multiplied by
    // 100; 45 becomes 4500.
    activity.setProgress(newProgress * 100);
    if (newProgress == 100) {
      activity.setTitle(activity.getString(R.string.privacy_policy));
    }
    super.onProgressChanged(view,newProgress);
  }

  public ProgressChromeClient(WebActivity activity) {
    super();
    this.activity = activity;
  }
}
