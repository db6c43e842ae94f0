/*
 * Keeps the row's entity from bind time and reports its id on click; the !! throws for an entity
 * without a rowId.
 */
package holder

import android.view.View
import app.db.LevelEntity

/**
 * Hands the clicked row's level id to onLevelClick.
 */
class LevelClickListener(
    private val item: LevelEntity,
    private val onLevelClick: (Long) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) = onLevelClick(item.rowId!!)
}
