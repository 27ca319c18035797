/*
 * Bridges a Timer to a Handler: each timer tick posts the stored runnable, so the work runs on the
 * handler's thread, not the timer thread.
 */
package app.home;

import android.os.Handler;

import com.qualetec.android.HomeActivity;

import java.util.TimerTask;

public class HandlerPostTask extends TimerTask {
  public final Handler handler;
  public final Runnable task;

  @Override
  public void run() {
    handler.post(task);
  }

  public HandlerPostTask(HomeActivity activity, Handler handler, Runnable task) {
    super();
    this.handler = handler;
    this.task = task;
  }
}
