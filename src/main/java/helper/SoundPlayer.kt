/*
 * Holds the sound state and has no behaviour of its own; both players start null and are public
 * vars that other code sets.
 */
package helper

import android.content.Context
import android.media.MediaPlayer

/**
 * The game screen's sound state: whether sounds play, the context that opens them, and the players of
 * the last success and error sounds.
 */
class SoundPlayer(val context: Context, val soundOn: Boolean) {
    var successPlayer: MediaPlayer? = null
    var errorPlayer: MediaPlayer? = null
}
