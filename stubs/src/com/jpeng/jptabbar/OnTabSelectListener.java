// Stand-in for JPTabBar (com.jpeng.jptabbar): the tab tap callback.
package com.jpeng.jptabbar;

public interface OnTabSelectListener {

    void onTabSelect(int index);

    /** Returning true keeps the current tab. */
    boolean onInterruptSelect(int index);
}
