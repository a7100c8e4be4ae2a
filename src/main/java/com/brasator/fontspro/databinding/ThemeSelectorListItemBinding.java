/*
 * Typed data-binding access to the theme_selector_list_item layout, exposing its title TextView.
 * Each non-deprecated inflate or bind overload supplies DataBindingUtil.getDefaultComponent() and
 * delegates to its deprecated counterpart. That counterpart does the real work through
 * ViewDataBinding.inflateInternal or bind, passing this layout's resource id. Instances come from
 * those library calls, since the class itself is abstract.
 */
package com.brasator.fontspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasator.fontspro.R;

public abstract class ThemeSelectorListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  public ThemeSelectorListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static ThemeSelectorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under the given parent; attachToRoot decides whether the new item is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ThemeSelectorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThemeSelectorListItemBinding>inflateInternal(inflater, R.layout.theme_selector_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ThemeSelectorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ThemeSelectorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, root is null and attachToRoot is false, so LayoutInflater does not build the
    // item root's layout params from a parent.
    return ViewDataBinding.<ThemeSelectorListItemBinding>inflateInternal(inflater, R.layout.theme_selector_list_item, null, false, component);
  }

  public static ThemeSelectorListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ThemeSelectorListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds only if the view came from
    // theme_selector_list_item.
    return (ThemeSelectorListItemBinding)bind(component, view, R.layout.theme_selector_list_item);
  }
}
