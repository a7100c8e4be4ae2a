/*
 * Reads asset files as text, either returning the raw string or parsing it with Moshi into a
 * requested class using the keyboard layout and key type adapters.
 */
package com.brasator.fontspro.utils

import android.content.Context
import com.brasator.fontspro.ime.text.key.KeyTypeAdapter
import com.brasator.fontspro.ime.text.key.KeyVariationAdapter
import com.brasator.fontspro.ime.text.layout.LayoutTypeAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object JsonUtils {
    fun getJson(context: Context, fileName: String): String {
        val stringBuilder: StringBuilder = StringBuilder()
        try {
            val resource = context.assets
            BufferedReader(InputStreamReader(resource.open(fileName))).use { reader ->
                var line: String?
                while ((reader.readLine().also { line = it }) != null) {
                    // readLine strips line terminators and none are appended, so a multi-line file
                    // comes back joined into one line. On a read error, the text gathered so far,
                    // possibly empty, is returned.
                    stringBuilder.append(line)
                }
            }
        } catch (e: Exception) {
            e.fillInStackTrace()
        }
        return stringBuilder.toString()
    }

    @Throws(IOException::class)
    fun <T> getClassFromJson(context: Context, fileName: String, clazz: Class<T>): T? {
        // A missing or unreadable asset yields null instead of an exception. A new Moshi is built
        // on every call, and malformed JSON still throws from fromJson.
        val jsonString = try {
            context.assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            null
        }
        return jsonString?.let {
            Moshi.Builder().add(KotlinJsonAdapterFactory())
                .add(LayoutTypeAdapter())
                .add(KeyTypeAdapter())
                .add(KeyVariationAdapter())
                .build()
                .adapter(clazz)
                .fromJson(jsonString)
        }
    }
}
