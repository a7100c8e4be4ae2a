/*
 * Concrete binding for theme_editor_attr_dialog. A static table maps fifteen view ids to slots 1
 * to 15, mapBindings fills a sixteen-slot array from the inflated tree, and the private
 * constructor reorders those slots into the parent's parameter order. With no variables or
 * observed fields, dirty tracking is one bit that invalidateAll sets and executeBindings clears.
 */
package com.brasator.fontspro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasator.fontspro.R;

public class ThemeEditorAttrDialogBindingImpl extends ThemeEditorAttrDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the layout's view order, starting at 1 because slot 0 is the root
        // LinearLayout; 15 ids plus the root make the 16 passed to mapBindings.
        sViewsWithIds.put(R.id.attr_name_label, 1);
        sViewsWithIds.put(R.id.attr_name, 2);
        sViewsWithIds.put(R.id.attr_type, 3);
        sViewsWithIds.put(R.id.attr_value_reference, 4);
        sViewsWithIds.put(R.id.attr_value_reference_group, 5);
        sViewsWithIds.put(R.id.attr_value_reference_attr, 6);
        sViewsWithIds.put(R.id.attr_value_solid_color, 7);
        sViewsWithIds.put(R.id.attr_value_solid_color_int, 8);
        sViewsWithIds.put(R.id.attr_value_solid_color_edit_btn, 9);
        sViewsWithIds.put(R.id.attr_value_lin_grad, 10);
        sViewsWithIds.put(R.id.attr_value_rad_grad, 11);
        sViewsWithIds.put(R.id.attr_value_on_off, 12);
        sViewsWithIds.put(R.id.attr_value_on_off_state, 13);
        sViewsWithIds.put(R.id.attr_value_other, 14);
        sViewsWithIds.put(R.id.attr_value_other_text, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts as -1 so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ThemeEditorAttrDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ThemeEditorAttrDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument must be the slot of the matching parameter: attrName reads slot 2 while
        // attrNameLabel reads slot 1, and attrValueSolidColorInt reads slot 8 though it is the
        // last parameter.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag records this binding on it so a later bind
        // reuses it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit before requestRebind schedules a pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so only the flags are reset and no view is touched.
            mDirtyFlags = 0;
        }
    }
}
