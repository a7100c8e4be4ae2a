/*
 * Exposes four views of the settings_activity layout: a BottomNavigationView, the includeToobar
 * View, a RelativeLayout and a NestedScrollView. It also holds one bindable
 * SettingsActivityViewModel variable. Static factories inflate the layout or bind an existing
 * view, each routing through ViewDataBinding with R.layout.settings_activity and filling in the
 * default component when none is given. The view model is written through the abstract setVm,
 * which SettingsActivityBindingImpl implements, and is read back through getVm.
 */
package com.brasator.fontspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.brasator.fontspro.R;
import com.brasator.fontspro.ui.settings.viewmodel.SettingsActivityViewModel;

public abstract class SettingsActivityBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final View includeToobar;

  @NonNull
  public final RelativeLayout pageFrame;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Holds whatever was last passed to setVm, null included; getVm returns it unchanged.
   */
  @Bindable
  public SettingsActivityViewModel mVm;

  public SettingsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, View includeToobar, RelativeLayout pageFrame,
      NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.includeToobar = includeToobar;
    this.pageFrame = pageFrame;
    this.scrollView = scrollView;
  }

  /**
   * Implemented by the subclass, and also reached through setVariable when the variable id is
   * BR.vm.
   */
  public abstract void setVm(@Nullable SettingsActivityViewModel vm);

  @Nullable
  public SettingsActivityViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsActivityBinding>inflateInternal(inflater, R.layout.settings_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<SettingsActivityBinding>inflateInternal(inflater, R.layout.settings_activity, null, false, component);
  }

  public static SettingsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingsActivityBinding)bind(component, view, R.layout.settings_activity);
  }
}
