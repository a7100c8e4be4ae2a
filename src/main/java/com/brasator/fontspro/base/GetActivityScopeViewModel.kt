/*
 * Fetches ViewModels at two scopes: application scope keeps them in FontsApp.instance's store with
 * the Android factory, activity scope in the given owner's store.
 */
package com.brasator.fontspro.base

import android.app.Activity
import android.app.Application
import androidx.annotation.NonNull
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.brasator.fontspro.app.FontsApp
import javax.inject.Singleton

/**
 * 通过AppFactory来实例化ApplicationScopeViewModel
 * @param modelClass 具体的ViewModel
 */
@Singleton
fun <T : ViewModel> getApplicationScopeViewModel(@NonNull modelClass: Class<T>, activity: Activity): T{
    // The same class returns one shared instance across activities.
    return ViewModelProvider(FontsApp.instance, getAppFactory(activity)).get(modelClass)
}

@Singleton
fun <T : ViewModel> getActivityScopeViewModel(@NonNull modelClass: Class<T>, owner: ViewModelStoreOwner): T{
    // Uses the owner's default factory.
    return ViewModelProvider(owner).get(modelClass)
}

fun getAppFactory(activity: Activity): ViewModelProvider.Factory {
    val application = checkApplication(activity)
    // The factory passes the application to AndroidViewModel constructors.
    return ViewModelProvider.AndroidViewModelFactory.getInstance(application)
}

/**
 * Returns the Application running in the given activity.
 */
private fun checkApplication(activity: Activity): Application {
    // Throws IllegalStateException when the activity has no application yet.
    return activity.application
        ?: throw IllegalStateException(
            "Your activity/fragment is not yet attached to "
                    + "Application. You can't request ViewModel before onCreate call."
        )
}
