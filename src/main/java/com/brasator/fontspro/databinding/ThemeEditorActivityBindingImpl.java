/*
 * Concrete binding for theme_editor_activity. A static table maps eight view ids to slots 1 to 8,
 * mapBindings fills a nine-slot array from the inflated tree, and the private constructor passes
 * those slots to the abstract parent in its parameter order. The layout declares no variables and
 * observes no fields, so dirty tracking is a single bit that invalidateAll sets and
 * executeBindings clears without writing to any view.
 */
package com.brasator.fontspro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasator.fontspro.R;

public class ThemeEditorActivityBindingImpl extends ThemeEditorActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root CoordinatorLayout, which is why mapBindings is asked for 9 entries
        // while only 8 ids are listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.keyboard_preview, 2);
        sViewsWithIds.put(R.id.theme_name_label, 3);
        sViewsWithIds.put(R.id.theme_name_edit_btn, 4);
        sViewsWithIds.put(R.id.theme_attributes, 5);
        sViewsWithIds.put(R.id.add_group_btn, 6);
        sViewsWithIds.put(R.id.theme_cancel_btn, 7);
        sViewsWithIds.put(R.id.theme_save_btn, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Starts as -1, with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ThemeEditorActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ThemeEditorActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: addGroupBtn
        // comes first but reads slot 6, content reads slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.brasator.fontspro.ime.text.keyboard.KeyboardView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[8]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root so that a later
        // bind on the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one dirty bit; requestRebind then schedules executeBindings.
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
            // With nothing to bind, clearing the flags is all that happens, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
