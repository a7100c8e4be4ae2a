/*
 * Gives typed access to the two views of the theme_editor_group_dialog layout: the group name
 * input and the TextInputLayout that wraps it. Static inflate and bind methods pass the layout
 * resource to ViewDataBinding, which builds the concrete binding and fills both final fields
 * through the constructor, with the default component used when none is given.
 */
package com.brasator.fontspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brasator.fontspro.R;

public abstract class ThemeEditorGroupDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText groupName;

  @NonNull
  public final TextInputLayout groupNameLabel;

  /**
   * The name field comes before its label here, so a caller must pass the TextInputEditText first
   * and the TextInputLayout second.
   */
  public ThemeEditorGroupDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText groupName, TextInputLayout groupNameLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupName = groupName;
    this.groupNameLabel = groupNameLabel;
  }

  @NonNull
  public static ThemeEditorGroupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false the parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThemeEditorGroupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThemeEditorGroupDialogBinding>inflateInternal(inflater, R.layout.theme_editor_group_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ThemeEditorGroupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThemeEditorGroupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root for use as dialog content.
    return ViewDataBinding.<ThemeEditorGroupDialogBinding>inflateInternal(inflater, R.layout.theme_editor_group_dialog, null, false, component);
  }

  public static ThemeEditorGroupDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThemeEditorGroupDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing tree from theme_editor_group_dialog rather than inflating a new one.
    return (ThemeEditorGroupDialogBinding)bind(component, view, R.layout.theme_editor_group_dialog);
  }
}
