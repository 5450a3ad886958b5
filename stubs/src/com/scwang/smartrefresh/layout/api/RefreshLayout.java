// Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh.layout): the layout as the listeners see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    void finishRefresh();

    void finishLoadmore();
}
