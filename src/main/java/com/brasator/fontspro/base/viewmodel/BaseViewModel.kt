/*
 * Open, empty ViewModel subclass for other view models to extend.
 */
package com.brasator.fontspro.base.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {
}
