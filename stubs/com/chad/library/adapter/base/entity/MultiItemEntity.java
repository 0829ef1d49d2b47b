package com.chad.library.adapter.base.entity;

/**
 * Stand-in for BRVAH 2.x (com.github.CymChad:BaseRecyclerViewAdapterHelper) MultiItemEntity:
 * an item that names its row type for BaseMultiItemQuickAdapter.
 */
public interface MultiItemEntity {
    int getItemType();
}
