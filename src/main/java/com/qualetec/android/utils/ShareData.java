/*
 * Static helpers that each build an Intent and hand it to one launcher, start, which catches
 * ActivityNotFoundException and shows a short toast instead. Browser, store, mail and share
 * actions all go through start; goActivity calls startActivity directly, so its failures are not
 * caught.
 */
package com.qualetec.android.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.qualetec.android.R;

/**
 * Opens screens, store and web pages, the mail app and the share targets.
 */
public class ShareData {

    public static void goActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * Opens this app's page on the Play store.
     */
    public static void rateUs(Context context) {
        // The URL is built from the running app's own package name.
        sendBrowser(context, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
    }

    public static void followUs(Context context, String url) {
        sendBrowser(context, url);
    }

    public static void ContactUs(Context context) {
        // ACTION_SENDTO with a mailto Uri lets only apps handling that scheme match; the app name
        // becomes the subject.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:contact@app.example"));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        start(context, intent);
    }

    public static void sendBrowser(Context context, String url) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void ShareWithFb(Context context, String url) {
        share(context, url, "com.facebook.katana");
    }

    public static void shareOnTg(Context context, String text) {
        share(context, text, "org.telegram.messenger");
    }

    public static void shareOnWa(Context context, String text) {
        share(context, text, "com.whatsapp");
    }

    private static void share(Context context, String text, String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Pinning the package sends the text to that one app; if it is not installed, resolution
        // fails and start shows the toast.
        intent.setPackage(packageName);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No app found to open this", Toast.LENGTH_SHORT).show();
        }
    }
}
