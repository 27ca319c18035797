/*
 * Shows a fixed privacy-policy page in a WebView with JavaScript enabled. ProgressChromeClient
 * reports load progress, and UrlLoadingClient keeps followed links inside the view.
 */
package com.qualetec.android.activity;

import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qualetec.android.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.screens.ProgressChromeClient;

public class WebActivity extends AppCompatActivity {


    public WebView webView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestFeature must be called before setContentView, otherwise the window throws
        // AndroidRuntimeException.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.activity_web);
        // Turns on the window progress indicator that was requested above.
        getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);
        ActionBar actionBar= getSupportActionBar();

        actionBar.setTitle(getString(R.string.privacy_policy));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        webView = findViewById(R.id.web);


        webView.setWebChromeClient(new ProgressChromeClient(this));
        webView.setWebViewClient(new UrlLoadingClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://policy.example/privacypolicy");
    }

    // Opens every link inside this WebView.

    public class UrlLoadingClient extends WebViewClient {

        /**
         * Loads the tapped URL into this same view instead of handing it to another app. It then
         * returns the default WebViewClient result.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
    /**
     * The toolbar up arrow acts as Back.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }


}
