/*
 * Opens store details pages from a link or a package name, trying the Play Store app first and the
 * browser second. One query string is built and reused for both the market and the https form.
 * startActivity adds NEW_TASK so any context can start them, and turns a missing handler into
 * false.
 */
package com.brasator.fontspro.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

/**
 * Opens an app's store page.
 */
object GooglePlay {

    private const val MARKET_DETAILS = "market://details?"
    private const val WEB_DETAILS = "https://play.google.com/store/apps/details?"

    /**
     * url is a store link ("market://details?id=pkg...", "https://play.google.com/store/apps/details?id=pkg...")
     * or a bare package name. Its query is kept; when it carries no referrer, "utm_source=<ref>"
     * is added as one. The Play Store app is tried first, then the browser. Returns false when
     * there is nothing to open or neither can be started.
     */
    @JvmStatic
    fun startGooglePlayOrByBrowserWithRef(context: Context, url: String?, ref: String?): Boolean {
        if (TextUtils.isEmpty(url)) {
            return false
        }
        val uri = Uri.parse(url)
        var query = if (uri.isHierarchical && uri.getQueryParameter("id") != null) {
            uri.encodedQuery ?: ""
        } else if (uri.scheme == null) {
            "id=" + Uri.encode(url)
        } else {
            // Not a store link: only the browser can open it.
            return startActivity(context, Intent(Intent.ACTION_VIEW, uri))
        }
        if (!TextUtils.isEmpty(ref) && uri.getQueryParameter("referrer") == null) {
            // Uri.encode escapes the equals sign, e.g. ref "kb" appends
            // "&referrer=utm_source%3Dkb".
            query += "&referrer=" + Uri.encode("utm_source=$ref")
        }
        val market = Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_DETAILS + query))
        // Pinning the Play Store package makes this attempt fail when that app is missing, so the
        // browser fallback runs.
        market.setPackage("com.android.vending")
        if (startActivity(context, market)) {
            return true
        }
        return startActivity(context, Intent(Intent.ACTION_VIEW, Uri.parse(WEB_DETAILS + query)))
    }

    private fun startActivity(context: Context, intent: Intent): Boolean {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Only ActivityNotFoundException becomes false; other exceptions propagate to the caller.
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
