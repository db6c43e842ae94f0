/*
 * A callable object that, when invoked, moves the given settings fragment up one step in its
 * navigation graph.
 */
package com.jalvelin.app.ui.settings

import androidx.navigation.fragment.findNavController

internal class SettingsFragmentNavigateUp(
    private val fragment: SettingsFragment
) : () -> Unit {
    override fun invoke() { fragment.findNavController().navigateUp() }
}
