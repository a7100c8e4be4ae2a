/*
 * Gives typed access to the two views of the seek_bar_dialog layout, an AppCompatSeekBar and a
 * TextView, and offers static factories that either inflate that layout or bind a view already
 * inflated from it. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.seek_bar_dialog, and the overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The subclass SeekBarDialogBindingImpl supplies the view
 * references to the constructor.
 */
package com.brasator.fontspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasator.fontspro.R;

public abstract class SeekBarDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView seekBarValue;

  /**
   * Subclasses pass in views they have already located in the inflated layout. The references are
   * final, so each binding keeps the same two views for its whole life.
   */
  public SeekBarDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatSeekBar seekBar, TextView seekBarValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBar = seekBar;
    this.seekBarValue = seekBarValue;
  }

  @NonNull
  public static SeekBarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one, then lets the four-argument
    // overload do the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SeekBarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SeekBarDialogBinding>inflateInternal(inflater, R.layout.seek_bar_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SeekBarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SeekBarDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root comes back detached and the
    // caller must add it to a hierarchy itself.
    return ViewDataBinding.<SeekBarDialogBinding>inflateInternal(inflater, R.layout.seek_bar_dialog, null, false, component);
  }

  public static SeekBarDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeekBarDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from seek_bar_dialog and casts the looked-up binding to
    // this type.
    return (SeekBarDialogBinding)bind(component, view, R.layout.seek_bar_dialog);
  }
}
