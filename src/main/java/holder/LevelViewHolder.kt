package holder

import androidx.recyclerview.widget.RecyclerView
import binding.ItemLevelBinding

/**
 * One row of the levels list.
 */
class LevelViewHolder(val binding: ItemLevelBinding) : RecyclerView.ViewHolder(binding.root)
