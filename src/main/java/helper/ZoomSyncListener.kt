/*
 * Copies source's zoom and pan onto partner each time source reports a move; source itself is only
 * read.
 */
package helper

import com.ortiz.touchview.TouchImageView

/**
 * Each time source is zoomed or moved, partner takes the same zoom and position.
 */
class ZoomSyncListener(
    private val partner: TouchImageView,
    private val source: TouchImageView
) : TouchImageView.OnTouchImageViewListener {
    override fun onMove() = partner.setZoom(source)
}
