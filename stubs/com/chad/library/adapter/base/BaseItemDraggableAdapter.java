/*
 * Replacement for BaseRecyclerViewAdapterHelper's BaseItemDraggableAdapter (com.chad.library, not
 * served by any registry here); the app does not drag rows, so it is used as BaseQuickAdapter.
 */
package com.chad.library.adapter.base;

import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
