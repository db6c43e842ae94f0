/*
 * Hands each back press to backAction; setting isEnabled to false lets back presses reach the next
 * callback or the default.
 */
package helper

import androidx.activity.OnBackPressedCallback

/**
 * Runs backAction instead of the default back navigation while enabled.
 */
class BackPressCallback(
    private val backAction: () -> Unit,
    enabled: Boolean
) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() = backAction()
}
