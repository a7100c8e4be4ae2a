/*
 * Tab strip variant where clicking a tab selects the matching pager page and calls onTabChanged.
 * Each tab is added at its position with either the expanded or the default layout parameters.
 */
package com.brasator.fontspro.widget.tabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AveragePagerTabStrip extends PagerSlidingTabStrip {
    public AveragePagerTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AveragePagerTabStrip(Context context) {
        super(context);
    }

    public AveragePagerTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void addTab(final int position, View tabView) {
        tabView.setFocusable(true);
        // The listener captures the final position, so each tab switches to its own page.
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AveragePagerTabStrip.this.pager.setCurrentItem(position);
                AveragePagerTabStrip.this.onTabChanged(position);
            }
        });

        tabsContainer.addView(tabView, position, shouldExpand ? expandedTabLayoutParams : defaultTabLayoutParams);
    }
}
