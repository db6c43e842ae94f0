/*
 * Ties a view's visibility to one animation, visible from its start and invisible at its end, so
 * the view keeps its layout space; a repeat changes nothing.
 */
package helper

import android.view.View
import android.view.animation.Animation

/**
 * Shows a marker while its animation plays and hides it again when the animation ends.
 */
class ShakeAnimationListener(private val view: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation) {
        view.visibility = View.INVISIBLE
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
