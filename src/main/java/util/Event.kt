/*
 * The first read flips the flag, so only the first observer that reads gets the content.
 */
package util

/**
 * A value that is handled once: later observers of the same event get null.
 */
class Event<out T>(private val content: T) {
    private var handled = false

    fun getContentIfNotHandled(): T? {
        if (handled) return null
        handled = true
        return content
    }
}
