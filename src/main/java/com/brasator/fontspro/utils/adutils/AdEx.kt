/*
 * Keeps one shared rewarded ad, plus the keyboard it was built with, and uses it to unlock fonts.
 * createRewardedAd must run first: it sets fontsProKeyboard and rewardedAd, and addRewardedAd
 * dereferences rewardedAd with !!. loadingCoolFontsAlertDialog hides the soft keyboard, then shows
 * the ad if it has loaded, or a progress dialog if not. Reward callbacks store a per-font unlock
 * flag in shared preferences, keyed by the font name, and hide the lock image. When the ad closes,
 * a fresh one is loaded in its place.
 */
package com.brasator.fontspro.utils.adutils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.brasator.fontspro.app.FontsApp
import com.brasator.fontspro.base.Font
import com.brasator.fontspro.ime.core.FontsProKeyboard
import com.brasator.fontspro.utils.PromptManager
import com.brasator.fontspro.utils.SharedPreferencesUtils

object AdEx {
    private val REWARDED_TEST_ID = "ca-app-pub-3940256099942544/5224354917"
    private val TAG: String = AdEx::class.java.simpleName

    /**
     * Replaced with a newly loaded instance each time an ad is closed, so every later call sees
     * the newest ad.
     */
    private var rewardedAd: RewardedAd? = null
    /**
     * Set only by createRewardedAd. Reloads use it as their context, and so does the progress
     * dialog on a failed reload.
     */
    private var fontsProKeyboard: FontsProKeyboard? = null
    var alertDialog: AlertDialog? = null

    /**
     * Loading runs asynchronously and the loaded callback does nothing, so readiness is checked
     * later through isLoaded.
     */
    fun createRewardedAd(fontsProKeyboard: FontsProKeyboard) {
        this.fontsProKeyboard = fontsProKeyboard
        rewardedAd = RewardedAd(fontsProKeyboard.context, "ca-app-pub-0000000000000000/0000000000")
        val adLoadCallback: RewardedAdLoadCallback = object : RewardedAdLoadCallback() {
            override fun onRewardedAdLoaded() {
            }

            override fun onRewardedAdFailedToLoad(errorCode: Int) {
                AdUtils.onRewardedAdFailedToLoad(errorCode, TAG)
            }
        }
        rewardedAd?.loadAd(AdRequest.Builder().build(), adLoadCallback)
    }

    private fun addRewardedAd(
        activityContext: Activity,
        image: View,
        item: Font,
        rewardedAdctxCallback: RewardedAdCallback
    ) {

        // If the ad has not finished loading at this moment, only the progress dialog appears and
        // no retry is made here.
        if (rewardedAd!!.isLoaded()) {
            val adCallback: RewardedAdCallback = object : RewardedAdCallback() {
                override fun onRewardedAdOpened() {
                }

                // The image is hidden only if the stored flag for this font is true, whether it
                // was set now or earlier, and the activity is still alive.
                override fun onRewardedAdClosed() {
                    if (SharedPreferencesUtils.getBoolean(
                            FontsApp.instance,
                            item.name,
                            false
                        ) && !activityContext.isFinishing
                    ) {
                        image.visibility = View.GONE
                    }
                    rewardedAdctxCallback.onRewardedAdClosed()
                    // Replaces the ad that was just shown with a new load, so the next unlock has
                    // an ad to show.
                    rewardedAd = createAndLoadRewardedAd()
                }

                override fun onUserEarnedReward(rewardItem: RewardItem) {
                    // Only the reward types "coins" and "home_reward" count. For example, an
                    // amount of 1 stores true for item.name and hides the image, while an amount
                    // of 0 stores false.
                    if (TextUtils.equals("coins", rewardItem.type) ||
                        TextUtils.equals(
                            "home_reward",
                            rewardItem.type
                        )
                    ) {
                        coins = 0
                        coins = rewardItem.amount
                        if (rewardItem.amount >= 1) {
                            SharedPreferencesUtils.setBoolean(FontsApp.instance, item.name, true)
                            if (!activityContext.isFinishing) {
                                image.visibility = View.GONE
                                rewardedAdctxCallback.onUserEarnedReward(rewardItem)
                            }
                        } else {
                            SharedPreferencesUtils.setBoolean(FontsApp.instance, item.name, false)
                        }
                    }
                }

                override fun onRewardedAdFailedToShow(errorCode: Int) {
                    AdUtils.onRewardedAdFailedToShow(errorCode, TAG)
                    PromptManager.showProgressDialog(activityContext)
                }
            }

            rewardedAd!!.show(activityContext, adCallback)
        } else PromptManager.showProgressDialog(activityContext)
    }

    /**
     * Holds the amount of the most recent qualifying reward.
     */
    private var coins = 0

    /**
     * Uses the stored keyboard as the context, and assigns the new ad to rewardedAd as well as
     * returning it.
     */
    fun createAndLoadRewardedAd(): RewardedAd? {
        rewardedAd = RewardedAd(fontsProKeyboard, "ca-app-pub-0000000000000000/0000000000")
        val adLoadCallback: RewardedAdLoadCallback = object : RewardedAdLoadCallback() {
            override fun onRewardedAdLoaded() {
                // Ad successfully loaded.
            }

            override fun onRewardedAdFailedToLoad(errorCode: Int) {
                // Ad failed to load.
                AdUtils.onRewardedAdFailedToLoad(errorCode, "CategoryHomeFragment")
                // A failed reload shows the progress dialog with the keyboard as its context.
                PromptManager.showProgressDialog(this@AdEx.fontsProKeyboard)
            }
        }
        rewardedAd!!.loadAd(AdRequest.Builder().build(), adLoadCallback)
        return rewardedAd
    }

    fun loadingCoolFontsAlertDialog(
        activityContext: Activity,
        image: View,
        item: Font,
        param: RewardedAdCallback
    ) {
        // Stops at once for a finishing activity, so no ad or dialog is attached to it.
        if (activityContext.isFinishing()) {
            return
        }
        // Hides the soft input of the activity window before the ad is shown.
        val inputMethodManager =
            activityContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            activityContext.window.decorView.windowToken,
            0
        )

        this.addRewardedAd(
            activityContext,
            image,
            item,
            param
        )
    }
}
