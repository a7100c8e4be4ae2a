/*
 * Gets ViewModels either from the given owner's store or from the FontsApp.instance store, which
 * is shared across activities and built with the standard AndroidViewModelFactory for the
 * activity's application.
 */
package com.brasator.fontspro

import android.app.Activity
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.brasator.fontspro.app.FontsApp
import javax.inject.Singleton

@Singleton
fun <T : ViewModel> getActivityScopeViewModel(modelClass: Class<T>,owner: ViewModelStoreOwner): T {
    return ViewModelProvider(owner).get(modelClass)
}

@Singleton
fun <T : ViewModel> getApplicationScopeViewModel(modelClass: Class<T>,activity: Activity): T {
    return ViewModelProvider(
            FontsApp.instance,
            getAppFactory(activity)
    ).get(modelClass)
}
fun getAppFactory(activity: Activity): ViewModelProvider.Factory {
    // This throws IllegalStateException when the activity has no application yet, which happens
    // before it is attached.
    val application = checkApplication(activity)
    return ViewModelProvider.AndroidViewModelFactory.getInstance(application)
}


private fun checkApplication(activity: Activity): Application {
    return activity.application
            ?: throw IllegalStateException("Your activity/fragment is not yet attached to " + "Application. You can't request ViewModel before onCreate call.")
}
