/*
 * Decides, for each finished gesture on one of the pictures, whether it was a tap and which
 * unfound difference it hit. onTouch records the first finger's down point and whether a second
 * finger joined, and on the last finger's up it passes a tap to onTap. diffMap is the caller's own
 * map object, so setting success here changes the entities the caller holds.
 */
package helper

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.db.LevelDiffEntity
import com.ortiz.touchview.TouchImageView
import kotlin.math.hypot

/**
 * The hit test of both pictures. A tap (one finger, not moved beyond the touch slop) is mapped from
 * the view to the picture through the image's matrix; the nearest difference not found yet within
 * radius picture pixels of its centre is marked found and handed to onFound. Any other tap goes to
 * onWrong with the tap's view coordinates. Returns false, so the picture keeps its zoom and pan.
 */
class ImageTouchListener(
    private val diffMap: HashMap<Long, LevelDiffEntity>,
    private val radius: Int,
    private val onFound: (LevelDiffEntity) -> Unit,
    private val onWrong: (Int, Int) -> Unit
) : View.OnTouchListener {
    /**
     * The gesture's down point in view coordinates, compared with the up point to tell a tap from
     * a drag.
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * Set by any second finger, so a pinch that ends near where it began is not taken for a tap;
     * cleared at each new gesture.
     */
    private var multiTouch = false

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                multiTouch = false
            }
            MotionEvent.ACTION_POINTER_DOWN -> multiTouch = true
            MotionEvent.ACTION_UP -> {
                // The slop is in pixels scaled for the display; e.g. with a slop of 16, an up 10
                // px right and 10 px down (distance about 14.1) still counts as a tap.
                val slop = ViewConfiguration.get(view.context).scaledTouchSlop
                if (!multiTouch && hypot(event.x - downX, event.y - downY) <= slop) {
                    onTap(view as TouchImageView, event.x, event.y)
                }
            }
        }
        return false
    }

    private fun onTap(view: TouchImageView, x: Float, y: Float) {
        val point = view.transformCoordTouchToBitmap(x, y, true)
        // Distances are in picture pixels, so the reach does not change with zoom. The closest
        // candidate wins, e.g. with radius 60, centres 30 and 50 away give the one 30 away, and a
        // distance exactly equal to radius still counts.
        val found = diffMap.values
            .filter { it.success == 0 }
            .map { it to hypot(point.x - it.centerX, point.y - it.centerY) }
            .filter { it.second <= radius }
            .minByOrNull { it.second }?.first
        if (found != null) {
            // Marked before the callback, so a second tap on the same spot finds no candidate and
            // goes to onWrong.
            found.success = 1
            onFound(found)
        } else {
            // The caller receives view coordinates truncated to whole pixels, not picture
            // coordinates.
            onWrong(x.toInt(), y.toInt())
        }
    }
}
