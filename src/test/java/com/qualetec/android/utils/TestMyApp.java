package com.qualetec.android.utils;

import com.squareup.picasso.PicassoProvider;

/**
 * The application Robolectric runs in place of MyApp (its "Test" prefix convention). It plays the
 * parts of an Android device that the host leaves out: the Dalvik VM name while Retrofit picks its
 * platform, so that it answers on the main thread, and the start of the manifest's
 * PicassoProvider, which gives Picasso.get() its context.
 */
public class TestMyApp extends MyApp {

    @Override
    public void onCreate() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        super.onCreate();
        new PicassoProvider().attachInfo(this, null);
    }
}
