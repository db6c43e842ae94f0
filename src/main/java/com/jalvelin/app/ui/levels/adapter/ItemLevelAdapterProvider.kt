/*
 * Sets up a RecyclerView as a three-column grid of levels and returns the ListAdapter that the
 * caller fills with submitList. Each row gets a holder inflated from ItemLevelBinding and is
 * filled by a LevelItemBinder that was handed onClick. SameLevel lets ListAdapter compare lists:
 * rows with equal rowId count as the same item, and they are rebound only when the entities
 * differ.
 */
package com.jalvelin.app.ui.levels.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.db.LevelEntity
import binding.ItemLevelBinding
import holder.LevelViewHolder

/**
 * The levels grid: sets its layout manager and an adapter of level rows on the recycler.
 */
class ItemLevelAdapterProvider(private val context: Context) {

    /**
     * Replaces any layout manager and adapter already set on recycler, and each call builds a new
     * adapter with an empty list.
     */
    fun getAdapter(recycler: RecyclerView, onClick: (Long) -> Unit): ListAdapter<LevelEntity, LevelViewHolder> {
        val adapter = LevelAdapter(LevelItemBinder(onClick))
        recycler.layoutManager = GridLayoutManager(context, 3)
        recycler.adapter = adapter
        return adapter
    }

    private class LevelAdapter(
        private val binder: LevelItemBinder
    ) : ListAdapter<LevelEntity, LevelViewHolder>(SameLevel) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            LevelViewHolder(ItemLevelBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        /**
         * Passes the holder, its position and the entity at that position to the binder in a
         * single call.
         */
        override fun onBindViewHolder(holder: LevelViewHolder, position: Int) =
            binder(holder, position, getItem(position))
    }

    private object SameLevel : DiffUtil.ItemCallback<LevelEntity>() {
        override fun areItemsTheSame(oldItem: LevelEntity, newItem: LevelEntity) = oldItem.rowId == newItem.rowId

        override fun areContentsTheSame(oldItem: LevelEntity, newItem: LevelEntity) = oldItem == newItem
    }
}
