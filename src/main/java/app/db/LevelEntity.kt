/*
 * Holds one level record: image file names, size, licence and source details, lock and skip
 * values, the number of differences, and mutable progress counters for successes, errors, hints,
 * timing and duration. Equality, hashing and the string form all cover the same 21 fields. Because
 * seven of those fields are vars updated during play, a stored instance's hash changes whenever
 * progress is written.
 */
package app.db

class LevelEntity(
  @JvmField
  val rowId: Long?,
  @JvmField
  val fileThumb: String?,
  @JvmField
  val fileA: String?,
  @JvmField
  val fileDiff: String?,
  @JvmField
  val width: Int,
  @JvmField
  val height: Int,
  @JvmField
  val licence: String?,
  @JvmField
  val unlock: Int,
  @JvmField
  val diffNum: Int,
  @JvmField
  val skip: Int,
  @JvmField
  var diffNumSuccess: Int,
  @JvmField
  var isSuccess: Int,
  @JvmField
  var errorNum: Int?,
  @JvmField
  var hintNum: Int?,
  @JvmField
  var start: Int?,
  @JvmField
  var finish: Int?,
  @JvmField
  var duration: Int,
  @JvmField
  val url: String?,
  @JvmField
  val author: String?,
  @JvmField
  val storeType: Int,
  @JvmField
  val storePath: String
) {
  /**
   * Fields are compared in declaration order and the first mismatch returns false; nullable fields
   * are equal when both are null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LevelEntity) return false

    if (rowId != other.rowId) return false
    if (fileThumb != other.fileThumb) return false
    if (fileA != other.fileA) return false
    if (fileDiff != other.fileDiff) return false
    if (width != other.width) return false
    if (height != other.height) return false
    if (licence != other.licence) return false
    if (unlock != other.unlock) return false
    if (diffNum != other.diffNum) return false
    if (skip != other.skip) return false
    if (diffNumSuccess != other.diffNumSuccess) return false
    if (isSuccess != other.isSuccess) return false
    if (errorNum != other.errorNum) return false
    if (hintNum != other.hintNum) return false
    if (start != other.start) return false
    if (finish != other.finish) return false
    if (duration != other.duration) return false
    if (url != other.url) return false
    if (author != other.author) return false
    if (storeType != other.storeType) return false
    if (storePath != other.storePath) return false

    return true
  }

  override fun hashCode(): Int {
    // Nullable fields add 0 when null, so null and a value hashing to 0 collide; equals still
    // tells them apart. Example: rowId null, fileThumb null gives 31 * 0 + 0 = 0 after two steps.
    var result = rowId?.hashCode() ?: 0
    result = 31 * result + (fileThumb?.hashCode() ?: 0)
    result = 31 * result + (fileA?.hashCode() ?: 0)
    result = 31 * result + (fileDiff?.hashCode() ?: 0)
    result = 31 * result + width
    result = 31 * result + height
    result = 31 * result + (licence?.hashCode() ?: 0)
    result = 31 * result + unlock
    result = 31 * result + diffNum
    result = 31 * result + skip
    result = 31 * result + diffNumSuccess
    result = 31 * result + isSuccess
    result = 31 * result + (errorNum?.hashCode() ?: 0)
    result = 31 * result + (hintNum?.hashCode() ?: 0)
    result = 31 * result + (start?.hashCode() ?: 0)
    result = 31 * result + (finish?.hashCode() ?: 0)
    result = 31 * result + duration
    result = 31 * result + (url?.hashCode() ?: 0)
    result = 31 * result + (author?.hashCode() ?: 0)
    result = 31 * result + storeType
    // storePath is non-null, so its hash is taken directly without a null fallback.
    result = 31 * result + storePath.hashCode()
    return result
  }

  override fun toString(): String {
    // Labels use snake_case names such as file_thumb rather than the property names, so log output
    // reads like stored columns.
    return "LevelEntity(_id=$rowId, file_thumb=$fileThumb, file_a=$fileA, file_diff=$fileDiff, width=$width, height=$height, licence=$licence, unlock=$unlock, diff_num=$diffNum, skip=$skip, diff_num_success=$diffNumSuccess, is_success=$isSuccess, error_num=$errorNum, hint_num=$hintNum, start=$start, finish=$finish, duration=$duration, url=$url, author=$author, store_type=$storeType, store_path=$storePath)"
  }
}
