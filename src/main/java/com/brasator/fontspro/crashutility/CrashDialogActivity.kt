/*
 * Crash screen that loads the saved unhandled stacktrace from CrashUtility, logs it through FLog,
 * shows it, and lets the user copy it to the clipboard or close the screen.
 */
package com.brasator.fontspro.crashutility

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.brasator.fontspro.databinding.CrashDialogBinding
import com.brasator.fontspro.utils.FLog

class CrashDialogActivity:AppCompatActivity() {

    private lateinit var binding: CrashDialogBinding
    /**
     * Starts empty and is filled in onCreate before any button listener can run.
     */
    private var stacktrace = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CrashDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        stacktrace = CrashUtility.getUnhandledStacktrace(this)
        FLog.e(stacktrace)
        binding.stacktrace.text = stacktrace
        binding.copyToClipboard.setOnClickListener {
            // Returns from the listener if the clipboard service is missing; the type check guards
            // the cast.
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) ?: return@setOnClickListener
            if (clipboard is ClipboardManager)
                clipboard.setPrimaryClip(ClipData.newPlainText(stacktrace, stacktrace))
        }
        binding.openBugReportForm.setOnClickListener {
            // No action is bound to this button
        }
        binding.close.setOnClickListener {
            finish()
        }
    }

}
