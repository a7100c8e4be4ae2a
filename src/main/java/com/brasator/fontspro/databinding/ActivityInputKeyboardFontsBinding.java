/*
 * Gives typed access to the activity_input_keyboard_fonts layout, holding seven views and five
 * bindable variables: an observable map, a click proxy, a theme bean, a view model and a live
 * string. The constructor looks the views up once. The static inflate and bind methods go through
 * the data binding library, using either the default component or a given one, and cast the result
 * to this type. The abstract setters leave to a subclass how each variable is stored and whether
 * it triggers a rebind. Each getter returns the stored field, which is null until set.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableMap;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brasator.fontspro.R;
import com.brasator.fontspro.data.FontThemeBean;
import com.brasator.fontspro.ui.input.InputKeyboardActivity;
import com.brasator.fontspro.ui.input.viewmodel.InputKeyboardActivityViewModel;

public abstract class ActivityInputKeyboardFontsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backdrop;

  @NonNull
  public final Button btLayerFrendsMore;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final RecyclerView rvInputFonts;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvData;

  /**
   * Each m-prefixed field holds the last value passed to its setter, and the getters below return
   * it directly.
   */
  @Bindable
  public ObservableMap<String, Object> mMap;

  @Bindable
  public InputKeyboardActivity.ClickProxy mClik;

  @Bindable
  public FontThemeBean mThemeBean;

  @Bindable
  public InputKeyboardActivityViewModel mInputVm;

  /**
   * LiveData only pushes updates into bound views while a lifecycle owner is attached to the
   * binding.
   */
  @Bindable
  public LiveData<String> mName;

  /**
   * _localFieldCount sizes the base class's table of observed objects that a subclass registers by
   * index. The views must arrive in this parameter order.
   */
  public ActivityInputKeyboardFontsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backdrop, Button btLayerFrendsMore, ConstraintLayout clRoot,
      CollapsingToolbarLayout collapsingToolbarLayout, RecyclerView rvInputFonts, Toolbar toolbar,
      TextView tvData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backdrop = backdrop;
    this.btLayerFrendsMore = btLayerFrendsMore;
    this.clRoot = clRoot;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.rvInputFonts = rvInputFonts;
    this.toolbar = toolbar;
    this.tvData = tvData;
  }

  public abstract void setMap(@Nullable ObservableMap<String, Object> map);

  @Nullable
  public ObservableMap<String, Object> getMap() {
    return mMap;
  }

  public abstract void setClik(@Nullable InputKeyboardActivity.ClickProxy clik);

  @Nullable
  public InputKeyboardActivity.ClickProxy getClik() {
    return mClik;
  }

  public abstract void setThemeBean(@Nullable FontThemeBean themeBean);

  @Nullable
  public FontThemeBean getThemeBean() {
    return mThemeBean;
  }

  public abstract void setInputVm(@Nullable InputKeyboardActivityViewModel inputVm);

  @Nullable
  public InputKeyboardActivityViewModel getInputVm() {
    return mInputVm;
  }

  public abstract void setName(@Nullable LiveData<String> name);

  @Nullable
  public LiveData<String> getName() {
    return mName;
  }

  @NonNull
  public static ActivityInputKeyboardFontsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. The result is attached to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInputKeyboardFontsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_input_keyboard_fonts and returns its binding,
    // which is cast here to this type.
    return (ActivityInputKeyboardFontsBinding)ViewDataBinding.<ActivityInputKeyboardFontsBinding>inflateInternal(inflater, R.layout.activity_input_keyboard_fonts, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInputKeyboardFontsBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the root view comes back detached, and layout params written on its XML
    // root are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInputKeyboardFontsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityInputKeyboardFontsBinding)ViewDataBinding.<ActivityInputKeyboardFontsBinding>inflateInternal(inflater, R.layout.activity_input_keyboard_fonts, null, false, component);
  }

  public static ActivityInputKeyboardFontsBinding bind(@NonNull View view) {
    // For a view already inflated from this layout. The view is not inflated again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInputKeyboardFontsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick the matching binding for the view.
    return (ActivityInputKeyboardFontsBinding)bind(component, view, R.layout.activity_input_keyboard_fonts);
  }
}
