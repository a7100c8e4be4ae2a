/*
 * Holds the about screen's version values as observable fields that a data-bound layout can watch,
 * plus a TAG taken from the class's simple name.
 */
package com.brasator.fontspro.ui.about.viewmodel

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.brasator.fontspro.base.viewmodel.BaseViewModel

class AboutActivityViewModel : BaseViewModel() {
    var appVersion = ObservableField<String>()
    var appVersionInt = ObservableInt()

    companion object {
        var TAG: String = AboutActivityViewModel::class.java.simpleName
    }
}
