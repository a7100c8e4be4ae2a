/*
 * Gives typed access to the views of the theme_editor_activity layout. The static inflate and bind
 * methods hand the layout resource to ViewDataBinding, which builds the concrete binding and
 * passes each located view to the constructor, where it is kept in a final public field. Callers
 * then reach the add-group, cancel, save and name-edit controls, the attribute container, the name
 * label and the keyboard preview through these fields instead of looking views up by id. Overloads
 * without a component argument fall back to DataBindingUtil.getDefaultComponent().
 */
package com.brasator.fontspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasator.fontspro.R;
import com.brasator.fontspro.ime.text.keyboard.KeyboardView;

public abstract class ThemeEditorActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button addGroupBtn;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final KeyboardView keyboardPreview;

  @NonNull
  public final LinearLayout themeAttributes;

  @NonNull
  public final Button themeCancelBtn;

  @NonNull
  public final ImageButton themeNameEditBtn;

  @NonNull
  public final TextView themeNameLabel;

  @NonNull
  public final Button themeSaveBtn;

  /**
   * Receives views already found in the inflated tree; _localFieldCount goes to the base class,
   * which uses it to size its tracking of observed fields, and each view is stored as given.
   */
  public ThemeEditorActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addGroupBtn, LinearLayout content, KeyboardView keyboardPreview,
      LinearLayout themeAttributes, Button themeCancelBtn, ImageButton themeNameEditBtn,
      TextView themeNameLabel, Button themeSaveBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addGroupBtn = addGroupBtn;
    this.content = content;
    this.keyboardPreview = keyboardPreview;
    this.themeAttributes = themeAttributes;
    this.themeCancelBtn = themeCancelBtn;
    this.themeNameEditBtn = themeNameEditBtn;
    this.themeNameLabel = themeNameLabel;
    this.themeSaveBtn = themeSaveBtn;
  }

  @NonNull
  public static ThemeEditorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, LayoutInflater uses the parent only for layout params
    // and returns the view unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThemeEditorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThemeEditorActivityBinding>inflateInternal(inflater, R.layout.theme_editor_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ThemeEditorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThemeEditorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root view detached and without layout
    // params taken from any parent.
    return ViewDataBinding.<ThemeEditorActivityBinding>inflateInternal(inflater, R.layout.theme_editor_activity, null, false, component);
  }

  public static ThemeEditorActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThemeEditorActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view tree that already exists instead of inflating one; the layout id tells the
    // library which binding to create for that view.
    return (ThemeEditorActivityBinding)bind(component, view, R.layout.theme_editor_activity);
  }
}
