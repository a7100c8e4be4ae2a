/*
 * Exposes the fourteen views of the smartbar layout and one bindable BaseViewModel variable. The
 * root is the SmartbarView. The other thirteen are two ImageButtons, a FrameLayout, a
 * RelativeLayout, two LinearLayouts, two ImageViews, a HorizontalScrollView, two RecyclerViews, a
 * PagerSlidingTabStrip and a ViewPager2. Static factories inflate the layout or bind an existing
 * view through ViewDataBinding with R.layout.smartbar, filling in the default component when none
 * is passed. SmartbarBindingImpl supplies the views and implements setVm.
 */
package com.brasator.fontspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brasator.fontspro.R;
import com.brasator.fontspro.base.viewmodel.BaseViewModel;
import com.brasator.fontspro.ime.text.smartbar.SmartbarView;
import com.brasator.fontspro.widget.tabstrip.PagerSlidingTabStrip;

public abstract class SmartbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btBack;

  @NonNull
  public final ImageButton btMore;

  @NonNull
  public final FrameLayout btShare;

  @NonNull
  public final RelativeLayout clMore;

  @NonNull
  public final LinearLayout containerKeyboardLinearLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final LinearLayout fontsTabsLinearLayout;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final PagerSlidingTabStrip pstFriendsTab;

  @NonNull
  public final RecyclerView rvFontsList;

  @NonNull
  public final RecyclerView rvMore;

  @NonNull
  public final ImageView senodImage;

  /**
   * This is the layout's root view, filled from slot 0.
   */
  @NonNull
  public final SmartbarView smartbar;

  @NonNull
  public final ViewPager2 vpTab;

  /**
   * Holds the last value given to setVm, null included; getVm returns it as is.
   */
  @Bindable
  public BaseViewModel mVm;

  /**
   * The parameters follow field-name order rather than the order of views in the layout. A
   * subclass must pass each view in the matching position, because several parameters share a type
   * and a swap between them would still compile.
   */
  public SmartbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btBack, ImageButton btMore, FrameLayout btShare, RelativeLayout clMore,
      LinearLayout containerKeyboardLinearLayout, ImageView firstImage,
      LinearLayout fontsTabsLinearLayout, HorizontalScrollView horizontalScrollView,
      PagerSlidingTabStrip pstFriendsTab, RecyclerView rvFontsList, RecyclerView rvMore,
      ImageView senodImage, SmartbarView smartbar, ViewPager2 vpTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.btMore = btMore;
    this.btShare = btShare;
    this.clMore = clMore;
    this.containerKeyboardLinearLayout = containerKeyboardLinearLayout;
    this.firstImage = firstImage;
    this.fontsTabsLinearLayout = fontsTabsLinearLayout;
    this.horizontalScrollView = horizontalScrollView;
    this.pstFriendsTab = pstFriendsTab;
    this.rvFontsList = rvFontsList;
    this.rvMore = rvMore;
    this.senodImage = senodImage;
    this.smartbar = smartbar;
    this.vpTab = vpTab;
  }

  /**
   * Implemented by the subclass, which also reaches it from setVariable for BR.vm.
   */
  public abstract void setVm(@Nullable BaseViewModel vm);

  @Nullable
  public BaseViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static SmartbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmartbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends either here or in the two-argument variant below, always with the
    // smartbar layout id.
    return ViewDataBinding.<SmartbarBinding>inflateInternal(inflater, R.layout.smartbar, root, attachToRoot, component);
  }

  @NonNull
  public static SmartbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmartbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the root comes back detached and without a
    // parent's layout params applied.
    return ViewDataBinding.<SmartbarBinding>inflateInternal(inflater, R.layout.smartbar, null, false, component);
  }

  public static SmartbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Converts a view already inflated from smartbar into this binding type.
    return (SmartbarBinding)bind(component, view, R.layout.smartbar);
  }
}
