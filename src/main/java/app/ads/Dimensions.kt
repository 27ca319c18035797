package app.ads

import android.view.View
import kotlin.math.roundToInt

/**
 * dp converted to pixels with the view's screen density.
 */
fun pxFromDp(view: View, dp: Int): Int = (dp * view.resources.displayMetrics.density).roundToInt()
