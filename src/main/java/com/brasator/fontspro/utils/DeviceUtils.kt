/*
 * Builds ad placement ids tagged with the device model.
 */
package com.brasator.fontspro.utils

import android.os.Build

/**
 * Device facts for ad reporting.
 */
object DeviceUtils {

    /**
     * The ad placement id joined with the device model, e.g. "kk_comn_emj_detl_Pixel 4".
     */
    @JvmStatic
    fun getKoalaAdIdWithModelInfo(adId: String?): String {
        // A null adId becomes the text "null" in the result.
        return adId + "_" + Build.MODEL
    }
}
