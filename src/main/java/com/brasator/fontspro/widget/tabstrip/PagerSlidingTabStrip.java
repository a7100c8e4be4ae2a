/*
 * A scrolling strip with one horizontal LinearLayout as its only child. addTab puts each tab view
 * into that container and wires its click, and onTabChanged updates the selected state across all
 * tabs. pager may be null, and then a click only changes which tab is marked.
 */
package com.brasator.fontspro.widget.tabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

/**
 * A row of tab views over a pager: tapping a tab moves the pager to that position, and the tab of
 * the current position is marked selected. Subclasses decide how a tab is added.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    protected ViewPager2 pager;
    protected LinearLayout tabsContainer;
    protected boolean shouldExpand = false;
    protected LinearLayout.LayoutParams defaultTabLayoutParams;
    protected LinearLayout.LayoutParams expandedTabLayoutParams;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // fillViewport stretches the container to at least the strip's width, so expanded tabs
        // have space to share.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
        defaultTabLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Width 0 with weight 1 splits the width evenly among expanded tabs, so four tabs in 400
        // px get 100 px each.
        expandedTabLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
    }

    public void addTab(final int position, View tabView) {
        tabView.setFocusable(true);
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pager != null) {
                    pager.setCurrentItem(position);
                }
                onTabChanged(position);
            }
        });
        // position is also the insert index, so it must not exceed the current tab count.
        // shouldExpand is read at this moment, so changing it later leaves earlier tabs as they
        // are. Each click listener keeps the position it was given here.
        tabsContainer.addView(tabView, position, shouldExpand ? expandedTabLayoutParams : defaultTabLayoutParams);
    }

    /**
     * Marks the tab at position selected and every other tab not selected.
     */
    public void onTabChanged(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setSelected(i == position);
        }
    }
}
