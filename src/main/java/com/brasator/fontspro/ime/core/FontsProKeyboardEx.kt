/*
 * Sets the keyboard input view's background from the saved theme settings. updateTheme is the
 * entry point. A nonzero custom background resource is handled by setInputViewBackgroundResource.
 * Otherwise the custom image URI is loaded with Glide, and a load failure or a synchronous
 * exception falls back to setInputViewBackground. Both setters branch on the same stored integer
 * preference. They choose a custom color, a custom resource or the theme's solid keyboard
 * background color. Every change goes through the nullable inputView, so calls made before an
 * input view exists change nothing.
 */
package com.brasator.fontspro.ime.core

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.brasator.fontspro.app.AppPreferences
import com.brasator.fontspro.app.FontsApp
import com.brasator.fontspro.ime.theme.Theme
import com.brasator.fontspro.utils.FLog

object FontsProKeyboardEx {

    private val TAG = FontsProKeyboardEx::class.simpleName
    /**
     * Read on each use, so a keyboard created later is picked up.
     */
    val fontsProKeyboard get() = FontsProKeyboard.getInstanceOrNull()

    val context: FontsApp = FontsApp.instance
    /**
     * Evaluated once, on first use of the object, so it stays bound to whichever helper existed
     * then: the keyboard's own or the default one.
     */
    val prefs: PrefHelper = fontsProKeyboard?.prefs ?: PrefHelper.getDefaultInstance(context)
    /**
     * Null while no keyboard has made its input view, making every background call a no-op.
     */
    val inputView: InputView? get() = fontsProKeyboard?.inputView


    /**
     * 修改主题
     */
    fun updateTheme(theme: Theme) {
        FLog.e("updateTheme:::${prefs.theme.keyboardDiyBgResource}")
        // A nonzero resource id takes priority over the image URI, so the Glide path runs only
        // when no custom resource is stored.
        if (prefs.theme.keyboardDiyBgResource != 0) {
            setInputViewBackgroundResource(theme)
        } else {
            // The catch sees only exceptions thrown while building the request; failures during
            // the asynchronous load arrive in onLoadFailed instead.
            try {
                loadBackground(theme)
            } catch (e: Exception) {
                e.printStackTrace()
                setInputViewBackground(theme)
            }
        }
    }

    /**
     * 加载背景
     */
    private fun loadBackground(theme: Theme) {
        Glide.with(context).load(Uri.parse(prefs.theme.keyboardDiyBgUri))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        FLog.e("${FontsProKeyboard.TAG} GlideException :: $e")
                        setInputViewBackground(theme)
                        // Returning false lets Glide go on to notify the target as well.
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        return false
                    }
                })
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(drawable: Drawable, transition: Transition<in Drawable>?) {

                        // Clearing the stored custom color on success means a later fallback with
                        // preference value 1 paints a transparent background instead of the old
                        // color.
                        prefs.theme.keyboardDiyBgColor = Color.TRANSPARENT
                        inputView?.background = drawable
                    }
                })

    }

    /**
     * 根据主题类型设置背景颜色或背景资源
     */
    private fun setInputViewBackground(theme: Theme) {

        // Value 1 uses the stored custom color and 2 the stored custom resource. Any other value,
        // including the default 0, uses the theme's solid keyboard background.
        when (AppPreferences.getInt(FontsApp.instance, "action_keyboard_theme_is_defaults_or_adddiy", 0)) {
            1 -> {
                inputView?.setBackgroundColor(prefs.theme.keyboardDiyBgColor)
            }
            2 -> {
                inputView?.setBackgroundResource(prefs.theme.keyboardDiyBgResource)
            }
            else -> {
                inputView?.setBackgroundColor(theme.getAttr(Theme.Attr.KEYBOARD_BACKGROUND).toSolidColor().color)
            }
        }
    }

    private fun setInputViewBackgroundResource(theme: Theme) {
        FLog.e("setInputVIewBackgroundResource:::${prefs.theme.keyboardDiyBgResource}")
        when (AppPreferences.getInt(FontsApp.instance, "action_keyboard_theme_is_defaults_or_adddiy", 0)) {
            // A missing resource id raises Resources.NotFoundException, which falls back to the
            // theme color.
            1, 2 -> {
                try {
                    inputView?.setBackgroundResource(prefs.theme.keyboardDiyBgResource)
                } catch (e: Resources.NotFoundException) {
                    inputView?.setBackgroundColor(theme.getAttr(Theme.Attr.KEYBOARD_BACKGROUND).toSolidColor().color)

                }
            }
            else -> {
                inputView?.setBackgroundColor(theme.getAttr(Theme.Attr.KEYBOARD_BACKGROUND).toSolidColor().color)
            }
        }
    }
}
