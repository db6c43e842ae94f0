package binding

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ortiz.touchview.TouchImageView

/**
 * The views of fragment_game.xml, looked up by GameFragment and read by the game screen's listeners.
 */
class GameBinding(
    @JvmField val gameRoot: ConstraintLayout,
    @JvmField val btnCleanLevel: Button,
    @JvmField val btnGoToLevel: View,
    @JvmField val btnHint: Button,
    @JvmField val dividerView: View,
    @JvmField val game1Container: ViewGroup,
    @JvmField val game2Container: ViewGroup,
    @JvmField val imgError1: ImageView,
    @JvmField val imgError2: ImageView,
    @JvmField val imgGamePhoto1: TouchImageView,
    @JvmField val imgGamePhoto2: TouchImageView,
    @JvmField val imgHint1: ImageView,
    @JvmField val imgHint2: ImageView,
    @JvmField val rlstatus: ViewGroup,
    @JvmField val textHitCur: TextView
)
