/*
 * Runs the input method. On create it stores itself in the module-wide instance, builds a themed
 * context and the managers, then fans each service callback out to every EventListener in
 * registration order. Each onCreateInputView inflates a fresh input view, hands it to listeners,
 * wires it to the smartbar, shows the letters and themes it. onStartInputView replaces
 * activeEditorInstance before listeners hear of it. onDestroy unhooks everything and leaves the
 * global instance alone if another keyboard already took it.
 */
package com.brasator.fontspro.ime.core

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.inputmethodservice.InputMethodService
import android.media.AudioManager
import android.view.ContextThemeWrapper
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodSubtype
import com.brasator.fontspro.R
import com.brasator.fontspro.ime.LockKeyboardManager
import com.brasator.fontspro.ime.coolfonts.CoolFontManager
import com.brasator.fontspro.ime.text.key.KeyCode
import com.brasator.fontspro.ime.text.key.KeyData
import com.brasator.fontspro.ime.text.smartbar.SmartbarManager
import com.brasator.fontspro.ime.theme.Theme
import com.brasator.fontspro.ime.theme.ThemeManager
import com.brasator.fontspro.ui.input.InputKeyboardActivity
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Shared across this module; null until a keyboard instance is stored.
 */
internal var fontsProKeyboardInstance: FontsProKeyboard? = null

/**
 * The keyboard: the input method service that the manifest names. It makes the input view
 * (smartbar, letters, lock overlay, cool-font panel) and tells each [EventListener] (the text
 * input, smartbar, cool-font and lock managers it creates, and views that register) what happens
 * to it.
 */
class FontsProKeyboard : InputMethodService(), ClipboardManager.OnPrimaryClipChangedListener,
    ThemeManager.OnThemeUpdatedListener {

    val prefs: PrefHelper by lazy { PrefHelper.getDefaultInstance(this) }

    /**
     * Null until onCreateInputView and again after onDestroy; theme updates arriving while it is
     * null are skipped.
     */
    var inputView: InputView? = null
        private set

    private var themedContext: Context? = null

    /** The context the keyboard's views are made in: the service in the app's theme. */
    val context: Context
        get() = themedContext ?: this

    /**
     * Iteration works on a snapshot, so a listener added or removed during a dispatch does not
     * disturb the loop; addIfAbsent keeps each listener in once.
     */
    private val eventListeners = CopyOnWriteArrayList<EventListener>()

    lateinit var textInputManager: TextInputManager
        private set
    lateinit var smartbarManager: SmartbarManager
        private set
    private var coolFontManager: CoolFontManager? = null
    private var lockKeyboardManager: LockKeyboardManager? = null

    /**
     * Starts with no editor info, so callers have an instance before any field is focused; its
     * connection is still whatever the service currently holds.
     */
    var activeEditorInstance: EditorInstance = EditorInstance(this, null)
        private set
    var activeSubtype: Subtype = Subtype.DEFAULT
        private set

    private var audioManager: AudioManager? = null
    private var clipboardManager: ClipboardManager? = null

    override fun onCreate() {
        super.onCreate()
        // Stored first, so code running during the rest of onCreate can already reach the keyboard
        // through the companion.
        fontsProKeyboardInstance = this
        // Views inflated from context get AppTheme's attributes rather than the service's default
        // theme.
        themedContext = ContextThemeWrapper(this, R.style.AppTheme)
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        clipboardManager?.addPrimaryClipChangedListener(this)

        // Each registers itself as a listener when made.
        textInputManager = TextInputManager(this)
        smartbarManager = SmartbarManager.getInstance()
        coolFontManager = CoolFontManager.getInstance()
        lockKeyboardManager = LockKeyboardManager.getInstance()

        ThemeManager.default().registerOnThemeUpdatedListener(this)
        // Runs last, so listeners' onCreate can read textInputManager and smartbarManager already
        // set.
        eventListeners.forEach { it.onCreate() }
    }

    @SuppressLint("InflateParams")
    override fun onCreateInputView(): View {
        // Listeners are told twice: before inflation, and after it with the new view in hand.
        eventListeners.forEach { it.onCreateInputView() }
        // Inflated with the themed context and no parent; the cast throws ClassCastException if
        // the layout's root is not an InputView.
        val view = LayoutInflater.from(context).inflate(R.layout.fonts_pro_input_view, null) as InputView
        inputView = view
        eventListeners.forEach { it.onRegisterInputView(view) }

        smartbarManager.registerSmartbarView(view.findViewById(R.id.smartbar))
        smartbarManager.registerFontModeReceiver()
        smartbarManager.initLinearLayout()

        // Each new input view starts on the letters, with the cool-font panel hidden.
        setActiveInput(R.id.text_input)
        // Themed last, so listeners already holding the view receive onApplyThemeAttributes.
        applyTheme(ThemeManager.default().activeTheme)
        return view
    }

    override fun onStartInputView(info: EditorInfo?, restarting: Boolean) {
        super.onStartInputView(info, restarting)
        val instance = EditorInstance(this, info)
        activeEditorInstance = instance
        // activeEditorInstance is replaced first, so listeners reading it during this dispatch see
        // the new editor.
        eventListeners.forEach { it.onStartInputView(instance, restarting) }
    }

    override fun onFinishInputView(finishingInput: Boolean) {
        super.onFinishInputView(finishingInput)
        eventListeners.forEach { it.onFinishInputView(finishingInput) }
    }

    override fun onWindowShown() {
        super.onWindowShown()
        eventListeners.forEach { it.onWindowShown() }
    }

    override fun onWindowHidden() {
        super.onWindowHidden()
        eventListeners.forEach { it.onWindowHidden() }
    }

    override fun onUpdateSelection(
        oldSelStart: Int, oldSelEnd: Int, newSelStart: Int, newSelEnd: Int,
        candidatesStart: Int, candidatesEnd: Int
    ) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd)
        eventListeners.forEach { it.onUpdateSelection() }
    }

    override fun onCurrentInputMethodSubtypeChanged(newSubtype: InputMethodSubtype?) {
        super.onCurrentInputMethodSubtypeChanged(newSubtype)
        activeSubtype = Subtype.fromInputMethodSubtype(newSubtype)
        eventListeners.forEach { it.onSubtypeChanged(activeSubtype) }
    }

    override fun onPrimaryClipChanged() {
        eventListeners.forEach { it.onPrimaryClipChanged() }
    }

    override fun onThemeUpdated(theme: Theme) {
        // Before the first input view exists there is nothing to restyle, and onCreateInputView
        // applies the active theme itself.
        if (inputView != null) {
            applyTheme(theme)
        }
    }

    private fun applyTheme(theme: Theme) {
        FontsProKeyboardEx.updateTheme(theme)
        eventListeners.forEach { it.onApplyThemeAttributes() }
    }

    override fun onDestroy() {
        // The clipboard and theme sources are unhooked before listeners are destroyed, so neither
        // calls into this service afterwards.
        clipboardManager?.removePrimaryClipChangedListener(this)
        ThemeManager.default().unregisterOnThemeUpdatedListener(this)
        eventListeners.forEach { it.onDestroy() }
        eventListeners.clear()
        inputView = null
        // Cleared only if it still points here, so a keyboard created later that has already
        // stored itself keeps its entry.
        if (fontsProKeyboardInstance === this) {
            fontsProKeyboardInstance = null
        }
        super.onDestroy()
    }

    /**
     * Returns false, adding nothing, if the listener is already present.
     */
    fun addEventListener(listener: EventListener): Boolean {
        return eventListeners.addIfAbsent(listener)
    }

    fun removeEventListener(listener: EventListener): Boolean {
        return eventListeners.remove(listener)
    }

    /**
     * Shows the letters (R.id.text_input, with their lock overlay) or the cool-font panel
     * (R.id.cool_font_input) in the keyboard.
     */
    fun setActiveInput(viewId: Int) {
        // Does nothing before the input view exists or for any other id, and skips child views
        // that are missing.
        val view = inputView ?: return
        val textInputArea = view.findViewById<View>(R.id.text_input_area)
        val coolFontInput = view.findViewById<View>(R.id.cool_font_input)
        when (viewId) {
            R.id.text_input -> {
                textInputArea?.visibility = View.VISIBLE
                coolFontInput?.visibility = View.GONE
            }
            R.id.cool_font_input -> {
                textInputArea?.visibility = View.GONE
                coolFontInput?.visibility = View.VISIBLE
                // CoolFontManager is told only when the panel is shown, not when it is hidden
                // again.
                coolFontManager?.onShown()
            }
        }
    }

    /** A short tap of haptic feedback, as the system's haptic setting allows. */
    fun keyPressVibrate() {
        // Does nothing while there is no input view.
        inputView?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
    }

    /** The system's key click for [keyData], as the system's touch-sound setting allows. */
    fun keyPressSound(keyData: KeyData) {
        // Maps the key code to a sound effect. For example, DELETE (-7) plays FX_KEYPRESS_DELETE
        // and 97 plays FX_KEYPRESS_STANDARD. Nothing plays without an AudioManager.
        val effect = when (keyData.code) {
            KeyCode.DELETE -> AudioManager.FX_KEYPRESS_DELETE
            KeyCode.ENTER -> AudioManager.FX_KEYPRESS_RETURN
            KeyCode.SPACE -> AudioManager.FX_KEYPRESS_SPACEBAR
            else -> AudioManager.FX_KEYPRESS_STANDARD
        }
        audioManager?.playSoundEffect(effect)
    }

    /** Hides the keyboard and opens the app's theme gallery. */
    fun launchSettings() {
        // The keyboard is hidden first; FLAG_ACTIVITY_NEW_TASK is required because a service is
        // not an activity context.
        requestHideSelf(0)
        val intent = Intent(this, InputKeyboardActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    fun getLockKeyboardManager(): LockKeyboardManager? = lockKeyboardManager

    /**
     * Told what happens to the keyboard; every member does nothing unless overridden.
     */
    interface EventListener {
        fun onCreate() {}
        fun onCreateInputView() {}
        fun onRegisterInputView(inputView: InputView) {}
        fun onDestroy() {}

        fun onStartInputView(instance: EditorInstance, restarting: Boolean) {}
        fun onFinishInputView(finishingInput: Boolean) {}

        fun onWindowShown() {}
        fun onWindowHidden() {}

        fun onUpdateSelection() {}

        fun onApplyThemeAttributes() {}
        fun onPrimaryClipChanged() {}
        fun onSubtypeChanged(newSubtype: Subtype) {}
    }

    companion object {
        val TAG: String = FontsProKeyboard::class.java.simpleName

        /** The running keyboard; only to be read while it runs. */
        val instance: FontsProKeyboard
            /**
             * Throws NullPointerException when no keyboard has stored itself, or after the running
             * one was destroyed.
             */
            @Synchronized get() = fontsProKeyboardInstance!!

        /** The running keyboard, or null if none runs. */
        @Synchronized
        fun getInstanceOrNull(): FontsProKeyboard? = fontsProKeyboardInstance
    }
}
