/*
 * Shows the two short messages of the unlock flow, both routed through show, which picks a dialog
 * or a toast by the kind of context.
 */
package com.brasator.fontspro.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.widget.Toast
import com.brasator.fontspro.R

/**
 * The prompts of the rewarded-ad unlock. A dialog needs an activity window; from any other
 * context (the keyboard service) the prompt is a toast.
 */
object PromptManager {
    /**
     * The rewarded video is not ready yet.
     */
    fun showProgressDialog(context: Context?) {
        if (context == null) return
        show(context, R.string.prompt_ad_not_ready)
    }

    /**
     * The item is unlocked now.
     */
    fun showUnLockDialog(activity: Activity) {
        show(activity, R.string.prompt_unlocked)
    }

    private fun show(context: Context, message: Int) {
        if (context is Activity) {
            // A finishing activity gets no dialog, since its window is going away.
            if (context.isFinishing) return
            // The OK button has no listener, so tapping it only dismisses the dialog.
            AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        } else {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
