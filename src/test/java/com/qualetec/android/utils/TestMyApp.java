package com.qualetec.android.utils;

import com.squareup.picasso.PicassoProvider;

/**
 * The application Robolectric runs in place of MyApp (its "Test" prefix convention). It plays the
 * parts of an Android device that the host leaves out: the Dalvik VM name, by which Retrofit answers
 * on the main thread, and the start of the manifest's PicassoProvider, which gives Picasso.get()
 * its context.
 */
public class TestMyApp extends MyApp {

    @Override
    public void onCreate() {
        System.setProperty("java.vm.name", "Dalvik");
        super.onCreate();
        new PicassoProvider().attachInfo(this, null);
    }
}
