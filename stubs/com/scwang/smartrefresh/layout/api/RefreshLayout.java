/*
 * Replacement for SmartRefreshLayout's RefreshLayout (com.scwang.smartrefresh, not served by any
 * registry here).
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout setEnableRefresh(boolean enabled);
}
