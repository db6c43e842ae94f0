package util

/**
 * Glide models of the level pictures.
 */
object LevelPictures {

    /**
     * The thumbnail's address: storePath and fileThumb joined with no separator, like the other
     * pictures of a level; null when the level has no thumbnail.
     */
    fun resolveThumb(storePath: String, fileThumb: String?): String? =
        fileThumb?.let { storePath + it }
}
