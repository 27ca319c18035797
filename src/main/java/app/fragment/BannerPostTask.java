/*
 * On each timer tick, posts its runnable to the given Handler, so the runnable runs on that
 * Handler's thread instead of the timer thread.
 */
package app.fragment;

import android.os.Handler;

import java.util.TimerTask;

public class BannerPostTask extends TimerTask {
    public final Handler handler;
    public final Runnable task;

    public BannerPostTask(OffersFragment offersFragment, Handler handler, Runnable runnable) {
        this.handler = handler;
        this.task = runnable;
    }

    @Override
    public void run() {
        this.handler.post(this.task);
    }
}
