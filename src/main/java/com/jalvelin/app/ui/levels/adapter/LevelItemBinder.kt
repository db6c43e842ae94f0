/*
 * Binds one level entry into a list row by loading its thumbnail with Glide, setting the image's
 * opacity from the solved flag and attaching a click listener that carries the entry and callback.
 */
package com.jalvelin.app.ui.levels.adapter

import binding.ItemLevelBinding
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView
import app.db.LevelEntity
import holder.LevelClickListener
import holder.LevelViewHolder
import util.LevelPictures

/**
 * Implements the three-argument function type, so it fits where a function of holder, position and
 * entry is expected; position is ignored.
 */
class LevelItemBinder(
    private val onLevelClick: (Long) -> Unit
) : (LevelViewHolder, Int, LevelEntity) -> Unit {

    override fun invoke(holder: LevelViewHolder, position: Int, item: LevelEntity) {
        holder.binding.apply {
            Glide.with(image).load(LevelPictures.resolveThumb(item.storePath, item.fileThumb)).into(image)

            // Levels that have not been solved yet are shown dimmed
            if (item.isSuccess > 0) {
                (holder.binding.image as CircleImageView).alpha = 1.0f
            } else {
                (holder.binding.image as CircleImageView).alpha = 0.2f
            }


            // A new listener is set on every bind and replaces the previous one, so a reused row
            // reports its current level.
            root.setOnClickListener(
                LevelClickListener(
                    item,
                    onLevelClick
                )
            )
        }
    }
}
