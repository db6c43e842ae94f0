/*
 * Holds the settings row: an id, a mutable hint count and mutable sound and screen switches, with
 * equality and hashing over all four fields.
 */
package app.db

class SettingsEntity(
  @JvmField
  val id: Long,
  @JvmField
  var hintCount: Int,
  @JvmField
  var soundOn: Boolean,
  @JvmField
  var screenOn: Boolean
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SettingsEntity) return false

    if (id != other.id) return false
    if (hintCount != other.hintCount) return false
    if (soundOn != other.soundOn) return false
    if (screenOn != other.screenOn) return false

    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + hintCount
    // Booleans are folded in as 1 or 0, so flipping either switch changes the hash.
    result = 31 * result + (if (soundOn) 1 else 0)
    result = 31 * result + (if (screenOn) 1 else 0)
    return result
  }

  override fun toString(): String {
    return "SettingsEntity(id=$id, hintCount=$hintCount, soundOn=$soundOn, screenOn=$screenOn)"
  }
}
