/*
 * Declares the crash screen binding's typed view fields and the static ways to obtain one, by
 * inflating its layout or by binding a view already inflated from it. Each overload without a
 * component passes DataBindingUtil's default component to its deprecated twin, which does the work
 * through ViewDataBinding. The fields are final and are set once, from the views a subclass finds
 * and passes to the constructor.
 */
package com.brasator.fontspro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasator.fontspro.R;

/**
 * Base binding for R.layout.crash_dialog. It holds the stack trace text and the three buttons;
 * the layout declares no variables.
 */
public abstract class CrashDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button close;

  @NonNull
  public final Button copyToClipboard;

  @NonNull
  public final Button openBugReportForm;

  @NonNull
  public final TextView stacktrace;

  public CrashDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button close, Button copyToClipboard, Button openBugReportForm, TextView stacktrace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.copyToClipboard = copyToClipboard;
    this.openBugReportForm = openBugReportForm;
    this.stacktrace = stacktrace;
  }

  @NonNull
  public static CrashDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CrashDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.crash_dialog and returns the binding made for it; with
    // attachToRoot true the new view is added to root.
    return (CrashDialogBinding)ViewDataBinding.<CrashDialogBinding>inflateInternal(inflater, R.layout.crash_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CrashDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CrashDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so no parent's layout params are applied.
    return (CrashDialogBinding)ViewDataBinding.<CrashDialogBinding>inflateInternal(inflater, R.layout.crash_dialog, null, false, component);
  }

  public static CrashDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CrashDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from R.layout.crash_dialog.
    return (CrashDialogBinding)bind(component, view, R.layout.crash_dialog);
  }
}
