package com.brasator.fontspro.ui;

import com.brasator.fontspro.base.activity.BaseActivity;
import com.brasator.fontspro.databinding.LayoutLauncherBinding;
import com.brasator.fontspro.ui.launcher.LauncherActivityViewModel;

/**
 * Base of LauncherActivity in place of the class Hilt generates for @AndroidEntryPoint. No Hilt
 * code generation runs here and nothing in LauncherActivity is injected, so it is the plain
 * BaseActivity of the splash: its layout_launcher binding and its ViewModel.
 */
public abstract class Hilt_LauncherActivity extends BaseActivity<LayoutLauncherBinding, LauncherActivityViewModel> {
}
