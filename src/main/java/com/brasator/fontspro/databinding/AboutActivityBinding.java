/*
 * Gives typed access to the about_activity layout, holding its text view and Lottie view in final
 * fields and three bindable values: a view model, a font and a click listener. The static inflate
 * and bind methods pass the layout id to the data binding library with its default component or
 * one passed in, and cast the result to this type. The abstract setters leave to a subclass how
 * each value is stored and whether it schedules a rebind. The getters return the stored field as
 * is, which is null until a setter runs.
 */
package com.brasator.fontspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brasator.fontspro.R;
import com.brasator.fontspro.base.Font;
import com.brasator.fontspro.ui.about.viewmodel.AboutActivityViewModel;

public abstract class AboutActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutVs;

  @NonNull
  public final LottieAnimationView lottieLayerName;

  @Bindable
  public AboutActivityViewModel mVm;

  @Bindable
  public Font mFontbean;

  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * _localFieldCount sizes the base class's table of observed objects that a subclass registers by
   * index. The two views arrive already looked up and stay the same objects for the binding's
   * life.
   */
  public AboutActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutVs, LottieAnimationView lottieLayerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutVs = aboutVs;
    this.lottieLayerName = lottieLayerName;
  }

  public abstract void setVm(@Nullable AboutActivityViewModel vm);

  @Nullable
  public AboutActivityViewModel getVm() {
    return mVm;
  }

  public abstract void setFontbean(@Nullable Font fontbean);

  @Nullable
  public Font getFontbean() {
    return mFontbean;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. The inflated root is added to root only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal returning the binding made for R.layout.about_activity.
    return (AboutActivityBinding)ViewDataBinding.<AboutActivityBinding>inflateInternal(inflater, R.layout.about_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so any layout params written on the XML root are not
    // applied.
    return (AboutActivityBinding)ViewDataBinding.<AboutActivityBinding>inflateInternal(inflater, R.layout.about_activity, null, false, component);
  }

  public static AboutActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from about_activity instead of inflating a new one.
    return (AboutActivityBinding)bind(component, view, R.layout.about_activity);
  }
}
