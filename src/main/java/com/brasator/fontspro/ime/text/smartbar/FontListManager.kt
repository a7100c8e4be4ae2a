/*
 * Keeps a mutable font list and a RecyclerView, and acts as a keyboard event listener whose
 * input-view callback does nothing.
 */
package com.brasator.fontspro.ime.text.smartbar

import androidx.recyclerview.widget.RecyclerView

import com.brasator.fontspro.app.FontsApp
import com.brasator.fontspro.base.Font
import com.brasator.fontspro.ime.core.FontsProKeyboard

class FontListManager(private val florisboard : FontsProKeyboard) : FontsProKeyboard.EventListener {
    private val fonts = mutableListOf<Font>()

    /**
     * The `!!` means constructing this class throws a NullPointerException if FontsApp.instance is
     * still null.
     */
    private val listView = RecyclerView(FontsApp.instance!!)

    override fun onCreateInputView() {}
}
