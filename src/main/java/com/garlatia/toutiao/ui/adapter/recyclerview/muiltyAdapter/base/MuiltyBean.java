/*
 * Immutable pair of a row holder and the layout resource it binds; both values are read when
 * holders are registered by type.
 */
package com.garlatia.toutiao.ui.adapter.recyclerview.muiltyAdapter.base;

/** A row holder with the layout it binds. */
public class MuiltyBean {
    private final BaseMultiViewHolder holder;
    private final int layoutRes;

    public MuiltyBean(BaseMultiViewHolder holder, int layoutRes) {
        this.holder = holder;
        this.layoutRes = layoutRes;
    }

    public BaseMultiViewHolder getHolder() {
        return holder;
    }

    public int getLayoutRes() {
        return layoutRes;
    }
}
