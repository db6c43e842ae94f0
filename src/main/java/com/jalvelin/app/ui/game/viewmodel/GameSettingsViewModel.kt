/*
 * Changes a settings entity's hint count by one and saves it through the repository, on the IO
 * dispatcher inside the view model's scope.
 */
package com.jalvelin.app.ui.game.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import data.SettingsRepository
import app.db.SettingsEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GameSettingsViewModel(
    @JvmField
    val settings: SettingsRepository
) : ViewModel() {

    /**
     * The passed entity itself is changed, and only after the launched job runs, so the count is
     * not yet updated when this returns.
     */
    fun addSettingsHint(hint: SettingsEntity) = viewModelScope.launch(Dispatchers.IO) {
        hint.hintCount++
        settings.update(hint)
    }

    fun updateSettingsHint(hint: SettingsEntity) = viewModelScope.launch(Dispatchers.IO) {
        hint.hintCount--
        settings.update(hint)
    }
}
