/*
 * Declares bundle and fragment keys; three are file-private, FRAGMENT_TAG is shared.
 */
package com.brasator.fontspro.ui.settings.activity

private const val PREF_RES_ID = "PREF_RES_ID"
private const val TITLE_TAG = "SETTINGS_TITLE_TAG"
private const val SELECTED_ITEM_ID = "SELECTED_ITEM_ID"
const val FRAGMENT_TAG = "FRAGMENT_TAG"
