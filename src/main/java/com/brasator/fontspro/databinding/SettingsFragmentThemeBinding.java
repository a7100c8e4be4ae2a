/*
 * Gives typed access to four views of the settings_fragment_theme layout: the adContainer
 * FrameLayout, the iconAd TextView, the llRoot LinearLayout and the prefsFrame RelativeLayout. It
 * has no bindable variables. Static factories inflate the layout or bind an existing view through
 * ViewDataBinding using R.layout.settings_fragment_theme, and the overloads without a component
 * use DataBindingUtil.getDefaultComponent(). SettingsFragmentThemeBindingImpl supplies the views.
 */
package com.brasator.fontspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasator.fontspro.R;

public abstract class SettingsFragmentThemeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView iconAd;

  /**
   * This is the layout's root, filled from slot 0, so it is the same view the binding treats as
   * its root.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout prefsFrame;

  /**
   * The references are final and are set once here, from views the subclass has already located.
   */
  public SettingsFragmentThemeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adContainer, TextView iconAd, LinearLayout llRoot,
      RelativeLayout prefsFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.iconAd = iconAd;
    this.llRoot = llRoot;
    this.prefsFrame = prefsFrame;
  }

  @NonNull
  public static SettingsFragmentThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsFragmentThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsFragmentThemeBinding>inflateInternal(inflater, R.layout.settings_fragment_theme, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsFragmentThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsFragmentThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false.
    return ViewDataBinding.<SettingsFragmentThemeBinding>inflateInternal(inflater, R.layout.settings_fragment_theme, null, false, component);
  }

  public static SettingsFragmentThemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsFragmentThemeBinding bind(@NonNull View view, @Nullable Object component) {
    // Turns a view already inflated from settings_fragment_theme into this binding type.
    return (SettingsFragmentThemeBinding)bind(component, view, R.layout.settings_fragment_theme);
  }
}
