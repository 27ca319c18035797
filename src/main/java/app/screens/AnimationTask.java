/*
 * A timer task that posts its runnable to a handler on each tick. InviteCallback uses it with
 * StartAnimationRunnable to replay the gift image animation on the UI thread.
 */
package app.screens;

import android.os.Handler;

import com.qualetec.android.activity.InviteActivity;

import java.util.TimerTask;

public class AnimationTask extends TimerTask {
  public final Handler handler;
  public final Runnable runnable;

  @Override
  public void run() {
    handler.post(runnable);
  }

  public AnimationTask(InviteActivity activity, Handler handler, Runnable runnable) {
    super();
    this.handler = handler;
    this.runnable = runnable;
  }
}
