/*
 * Starts the given animation on the image view each time it runs. AnimationTask posts it through a
 * handler, so it runs on that handler's thread.
 */
package app.screens;

import android.view.animation.Animation;
import android.widget.ImageView;

public final class StartAnimationRunnable implements Runnable {
  public final Animation animation;

  public final ImageView imageView;

  @Override public final void run() {
    imageView.startAnimation(animation);
  }

  public StartAnimationRunnable(ImageView imageView, Animation animation) {
    this.imageView = imageView;
    this.animation = animation;
  }
}
