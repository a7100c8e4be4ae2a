/*
 * Gives typed access to the views of theme_editor_attr_view, a row for one theme attribute with a
 * title, a summary and a preview image under a ThemeAttrView root. Static inflate and bind methods
 * hand the layout resource to ViewDataBinding, which builds the concrete binding and fills the
 * final fields through the constructor. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.brasator.fontspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasator.fontspro.R;
import com.brasator.fontspro.ui.settings.components.ThemeAttrView;

public abstract class ThemeEditorAttrViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView attrValuePreview;

  @NonNull
  public final TextView summary;

  @NonNull
  public final ThemeAttrView tavroot;

  @NonNull
  public final TextView title;

  /**
   * tavroot is the layout's root view itself, so it holds the same object as getRoot() rather than
   * a child.
   */
  public ThemeEditorAttrViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView attrValuePreview, TextView summary, ThemeAttrView tavroot, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attrValuePreview = attrValuePreview;
    this.summary = summary;
    this.tavroot = tavroot;
    this.title = title;
  }

  @NonNull
  public static ThemeEditorAttrViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout params, which a list or container
    // row needs for correct sizing.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThemeEditorAttrViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThemeEditorAttrViewBinding>inflateInternal(inflater, R.layout.theme_editor_attr_view, root, attachToRoot, component);
  }

  @NonNull
  public static ThemeEditorAttrViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThemeEditorAttrViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root with no parent layout params.
    return ViewDataBinding.<ThemeEditorAttrViewBinding>inflateInternal(inflater, R.layout.theme_editor_attr_view, null, false, component);
  }

  public static ThemeEditorAttrViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThemeEditorAttrViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated row; the view must come from theme_editor_attr_view.
    return (ThemeEditorAttrViewBinding)bind(component, view, R.layout.theme_editor_attr_view);
  }
}
