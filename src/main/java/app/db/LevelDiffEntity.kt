/*
 * Holds one row describing a difference region of a level: start and end corners, a center point
 * and a mutable success flag, compared, hashed and printed by all nine fields.
 */
package app.db

class LevelDiffEntity(
  @JvmField
  val rowId: Long?,
  @JvmField
  val levelId: Int,
  @JvmField
  val startX: Int,
  @JvmField
  val startY: Int,
  @JvmField
  val endX: Int,
  @JvmField
  val endY: Int,
  @JvmField
  val centerX: Int,
  @JvmField
  val centerY: Int,
  @JvmField
  var success: Int
) {
  /**
   * Equality includes rowId and the mutable success, so a row saved with an id never equals its
   * unsaved copy, and changing success breaks lookups in hashed collections.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LevelDiffEntity) return false

    if (rowId != other.rowId) return false
    if (levelId != other.levelId) return false
    if (startX != other.startX) return false
    if (startY != other.startY) return false
    if (endX != other.endX) return false
    if (endY != other.endY) return false
    if (centerX != other.centerX) return false
    if (centerY != other.centerY) return false
    if (success != other.success) return false

    return true
  }

  override fun hashCode(): Int {
    // A null rowId seeds 0; each field then folds in as 31 * result + value with Int wrap-around,
    // so rowId 1 and levelId 2 give 31 * 1 + 2 = 33.
    var result = rowId?.hashCode() ?: 0
    result = 31 * result + levelId
    result = 31 * result + startX
    result = 31 * result + startY
    result = 31 * result + endX
    result = 31 * result + endY
    result = 31 * result + centerX
    result = 31 * result + centerY
    result = 31 * result + success
    return result
  }

  override fun toString(): String {
    return "LevelDiffEntity(_id=$rowId, level_id=$levelId, x1=$startX, y1=$startY, x2=$endX, y2=$endY, xc=$centerX, yc=$centerY, success=$success)"
  }
}
