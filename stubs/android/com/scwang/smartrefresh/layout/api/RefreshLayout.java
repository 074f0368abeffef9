/*
 * 替身：SmartRefreshLayout 1.x 的刷新布局接口（com.scwang.smartrefresh.layout），只含调用到的成员。
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
