/*
 * Decodes a raw EditorInfo.imeOptions integer into an action and a set of boolean flags, all
 * computed once at construction. The action comes from the bits under IME_MASK_ACTION and each
 * flag from its own bit. Action.toInt maps every action back to its EditorInfo constant.
 */
package com.brasator.fontspro.ime.core

import android.os.Build
import android.view.inputmethod.EditorInfo

import androidx.annotation.RequiresApi

class ImeOptions private constructor(imeOptions: Int) {

    companion object {
        /**
         * Raw 0 masks to IME_ACTION_UNSPECIFIED, so the default has action UNSPECIFIED and every
         * flag false.
         */
        fun default(): ImeOptions {
            return ImeOptions.fromImeOptionsInt(0)
        }

        fun fromImeOptionsInt(imeOptions: Int): ImeOptions {
            return ImeOptions(imeOptions)
        }
    }

    enum class Action {
        DONE,
        GO,
        NEXT,
        NONE,
        PREVIOUS,
        SEARCH,
        SEND,
        UNSPECIFIED;

        companion object {
            fun fromInt(raw: Int): Action {
                // Only the low action bits count, so 0x10000006 (NO_EXTRACT_UI plus DONE) yields
                // DONE; unknown action codes become NONE.
                return when (raw and EditorInfo.IME_MASK_ACTION) {
                    EditorInfo.IME_ACTION_NONE -> NONE
                    EditorInfo.IME_ACTION_GO -> GO
                    EditorInfo.IME_ACTION_SEARCH -> SEARCH
                    EditorInfo.IME_ACTION_SEND -> SEND
                    EditorInfo.IME_ACTION_NEXT -> NEXT
                    EditorInfo.IME_ACTION_DONE -> DONE
                    EditorInfo.IME_ACTION_PREVIOUS -> PREVIOUS
                    EditorInfo.IME_ACTION_UNSPECIFIED -> UNSPECIFIED
                    else -> NONE
                }
            }
        }

        /**
         * Inverse of fromInt for every action, so fromInt(a.toInt()) returns a.
         */
        fun toInt(): Int {
            return when (this) {
                UNSPECIFIED -> EditorInfo.IME_ACTION_UNSPECIFIED
                NONE -> EditorInfo.IME_ACTION_NONE
                GO -> EditorInfo.IME_ACTION_GO
                SEARCH -> EditorInfo.IME_ACTION_SEARCH
                SEND -> EditorInfo.IME_ACTION_SEND
                NEXT -> EditorInfo.IME_ACTION_NEXT
                DONE -> EditorInfo.IME_ACTION_DONE
                PREVIOUS -> EditorInfo.IME_ACTION_PREVIOUS
            }
        }
    }

    val action = Action.fromInt(imeOptions)

    // The flag is the sign bit, so the masked value is negative when set
    val flagForceAscii = 0 != (imeOptions and EditorInfo.IME_FLAG_FORCE_ASCII)

    /**
     * These flags lie below the sign bit, so a set bit gives a positive masked value.
     */
    val flagNavigateNext = 0 < (imeOptions and EditorInfo.IME_FLAG_NAVIGATE_NEXT)

    val flagNavigatePrevious = 0 < (imeOptions and EditorInfo.IME_FLAG_NAVIGATE_PREVIOUS)

    val flagNoAccessoryAction = 0 < (imeOptions and EditorInfo.IME_FLAG_NO_ACCESSORY_ACTION)

    val flagNoEnterAction = 0 < (imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION)

    val flagNoExtractUi = 0 < (imeOptions and EditorInfo.IME_FLAG_NO_EXTRACT_UI)

    val flagNoFullscreen = 0 < (imeOptions and EditorInfo.IME_FLAG_NO_FULLSCREEN)

    @RequiresApi(Build.VERSION_CODES.O)
    val flagNoPersonalizedLearning = 0 < (imeOptions and EditorInfo.IME_FLAG_NO_PERSONALIZED_LEARNING)
}
