/*
 * An empty view model for the main screen that inherits all its behaviour from BaseViewModel.
 */
package com.brasator.fontspro.ui.main

import com.brasator.fontspro.base.viewmodel.BaseViewModel

class MainActivityViewModel : BaseViewModel() {
}
