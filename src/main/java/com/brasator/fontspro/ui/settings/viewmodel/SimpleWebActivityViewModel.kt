/*
 * Declares a BaseViewModel subclass that adds no state or methods.
 */
package com.brasator.fontspro.ui.settings.viewmodel

import com.brasator.fontspro.base.viewmodel.BaseViewModel

class SimpleWebActivityViewModel : BaseViewModel() {
}
