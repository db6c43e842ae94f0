package com.jalvelin.app.ui.levels

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Ignores the drawable, so loading into it only fetches the image and fires any listener.
 */
class LevelImageTarget : SimpleTarget<Drawable>() {

    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        // The loaded image itself is not used here.
    }
}
