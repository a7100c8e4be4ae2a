// Stand-in for anko-commons' Intent helpers (org.jetbrains.anko): intentFor<T>(extras) builds an
// explicit Intent for component class T with the given key-to-value pairs as extras, and
// Context.startActivity<T>(extras) starts activity T with such an Intent.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

inline fun <reified T : Any> Context.intentFor(vararg params: Pair<String, Any?>): Intent =
    AnkoInternals.createIntent(this, T::class.java, params)

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) {
    startActivity(AnkoInternals.createIntent(this, T::class.java, params))
}

@PublishedApi
internal object AnkoInternals {
    /** An Intent for [clazz] carrying each pair as an extra; a value of another type throws. */
    @JvmStatic
    fun createIntent(ctx: Context, clazz: Class<*>, params: Array<out Pair<String, Any?>>): Intent {
        val intent = Intent(ctx, clazz)
        for ((key, value) in params) {
            // Anko throws AnkoException for an unsupported type, where this stub throws
            // IllegalArgumentException; arrays and Short, Byte or Char values here fall to the
            // Serializable branch, while Anko gives them their own typed extras.
            when (value) {
                null -> intent.putExtra(key, null as Serializable?)
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is Float -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                is String -> intent.putExtra(key, value)
                is CharSequence -> intent.putExtra(key, value)
                is Bundle -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
                else -> throw IllegalArgumentException(
                    "Intent extra $key has an unsupported type ${value.javaClass.name}"
                )
            }
        }
        return intent
    }
}
