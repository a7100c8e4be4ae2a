// Stand-in for GuideView's Guide (com.binioter.guideview): show(activity) lays a mask over the whole
// activity window (in its decor view) that darkens everything but the target view and holds the
// components' views beside the target; dismiss() (or a tap, with auto dismiss) removes it. The
// builder's listener hears both.
package com.binioter.guideview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Guide {
    private final GuideBuilder config;
    @Nullable
    private MaskView maskView;

    Guide(@NonNull GuideBuilder config) {
        this.config = config;
    }

    /** Adds the guide over {@code activity}'s window; does nothing while it is already shown. */
    public void show(@NonNull Activity activity) {
        if (maskView != null) {
            return;
        }
        MaskView mask = new MaskView(activity, config, new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        });
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : config.components) {
            mask.addComponent(component, component.getView(inflater));
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(mask, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        maskView = mask;
        if (config.onVisibilityChangedListener != null) {
            config.onVisibilityChangedListener.onShown();
        }
    }

    /** Removes the guide; does nothing when it is not shown. */
    public void dismiss() {
        MaskView mask = maskView;
        if (mask == null) {
            return;
        }
        maskView = null;
        mask.detachFromTarget();
        if (mask.getParent() instanceof ViewGroup) {
            ((ViewGroup) mask.getParent()).removeView(mask);
        }
        if (config.onVisibilityChangedListener != null) {
            config.onVisibilityChangedListener.onDismiss();
        }
    }
}
