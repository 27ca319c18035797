/*
 * Re-attaches an overlay view to its activity's content as a full-screen layout, run as a task. It
 * detaches the view from any old parent, drops its image child, resets its state, then adds it
 * back and brings it forward. Any failure goes to the overlay's error handler at ERROR level.
 */
package app.ads

import android.app.Activity
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.survey.config.SurveyPosition

internal class OverlayAttachTask(val overlayView: OverlayView) : () -> Unit {
  override fun invoke() {
    try {
      // A view that still has a parent cannot be added again, so it is detached first.
      if (overlayView.parent != null) {
        (overlayView.parent as ViewGroup).removeView(overlayView)
      }

      try {
        overlayView.imageView?.let {
          overlayView.removeView(it)
        }
      } catch (e: Exception) {
        overlayView.errorHandler.handle(ErrorEvent(Result.Error.ViewRemovalException(e), LogLevel.WARNING))
      }

      overlayView.resetState()
      (overlayView.context as Activity).addContentView(
        overlayView,
        RelativeLayout.LayoutParams(
          RelativeLayout.LayoutParams.MATCH_PARENT,
          RelativeLayout.LayoutParams.MATCH_PARENT
        ).also { layoutParams ->
          with(overlayView) {
            if (config.position == SurveyPosition.MIDDLE_RIGHT ||
                    config.position == SurveyPosition.MIDDLE_LEFT

            )
              // For the middle positions the top margin is twice the configured margin, so 8
              // becomes 16 dp before pxFromDp.
              layoutParams.setMargins(0, pxFromDp(this, config.margin * 2), 0, 0)
          }
        }
      )

      overlayView.requestFocus()
      overlayView.requestLayout()
      overlayView.bringToFront()
    } catch (e: Exception) {
      overlayView.errorHandler.handle(ErrorEvent(Result.Error.OverlayAttachException(e), LogLevel.ERROR))
    }
  }
}
