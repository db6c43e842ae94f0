/*
 * Returning true from onDoubleTap consumes it, while returning false from the other two leaves
 * those events to the rest of the handling.
 */
package helper

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Consumes double taps, so the pictures do not zoom on them; other taps pass on.
 */
class IgnoreDoubleTapListener : GestureDetector.OnDoubleTapListener {
    override fun onSingleTapConfirmed(e: MotionEvent) = false

    override fun onDoubleTap(e: MotionEvent) = true

    override fun onDoubleTapEvent(e: MotionEvent) = false
}
