/*
 * An empty ViewModel for the launcher, whose constructor carries Hilt's ViewModelScoped
 * annotation.
 */
package com.brasator.fontspro.ui.launcher

import androidx.lifecycle.ViewModel
import dagger.hilt.android.scopes.ViewModelScoped

class LauncherActivityViewModel
@ViewModelScoped constructor(
) : ViewModel() {
}
