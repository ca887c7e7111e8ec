// Stand-in for BaseRecyclerViewAdapterHelper's IExpandable (not served): what a two-level expandable adapter needs.
package com.chad.library.adapter.base.entity;

import java.util.List;

/** A row whose sub rows BaseQuickAdapter.expand/collapse insert after it or remove again. */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /** Nesting depth of this row, 0 for top-level rows. */
    int getLevel();
}
