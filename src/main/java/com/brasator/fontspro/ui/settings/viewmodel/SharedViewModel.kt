/*
 * Declares a ViewModel subclass with no state or methods of its own.
 */
package com.brasator.fontspro.ui.settings.viewmodel

import androidx.lifecycle.ViewModel

class SharedViewModel : ViewModel() {
}
