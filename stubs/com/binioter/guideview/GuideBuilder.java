// Stand-in for GuideView's GuideBuilder (com.binioter.guideview): collects what a Guide shows (the
// target view to highlight, how dark the mask is, the highlight's corner radius and padding, the
// components, whether a tap dismisses it, and who hears it shown and dismissed) and creates it.
package com.binioter.guideview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's builder also has settings this stub lacks, such as setOverlayTarget and
 * setOutsideTouchable.
 */
public class GuideBuilder {

    /** Told when the guide has been added over the screen and when it has been removed. */
    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    @Nullable
    View targetView;
    int alpha = 150;
    int highTargetCornerDp;
    int highTargetPaddingDp;
    boolean autoDismiss;
    @Nullable
    OnVisibilityChangedListener onVisibilityChangedListener;
    final List<Component> components = new ArrayList<>();

    /** The view the guide leaves uncovered and places its components around. */
    @NonNull
    public GuideBuilder setTargetView(@Nullable View targetView) {
        this.targetView = targetView;
        return this;
    }

    /** The mask's opacity, 0 (clear) to 255 (black). */
    @NonNull
    public GuideBuilder setAlpha(int alpha) {
        this.alpha = Math.max(0, Math.min(255, alpha));
        return this;
    }

    /** Corner radius, in dp, of the uncovered area around the target. */
    @NonNull
    public GuideBuilder setHighTargetCorner(int cornerDp) {
        highTargetCornerDp = cornerDp;
        return this;
    }

    /** How far, in dp, the uncovered area reaches beyond the target on each side. */
    @NonNull
    public GuideBuilder setHighTargetPadding(int paddingDp) {
        highTargetPaddingDp = paddingDp;
        return this;
    }

    /** Whether a tap anywhere on the guide dismisses it. */
    @NonNull
    public GuideBuilder setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    @NonNull
    public GuideBuilder setOnVisibilityChangedListener(@Nullable OnVisibilityChangedListener listener) {
        onVisibilityChangedListener = listener;
        return this;
    }

    @NonNull
    public GuideBuilder addComponent(@NonNull Component component) {
        components.add(component);
        return this;
    }

    @NonNull
    public Guide createGuide() {
        return new Guide(this);
    }
}
