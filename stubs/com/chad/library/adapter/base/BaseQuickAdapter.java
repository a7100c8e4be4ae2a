// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (3.x API): a RecyclerView.Adapter
// over a list of items. Each row is inflated from the adapter's layout (per view type in
// BaseMultiItemQuickAdapter), wrapped in the subclass's holder type (the VH type argument, made
// through its (View) constructor) and bound through convert(holder, item). Clicks on the child views
// registered with addChildClickViewIds go to the OnItemChildClickListener with (adapter, view,
// position).
package com.chad.library.adapter.base;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    /** How rows appear the first time they are shown. */
    public enum AnimationType {
        /** Fades the row in from transparent. */
        AlphaIn
    }

    private static final long ANIMATION_DURATION_MS = 300L;

    @LayoutRes
    private final int layoutResId;
    private List<T> data;
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();
    @Nullable
    private OnItemChildClickListener onItemChildClickListener;
    @Nullable
    private RecyclerView recyclerView;
    @Nullable
    private AnimationType animationType;
    private int lastAnimatedPosition = -1;

    /**
     * The given list is kept, not copied, so later changes to it show after notifyDataSetChanged.
     * A null list starts the adapter empty.
     */
    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data != null ? data : new ArrayList<T>();
    }

    /** Shows {@code item} in the row of {@code holder}. */
    protected abstract void convert(@NonNull VH holder, @NonNull T item);

    /** The layout inflated for rows of this view type. */
    @LayoutRes
    protected int getLayoutResId(int viewType) {
        return layoutResId;
    }

    @NonNull
    public List<T> getData() {
        return data;
    }

    /** Replaces the items with a copy of {@code list} (none when null) and redraws the rows. */
    public void setList(@Nullable Collection<? extends T> list) {
        data = list != null ? new ArrayList<T>(list) : new ArrayList<T>();
        lastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** The RecyclerView this adapter is attached to; throws when it is attached to none. */
    @NonNull
    public RecyclerView getRecyclerView() {
        if (recyclerView == null) {
            throw new IllegalStateException("The adapter is not attached to a RecyclerView");
        }
        return recyclerView;
    }

    /** The context of the RecyclerView this adapter is attached to. */
    @NonNull
    public Context getContext() {
        return getRecyclerView().getContext();
    }

    /**
     * The view with {@code viewId} in the row shown at {@code position}, or null when that row is
     * not laid out (off screen) or has no such view.
     */
    @Nullable
    public View getViewByPosition(int position, @IdRes int viewId) {
        if (recyclerView == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position);
        if (!(holder instanceof BaseViewHolder)) {
            return null;
        }
        return ((BaseViewHolder) holder).getViewOrNull(viewId);
    }

    /** Clicks on the child views with these ids go to the OnItemChildClickListener. */
    public void addChildClickViewIds(@IdRes int... viewIds) {
        for (int id : viewIds) {
            childClickViewIds.add(id);
        }
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    /** Each row runs this animation the first time it comes into view. */
    public void setAnimationWithDefault(@NonNull AnimationType animationType) {
        this.animationType = animationType;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(getLayoutResId(viewType), parent, false);
        VH holder = newViewHolder(view);
        bindClickListeners(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        convert(holder, getItem(position));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (this.recyclerView == recyclerView) {
            this.recyclerView = null;
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        if (animationType == AnimationType.AlphaIn && position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            ObjectAnimator animator = ObjectAnimator.ofFloat(holder.itemView, "alpha", 0f, 1f);
            animator.setDuration(ANIMATION_DURATION_MS);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
        }
    }

    /** Child views with a registered id get a click handler (rows lacking the id skip it). */
    private void bindClickListeners(final VH holder) {
        for (int id : childClickViewIds) {
            View child = holder.getViewOrNull(id);
            if (child == null) {
                continue;
            }
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && onItemChildClickListener != null) {
                        onItemChildClickListener.onItemChildClick(BaseQuickAdapter.this, v, position);
                    }
                }
            });
        }
    }

    /** Makes the subclass's holder type (its VH type argument) through its (View) constructor. */
    @SuppressWarnings("unchecked")
    private VH newViewHolder(View view) {
        Class<?> holderClass = findHolderClass();
        try {
            // Only a (View) constructor is looked up, and any failure throws here; the library
            // also tries a non-static inner class's (outer, View) constructor and, when none
            // works, falls back to a plain BaseViewHolder.
            Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (VH) constructor.newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + holderClass.getName() + "(View)", e);
        }
    }

    private Class<?> findHolderClass() {
        for (Class<?> c = getClass(); c != null && c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (!(superType instanceof ParameterizedType)) {
                continue;
            }
            for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                Class<?> raw = null;
                if (argument instanceof Class) {
                    raw = (Class<?>) argument;
                } else if (argument instanceof ParameterizedType) {
                    raw = (Class<?>) ((ParameterizedType) argument).getRawType();
                }
                if (raw != null && BaseViewHolder.class.isAssignableFrom(raw)) {
                    return raw;
                }
            }
        }
        return BaseViewHolder.class;
    }
}
