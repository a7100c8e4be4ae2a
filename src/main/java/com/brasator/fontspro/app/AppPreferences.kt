/*
 * Persists app settings in SharedPreferences through two separate sets of members. Instance
 * members read and write one private named file, opened through the application object, holding
 * the font index, counters, timestamps and flags. The companion's typed static setters write only
 * to the NEW_SHARED_PREFERENCES file. Each static getter reads that file first and consults the
 * default shared preferences only when the key is absent there. Keys written through instance
 * members are not seen by the static helpers, which use other files.
 */
package com.brasator.fontspro.app

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import java.util.Date

/**
 * The constructor's context is never read, so every instance shares the same file no matter which
 * Context created it.
 */
class AppPreferences(context: Context) {
    /**
     * Opened once per instance; all instance getters and setters below go through this one object.
     */
    private val prefs = getSharedPreference()
    companion object
    {
        const val RATE_US_STATUS = "rate_us_status"
        private val SHARED_PREFERENCE_FILENAME = "com.brasator.fontspro.PREFERENCE_FILE_KEY"
        private val CURRENT_FONT = "current_font"
        private val USED_KEYBOARD = "used_keyboard"
        private val SELECTED_FONT = "selected_font"

        private val HAS_SENT_DEFAULT_IME_ANALYTICS = "has_sent_default_ime_analytics"
        private val KEYBOARD_SWITCH_QUESTION_COUNT = "keyboard_switch_question_count"
        private val LAST_KEYBOARD_SWITCH_QUESTION_ANSWER =
                "last_keyboard_switch_question_answer"
        private val LAST_USED_DATE = "last_used_date"
        private val REVIEW_PROMPT = "last_review_prompt"

        const val IS_FIRST_AUTOINPUT_FLAG = "autoinput_flag"
        const val IS_FIRST_TIPS = "is_first_tips"
        private val UNUSED_ITEMS = arrayOf(
                "pref_splash_last_check",
                "gcm_registration_id",
                "PROPERTY_GCM_NEED_UPDATE",
                "PROPERTY_GCM_UPDATE_TIMESTAMP",
                "appVersion",
                "sp_show_menubar_guide_has_showed",
                "pref_is_use_kika_engine",
                "pref_gif_emoji_using_gif",
                "pref_is_gif_emoji_user",
                "pref_show_language_switch_key",
                "pref_include_other_imes_in_language_switch_list",
                "dynamic_key_area_user",
                "pref_is_use_kika_engine_170103",
                "need_update_search_rule",
                "pref_check_night_mode_time"
        )

        // Opens the file through FontsApp.instance rather than a caller's Context, so the file is
        // the application's own and does not depend on an Activity's lifetime.
        private fun getSharedPreference(): SharedPreferences {
            return FontsApp.instance.getSharedPreferences(
                    SHARED_PREFERENCE_FILENAME,
                    Context.MODE_PRIVATE)
        }
        const val PREF_PUSH_MSG_PUB_ID = "pub_id"
        const val PREF_DEVICE_ID = "pref_device_id"
        const val PROMOTION_KEYBOARD = "promition_keyboad"
        private val NEW_SHARED_PREFERENCES = "NEW_SHARED_PREFERENCES"

        // Writes go to NEW_SHARED_PREFERENCES; reads fall back to the default shared preferences.
        @JvmStatic
        fun setBoolean(context: Context, key: String, value: Boolean) {
            val sharedPreferences = context.getSharedPreferences(NEW_SHARED_PREFERENCES, Context.MODE_PRIVATE)
            if (sharedPreferences != null) {
                val editor = sharedPreferences.edit()
                editor.putBoolean(key, value)
                // apply updates the in-memory map at once and writes to disk in the background, so
                // a getBoolean right after this call already sees the value.
                editor.apply()
            }
        }

        @JvmStatic
        fun getBoolean(context: Context, key: String, defValue: Boolean): Boolean {
            val sharedPreferences = context.getSharedPreferences(NEW_SHARED_PREFERENCES, Context.MODE_PRIVATE)
            // The contains check is needed because getBoolean alone cannot tell a stored false
            // from a missing key; without it, a key absent here would return defValue and never
            // reach the older file.
            if (sharedPreferences != null && sharedPreferences.contains(key)) {
                return sharedPreferences.getBoolean(key, defValue)
            }

            // This fallback is reached only when the new file lacks the key; if the default file
            // lacks it too, defValue comes back.
            val oldSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            if (oldSharedPreferences != null) {
                return oldSharedPreferences.getBoolean(key, defValue)
            }

            return defValue
        }

        @JvmStatic
        fun getBoolean(context: Context, key: String): Boolean {
            val sharedPreferences = context.getSharedPreferences(NEW_SHARED_PREFERENCES, Context.MODE_PRIVATE)
            if (sharedPreferences != null && sharedPreferences.contains(key)) {
                return sharedPreferences.getBoolean(key, false)
            }

            val oldSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            return oldSharedPreferences != null && oldSharedPreferences.getBoolean(key, false)
        }

        @JvmStatic
        fun setInt(context: Context, key: String, value: Int) {
            val sharedPreferences = context.getSharedPreferences(NEW_SHARED_PREFERENCES, Context.MODE_PRIVATE)
            if (sharedPreferences != null) {
                val editor = sharedPreferences.edit()
                editor.putInt(key, value)
                editor.apply()
            }
        }

        @JvmStatic
        fun getInt(context: Context, key: String, defValue: Int): Int {
            val sharedPreferences = context.getSharedPreferences(NEW_SHARED_PREFERENCES, Context.MODE_PRIVATE)
            if (sharedPreferences != null && sharedPreferences.contains(key)) {
                return sharedPreferences.getInt(key, defValue)
            }

            val oldSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            return if (oldSharedPreferences != null) {
                oldSharedPreferences.getInt(key, defValue)
            } else defValue

        }

        @JvmStatic
        fun getInt(context: Context, key: String): Int {
            val sharedPreferences = context.getSharedPreferences(NEW_SHARED_PREFERENCES, Context.MODE_PRIVATE)
            if (sharedPreferences != null && sharedPreferences.contains(key)) {
                return sharedPreferences.getInt(key, 0)
            }

            val oldSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            return if (oldSharedPreferences != null) {
                oldSharedPreferences.getInt(key, 0)
            } else -1

        }

        @JvmStatic
        fun setLong(context: Context, key: String, value: Long) {
            val sharedPreferences = context.getSharedPreferences(NEW_SHARED_PREFERENCES, Context.MODE_PRIVATE)
            if (sharedPreferences != null) {
                val editor = sharedPreferences.edit()
                editor.putLong(key, value)
                editor.apply()
            }
        }

        @JvmStatic
        fun getLong(context: Context, key: String, defValue: Long): Long {
            val sharedPreferences = context.getSharedPreferences(NEW_SHARED_PREFERENCES, Context.MODE_PRIVATE)
            if (sharedPreferences != null && sharedPreferences.contains(key)) {
                return sharedPreferences.getLong(key, defValue)
            }

            val oldSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

            return if (oldSharedPreferences != null) {
                oldSharedPreferences.getLong(key, defValue)
            } else defValue

        }

        @JvmStatic
        fun getLong(context: Context, key: String): Long {
            val sharedPreferences = context.getSharedPreferences(NEW_SHARED_PREFERENCES, Context.MODE_PRIVATE)
            if (sharedPreferences != null && sharedPreferences.contains(key)) {
                return sharedPreferences.getLong(key, 0)
            }
            val oldSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

            return if (oldSharedPreferences != null) {
                oldSharedPreferences.getLong(key, 0)
            } else -1

        }

        @JvmStatic
        fun setFloat(context: Context, key: String, value: Float) {
            val sharedPreferences = context.getSharedPreferences(NEW_SHARED_PREFERENCES, Context.MODE_PRIVATE)
            if (sharedPreferences != null) {
                val editor = sharedPreferences.edit()
                editor.putFloat(key, value)
                editor.apply()
            }
        }

        @JvmStatic
        fun getFloat(context: Context, key: String, defValue: Float): Float {
            val sharedPreferences = context.getSharedPreferences(NEW_SHARED_PREFERENCES, Context.MODE_PRIVATE)
            if (sharedPreferences != null && sharedPreferences.contains(key)) {
                return sharedPreferences.getFloat(key, defValue)
            }
            val oldSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

            return if (oldSharedPreferences != null) {
                oldSharedPreferences.getFloat(key, defValue)
            } else defValue

        }

        @JvmStatic
        fun getFloat(context: Context, key: String): Float {
            val sharedPreferences = context.getSharedPreferences(NEW_SHARED_PREFERENCES, Context.MODE_PRIVATE)
            if (sharedPreferences != null && sharedPreferences.contains(key)) {
                return sharedPreferences.getFloat(key, 0f)
            }
            val oldSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

            return if (oldSharedPreferences != null) {
                oldSharedPreferences.getFloat(key, 0f)
            } else -1f

        }

        @JvmStatic
        fun setString(context: Context, key: String, value: String?) {
            val sharedPreferences = context.getSharedPreferences(NEW_SHARED_PREFERENCES, Context.MODE_PRIVATE)
            if (sharedPreferences != null) {
                val editor = sharedPreferences.edit()
                // SharedPreferences treats putString with a null value like remove, so a null here
                // deletes the key from the new file and later getString calls fall back to the
                // default file.
                editor.putString(key, value)
                editor.apply()
            }
        }

        @JvmStatic
        fun getString(context: Context, key: String, defValue: String?): String? {
            val sharedPreferences = context.getSharedPreferences(NEW_SHARED_PREFERENCES, Context.MODE_PRIVATE)
            if (sharedPreferences != null && sharedPreferences.contains(key)) {
                return sharedPreferences.getString(key, defValue)
            }
            val oldSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

            // The elvis operator covers a null default-preferences object, so defValue is still
            // returned in that case.
            return oldSharedPreferences?.getString(key, defValue) ?: defValue

        }

        @JvmStatic
        fun getString(context: Context, key: String): String? {
            val sharedPreferences = context.getSharedPreferences(NEW_SHARED_PREFERENCES, Context.MODE_PRIVATE)
            if (sharedPreferences != null && sharedPreferences.contains(key)) {
                return sharedPreferences.getString(key, null)
            }
            val oldSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

            return oldSharedPreferences?.getString(key, null)

        }

        @JvmStatic
        fun contains(context: Context, key: String): Boolean {
            val sharedPreferences = context.getSharedPreferences(NEW_SHARED_PREFERENCES, Context.MODE_PRIVATE)
            if (sharedPreferences?.contains(key) == true) {
                return true
            }
            val oldSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

            return oldSharedPreferences?.contains(key) == true

        }

        @JvmStatic
        fun remove(context: Context, key: String) {
            val sharedPreferences = context.getSharedPreferences(NEW_SHARED_PREFERENCES, Context.MODE_PRIVATE)
            // This deletes from both files, so later gets find no older copy to fall back to.
            if (sharedPreferences != null && sharedPreferences.contains(key)) {
                val editor = sharedPreferences.edit()
                editor.remove(key)
                editor.apply()
            }
            val oldSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            if (oldSharedPreferences != null) {
                val editor = oldSharedPreferences.edit()
                editor.remove(key)
                editor.apply()
            }
        }

    }


    /**
     * Index stored in the private file; it reads as 0 until first set, so the first entry is the
     * default.
     */
    var currentFontIndex: Int
    get()
    {
        return prefs.getInt(CURRENT_FONT, 0)
    }

    set(value)
    {
        prefs.edit().putInt(CURRENT_FONT, value).apply()
    }

    /**
     * Stored as a plain number; raising it is left to callers, which read with this getter and
     * write back with the setter.
     */
    fun getUsedKeyboardCount():Int
    {
        return prefs.getInt(USED_KEYBOARD, 0)
    }

    fun setUsedKeyboardCount(value: Int)
    {
        prefs.edit().putInt(USED_KEYBOARD, value).apply()
    }

    /**
     * When no prompt time was ever saved, the stored -1 becomes Date(-1), one millisecond before
     * the epoch. Any comparison with a current date therefore treats it as far in the past.
     */
    fun getReviewPromptDate():Date
    {
        return Date(prefs.getLong(REVIEW_PROMPT, -1))
    }

    fun setReviewPromptDate(value: Date)
    {
        prefs.edit().putLong(REVIEW_PROMPT, value.getTime()).apply()
    }

    /**
     * Same -1 default as the review prompt date: an unset value yields Date(-1), earlier than
     * every real timestamp.
     */
    fun getLastUsedDate():Date
    {
        return Date(prefs.getLong(LAST_USED_DATE, -1))
    }

    fun setLastUsedDate(value: Date)
    {
        // The Date is saved as epoch milliseconds through getTime, which is the value the getter
        // wraps back into a Date.
        prefs.edit().putLong(LAST_USED_DATE, value.getTime()).apply()
    }

    var hasSentDefaultIMEAnalytics: Boolean
    get()
    {
        // Defaults to false, so a fresh install reads as not yet sent.
        return prefs.getBoolean(HAS_SENT_DEFAULT_IME_ANALYTICS, false)
    }

    set(value)
    {
        prefs.edit().putBoolean(HAS_SENT_DEFAULT_IME_ANALYTICS, value).apply()
    }


    fun getKeyboardSwitchQuestionCount():Int
    {
        return prefs.getInt(KEYBOARD_SWITCH_QUESTION_COUNT, 0)
    }

    fun setKeyboardSwitchQuestionCount(value : Int)
    {
        prefs.edit().putInt(KEYBOARD_SWITCH_QUESTION_COUNT, value).apply()
    }

  fun getLastKeyboardSwitchQuestionAnswer() : Boolean
  {
    // Defaults to false when no answer was ever stored.
    return prefs.getBoolean(LAST_KEYBOARD_SWITCH_QUESTION_ANSWER, false)
  }

  fun setLastKeyboardSwitchQuestionAnswer(value : Boolean)
   {
          prefs.edit().putBoolean(LAST_KEYBOARD_SWITCH_QUESTION_ANSWER, value).apply()
     }

    /**
     * Setting null removes the key, because putString with null acts as remove; the getter then
     * falls back to its empty-string default. This property therefore never actually yields null.
     */
    var selectedFont: String?
    set(value)
    {
        prefs.edit().putString(SELECTED_FONT, value).apply()
    }

    get()
    {
        return prefs.getString(SELECTED_FONT,"")
    }

    /**
     * True only while the stored count is 0 or 1. For example, after
     * setKeyboardSwitchQuestionCount(2) it returns false. This method never changes the count;
     * callers must raise it themselves.
     */
    fun shouldShowKeyboardSwitchQuestionOverlay():Boolean
    {
        return getKeyboardSwitchQuestionCount() < 2;
    }




}
