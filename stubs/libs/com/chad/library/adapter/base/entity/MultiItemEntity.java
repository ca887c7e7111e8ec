// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (not served): the members this app calls.
package com.chad.library.adapter.base.entity;

/** A row that tells a BaseMultiItemQuickAdapter which view type (and so which layout) it uses. */
public interface MultiItemEntity {
    int getItemType();
}
