/*
 * Gives the splash screen typed access to its views and its launcher_vm variable, and the static
 * ways to get a binding by inflating the layout or binding an existing view. Overloads without a
 * component pass DataBindingUtil's default component to deprecated twins that call
 * ViewDataBinding. The view fields are set once in the constructor; the variable is written by the
 * subclass's setLauncherVm and read by getLauncherVm.
 */
package com.brasator.fontspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brasator.fontspro.R;
import com.brasator.fontspro.ui.launcher.LauncherActivityViewModel;

/**
 * Base binding for R.layout.layout_launcher, the splash. It holds the five views that have ids and
 * the launcher_vm variable, whose setter the subclass implements.
 */
public abstract class LayoutLauncherBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView ivHifontLogo;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvStatus;

  @Bindable
  public LauncherActivityViewModel mLauncherVm;

  public LayoutLauncherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView ivHifontLogo, ImageView ivLoading, ProgressBar pbLoading,
      TextView tvProgress, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHifontLogo = ivHifontLogo;
    this.ivLoading = ivLoading;
    this.pbLoading = pbLoading;
    this.tvProgress = tvProgress;
    this.tvStatus = tvStatus;
  }

  public abstract void setLauncherVm(@Nullable LauncherActivityViewModel launcherVm);

  @Nullable
  public LauncherActivityViewModel getLauncherVm() {
    // Null until setLauncherVm is called, or after it is called with null.
    return mLauncherVm;
  }

  @NonNull
  public static LayoutLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_launcher and returns the binding made for it;
    // attachToRoot decides whether the view joins root.
    return (LayoutLauncherBinding)ViewDataBinding.<LayoutLauncherBinding>inflateInternal(inflater, R.layout.layout_launcher, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so no parent's layout params apply.
    return (LayoutLauncherBinding)ViewDataBinding.<LayoutLauncherBinding>inflateInternal(inflater, R.layout.layout_launcher, null, false, component);
  }

  public static LayoutLauncherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLauncherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from R.layout.layout_launcher.
    return (LayoutLauncherBinding)bind(component, view, R.layout.layout_launcher);
  }
}
