/*
 * Bundles one preset keyboard theme as eight Int resource IDs or color values, and @Parcelize
 * generates its Parcelable implementation.
 */
package com.brasator.fontspro.ime.theme

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ThemeBean(
    val styleDrawable: Int,
    val keyDrawable: Int,
    val keyShiftDrawable: Int,
    val keyboardBgColor: Int,
    val keyboardBgResource: Int,
    val keyDiyTextColor: Int,
    val keyFgColor: Int,
    val keyEnterFgColor: Int
) : Parcelable
