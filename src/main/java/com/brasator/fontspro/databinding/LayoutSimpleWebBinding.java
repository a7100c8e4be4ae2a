/*
 * Gives the web page screen typed access to its title bar buttons and text, progress bar, WebView
 * and two frame containers, and the static ways to get a binding by inflating the layout or
 * binding an existing view. Overloads without a component hand DataBindingUtil's default component
 * to deprecated twins, which do the work through ViewDataBinding. The fields are final and are
 * filled once, in parameter order, from the views the subclass passes in.
 */
package com.brasator.fontspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasator.fontspro.R;

/**
 * Base binding for R.layout.layout_simple_web, the web page screen. It holds the eight views that
 * have ids; the layout declares no variables.
 */
public abstract class LayoutSimpleWebBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout nonVideoLayout;

  @NonNull
  public final ProgressBar progressBarWeb;

  /**
   * The root of the layout: the subclass passes it from slot 0.
   */
  @NonNull
  public final LinearLayout singlePager;

  @NonNull
  public final ImageButton titleClose;

  @NonNull
  public final ImageButton titleRightBtn;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final WebView webView;

  public LayoutSimpleWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout nonVideoLayout, ProgressBar progressBarWeb, LinearLayout singlePager,
      ImageButton titleClose, ImageButton titleRightBtn, TextView titleText,
      FrameLayout videoLayout, WebView webView) {
    // The base class gets the component, root and local field count before the eight views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.nonVideoLayout = nonVideoLayout;
    this.progressBarWeb = progressBarWeb;
    this.singlePager = singlePager;
    this.titleClose = titleClose;
    this.titleRightBtn = titleRightBtn;
    this.titleText = titleText;
    this.videoLayout = videoLayout;
    this.webView = webView;
  }

  @NonNull
  public static LayoutSimpleWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSimpleWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_simple_web and returns the binding made for it;
    // attachToRoot decides whether the view joins root.
    return (LayoutSimpleWebBinding)ViewDataBinding.<LayoutSimpleWebBinding>inflateInternal(inflater, R.layout.layout_simple_web, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSimpleWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSimpleWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so no parent's layout params are applied.
    return (LayoutSimpleWebBinding)ViewDataBinding.<LayoutSimpleWebBinding>inflateInternal(inflater, R.layout.layout_simple_web, null, false, component);
  }

  public static LayoutSimpleWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSimpleWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from R.layout.layout_simple_web.
    return (LayoutSimpleWebBinding)bind(component, view, R.layout.layout_simple_web);
  }
}
