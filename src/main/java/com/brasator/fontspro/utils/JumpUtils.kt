/*
 * Starts the app's activities with chosen flags, extras and fade transitions, finishing the caller
 * where needed. The Activity overloads carry either fixed info and flag extras or an AdWrapper
 * extra, then apply the fade and finish either the caller alone or its affinity stack.
 */
package com.brasator.fontspro.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.brasator.fontspro.R
import com.brasator.fontspro.ui.MainActivity
import com.brasator.fontspro.ui.input.InputKeyboardActivity
import com.brasator.fontspro.ui.settings.activity.SimpleWebActivity
import com.brasator.fontspro.utils.adutils.AdWrapper
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity

class JumpUtils {
    companion object {
        fun jumpToInputKeyboard(context: Context) {
            with(context) {
                // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context, and
                // CLEAR_TOP removes the activities above an existing InputKeyboardActivity
                // instance.
                ContextCompat.startActivity(
                    this,
                    intentFor<InputKeyboardActivity>().setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                    ),
                    null
                )
            }
        }

        private val TAG = JumpUtils::class.java.simpleName

        @JvmStatic
        fun jumpTreasureWeb(context: Context, prizeUrl: String) {
            with(context) {
                // The prize address travels as the url extra for SimpleWebActivity to read.
                startActivity<SimpleWebActivity>(
                    "url" to prizeUrl
                )
            }
        }

        @Synchronized
        @JvmStatic
        fun jumpToMain(activity: Activity) {
            activity.startActivity(
                activity.intentFor<MainActivity>("info" to 1, "flag" to 2).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
            // overridePendingTransition has to follow startActivity to replace the default
            // animation. finishAffinity then closes this activity and the ones beneath it in its
            // task that share its affinity.
            activity.overridePendingTransition(R.anim.mad_screen_fade_in, R.anim.mad_screen_fade_out)
            ActivityCompat.finishAffinity(activity)
        }

        @Synchronized
        @JvmStatic
        fun jumpToMain(
            activity: Activity,
            adWrapper: AdWrapper,
        ) {
            activity.startActivity(
                activity.intentFor<MainActivity>("ad_wrapper" to adWrapper).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
            activity.overridePendingTransition(R.anim.mad_screen_fade_in, R.anim.mad_screen_fade_out)
            ActivityCompat.finishAffinity(activity)
        }

        @Synchronized
        @JvmStatic
        fun jumpToInputKeyboard(activity: Activity) {
            activity.startActivity(
                activity.intentFor<InputKeyboardActivity>("info" to 1, "flag" to 2).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
            activity.overridePendingTransition(R.anim.mad_screen_fade_in, R.anim.mad_screen_fade_out)
            // Only the caller is finished here, so the activities below it stay in the back stack,
            // unlike the AdWrapper overload, which calls finishAffinity.
            activity.finish()
        }

        @Synchronized
        @JvmStatic
        fun jumpToInputKeyboard(
            activity: Activity,
            adWrapper: AdWrapper,
        ) {
            activity.startActivity(
                activity.intentFor<InputKeyboardActivity>("ad_wrapper" to adWrapper).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
            activity.overridePendingTransition(R.anim.mad_screen_fade_in, R.anim.mad_screen_fade_out)
            ActivityCompat.finishAffinity(activity)
        }
    }


}
