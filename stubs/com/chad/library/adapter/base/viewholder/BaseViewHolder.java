// Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder: a RecyclerView.ViewHolder that finds
// (and keeps) the views of its row by id and sets their content.
package com.chad.library.adapter.base.viewholder;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(@NonNull View view) {
        super(view);
    }

    /** The row's view with this id; throws when the row has none. */
    @NonNull
    public <T extends View> T getView(@IdRes int viewId) {
        T view = getViewOrNull(viewId);
        if (view == null) {
            throw new IllegalStateException("No view found with id " + viewId);
        }
        return view;
    }

    /** The row's view with this id, or null when the row has none. */
    @SuppressWarnings("unchecked")
    @Nullable
    public <T extends View> T getViewOrNull(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) {
                views.put(viewId, view);
            }
        }
        return (T) view;
    }

    /** Sets the text of the TextView (or Button) with this id. */
    @NonNull
    public BaseViewHolder setText(@IdRes int viewId, @Nullable CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }
}
