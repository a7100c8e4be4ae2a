/*
 * Settings-screen view model that takes the font id from the saved-state key "font_id", falling
 * back to the literal string "null" when the key is absent.
 */
package com.brasator.fontspro.ui.settings.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.SavedStateHandle

import com.brasator.fontspro.base.Font
import com.brasator.fontspro.base.viewmodel.BaseViewModel

class SettingsActivityViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    private val fontDataList: ObservableArrayList<Font> = ObservableArrayList<Font>()
    val fontId: String = savedStateHandle["font_id"] ?: "null"
}
