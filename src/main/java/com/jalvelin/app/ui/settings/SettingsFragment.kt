/*
 * Builds the settings screen by inflating its binding and observing the stored settings, so that
 * each settings update reaches a SettingsObserver together with the binding and this fragment.
 */
package com.jalvelin.app.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import base.BaseFragment
import binding.SettingsBinding
import com.jalvelin.app.ui.settings.viewmodel.SettingsViewModel
import uisupport.SettingsObserver

class SettingsFragment : BaseFragment() {
    val viewModel: SettingsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = SettingsBinding.inflate(inflater)

        // The observation is tied to viewLifecycleOwner, so updates stop once the view is
        // destroyed and never reach a stale binding.
        viewModel.settingsUpdater.dao.getSettings().observe(viewLifecycleOwner, SettingsObserver(binding, this))

        return binding.root
    }
}
