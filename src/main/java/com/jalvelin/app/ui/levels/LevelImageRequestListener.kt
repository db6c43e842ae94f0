/*
 * Glide listener for a level's image: a failed load shows a short network-error toast, and a
 * successful one opens the game screen with the level id under "level_id".
 */
package com.jalvelin.app.ui.levels

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jalvelin.app.R

class LevelImageRequestListener(
    private val fragment: LevelsFragment,
    private val levelId: Long
) : RequestListener<Drawable?> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable?>?,
        isFirstResource: Boolean
    ): Boolean {
        Toast.makeText(
            fragment.requireContext(),
            R.string.error_network_message, Toast.LENGTH_SHORT
        ).show()
        // Returning false leaves the failure to Glide's normal handling, so the target still gets
        // its failure callback.
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable?>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        val bundle = Bundle().apply { putLong("level_id", levelId) }
        fragment.findNavController().navigate(R.id.gameFragment, bundle)
        // Returning true tells Glide the resource was handled, so it is not passed on to the
        // target.
        return true
    }
}
