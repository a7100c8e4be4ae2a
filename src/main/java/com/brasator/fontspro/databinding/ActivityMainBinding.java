/*
 * Gives typed access to the activity_main layout: six views held in final fields set once by the
 * constructor, and one bindable main view model whose abstract setter a subclass fills in. The
 * static inflate and bind methods hand the layout id to the data binding library, with either its
 * default component or one passed in, and cast the result to this type. getMainVm returns whatever
 * the setter last stored, or null before any call.
 */
package com.brasator.fontspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasator.fontspro.R;
import com.brasator.fontspro.ui.main.MainActivityViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final Button changeButton;

  @NonNull
  public final TextView checkmark;

  @NonNull
  public final Button enableButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textView2;

  @Bindable
  public MainActivityViewModel mMainVm;

  /**
   * Each view is final, so the binding holds the same view objects for its whole life.
   * _localFieldCount sizes the base class's table of observed objects.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button changeButton, TextView checkmark, Button enableButton, ImageView imageView,
      ConstraintLayout rootLayout, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeButton = changeButton;
    this.checkmark = checkmark;
    this.enableButton = enableButton;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.textView2 = textView2;
  }

  public abstract void setMainVm(@Nullable MainActivityViewModel mainVm);

  @Nullable
  public MainActivityViewModel getMainVm() {
    return mMainVm;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component form. With attachToRoot false, root only supplies layout params for the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMainBinding)ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false to inflateInternal, the same path the four-argument overload takes
    // with those values.
    return (ActivityMainBinding)ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Wraps an existing view from activity_main instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding the library creates for the view.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
