// Stand-in for GuideView's Component (com.binioter.guideview): a view shown by a Guide next to the
// highlighted target. getAnchor says on which side of the target it sits, getFitPosition how it
// lines up with the target along that side, and the offsets (dp) shift it from there.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

public interface Component {
    /** Anchors: the component sits left of, right of, below or above the target. */
    int ANCHOR_LEFT = 1;
    int ANCHOR_RIGHT = 2;
    int ANCHOR_BOTTOM = 3;
    int ANCHOR_TOP = 4;

    /**
     * Fit positions: the component's start (left or top) edge lines up with the target's, its end
     * (right or bottom) edge does, or their centres do.
     */
    int FIT_START = 16;
    int FIT_END = 32;
    int FIT_CENTER = 48;

    @NonNull
    View getView(@NonNull LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
