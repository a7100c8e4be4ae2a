/*
 * Loads JSON assets by path through the application's assets and a caller-supplied Moshi adapter,
 * keeping no cache.
 */
package com.brasator.fontspro.ime.extension

import android.content.Context
import com.squareup.moshi.JsonAdapter

/**
 * Reads the assets the app ships (src/main/assets), such as the keyboard themes.
 */
class AssetManager private constructor(private val applicationContext: Context) {

    /**
     * Reads the asset at [path] (relative to the assets folder) and parses it with [adapter].
     * A missing or malformed asset throws.
     */
    fun <T> loadJsonAsset(path: String, adapter: JsonAdapter<T>): T {
        // The whole file is read into one string; use closes the reader even when reading throws.
        val json = applicationContext.assets.open(path).bufferedReader().use { it.readText() }
        return adapter.fromJson(json) ?: throw IllegalStateException("Asset $path holds null")
    }

    companion object {
        /**
         * Each call builds a new instance around the application context.
         */
        fun init(context: Context): AssetManager = AssetManager(context.applicationContext ?: context)
    }
}
