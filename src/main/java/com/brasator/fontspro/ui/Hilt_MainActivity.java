package com.brasator.fontspro.ui;

import com.brasator.fontspro.base.activity.BaseActivity;
import com.brasator.fontspro.databinding.ActivityMainBinding;
import com.brasator.fontspro.ui.main.MainActivityViewModel;

/**
 * Base of MainActivity in place of the class Hilt generates for @AndroidEntryPoint. No Hilt code
 * generation runs here and nothing in MainActivity is injected, so it is the plain BaseActivity of
 * the setup screen: its activity_main binding and its ViewModel.
 */
public abstract class Hilt_MainActivity extends BaseActivity<ActivityMainBinding, MainActivityViewModel> {
}
