/*
 * Shows the about screen. It applies the theme saved in preferences, creates the base activity,
 * and installs the toolbar with a title and up arrow. It then writes a fixed version string into
 * the view model, which the layout binds as vm.
 */
package com.brasator.fontspro.ui.about

import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import com.brasator.fontspro.BR
import com.brasator.fontspro.R
import com.brasator.fontspro.base.DataBindingConfig
import com.brasator.fontspro.base.activity.BaseActivity
import com.brasator.fontspro.databinding.AboutActivityBinding
import com.brasator.fontspro.ime.core.PrefHelper
import com.brasator.fontspro.ui.about.viewmodel.AboutActivityViewModel

class AboutActivity : BaseActivity<AboutActivityBinding, AboutActivityViewModel>() {
    private lateinit var aboutActivityBinding: AboutActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate so that the activity is created under the chosen mode.
        // For example, "dark" gives MODE_NIGHT_YES, and any unrecognised setting gives
        // MODE_NIGHT_UNSPECIFIED.
        AppCompatDelegate.setDefaultNightMode(
            when (PrefHelper.getDefaultInstance(this).advanced.settingsTheme) {
                "light" -> AppCompatDelegate.MODE_NIGHT_NO
                "dark" -> AppCompatDelegate.MODE_NIGHT_YES
                "auto" -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                else -> AppCompatDelegate.MODE_NIGHT_UNSPECIFIED
            }
        )

        super.onCreate(savedInstanceState)
        aboutActivityBinding = getBinding()
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setTitle(R.string.about__title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        initView()
        subscribeUi(aboutActivityBinding)
    }

    override fun initViewModel() {
        mModel = getActivityScopeViewModel(AboutActivityViewModel::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // The layout reaches mModel through its vm variable, and that is where it reads the
        // version text set in subscribeUi.
        return DataBindingConfig(R.layout.about_activity, BR.vm, mModel)
    }

    fun subscribeUi(binding: AboutActivityBinding) {
        mModel.appVersion.set("Version : 1.7.5")
    }

    private fun initView() {
    }
}
