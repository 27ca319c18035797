/*
 * Drives the whole app start for a new user against a local backend server, printing each screen's
 * visible text and saving a PNG of it. Each screen after the splash is built from the intent the
 * previous one started, taken through TestSupport.nextStarted, so the flow stops if a screen no
 * longer starts the next one.
 */
package com.qualetec.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualetec.android.activity.LoginActivity;
import com.qualetec.android.activity.OfferScreenActivity;
import com.qualetec.android.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts the app as the launcher does, with Robolectric as its host and the backend stand-in on
 * loopback, and follows a new user: splash, login, Google sign-in, registration, offer screen. Run
 * it with `mvn -B test -Dtest=AppLauncher`; each screen is printed and saved under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void run() throws Exception {
        BackendServer backend = TestSupport.backend();
        System.out.println("Backend stand-in at " + backend.url());
        // The launch intent comes from the package manager, as a home-screen tap would deliver it,
        // so it goes through the manifest's launcher entry.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.qualetec.android");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        show("splash", splash);
        // Two seconds of main-looper time lets the splash's delayed hand-off to login run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // setup runs create, start, resume and visible, so the screen is laid out and ready for
        // show.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, TestSupport.nextStarted(splash))
                .setup().get();
        show("login", login);
        // The sign-in button hands taps on its inner button to the listener.
        ((ViewGroup) login.findViewById(R.id.google_sign_bt)).getChildAt(0).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        System.out.println("Sign-in intent started for request " + signIn.requestCode);
        // The return value is dropped; the loop below then waits for an intent started after the
        // sign-in result.
        TestSupport.nextStarted(login);
        // TestSupport.googleSignIn builds the result data for the account id "new-user-1", fed
        // back as if the sign-in screen had returned RESULT_OK.
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK,
                TestSupport.googleSignIn(login, "new-user-1"));
        // A one-slot array lets the lambda store the intent it finds, since a lambda cannot assign
        // a local variable.
        Intent[] next = new Intent[1];
        TestSupport.await(() -> (next[0] = TestSupport.nextStarted(login)) != null);

        OfferScreenActivity offers = Robolectric.buildActivity(OfferScreenActivity.class, next[0]).setup().get();
        TextView wallet = offers.findViewById(R.id.wallet_amount);
        // The capture waits until the wallet text is non-empty.
        TestSupport.await(() -> wallet.getText().length() > 0);
        show("offer_screen", offers);
        backend.stop();
    }

    private static void show(String name, Activity activity) throws Exception {
        // Three seconds for images that load on their own threads.
        for (int i = 0; i < 30; i++) {
            // Sleeping lets the loader threads make progress, and each idle then runs whatever
            // they posted back to the main looper.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        print(root);
        // The bitmap takes the decor view's laid-out size; createBitmap rejects a zero width or
        // height, so the screen must have been laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so under Maven it lands beside the build
        // output.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file);
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped with all its children, so hidden panels print
        // nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and other TextView subclasses print too; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
