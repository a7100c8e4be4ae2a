/*
 * Gives typed access to the views of the theme_editor_attr_dialog layout, used to edit one theme
 * attribute. It holds a name field with its TextInputLayout label, a type spinner, and one
 * LinearLayout section per value kind: reference (group and attribute text fields), solid colour
 * (a text view for the colour value and an edit button), linear gradient, radial gradient, on/off
 * (a switch) and other (free text). Static inflate and bind methods pass the layout resource to
 * ViewDataBinding, which builds the concrete binding and fills the final fields through the
 * constructor. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.brasator.fontspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brasator.fontspro.R;

public abstract class ThemeEditorAttrDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText attrName;

  @NonNull
  public final TextInputLayout attrNameLabel;

  @NonNull
  public final AppCompatSpinner attrType;

  @NonNull
  public final LinearLayout attrValueLinGrad;

  @NonNull
  public final LinearLayout attrValueOnOff;

  @NonNull
  public final SwitchCompat attrValueOnOffState;

  @NonNull
  public final LinearLayout attrValueOther;

  @NonNull
  public final TextInputEditText attrValueOtherText;

  @NonNull
  public final LinearLayout attrValueRadGrad;

  @NonNull
  public final LinearLayout attrValueReference;

  @NonNull
  public final TextInputEditText attrValueReferenceAttr;

  @NonNull
  public final TextInputEditText attrValueReferenceGroup;

  @NonNull
  public final LinearLayout attrValueSolidColor;

  @NonNull
  public final ImageButton attrValueSolidColorEditBtn;

  @NonNull
  public final TextView attrValueSolidColorInt;

  /**
   * Takes fifteen views in alphabetical order of field name, so a caller must pass them in exactly
   * that order; swapping two of the same type, such as attrValueReferenceAttr and
   * attrValueReferenceGroup, would compile but bind the wrong view.
   */
  public ThemeEditorAttrDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText attrName, TextInputLayout attrNameLabel,
      AppCompatSpinner attrType, LinearLayout attrValueLinGrad, LinearLayout attrValueOnOff,
      SwitchCompat attrValueOnOffState, LinearLayout attrValueOther,
      TextInputEditText attrValueOtherText, LinearLayout attrValueRadGrad,
      LinearLayout attrValueReference, TextInputEditText attrValueReferenceAttr,
      TextInputEditText attrValueReferenceGroup, LinearLayout attrValueSolidColor,
      ImageButton attrValueSolidColorEditBtn, TextView attrValueSolidColorInt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attrName = attrName;
    this.attrNameLabel = attrNameLabel;
    this.attrType = attrType;
    this.attrValueLinGrad = attrValueLinGrad;
    this.attrValueOnOff = attrValueOnOff;
    this.attrValueOnOffState = attrValueOnOffState;
    this.attrValueOther = attrValueOther;
    this.attrValueOtherText = attrValueOtherText;
    this.attrValueRadGrad = attrValueRadGrad;
    this.attrValueReference = attrValueReference;
    this.attrValueReferenceAttr = attrValueReferenceAttr;
    this.attrValueReferenceGroup = attrValueReferenceGroup;
    this.attrValueSolidColor = attrValueSolidColor;
    this.attrValueSolidColorEditBtn = attrValueSolidColorEditBtn;
    this.attrValueSolidColorInt = attrValueSolidColorInt;
  }

  @NonNull
  public static ThemeEditorAttrDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false the parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThemeEditorAttrDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which view tree is inflated and which binding class the library
    // returns.
    return ViewDataBinding.<ThemeEditorAttrDialogBinding>inflateInternal(inflater, R.layout.theme_editor_attr_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ThemeEditorAttrDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThemeEditorAttrDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, which suits content handed to
    // a dialog later.
    return ViewDataBinding.<ThemeEditorAttrDialogBinding>inflateInternal(inflater, R.layout.theme_editor_attr_dialog, null, false, component);
  }

  public static ThemeEditorAttrDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThemeEditorAttrDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated view tree instead of inflating; the view must come from
    // theme_editor_attr_dialog for the cast to hold.
    return (ThemeEditorAttrDialogBinding)bind(component, view, R.layout.theme_editor_attr_dialog);
  }
}
